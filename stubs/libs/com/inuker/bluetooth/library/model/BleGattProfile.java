// Stand-in for BluetoothKit (com.inuker.bluetooth.library.model.BleGattProfile): the services found on connect.
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.List;

public class BleGattProfile {
    public final List<BluetoothGattService> services;

    public BleGattProfile(List<BluetoothGattService> services) {
        this.services = services;
    }
}
