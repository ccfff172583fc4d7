/*
 * Opens MainActivity with Robolectric for a member who registered and logged in directly against
 * the backend. It then drives the bottom tabs, the home page's ViewPager with its record and
 * calendar pages, and their dialogs, checking views, toasts, started Intents and what the backend
 * returns. The helpers find fragments by the tag "page" plus an index and reach home pages through
 * the FragmentPagerAdapter, so openMain must run first. serverVersion edits the backend's seeded
 * data through reflection, and the test that changes it restores it in finally. Background replies
 * are awaited with waitFor or waitToast before any check.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.home.temperature.BindTemperatureActivity;
import com.evlato.base.ui.home.temperature.MyTemperatureActivity;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;

/**
 * Main frame and home (J5-J7) through the real screens against the backend stand-in, then the
 * calendar's edit rules.
 */
public class HomeTest extends AppTest {
    /**
     * Set by openMain; each call replaces it with a new activity.
     */
    MainActivity main;

    void openMain() {
        main = open(MainActivity.class);
        // Runs pending main-thread work so the fragments are attached before the helpers look them
        // up.
        idle();
    }

    Fragment page(int i) {
        // findFragmentByTag gives null for an unknown tag, and the helpers below would then throw
        // NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("page" + i);
    }

    ViewPager homePager() {
        return page(0).getView().findViewById(R.id.viewpager);
    }

    /** Page i (0 记录, 1 日历) of the home pager. */
    Fragment home(int i) {
        return ((FragmentPagerAdapter) homePager().getAdapter()).getItem(i);
    }

    View view(int homePage, int id) {
        return home(homePage).getView().findViewById(id);
    }

    String text(int homePage, int id) {
        return ((TextView) view(homePage, id)).getText().toString();
    }

    static void waitToast(String text) {
        // Comparing with text.equals lets "null" from toast() simply keep the loop waiting.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    static JsonObject records(String... keyValues) {
        return my("threcord/getRecord", keyValues);
    }

    /** Sets the version the backend offers (its seeded operator content). */
    static void serverVersion(String code) throws Exception {
        // The server keeps its seeded content in a private JsonObject field, so reflection reaches
        // it and the version is changed in place.
        Field seed = server.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        ((JsonObject) seed.get(server)).getAsJsonObject("version").addProperty("versionCode", code);
    }

    @Test
    public void mainFrameTabsOverlayAliasAndExit() throws Exception {
        MemberModel me = loggedIn();
        openMain();
        View overlay = main.findViewById(R.id.iv_first_in);
        // The first-run overlay shows because clearStore emptied the prefs before the test; a
        // click hides it.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Opening the main screen stores the member's id as a string under the key alias in a
        // private prefs file.
        assertEquals(String.valueOf(me.id), main.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));

        // tab_host's children are the bottom tabs in order; clicking one shows its page fragment
        // and hides the one shown before.
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_host);
        assertEquals("知识课堂", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(page(1).isVisible() && page(0).isHidden());
        tabs.getChildAt(2).performClick();
        idle();
        assertTrue(page(2).isVisible() && page(1).isHidden());
        // the home pager's indicator: 记录 then 日历
        ViewGroup indicator = (ViewGroup) ((ViewGroup) page(0).getView().findViewById(R.id.topview)).getChildAt(0);
        // Clicking the second child of that view switches the home pager to page 1.
        indicator.getChildAt(1).performClick();
        idle();
        assertEquals(1, homePager().getCurrentItem());

        // The Intent it starts is taken from the shadow application and checked by class name.
        main.findViewById(R.id.iv_curve).performClick();
        Intent curve = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), curve.getComponent().getClassName());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast and keeps the screen open; the second finishes
        // it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // the overlay shows on the first run only
        openMain();
        // The prefs of this test now record a run, so the new MainActivity keeps the overlay
        // hidden.
        assertEquals(View.GONE, main.findViewById(R.id.iv_first_in).getVisibility());
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() throws Exception {
        loggedIn();
        openMain();
        // the replies of the home page were asked after the version; once they are in, so is it
        waitFor("hot list", () -> ((ListView) view(0, R.id.listview)).getAdapter().getCount() > 0);
        // Ten rounds of 20 ms sleeps and idles give any late reply time to arrive before checking
        // that no dialog was made.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        // With the seeded version no update dialog is created at all.
        assertNull(main.updateDialog);
        try {
            // A higher version code on the server makes the next MainActivity show the update
            // dialog.
            serverVersion("2");
            openMain();
            waitFor("update dialog", () -> main.updateDialog != null && main.updateDialog.isShowing());
            Dialog d = main.updateDialog;
            assertNotNull(findText(d.getWindow().getDecorView(), "检测到新版本，是否更新？"));
            // Confirming starts an ACTION_VIEW Intent, checked below by action and address.
            findText(d.getWindow().getDecorView(), "确定").performClick();
            Intent open = nextStarted();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://app.birthguide.example/guide/", open.getDataString());
        } finally {
            // Restored even when an assertion fails, because the server outlives this test.
            serverVersion("1");
        }
    }

    @Test
    public void newMessageSetsRedDot() throws Exception {
        MemberModel me = loggedIn();
        openMain();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_host);
        tabs.getChildAt(2).performClick();
        idle();
        // tv_oval is the dot on the third tab's page that the waits below watch.
        View oval = page(2).getView().findViewById(R.id.tv_oval);
        // the welcome message is new
        waitFor("red dot", () -> oval.getVisibility() == View.VISIBLE);
        // the same newest message again: no dot
        tabs.getChildAt(2).performClick();
        waitFor("dot gone", () -> oval.getVisibility() == View.GONE);
        // a partner request from another member is a new message
        requestFrom(me.phone);
        // Clicking the tab again starts the recheck that the wait observes.
        tabs.getChildAt(2).performClick();
        waitFor("red dot again", () -> oval.getVisibility() == View.VISIBLE);
    }

    /** Drawn natively, as on a device: the record tab's layout then scrolls as it would there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordTodayInDialogShowsOnHomeAndCalendar() throws Exception {
        loggedIn();
        // a reading from the thermometer is already there
        my("thequipment/sync", "sync", "[{\"date\":\"" + LocalDate.now() + " 07:00\",\"temperature\":\"36.45\"}]");
        openMain();
        // Waits for the record tab's reply, which must show the reading posted above.
        waitFor("today loaded", () -> text(0, R.id.synced).equals("36.45 ℃"));
        assertEquals("记录", text(0, R.id.up));
        view(0, R.id.up).performClick();
        // The test keeps using up and its views after reopening, so the record button shows the
        // same dialog object again.
        Dialog up = ShadowDialog.getLatestDialog();
        View dialog = up.getWindow().getDecorView();
        // its help on mucus opens and closes
        dialog.findViewById(R.id.known).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.iv_close).performClick();
        assertFalse(help.isShowing());
        // a choice left unsubmitted is not kept when the dialog opens again
        dialog.findViewById(R.id.c1).performClick();
        // Back closes the dialog with only c1 picked; the next submit must complain about the
        // first question, proving the choice was dropped.
        up.onBackPressed();
        view(0, R.id.up).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择是否月经", toast());
        dialog.findViewById(R.id.c2).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择黏液类型", toast());
        // With one answer in each required group, the submit reaches the backend and the dialog
        // closes.
        dialog.findViewById(R.id.c3).performClick();
        dialog.findViewById(R.id.c6).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        waitToast("同步成功");
        assertFalse(up.isShowing());
        assertEquals("可孕期", text(0, R.id.syncresult));
        assertTrue(text(0, R.id.tip).startsWith("Tips: 目前处于可孕期"));
        // the tab stays at its header
        assertEquals(0, ((View) view(0, R.id.rel_record).getParent().getParent()).getScrollY());
        // Without dates, the reply's data is today's record as one object; with a date range, as
        // in calendarEditRules, it is an array.
        JsonObject stored = records().getAsJsonObject("data");
        assertEquals(2, stored.get("menstruatype").getAsInt());
        assertEquals(1, stored.get("grumetype").getAsInt());
        assertEquals(1, stored.get("penetratetype").getAsInt());

        // the calendar shows today's answers, and a change there reaches the home header
        homePager().setCurrentItem(1);
        idle();
        waitFor("calendar loaded", () -> text(1, R.id.l2).equals("干燥"));
        assertEquals("否", text(1, R.id.l1));
        assertEquals("无同房", text(1, R.id.l3));
        view(1, R.id.c1).performClick();
        view(1, R.id.btn_submit).performClick();
        waitToast("记录成功");
        waitFor("home updated", () -> text(0, R.id.syncresult).equals("排卵前不孕期"));
    }

    @Test
    public void hotArticleOpensDetail() throws Exception {
        loggedIn();
        openMain();
        ListView list = (ListView) view(0, R.id.listview);
        // Waits for five hot articles; the first one's id and title travel as Intent extras.
        waitFor("hot list", () -> list.getAdapter().getCount() == 5);
        // The row view is built by the adapter, so the click does not depend on the list having
        // laid out its children.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE));
        assertEquals("如何正确测量基础体温", detail.getStringExtra("title"));
    }

    @Test
    public void bindEntryFollowsTheBoundDeviceAndItsAlarm() throws Exception {
        loggedIn();
        openMain();
        View entry = page(0).getView().findViewById(R.id.tv_bind_thermometer);
        entry.performClick();
        assertEquals(BindTemperatureActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The device and alarm are set on the backend directly, so only the reload below can bring
        // them into the app.
        my("thequipment/binding", "mac", "C4:7F:51:00:00:09");
        my("thequipment/setAlarm", "clocktime", "07:30");
        ((SwipeRefreshLayout.OnRefreshListener) home(0)).onRefresh();
        // The first home page is its own OnRefreshListener; calling onRefresh runs the same reload
        // as a pull, which stores the bound address and the alarm.
        waitFor("device", () -> "C4:7F:51:00:00:09".equals(DatasStore.getBleAddress()));
        assertEquals("07:30", DatasStore.getAlarm());
        // With a device stored, both the entry and the sync view open MyTemperatureActivity
        // instead of the binding screen.
        entry.performClick();
        assertEquals(MyTemperatureActivity.class.getName(), nextStarted().getComponent().getClassName());
        view(0, R.id.sync).performClick();
        assertEquals(MyTemperatureActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Shows d's month and taps its day, as a finger would. */
    void tapDay(LocalDate d) throws Exception {
        MaterialCalendarView mcv = (MaterialCalendarView) view(1, R.id.calendarView);
        // CalendarDay months count from 0, so LocalDate's month is lowered by one.
        mcv.setCurrentDate(CalendarDay.from(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth()), false);
        idle();
        // dayView gives null when the day is not visible in the shown month, and performClick
        // would then throw.
        dayView(mcv, d).performClick();
        idle();
    }

    static View dayView(View v, LocalDate d) throws Exception {
        // Matched by simple class name because the class is not referenced here; only visible
        // cells count.
        if (v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE) {
            // getDate is called through reflection; setAccessible lets it run even if the class is
            // not public.
            java.lang.reflect.Method get = v.getClass().getMethod("getDate");
            get.setAccessible(true);
            CalendarDay c = (CalendarDay) get.invoke(v);
            // Compares year, zero-based month and day; a day cell for another date returns null
            // without searching further down.
            return c.getYear() == d.getYear() && c.getMonth() == d.getMonthValue() - 1 && c.getDay() == d.getDayOfMonth() ? v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = dayView(((ViewGroup) v).getChildAt(i), d);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void calendarEditRules() throws Exception {
        loggedIn();
        LocalDate today = LocalDate.now();
        // Records for yesterday and five days ago are posted to the backend directly before the
        // screen opens.
        my("threcord/syncRecord", "date", today.minusDays(1).toString(), "menstruatype", "1");
        my("threcord/syncRecord", "date", today.minusDays(5).toString(), "menstruatype", "2", "grumetype", "1");
        openMain();
        homePager().setCurrentItem(1);
        idle();
        // The submit button and the f1 view watched as the form's lock.
        View submit = view(1, R.id.btn_submit), lock = view(1, R.id.f1);
        // yesterday: editable though recorded
        tapDay(today.minusDays(1));
        waitFor("yesterday", () -> text(1, R.id.l1).equals("是") && submit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lock.getVisibility());
        // five days back and recorded: read only
        tapDay(today.minusDays(5));
        waitFor("locked", () -> lock.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, submit.getVisibility());
        lock.performClick();
        // Tapping the lock answers with a toast instead of opening the form.
        assertEquals("昨天以前的数据不能更改哦！", toast());
        // three days back and empty: may be filled in once
        tapDay(today.minusDays(3));
        waitFor("empty day", () -> submit.getVisibility() == View.VISIBLE && lock.getVisibility() == View.GONE);
        view(1, R.id.c1).performClick();
        submit.performClick();
        waitToast("记录成功");
        // Once recorded, a day before yesterday is locked like the one five days back.
        waitFor("now locked", () -> lock.getVisibility() == View.VISIBLE);
        // With startDate equal to endDate, the data array holds that one day, which now carries
        // the answer just sent.
        assertEquals(1, records("startDate", today.minusDays(3).toString(), "endDate", today.minusDays(3).toString())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("menstruatype").getAsInt());
        // more than 60 days back: nothing to submit
        tapDay(today.minusDays(61));
        // Past the 60-day limit the button shows the limit message as its own text and stops being
        // clickable.
        waitFor("too old", () -> ((TextView) submit).getText().toString().equals("只能补充记录60天以内的数据哦"));
        assertFalse(submit.isClickable());
    }
}
