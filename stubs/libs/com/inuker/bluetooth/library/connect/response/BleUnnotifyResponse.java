// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse).
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse extends BleResponse {
}
