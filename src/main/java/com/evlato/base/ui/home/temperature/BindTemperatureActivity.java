/*
 * Lists nearby thermometers and binds the one the user taps. Setup registers a Bluetooth state
 * listener and runs the scan button's click at once. That click either scans or offers to turn
 * Bluetooth on, and the listener starts the scan once Bluetooth turns on. Scan results fill the
 * adapter with one MAC per device. Tapping a row saves the MAC to DatasStore and asks the
 * presenter to bind. On success the page posts an event, opens MyTemperatureActivity and closes
 * itself.
 */
package com.evlato.base.ui.home.temperature;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.evlato.base.R;
import com.evlato.base.blueTooth.ClientManager;
import com.evlato.base.databinding.ActivityBindTemperatureFirstBinding;
import com.evlato.base.databinding.ItemBluetoothBinding;
import com.evlato.base.model.BindWeatherModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.presenter.TemperaturePresenter;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.IViewDataRecyclerAdapter;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ToStack;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

import java.util.Collections;

/**
 * 绑定避孕体温计：搜索广播体温计服务的设备，选中后绑定到当前用户
 */

@PageName("绑定避孕体温计")
@LayoutID(R.layout.activity_bind_temperature_first)
public class BindTemperatureActivity extends BaseActivity<ActivityBindTemperatureFirstBinding> implements TemperaturePresenter.BindTemperatureView {

    /**
     * Reports back through bindSuccess or bindFail, which this activity implements as
     * BindTemperatureView.
     */
    @Presenter
    TemperaturePresenter temperaturePresenter;

    /**
     * Rows are MAC address strings; the list is emptied at the start of every scan.
     */
    private final DeviceAdapter deviceAdapter = new DeviceAdapter();

    private final BluetoothStateListener stateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Only the switch to on triggers a scan; turning Bluetooth off leaves the current list
            // as it is.
            if (openOrClosed) {
                scan();
            }
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String mac = result.getDevice().getAddress();
            // A device is reported many times during one scan, so the contains check keeps a
            // single row per MAC.
            if (!deviceAdapter.getInfos().contains(mac)) {
                deviceAdapter.addInfo(mac);
                deviceAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("绑定避孕体温计");
        registerBack();
        binding.ivScan.setOnClickListener(this);
        binding.scan.setOnClickListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(deviceAdapter);
        ClientManager.getClient().registerBluetoothStateListener(stateListener);
        // Runs the same path as a tap on the scan button, so the page starts scanning, or shows
        // the prompt, without waiting for the user.
        onClick(binding.scan);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClientManager.getClient().unregisterBluetoothStateListener(stateListener);
        // getBluetoothLeScanner returns null while Bluetooth is off, so stopping is attempted only
        // when it is on.
        if (ClientManager.getClient().isBluetoothOpened()) {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    /**
     * Handles the scan icon and the scan text alike. With Bluetooth off it only shows the prompt;
     * the scan itself then comes from stateListener.
     */
    @Override
    public void onClick(View v) {
        if (ClientManager.getClient().isBluetoothOpened()) {
            scan();
        } else {
            new ListDialog.Builder(this)
                    .setDialog(ListDialog.DialogStyle.ALERT)
                    .setMessage("绑定避孕体温计需要打开蓝牙，是否打开？")
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClientManager.getClient().openBluetooth();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Called only when Bluetooth is on. The filter keeps only devices advertising
     * BaseBleActivity.RX_SERVICE_UUID.
     */
    private void scan() {
        binding.scan.setText("正在搜索避孕体温计…");
        deviceAdapter.clear();
        deviceAdapter.notifyDataSetChanged();
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BaseBleActivity.RX_SERVICE_UUID)).build();
        // Stopping first matters when scan runs again: Android refuses to start a scan for a
        // callback that is already scanning.
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().startScan(Collections.singletonList(filter), new ScanSettings.Builder().build(), scanCallback);
    }

    /**
     * The presenter call takes no address, so the MAC is saved to DatasStore before
     * bindTemperature runs.
     */
    private void bind(String mac) {
        showLoading("正在绑定...");
        DatasStore.setBleAddress(mac);
        temperaturePresenter.bindTemperature();
    }

    @Override
    public void bindSuccess(BindWeatherModel result) {
        hideLoading("绑定成功");
        // Other screens learn of the new device through the GETTHEQUIPMENT event; its payload is
        // empty.
        EventManager.post(EventBusConfig.GETTHEQUIPMENT, "");
        notifyForKey("BIND_NOTIFY");
        ToStack.from(this).to(MyTemperatureActivity.class);
        finish();
    }

    @Override
    public void bindFail(String msg) {
        // Only the loading view is closed, with the message; the list stays, so the user can tap a
        // device again.
        hideLoading(msg);
    }

    class DeviceAdapter extends IViewDataRecyclerAdapter<String, ItemBluetoothBinding> {

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_bluetooth;
        }

        /**
         * Each row shows the MAC, and its click listener captures that row's MAC for bind.
         */
        @Override
        protected void bindData(ItemBluetoothBinding binding, final String mac, int position) {
            ((TextView) binding.getRoot()).setText("避孕体温计：" + mac);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bind(mac);
                }
            });
        }
    }
}
