// Stand-in for BluetoothKit (com.inuker.bluetooth.library.BluetoothClient): a BLE central on android.bluetooth.
// Every answer reaches the caller on the main thread. Codes: 0 success, -1 failure; connect status 0x10 / 0x20.
// Requests are not queued: each goes to the GATT at once, and clearRequest drops the answers still awaited.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    private static final int SUCCESS = 0, FAILED = -1, STATUS_CONNECTED = 0x10, STATUS_DISCONNECTED = 0x20;
    private static final int REQUEST_WRITE = 0x02, REQUEST_NOTIFY = 0x04;
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();

    public BluetoothClient(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                        l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                    }
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean isBluetoothOpened() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        return adapter != null && adapter.enable();
    }

    public boolean closeBluetooth() {
        return adapter != null && adapter.disable();
    }

    public void registerBluetoothStateListener(BluetoothStateListener l) {
        stateListeners.add(l);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener l) {
        stateListeners.remove(l);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener l) {
        statusListeners(mac).add(l);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener l) {
        statusListeners(mac).remove(l);
    }

    private List<BleConnectStatusListener> statusListeners(String mac) {
        List<BleConnectStatusListener> ls = statusListeners.get(mac);
        if (ls == null) {
            statusListeners.put(mac, ls = new ArrayList<>());
        }
        return ls;
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        disconnect(mac);
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            handler.post(() -> response.onResponse(FAILED, null));
            return;
        }
        Link link = new Link(mac, options, response);
        links.put(mac, link);
        link.attempt();
    }

    public void disconnect(String mac) {
        Link l = links.get(mac);
        if (l != null) {
            l.drop();
        }
    }

    /** Makes the GATT forget the services it found (hidden BluetoothGatt.refresh()). */
    public void refreshCache(String mac) {
        Link l = links.get(mac);
        if (l != null) {
            try {
                BluetoothGatt.class.getMethod("refresh").invoke(l.gatt);
            } catch (Exception ignored) {
            }
        }
    }

    public void clearRequest(String mac, int type) {
        Link l = links.get(mac);
        if (l != null && (type & REQUEST_WRITE) != 0) {
            l.writes.clear();
        }
        if (l != null && (type & REQUEST_NOTIFY) != 0) {
            l.descriptorWrites.clear();
        }
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Link l = links.get(mac);
        BluetoothGattCharacteristic c = l == null ? null : l.find(service, character);
        if (c != null) {
            c.setValue(value);
            // A second write to the same characteristic before its answer replaces this response,
            // so the first caller never hears back; BluetoothKit queues requests and answers each
            // one.
            l.writes.put(character, response);
            if (l.gatt.writeCharacteristic(c)) {
                return;
            }
            l.writes.remove(character);
        }
        handler.post(() -> response.onResponse(FAILED));
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        setNotify(mac, service, character, response, response);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        setNotify(mac, service, character, null, response);
    }

    /** Turns notifications on (listener given) or off, on the phone and in the device's CCC descriptor. */
    private void setNotify(String mac, UUID service, UUID character, BleNotifyResponse listener, BleResponse response) {
        Link l = links.get(mac);
        BluetoothGattCharacteristic c = l == null ? null : l.find(service, character);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CCC);
        if (d != null && l.gatt.setCharacteristicNotification(c, listener != null)) {
            if (listener != null) {
                l.notifies.put(character, listener);
            } else {
                l.notifies.remove(character);
            }
            d.setValue(listener != null ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            l.descriptorWrites.put(character, response);
            if (l.gatt.writeDescriptor(d)) {
                return;
            }
            l.descriptorWrites.remove(character);
        }
        handler.post(() -> response.onResponse(FAILED));
    }

    /** One device's GATT link; its callbacks are moved to the main thread. */
    private class Link extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        BleConnectResponse connectResponse;
        BluetoothGatt gatt;
        boolean connected;
        int connectTries, discoverTries;
        final Map<UUID, BleNotifyResponse> notifies = new HashMap<>();
        final Map<UUID, BleResponse> writes = new HashMap<>(), descriptorWrites = new HashMap<>();
        final Runnable timeout = this::retry;

        Link(String mac, BleConnectOptions options, BleConnectResponse response) {
            this.mac = mac;
            this.options = options;
            this.connectResponse = response;
        }

        void attempt() {
            if (gatt != null) {
                gatt.close();
            }
            connected = false;
            gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, this);
            arm(options.connectTimeout);
        }

        void discover() {
            arm(options.serviceDiscoverTimeout);
            gatt.discoverServices();
        }

        void arm(int ms) {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, ms);
        }

        /** A connect or discovery step failed or timed out: try again while retries are left. */
        void retry() {
            if (!connected && connectTries++ < options.connectRetry) {
                attempt();
            } else if (connected && discoverTries++ < options.serviceDiscoverRetry) {
                discover();
            } else {
                done(FAILED);
            }
        }

        void done(int code) {
            handler.removeCallbacks(timeout);
            BleConnectResponse r = connectResponse;
            connectResponse = null;
            if (code != SUCCESS) {
                drop();
            }
            // The profile handed back is always empty even though discovery ran; BluetoothKit
            // fills it with the services found.
            r.onResponse(code, code == SUCCESS ? new BleGattProfile() : null);
            if (code == SUCCESS) {
                status(STATUS_CONNECTED);
            }
        }

        void drop() {
            handler.removeCallbacks(timeout);
            if (links.get(mac) == this) {
                links.remove(mac);
            }
            gatt.disconnect();
            gatt.close();
        }

        void status(int status) {
            for (BleConnectStatusListener l : new ArrayList<>(statusListeners(mac))) {
                l.onConnectStatusChanged(mac, status);
            }
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        boolean live(BluetoothGatt g) {
            return links.get(mac) == this && gatt == g;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                boolean up = newState == BluetoothProfile.STATE_CONNECTED;
                if (!live(g) || up == connected) {
                    return;
                }
                connected = up;
                if (connectResponse != null) {
                    if (up) {
                        discover();
                    } else {
                        retry();
                    }
                } else if (!up) {
                    drop();
                    status(STATUS_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (live(g) && connectResponse != null) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        done(SUCCESS);
                    } else {
                        retry();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            answer(writes, c.getUuid(), status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            answer(descriptorWrites, d.getCharacteristic().getUuid(), status);
        }

        void answer(Map<UUID, BleResponse> pending, UUID id, int status) {
            handler.post(() -> {
                BleResponse r = pending.remove(id);
                if (r != null) {
                    r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? SUCCESS : FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            handler.post(() -> {
                BleNotifyResponse r = notifies.get(c.getUuid());
                if (r != null && live(g)) {
                    r.onNotify(c.getService().getUuid(), c.getUuid(), value);
                }
            });
        }
    }
}
