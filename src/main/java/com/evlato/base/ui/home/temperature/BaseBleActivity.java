/*
 * Base activity that connects over Bluetooth Low Energy to the device whose address is stored in
 * DatasStore, enables notifications, and reacts to incoming frames. After injection it either asks
 * the client to switch Bluetooth on or, if Bluetooth is already on, schedules initNewBle after 300
 * ms. initNewBle clears cached state and pending requests and then calls connectBlue. Each
 * incoming notification is turned into a hex string and compared with fixed frames; a match
 * triggers a time-sync write or one of the empty hook methods that subclasses override. The
 * connection is dropped in onDestroy.
 */
package com.evlato.base.ui.home.temperature;

import android.bluetooth.BluetoothAdapter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.evlato.base.blueTooth.ClientManager;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.home.temperature.util.Utils;
import com.evlato.base.util.ListDialog;

import foundation.base.activity.BaseActivity;

import java.util.UUID;

/**
 * des:蓝牙连接的基础的Activity
 */

public abstract class BaseBleActivity<E extends ViewDataBinding> extends BaseActivity<E> {

    //打开通知的特征值  固定的那个通知特征值
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Writes go to RX_CHAR_UUID and notifications are subscribed on TX_CHAR_UUID, both under
     * RX_SERVICE_UUID.
     */
    public static final UUID RX_SERVICE_UUID = UUID.fromString("00005970-6d75-4753-5053-676e6f6c7553");
    public static final UUID RX_CHAR_UUID = UUID.fromString("01005970-6d75-4753-5053-676e6f6c7553");
    public static final UUID TX_CHAR_UUID = UUID.fromString("02005970-6d75-4753-5053-676e6f6c7553");

    /**
     * Millisecond timestamp of the most recent notification, overwritten on every frame.
     */
    public long time;

    /**
     * Obtained once when the activity is constructed; on a device without Bluetooth this is null.
     */
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Each connect attempt times out after 8 s and each service discovery after 15 s, with up to 3
     * retries each. A failed connection can therefore take tens of seconds before the response
     * callback runs.
     */
    public BleConnectOptions options = new BleConnectOptions.Builder()
            .setConnectRetry(3)   // 连接如果失败重试3次
            .setConnectTimeout(8000)   // 连接超时8s
            .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
            .setServiceDiscoverTimeout(15000)  // 发现服务超时15s
            .build();

    /**
     * Set only in the connect callback; the code here does not clear it when the device
     * disconnects later.
     */
    public boolean isConnected;

    /**
     * Created by the first showDialog call and reused on later calls.
     */
    public ListDialog openBluetoothDialog;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects after super.onDestroy, so the device is released whenever the activity is
        // destroyed.
        ClientManager.getClient().disconnect(DatasStore.getBleAddress());
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // 开启蓝牙
        if (!ClientManager.getClient().isBluetoothOpened()) {
            // This path only requests that Bluetooth be turned on and does not call initNewBle, so
            // connecting depends on a later call.
            ClientManager.getClient().openBluetooth();
        } else {
            // Runs the connection setup on the UI thread after a 300 ms delay instead of starting
            // it directly inside onPostInject.
            runOnUiThread(300L, new Runnable() {
                @Override
                public void run() {
                    initNewBle();
                }
            });
        }
    }

    public void initNewBle() {
        // 蓝牙打开后的操作，清理缓存与请求后连接设备
        showLoading("正在连接...");

        // Dropping the cached state for this address before connecting keeps leftovers from an
        // earlier session out of the new connection.
        ClientManager.getClient().refreshCache(DatasStore.getBleAddress());

        // Each call clears one category of pending request for the address; the four flags are
        // distinct single bits.
        ClientManager.getClient().clearRequest(DatasStore.getBleAddress(), 0x01);
        ClientManager.getClient().clearRequest(DatasStore.getBleAddress(), 0x02);
        ClientManager.getClient().clearRequest(DatasStore.getBleAddress(), 0x04);
        ClientManager.getClient().clearRequest(DatasStore.getBleAddress(), 0x08);

        connectBlue();
    }

    /**
     * 连接蓝牙
     */
    public void connectBlue() {
        // The address is read from DatasStore on each call, so it must already be stored. Code 0
        // counts as success and any other code as failure.
        ClientManager.getClient().connect(DatasStore.getBleAddress(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code == 0) {
                    showToast("连接成功");
                    LogUtils.i("value11", "连接成功");
                    isConnected = true;
                    if (isConnected) {
                        // 在连接成功时开启notify
                        ClientManager.getClient().notify(DatasStore.getBleAddress(), RX_SERVICE_UUID, TX_CHAR_UUID, mNotifyResponse);
                        UartsConnentSuccess();
                    }
                } else {
                    LogUtils.i("value11", "连接失败" + code);
                    isConnected = false;
                    // isConnected is reset before the hook runs, so an override sees the failed
                    // state.
                    UartsConnentFail();
                }
            }
        });
    }

    /**
     * notify返回
     */
    public BleNotifyResponse mNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // Any incoming frame ends the loading indicator started in initNewBle, whether or not
            // it matches a known frame.
            hideLoading();
            LogUtils.i("value11", "notify返回的value值=" + ByteUtils.byteToString(value));
            time = TimeUtils.getNowTimeMills();
            LogUtils.i("value111", "收到的返回来的时间：" + time);

            // The exact matches below only work if this string uses the same letter case and has
            // no separators, like the constant frames.
            String msg = ByteUtils.byteToString(value);

            // Frames are first checked by prefix and then by exact match. A frame with this prefix
            // goes to sendOkNext with its full text, and the switch acts only on complete fixed
            // frames, ignoring anything else.
            if (msg.startsWith("5A010D06")) {
                sendOkNext(msg);
            }
            switch (msg) {
                case "5A080D000000000000000000000000FA"://绑定成功
                    LogUtils.i("value11", "绑定成功");
                    syncTime();
                    break;

                // Both bind frames lead to the same time sync, so the device clock is set
                // whichever of the two arrives.
                case "5A080D010000000000000000000000FA"://绑定成功--失败
                    LogUtils.i("value11", "绑定成功--失败");
                    syncTime();
                    break;

                case "5A110D000000000000000000000000FA"://同步时间到end
                    LogUtils.i("value11", "同步时间到end");
                    syncEnd();
                    break;

                case "5A120D000000000000000000000000FA":
                    // Ends the wait with a message rather than calling a hook, so subclasses are
                    // not told about this frame.
                    hideLoading("到目前为止还没有基础体温数据");
                    break;

                case "5A040D010000000000000000000000FA"://设置时钟成功
                    blueSetClockSuccess();
                    break;


            }
        }

        @Override
        public void onResponse(int code) {
            LogUtils.i("value11", "notify返回的code=" + code);
        }
    };

    /**
     * Empty hook called after a successful connect and notify request; subclasses override it to
     * continue.
     */
    public void UartsConnentSuccess() {

    }


    /**
     * Empty hook called after isConnected has been set to false on a failed connect.
     */
    public void UartsConnentFail() {

    }


    public void UartsConnentDis() {

    }

    /**
     * Empty hook reached from the matching frame in mNotifyResponse.
     */
    public void syncEnd() {


    }

    /**
     * Empty hook that receives the whole hex frame for every frame with the matching prefix.
     */
    public void sendOkNext(String value) {

    }

    public void blueSetClockSuccess() {

    }

    /**
     * Writes a fixed frame to RX_CHAR_UUID. Only a successful write is logged; a failed write
     * produces no log or callback.
     */
    public void sendOk() {
        ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes("5A01060100000000FA"), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == 0) {
                    LogUtils.i("value11", "读取下一条温度数据的code码-0");
                }
            }
        });
    }

    /**
     * The dialog is built once; pressing confirm calls enable on the adapter that was stored in
     * the field at construction.
     */
    void showDialog() {
        if (openBluetoothDialog == null) {
            openBluetoothDialog = new ListDialog.Builder(this)
                    .setDialog(ListDialog.DialogStyle.ALERT)
                    .setMessage("绑定避孕体温计需要打开蓝牙，是否打开？")
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bluetoothAdapter.enable();
                        }
                    })
                    .create();
        }
        openBluetoothDialog.show();
    }

    private void syncTime() {
        // This local shadows the time field. The hex timestamp from Utils is placed between fixed
        // prefix and suffix strings to form the frame that is written.
        String time = Utils.timeToHexStr();
        ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes("5A0306" + time + "FA"), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // The result is only logged; a failed time sync is not retried.
                if (code == 0) {
                    LogUtils.i("value11", "同步时间成功");
                } else {
                    LogUtils.i("value11", "同步时间失败");
                }
            }
        });
    }
}
