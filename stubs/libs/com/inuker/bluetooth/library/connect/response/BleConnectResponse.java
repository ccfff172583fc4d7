// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.response.BleConnectResponse): 0 = connected and services found.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
