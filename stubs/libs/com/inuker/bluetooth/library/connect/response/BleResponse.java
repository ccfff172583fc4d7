// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.response.BleResponse): a request's result, 0 = success.
package com.inuker.bluetooth.library.connect.response;

public interface BleResponse {
    void onResponse(int code);
}
