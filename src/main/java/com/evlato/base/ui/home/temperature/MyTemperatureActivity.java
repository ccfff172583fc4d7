/*
 * Runs the thermometer screen: it connects to the bound Bluetooth thermometer, reads stored
 * temperature records from it, uploads them, sets or clears the device alarm, and unbinds the
 * device. The connect button either connects at once or turns Bluetooth on and lets the state
 * listener connect. Once the base class reports success, a bind command is written after one
 * second. The start button writes a read command, and each record then arrives through sendOkNext.
 * syncEnd shows the list and caches it in DatasStore, and submit uploads it as JSON. After each
 * device command, brokeBlue starts a timeout watchdog, and the clock and clockFlag fields carry
 * the pending alarm action to blueSetClockSuccess.
 */
package com.evlato.base.ui.home.temperature;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.evlato.base.R;
import com.evlato.base.blueTooth.ClientManager;
import com.evlato.base.databinding.ActivityMyTemperatureBinding;
import com.evlato.base.databinding.ItemSynchroTemperatureBinding;
import com.evlato.base.model.BindWeatherModel;
import com.evlato.base.model.RecordModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.presenter.TemperaturePresenter;
import com.evlato.base.ui.home.temperature.util.TempModel;
import com.evlato.base.ui.home.temperature.util.Utils;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.IViewDataRecyclerAdapter;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ProbjectUtil;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.util.ObjTool;
import foundation.widget.recyclerView.SpaceItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的避孕体温计页面
 */

@PageName("我的避孕体温计")
@LayoutID(R.layout.activity_my_temperature)
public class MyTemperatureActivity extends BaseBleActivity<ActivityMyTemperatureBinding> implements TemperaturePresenter.UnbindTemperatureView, TemperaturePresenter.SetAlarmView, TemperaturePresenter.SyncView {

    /**
     * Injected through the annotation rather than built here; its server calls for unbind, alarm
     * and upload report back through loadSuccess/loadFail, setAlarmSuccess/setAlarmFail and
     * syncSuccess/syncFail.
     */
    @Presenter
    TemperaturePresenter temperaturePresenter;

    private TempAdapter tempAdapter;
    /**
     * Only assigned in the submit case, where it points at the adapter's own list.
     */
    private List<TempModel> tempModels;
    private TimePickerView mStartTimeView;
    /**
     * Alarm time formatted by ProbjectUtil.dateToStringClock when a time is picked; it is sent to
     * the server in blueSetClockSuccess unless clockFlag is set.
     */
    private String clock;
    /**
     * Hour and minute strings from the picked time, used both for the device command and for the
     * displayed "h:m" alarm.
     */
    private String h, m;
    /**
     * True while the pending device alarm action is a close and false for a set, so
     * blueSetClockSuccess knows whether to send the clock or an empty string.
     */
    private boolean clockFlag = false;

    public ListDialog unConnectDialog;

    public ListDialog unbindDialog;
    /**
     * Every delayed task on this screen is posted here, so onDestroy can cancel all of them with
     * one call.
     */
    private Handler mHandler = new Handler();

    private BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Only the switch-on event is handled, and only while no connection exists; turning
            // Bluetooth off is ignored here.
            if (openOrClosed) {
                if (!isConnected) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initNewBle();
                        }
                    }, 300);

                }
            }
        }
    };

    /**
     * Registered for the stored device address only, so status changes of other devices do not
     * reach it.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            LogUtils.i("value111", status + "----mac" + mac);
            // 32：设备连接断开
            if (status == 32) {
                showToast("蓝牙断开，请重连");
                // Clears isConnected so that the connect button will try again.
                UartsConnentDis();
            }
        }
    };

    /**
     * 避孕体温计连接成功
     */
    @Override
    public void UartsConnentSuccess() {
        super.UartsConnentSuccess();
        hideLoading();
        binding.tvState.setText("避孕体温计连接成功");
        // Read after the super call, so the base class's connection state decides whether the bind
        // command is sent.
        if (isConnected) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 绑定蓝牙表
                    Log.e("蓝牙", "发送绑定指令");
                    // The write response is ignored, so nothing on this screen confirms that the
                    // device accepted the bind command.
                    ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes("5A08060000000000FA"), new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {

                        }
                    });
                }
            }, 1000);
        } else {
            showToast("未连接");
        }

    }

    /**
     * 避孕体温计连接失败
     */
    @Override
    public void UartsConnentFail() {
        super.UartsConnentFail();
        binding.tvState.setText("避孕体温计连接失败");
        hideLoading();
    }

    /**
     * 避孕体温计连接断开
     */
    @Override
    public void UartsConnentDis() {
        super.UartsConnentFail();
        // Resetting the flag and showing "继续连接" in the same state label invites the user to tap
        // connect again.
        isConnected = false;
        binding.tvState.setText("继续连接");
        hideLoading();
    }

    @Override
    public void syncEnd() {
        super.syncEnd();

        // A non-null record list is shown and also saved to DatasStore, which lets btn_start
        // restore it later if it was never uploaded.
        if (ObjTool.isNotNull(tempAdapter.getInfos())) {
            hideLoading();
            binding.tempLayout.setVisibility(View.VISIBLE);
            binding.optionLayout.setVisibility(View.GONE);
            DatasStore.saveTempListToJson(tempAdapter.getInfos());
        } else {
            hideLoading("到目前为止还没有基础体温数据");
        }
    }

    // 体温计确认闹钟已设置/关闭后保存到服务器
    @Override
    public void blueSetClockSuccess() {
        // Closing sends an empty string so the server clears the alarm; setting sends the picked
        // clock.
        temperaturePresenter.setAlarm(clockFlag ? "" : clock);
    }

    // 同步返回的数据
    @Override
    public void sendOkNext(String msg) {
        super.sendOkNext(msg);
        // Each message is parsed into one record, and every branch ends with sendOk() so the
        // device goes on to the next record.
        TempModel tempModel = Utils.tempAndTime(msg);
        // 日期为 2017 的记录视为异常记录，提示更换电池
        if (tempModel.getDate().contains("2017")) {
            showBatteryDialog();
            sendOk();
        } else {
            // 过滤温度为0的数据
            // 过滤时间一致的数据
            if (!"0.00".equals(tempModel.getTemperature())) {
                // Duplicates are checked only against the last added record, so dates A, A keep
                // one entry while A, B, A keep all three.
                if (tempAdapter.getInfos().size() > 0) {
                    if (!tempAdapter.getInfos().get(tempAdapter.getInfos().size() - 1).getDate().equals(tempModel.getDate())) {
                        tempAdapter.addInfo(tempModel);
                        tempAdapter.notifyDataSetChanged();
                    }
                } else {
                    tempAdapter.addInfo(tempModel);
                    tempAdapter.notifyDataSetChanged();
                }
            }
            sendOk();
        }
    }

    /**
     * Listeners registered here are removed in onDestroy using the same stored address.
     */
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("我的避孕体温计");
        registerBack();
        binding.setOnClickListener(this);

        binding.mac.setText("避孕体温计：" + DatasStore.getBleAddress());
        binding.time.setText(DatasStore.getAlarm());

        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new SpaceItemDecoration(2, false));

        tempAdapter = new TempAdapter();
        binding.recycler.setAdapter(tempAdapter);

        ClientManager.getClient().registerBluetoothStateListener(mBluetoothStateListener);
        ClientManager.getClient().registerConnectStatusListener(DatasStore.getBleAddress(), mBleConnectStatusListener);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClientManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);
        ClientManager.getClient().unregisterConnectStatusListener(DatasStore.getBleAddress(), mBleConnectStatusListener);
        // Bluetooth is switched off when the screen closes, and the pending bind writes and
        // watchdog checks are removed so they never touch a destroyed view.
        ClientManager.getClient().closeBluetooth();
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                tempModels = tempAdapter.getInfos();
                // An empty list uploads nothing and shows no message.
                if (tempModels.size() > 0) {
                    //集合转String转JSON
                    String tempJson = JSON.toJSONString(tempModels);
                    temperaturePresenter.sync(tempJson);
                }
                break;
            case R.id.image_unbind:
                showUnbindDialog();
                break;
            case R.id.connent:
                // 蓝牙连接
                if (!isConnected) {
                    showLoading("正在连接...");
                    // When Bluetooth is off, the loading indicator stays up until
                    // mBluetoothStateListener calls initNewBle after the adapter turns on.
                    if (ClientManager.getClient().isBluetoothOpened()) {
                        connectBlue();
                    } else {
                        ClientManager.getClient().openBluetooth();
                    }
                }
                break;
            case R.id.btn_start:
                // A cached list that was never uploaded takes priority even without a connection,
                // so the user must submit it before reading the device again.
                if (DatasStore.getTempList() != null) {
                    showToast("数据库有未上传的温度，请先上传数据库中的温度");
                    tempAdapter.setDatas(DatasStore.getTempList());
                    tempAdapter.notifyDataSetChanged();
                    binding.tempLayout.setVisibility(View.VISIBLE);
                    binding.optionLayout.setVisibility(View.GONE);
                    return;
                }
                if (!isConnected) {
                    showToast("请先连接避孕体温计");
                    return;
                }
                // 体温开始
                showLoading();

                ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes("5A11060000000000FA"), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        LogUtils.i("value11", "同步体温返回来的code码-0");
                    }
                });
                brokeBlue();
                break;
            case R.id.btn_setting:
                if (!isConnected) {
                    showToast("请先连接避孕体温计");
                    return;
                }
                // Marks the coming picker action as a set, so the picked clock is what gets
                // uploaded.
                clockFlag = false;
                setTime();
                break;
            case R.id.btn_close_clock:
                if (!isConnected) {
                    showToast("请先连接避孕体温计");
                    return;
                }
                // "--" is the text that setAlarmSuccess stores when the server has no alarm, so it
                // means there is nothing to close.
                if ("--".equals(binding.time.getText().toString().trim())) {
                    showToast("该用户没有设置闹钟");
                } else {
                    clockFlag = true;
                    showLoading();
                    ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes("5A04060000000000FA"), new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            LogUtils.i("value11", "同步体温返回来的code码-0");

                        }
                    });
                    brokeBlue();
                }
                break;
            case R.id.tv_unconnect:
                showUnConnectDialog();
                break;
        }
    }

    /**
     * Three seconds after a command, the link is treated as lost if the loading indicator is still
     * shown and more than 3000 ms have passed since the inherited time stamp. In that case it
     * marks the device disconnected, stops notifications on the TX characteristic, disconnects,
     * and turns Bluetooth off. For example, a time stamp 1000 ms old at the check leaves
     * everything as it is.
     */
    private void brokeBlue() {
        // 蓝牙判断断开
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("value111", "第二次的时间：" + TimeUtils.getNowTimeMills() + "\n时间差：" + TimeUtils.getTimeSpanByNow(time, ConstUtils.TimeUnit.MSEC));
                // 获取数据超时
                if (_loadingHandler.isShow() && TimeUtils.getTimeSpanByNow(time, ConstUtils.TimeUnit.MSEC) > 3000) {
                    UartsConnentDis();
                    showToast("蓝牙断开，请重连");
                    ClientManager.getClient().unnotify(DatasStore.getBleAddress(), RX_SERVICE_UUID, TX_CHAR_UUID, new BleUnnotifyResponse() {
                        @Override
                        public void onResponse(int code) {
                            LogUtils.i("value11", "关闭notify返回来的code码-0");
                        }
                    });
                    ClientManager.getClient().disconnect(DatasStore.getBleAddress());
                    ClientManager.getClient().closeBluetooth();

                }
            }
        }, 3000);
    }

    void showUnbindDialog() {
        // Built once and reused for later taps.
        if (unbindDialog == null) {
            unbindDialog = new ListDialog.Builder(this)
                    .setDialog(ListDialog.DialogStyle.ALERT)
                    .setMessage("是否解除绑定？")
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            // On success loadSuccess() posts event GETTHEQUIPMENT, notifies
                            // "BIND_NOTIFY" and closes this screen.
                            temperaturePresenter.UnbindTemperature();
                        }
                    })
                    .create();
        }
        unbindDialog.show();
    }

    void showUnConnectDialog() {
        if (unConnectDialog == null) {
            unConnectDialog = new ListDialog.Builder(this)
                    .setMessage("蓝牙连接不上？请尝试以下操作：\n1、返回首页，重新进入同步体温页面并尝试；\n" +
                            "2、关闭蓝牙，重新打开，重启APP并尝试；\n" +
                            "3、以上仍不能解决，请联系客服。")
                    .setDialog(ListDialog.DialogStyle.ONLY_OK)
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unConnectDialog.dismiss();
                        }
                    })
                    .create();
        }
        unConnectDialog.show();
    }

    /**
     * The picker is built only on the first call. Choosing a time shows loading, starts the
     * watchdog, and writes a command built from h and m through Utils.clockHex.
     */
    public void setTime() {
        if (mStartTimeView == null) {
            //时间选择器
            mStartTimeView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    showLoading();
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    h = ProbjectUtil.getDouble(date.getHours());
                    m = ProbjectUtil.getDouble(date.getMinutes());
                    String command = "5A0406" + Utils.clockHex(h, m) + "010000FA";
                    binding.time.setText(h + ":" + m);
                    // The label and the stored alarm change at once, before the device answers the
                    // write.
                    DatasStore.setAlarm(h + ":" + m);
                    brokeBlue();
                    ClientManager.getClient().write(DatasStore.getBleAddress(), RX_SERVICE_UUID, RX_CHAR_UUID, ByteUtils.stringToBytes(command), new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            LogUtils.i("value11", "设置闹钟返回来的code码-0");
                        }
                    });

                    // Stored for blueSetClockSuccess, which uploads it after the device confirms
                    // the alarm.
                    clock = ProbjectUtil.dateToStringClock(date);
                }
            }).setType(TimePickerView.Type.HOURS_MINS)
                    .setCancelColor(R.color.gray_f6f6f6)
                    .setSubmitColor(R.color.gray_f6f6f6)
                    .build();
            mStartTimeView.setDate(Calendar.getInstance());
        }
        mStartTimeView.show();
    }

    /**
     * Result of a successful unbind: it tells other screens through the event and the notify key,
     * then closes this one.
     */
    @Override
    public void loadSuccess(String msg) {
        EventManager.post(EventBusConfig.GETTHEQUIPMENT, "");
        notifyForKey("BIND_NOTIFY");
        hideLoading(msg);
        finish();
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }

    @Override
    public void setAlarmSuccess(BindWeatherModel model) {
        // A non-empty server clocktime resumes push only when allowed by the preference; an empty
        // one resets the display and the store to "--" and stops push.
        if (EmptyUtils.isNotEmpty(model.clocktime)) {
            jPush();
        } else {
            binding.time.setText("--");
            DatasStore.setAlarm("--");
            JPushInterface.stopPush(this);
        }
    }

    private void jPush() {
        SPUtils spUtils = new SPUtils("sp");
        // Defaults to true when the preference was never written, so push resumes unless it was
        // switched off.
        boolean switchClock = spUtils.getBoolean("switchClock", true);
        if (switchClock) {
            JPushInterface.resumePush(this);
        }
    }

    @Override
    public void setAlarmFail(String error) {
        hideLoading(error);
    }

    @Override
    public void syncSuccess(RecordModel model) {
        // After an upload the screen returns to the options panel and both the list and the
        // DatasStore cache are cleared, so btn_start will read the device again.
        hideLoading("数据已上传至服务器");
        binding.tempLayout.setVisibility(View.GONE);
        binding.optionLayout.setVisibility(View.VISIBLE);
        tempAdapter.clear();
        DatasStore.clearTemp();
        EventManager.post(EventBusConfig.CALENDAR, "");
    }

    @Override
    public void syncFail(String error) {
        hideLoading(error);
    }

    /**
     * A new dialog is built on every call, and its confirm handler does nothing.
     */
    public void showBatteryDialog() {
        new ListDialog.Builder(this)
                .setMessage("您的避孕体温计存在异常记录，为了不影响您的正常使用，请及时更换避孕体温计电池。          \n如果是首次绑定，或者更换电池后首次绑定，请无视该提醒。")
                .setDialog(ListDialog.DialogStyle.ONLY_OK)
                .setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Holds the records read from the device; the screen changes the list through getInfos,
     * addInfo, setDatas and clear.
     */
    class TempAdapter extends IViewDataRecyclerAdapter<TempModel, ItemSynchroTemperatureBinding> {

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_synchro_temperature;
        }

        @Override
        protected void bindData(ItemSynchroTemperatureBinding binding, TempModel info, int position) {
            binding.tvTime.setText(info.getDate());
            binding.tvTemperature.setText(info.getTemperature() + " ℃");

        }
    }

}
