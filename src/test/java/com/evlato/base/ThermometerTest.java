/*
 * Runs the thermometer screens against a simulated Thermometer and the backend. Before each test a
 * member is logged in, a new MAC is derived, a Thermometer is installed at that address, and the
 * address is stored as the bound device. Readings added to t before a screen opens are what a
 * download over btn_start fetches. device() reads the backend's record of the member's
 * thermometer. open() waits for the connection, the bind frame and the time sync; offline()
 * switches Bluetooth off so no connection starts.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.home.temperature.BindTemperatureActivity;
import com.evlato.base.ui.home.temperature.MyTemperatureActivity;
import com.evlato.base.ui.home.temperature.SynchroTemperatureActivity;
import com.evlato.base.ui.home.temperature.util.TempModel;
import com.evlato.base.ui.mine.TestActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import foundation.notification.NotificationCenter;
import foundation.notification.NotificationListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import thermometer.Thermometer;

/**
 * Thermometer jobs (issue 10) through the real screens with the thermometer and backend stand-ins:
 * bind, download readings, upload, alarm, unbind; then the rules of the reading frames, and the
 * list and test screens.
 */
public class ThermometerTest extends AppTest {
    /**
     * The counter is seeded from the low 16 bits of nanoTime shifted left by 4, and each test
     * increments it. For example, low bits 0x1234 give 0x12340, so the first test uses n =
     * 0x12341, which becomes A4:C1:38:01:23:41.
     */
    private static final AtomicInteger MACS = new AtomicInteger((int) (System.nanoTime() & 0xFFFF) << 4);
    private String mac;
    private Thermometer t;

    @Before
    public void thermometer() throws Exception {
        loggedIn();
        int n = MACS.incrementAndGet();
        // The fixed prefix gives the first three octets, and the three low bytes of n give the
        // last three.
        mac = String.format("A4:C1:38:%02X:%02X:%02X", (n >> 16) & 0xFF, (n >> 8) & 0xFF, n & 0xFF);
        t = Thermometer.install(mac);
        // Storing the address makes the screens treat this thermometer as the one already bound.
        DatasStore.setBleAddress(mac);
    }

    /**
     * The result is the date daysBack days before today at the given hour and minute; its seconds
     * and milliseconds are still those of the current time.
     */
    static Date at(int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps "确定" in the latest ListDialog. */
    static void confirm() {
        // The button is matched by substring through find, so the first view in depth-first order
        // whose text contains 确定 is clicked.
        inDialog("确定").performClick();
        idle();
    }

    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** The text view under v whose text contains part, or null. */
    static View find(View v, String part) {
        // The search is depth-first in child order and checks v itself first.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), part);
            if (f != null) return f;
        }
        return null;
    }

    static View inDialog(String part) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), part);
    }

    /** The member's thermometer as getThequipment reports it, or null. */
    static JsonObject device() {
        JsonElement d = my("thequipment/getThequipment").get("data");
        // A missing data field and a JSON null both mean no thermometer is bound, and both give
        // null.
        return d == null || d.isJsonNull() ? null : d.getAsJsonObject();
    }

    /** Opens the thermometer screen and waits for the connection, the bind frame and the time sync. */
    MyTemperatureActivity open() {
        MyTemperatureActivity a = open(MyTemperatureActivity.class);
        // After the connection, one second of main-looper time lets the delayed bind and sync work
        // run; the wait then ends once the thermometer's clock has been set.
        waitFor("connected", () -> a.isConnected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("clock set", () -> t.clock() != null);
        return a;
    }

    /** Opens the thermometer screen with Bluetooth off, so no connection is started. */
    static MyTemperatureActivity offline() {
        // The switch is static and stays off for the rest of the test unless switched back on.
        Thermometer.switchBluetooth(false);
        return open(MyTemperatureActivity.class);
    }

    @Test
    public void bindAsksForBluetoothScansAndBindsThePickedThermometer() {
        // With Bluetooth off and no stored address, the bind screen asks first. The test confirms,
        // then turns Bluetooth on, and the scan must list exactly one thermometer: this test's.
        Thermometer.switchBluetooth(false);
        DatasStore.removeBleAddress();
        List<String> heard = new ArrayList<>();
        NotificationListener home = n -> heard.add(n.key);
        // The listener is registered before the screen opens and unregistered afterwards, so
        // exactly one BIND_NOTIFY is expected and the listener does not stay in the shared
        // NotificationCenter.
        NotificationCenter.register(home, new String[]{"BIND_NOTIFY"});
        BindTemperatureActivity a = open(BindTemperatureActivity.class);
        confirm();
        Thermometer.switchBluetooth(true);
        idle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        waitFor("bound", () -> started(MyTemperatureActivity.class));
        assertTrue(a.isFinishing());
        NotificationCenter.unregister(home);
        assertEquals(Collections.singletonList("BIND_NOTIFY"), heard);
        assertEquals(mac, DatasStore.getBleAddress());
        // The backend keeps the MAC under the field "mak".
        assertEquals(mac, device().get("mak").getAsString());
    }

    @Test
    public void downloadKeepsTheReadingsAsAnUnuploadedList() {
        // There are two readings, yesterday at 06:30 and today at 06:40. After the download the
        // list shows both, the thermometer is emptied, and the stored list keeps them oldest
        // first, so index 1 holds today's 36.55.
        t.addReading(at(1, 6, 30), 36.45);
        t.addReading(at(0, 6, 40), 36.55);
        MyTemperatureActivity a = open();
        click(a, R.id.btn_start);
        assertEquals(View.VISIBLE, a.findViewById(R.id.temp_layout).getVisibility());
        assertEquals(2, rows(a));
        assertTrue(t.readings().isEmpty());
        List<TempModel> kept = DatasStore.getTempList();
        assertEquals(2, kept.size());
        assertEquals("36.55", kept.get(1).getTemperature());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 06:40").format(at(0, 6, 40)), kept.get(1).getDate());
    }

    @Test
    public void uploadTurnsTheListIntoTodaysRecord() throws Exception {
        // The pattern puts today's date in front of a literal 06:40.
        String today = new SimpleDateFormat("yyyy-MM-dd 06:40").format(new Date());
        DatasStore.saveTempListToJson(Collections.singletonList(new TempModel("36.55", today)));
        // A stored list that has not been uploaded blocks a new download, so the screen opens
        // offline, refuses with a toast and shows the one stored row.
        MyTemperatureActivity a = offline();
        click(a, R.id.btn_start);
        assertEquals("数据库有未上传的温度，请先上传数据库中的温度", toast());
        assertEquals(1, rows(a));
        click(a, R.id.submit);
        waitFor("uploaded", () -> "数据已上传至服务器".equals(toast()));
        // After the upload the stored list is null rather than empty, the list panel is gone, and
        // the backend holds the reading as today's record.
        assertNull(DatasStore.getTempList());
        assertEquals(View.GONE, a.findViewById(R.id.temp_layout).getVisibility());
        JsonObject rec = my("threcord/getRecord").getAsJsonObject("data");
        assertEquals("36.55", rec.get("temperature").getAsString());
    }

    @Test
    public void alarmIsSetOnTheThermometerAndSavedForTheMember() throws Exception {
        // The thermometer is bound on the backend first so the alarm can be saved on the member's
        // device record as clocktime.
        my("thequipment/binding", "mac", mac);
        MyTemperatureActivity a = open();
        click(a, R.id.btn_setting);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker tp = (TimePicker) shadowOf(picker).getView();
        tp.setCurrentHour(7);
        tp.setCurrentMinute(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving is asynchronous, so the test waits on the backend; the zero-padded 07:05 must
        // then also be on the thermometer and in DatasStore.
        waitFor("alarm saved", () -> "07:05".equals(device().get("clocktime").getAsString()));
        assertEquals("07:05", t.alarm());
        assertEquals("07:05", DatasStore.getAlarm());

        // Closing the alarm clears it on the thermometer, empties clocktime on the backend, and
        // sets "--" both locally and in the time view.
        click(a, R.id.btn_close_clock);
        TextView time = (TextView) a.findViewById(R.id.time);
        waitFor("alarm cleared", () -> "--".equals(time.getText().toString()));
        assertNull(t.alarm());
        assertEquals("", device().get("clocktime").getAsString());
        assertEquals("--", DatasStore.getAlarm());
    }

    @Test
    public void unbindFreesTheMembersThermometer() throws Exception {
        // The thermometer is bound on the backend and the screen opens offline, so unbinding goes
        // through the backend only; afterwards device() finds nothing.
        my("thequipment/binding", "mac", mac);
        MyTemperatureActivity a = offline();
        click(a, R.id.image_unbind);
        confirm();
        waitFor("unbound", a::isFinishing);
        assertEquals("解绑成功", toast());
        assertNull(device());
    }

    @Test
    public void framesSkipEmptyAndRepeatedReadingsWarnOfAResetClockAndReportNoData() {
        // Four readings go in. Two share 06:30, and only the first, 36.55, is kept; the reading of
        // 0 is dropped; and the one dated 2017-01-01 00:00 is dropped and raises the battery
        // warning. That leaves one row.
        t.addReading(at(0, 6, 30), 36.55);
        t.addReading(at(0, 6, 30), 36.60);
        t.addReading(at(0, 7, 0), 0);
        Calendar reset = Calendar.getInstance();
        reset.set(2017, Calendar.JANUARY, 1, 0, 0);
        t.addReading(reset.getTime(), 36.30);
        MyTemperatureActivity a = open();
        click(a, R.id.btn_start);
        assertEquals(1, rows(a));
        assertEquals("36.55", DatasStore.getTempList().get(0).getTemperature());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(inDialog("请及时更换避孕体温计电池"));
        // All four readings are cleared from the thermometer anyway, the dropped ones included.
        assertTrue(t.readings().isEmpty());

        // Clearing the stored list lifts the upload-first rule, so the second download reaches the
        // empty thermometer and shows the no-data toast.
        DatasStore.clearTemp();
        click(a, R.id.btn_start);
        assertEquals("到目前为止还没有基础体温数据", toast());
    }

    @Test
    public void listAndTestScreensOpenAndDoWhatTheyHold() throws Exception {
        SynchroTemperatureActivity list = open(SynchroTemperatureActivity.class);
        // idle lets the list's load finish before the rows are counted.
        idle();
        assertEquals(10 + 1, list.mRecyclerView.getAdapter().getItemCount()); // ten rows and the footer

        TestActivity test = open(TestActivity.class);
        ((EditText) test.findViewById(R.id.et)).setText("36.70");
        ((EditText) test.findViewById(R.id.et_time)).setText(new SimpleDateFormat("yyyy-MM-dd 06:50").format(new Date()));
        // Both buttons are found by a substring of their label.
        find(test.getWindow().getDecorView(), "手动提交").performClick();
        waitFor("manual upload", () -> "手动提交成功".equals(toast()));
        JsonObject rec = my("threcord/getRecord").getAsJsonObject("data");
        assertEquals("36.70", rec.get("temperature").getAsString());
        // The push button schedules an alarm with AlarmManager, and the shadow must report a next
        // scheduled alarm.
        find(test.getWindow().getDecorView(), "推送").performClick();
        AlarmManager alarms = (AlarmManager) test.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
