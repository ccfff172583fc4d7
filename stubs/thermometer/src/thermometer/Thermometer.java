// Stand-in for the Bluetooth basal thermometer (a BLE device, UART service 00005970-6d75-4753-5053-676e6f6c7553), for tests
// under Robolectric's Bluetooth shadows: it advertises its service to LE scans, accepts GATT connections and answers the
// app's frames (layout: com.evlato.base.ui.home.temperature.util.Utils) from the readings it holds.
package thermometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class Thermometer {
    static final String NAME = "Thermometer";
    static final UUID SERVICE = UUID.fromString("00005970-6d75-4753-5053-676e6f6c7553");
    static final UUID RX = UUID.fromString("01005970-6d75-4753-5053-676e6f6c7553");
    static final UUID TX = UUID.fromString("02005970-6d75-4753-5053-676e6f6c7553");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One stored measurement. */
    public record Reading(Date time, double celsius) {
    }

    private final String address;
    private final List<Reading> readings = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String alarm;
    private Date clock;
    private boolean syncing, sent;
    // the current connection
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic tx;
    private boolean notifying;

    private Thermometer(String address) {
        this.address = address;
    }

    /** Switches the phone's Bluetooth on and puts a thermometer with this MAC in reach of it. */
    public static Thermometer install(String address) {
        switchBluetooth(true);
        Thermometer t = new Thermometer(address);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(NAME);
        shadow.setGattConnectionInterceptor(t::accept);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                SystemClock.elapsedRealtimeNanos()));
        return t;
    }

    /** The phone's Bluetooth being switched on or off by its user, with the system's state broadcast. */
    public static void switchBluetooth(boolean on) {
        ((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    /** Flags, the complete list of 128-bit services and the complete local name. */
    private static byte[] advertisement() {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{2, 0x01, 0x06, 17, 0x07});
        out.writeBytes(uuid.array());
        out.write(NAME.length() + 1);
        out.write(0x09);
        out.writeBytes(NAME.getBytes());
        return out.toByteArray();
    }

    /** A measurement taken at this time (stamped by the thermometer's clock). */
    public void addReading(Date time, double celsius) {
        readings.add(new Reading(time, celsius));
    }

    /** The readings not yet handed to the phone (each goes once the phone acknowledges it). */
    public List<Reading> readings() {
        return new ArrayList<>(readings);
    }

    /** The alarm set by the phone, "HH:mm", or null when off. */
    public String alarm() {
        return alarm;
    }

    /** The time the phone last set on the thermometer, or null. */
    public Date clock() {
        return clock;
    }

    /** A phone opens a GATT link: offer the service and see what the phone writes, then accept. */
    private void accept(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = Shadow.extract(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notifier = new BluetoothGattCharacteristic(TX,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notifier.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(notifier);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifier);
        BluetoothGattCallback cb = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                cb.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                cb.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
                if (gatt == Thermometer.this.gatt) {
                    notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                cb.onDescriptorWrite(gatt, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue();
                cb.onCharacteristicWrite(gatt, c, status);
                if (gatt == Thermometer.this.gatt && c.getUuid().equals(RX)) {
                    handler.post(() -> receive(frame));
                }
            }
        });
        gatt = g;
        phone = cb;
        tx = notifier;
        notifying = syncing = false;
        handler.post(() -> shadow.notifyConnection(address));
    }

    /** A 9-byte frame from the phone: 5A cmd 06 d1..d5 FA. */
    private void receive(byte[] f) {
        if (f.length != 9 || f[0] != 0x5A || f[8] != (byte) 0xFA) {
            return;
        }
        switch (f[1]) {
            case 0x08: // bind
                send(0x08, 0x00);
                break;
            case 0x03: // time sync
                clock = new GregorianCalendar(2000 + f[3], f[4] - 1, f[5], f[6], f[7]).getTime();
                break;
            case 0x11: // start sync
                syncing = true;
                sent = false;
                next();
                break;
            case 0x01: // the phone took the last reading
                if (syncing && f[3] == 0x01 && !readings.isEmpty()) {
                    readings.remove(0);
                    next();
                }
                break;
            case 0x04: // alarm on (d3 = 01) or off
                alarm = f[5] == 0x01 ? String.format("%02d:%02d", f[3], f[4]) : null;
                send(0x04, 0x01);
                break;
        }
    }

    private void next() {
        if (readings.isEmpty()) {
            syncing = false;
            send(sent ? 0x11 : 0x12, 0x00);
            return;
        }
        sent = true;
        Reading r = readings.get(0);
        Calendar c = Calendar.getInstance();
        c.setTime(r.time());
        int t = (int) Math.round(r.celsius() * 100);
        send(0x01, 0x06, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), t >> 8, t & 0xFF);
    }

    /** Notifies a 16-byte frame 5A cmd 0D d1..d12 FA (data padded with 00) if the phone listens. */
    private void send(int cmd, int... data) {
        byte[] f = new byte[16];
        f[0] = 0x5A;
        f[1] = (byte) cmd;
        f[2] = 0x0D;
        for (int i = 0; i < data.length; i++) {
            f[3 + i] = (byte) data[i];
        }
        f[15] = (byte) 0xFA;
        BluetoothGatt g = gatt;
        handler.post(() -> {
            if (g == gatt && notifying && ((ShadowBluetoothGatt) Shadow.extract(g)).isConnected()) {
                tx.setValue(f);
                phone.onCharacteristicChanged(g, tx, f);
            }
        });
    }
}
