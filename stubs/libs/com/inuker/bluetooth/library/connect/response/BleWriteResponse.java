// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.response.BleWriteResponse).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse extends BleResponse {
}
