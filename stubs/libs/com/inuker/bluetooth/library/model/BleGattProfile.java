// Stand-in for BluetoothKit (com.inuker.bluetooth.library.model.BleGattProfile): handed over on a successful connect; the app reads nothing from it.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
