/*
 * Hands out one shared Bluetooth client and builds it again whenever the current AppContext
 * instance differs from the one it was built with.
 */
package com.evlato.base.blueTooth;

import com.evlato.base.system.AppContext;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * 全局唯一的蓝牙客户端（每个 Application 一个）
 */
public class ClientManager {

    private static BluetoothClient client;
    private static AppContext owner;

    public static synchronized BluetoothClient getClient() {
        // Compares by identity, so a new AppContext object forces a new client.
        if (client == null || owner != AppContext.getInstance()) {
            owner = AppContext.getInstance();
            client = new BluetoothClient(owner);
        }
        return client;
    }
}
