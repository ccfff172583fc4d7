// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener):
// status 0x10 = connected, 0x20 = disconnected.
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
