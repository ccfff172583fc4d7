// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.response.BleNotifyResponse): onResponse once notifications
// are on, then onNotify for each value the device sends.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
