/*
 * Walks the mine screens through Robolectric as a logged-in member and checks each action on
 * screen or in toasts, and again in what the server then returns, mostly the personalCenter
 * profile. Static helpers open screens, click the view that carries a given text, read the latest
 * dialog, and switch the stored token and member, so one test can act as two members in turn. In
 * the partner tests two members log in, and the second stays current; that member sends the
 * request, and as() then restores the first member's token so that the first can answer it in the
 * message list.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.blankj.utilcode.utils.SPUtils;
import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.mine.AccountInfoActivity;
import com.evlato.base.ui.mine.BindPartnerActivity;
import com.evlato.base.ui.mine.InstructionsActivity;
import com.evlato.base.ui.mine.MemberInfoActivity;
import com.evlato.base.ui.mine.MyMessageActivity;
import com.evlato.base.ui.mine.MyPartnerActivity;
import com.evlato.base.ui.mine.MyPearlsActivity;
import com.evlato.base.ui.mine.RepairNameActivity;
import com.evlato.base.ui.mine.SettingActivity;
import com.evlato.base.util.ListDialog;
import com.google.gson.JsonObject;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * Mine jobs (issue 12) through the real screens against the backend stand-in: the mine tab, the
 * profile (avatar, nickname, sex, birthday, body state, reminder), the partner request / accept /
 * decline / unbind with the messages they leave, and the refused paths.
 */
public class MineTest extends AppTest {

    static boolean shows(Activity a, String text) {
        // Only the activity's content root is searched, so text shown in dialogs is not found
        // here.
        return findText(a.findViewById(android.R.id.content), text) != null;
    }

    /** Clicks the clickable view that shows the text. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // idle runs the work the click posted before the caller checks the result.
        idle();
    }

    static Dialog dialog() {
        // The most recent dialog of any kind, both ListDialog and AlertDialog.
        return ShadowDialog.getLatestDialog();
    }

    /** The member's current profile as the backend holds it. */
    static JsonObject profile() {
        // The server's own view of the member, read fresh on each call, so saves are checked apart
        // from what the screens keep.
        return my("thuser/personalCenter").getAsJsonObject("data");
    }

    /** Opens the main screen on its "我的" tab and returns the mine fragment's view. */
    static View mineTab() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_host)).getChildAt(2).performClick();
        Supplier<Fragment> mine = () -> main.getSupportFragmentManager().findFragmentByTag("page2");
        // The fragment and its view come after the click, so both are waited for.
        waitFor("mine tab", () -> mine.get() != null && mine.get().getView() != null);
        return mine.get().getView();
    }

    /** Edits the nickname in RepairNameActivity as opened from the profile page. */
    static RepairNameActivity rename(AccountInfoActivity a, String name) {
        a.findViewById(R.id.linear_name).performClick();
        // The profile page only starts the editor, so the editor is built from the started intent
        // and keeps the "info" extra it was given.
        RepairNameActivity repair = Robolectric.buildActivity(RepairNameActivity.class, nextStarted()).setup().get();
        ((EditText) repair.findViewById(R.id.edit)).setText(name);
        repair.findViewById(R.id.button).performClick();
        return repair;
    }

    static void pickBirthday(AccountInfoActivity a, int year, int month, int day) {
        a.findViewById(R.id.linear_birth).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(year, month, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static MyPartnerActivity sendRequest(String phone) {
        MyPartnerActivity a = open(MyPartnerActivity.class);
        ((EditText) a.findViewById(R.id.edit_phone)).setText(phone);
        // The toast record is cleared so that the wait below sees only the reply to this send.
        ShadowToast.reset();
        a.findViewById(R.id.send).performClick();
        waitFor("bind reply", () -> ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    /** The message list as the member whose token is stored sees it, loaded. */
    static MyMessageActivity messages() {
        MyMessageActivity a = open(MyMessageActivity.class);
        // A first row means the list has loaded; each test member has at least the welcome
        // message.
        waitFor("messages", () -> firstRow(a) != null);
        return a;
    }

    static View firstRow(MyMessageActivity a) {
        // This is the first laid-out child of the list, which is the top message while the list is
        // not scrolled.
        return a._refreshLayout.getRecyclerView().getChildAt(0);
    }

    static void as(String token, MemberModel m) {
        // The token and the member are set together, so requests go out as that member and screens
        // read the matching profile.
        DatasStore.setToken(token);
        DatasStore.setCurMember(m);
    }

    @Test
    public void mineTabShowsMemberRedDotAndEntries() throws Exception {
        MemberModel me = loggedIn();
        View root = mineTab();
        View dot = root.findViewById(R.id.tv_oval);
        // The header fills in after the member is loaded, so the nickname is waited for.
        waitFor("member header", () -> findText(root, me.nickname) != null);
        // the welcome message is new: the tab's message check lights the dot
        waitFor("red dot", () -> dot.getVisibility() == View.VISIBLE);
        // Each pair holds a view id and the screen its click must start; nextStarted consumes each
        // intent, so every check sees the next start.
        Object[][] entries = {{R.id.msglayout, MyMessageActivity.class}, {R.id.money, MyPearlsActivity.class}, {R.id.setting, SettingActivity.class},
                {R.id.mine_infos, AccountInfoActivity.class}, {R.id.instructions, InstructionsActivity.class}};
        for (Object[] e : entries) {
            root.findViewById((Integer) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // By the time these entries have been visited, the red dot is hidden.
        assertEquals(View.GONE, dot.getVisibility());
        root.findViewById(R.id.partner).performClick();
        // The partner entry first asks the server, and with no partner bound it opens
        // MyPartnerActivity, so the start is waited for and not checked at once.
        waitFor("unbound partner page", () -> started(MyPartnerActivity.class));
        nextStarted();
        root.findViewById(R.id.zxing).performClick();
        assertTrue(dialog().isShowing());
        // The download code dialog shows its caption text.
        assertNotNull(findText(dialog().getWindow().getDecorView(), "扫一扫，下载自然法"));
    }

    @Test
    public void shareAppRewardsPearls() throws Exception {
        MemberModel me = loggedIn();
        View root = mineTab();
        root.findViewById(R.id.share).performClick();
        idle();
        // Item 1 of the share list leads to a chooser whose wrapped intent carries the app text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("自然法"));
        waitFor("share reported", () -> "分享成功".equals(toast()));
        // The reward is checked against the score the member had at login.
        waitFor("reward", () -> profile().get("score").getAsInt() > me.score);
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        loggedIn();
        AccountInfoActivity a = open(AccountInfoActivity.class);
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.linear_photo).performClick();
        // The avatar row starts the image selector for a result, so the result is delivered by
        // hand below.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        ShadowActivity selector = shadowOf(picker);
        // The selector in turn asks for an image through a chooser intent.
        Intent chooser = selector.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file holds a few fixed bytes, which are compared later with the bytes the server
        // serves.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream o = new FileOutputStream(picked)) {
            o.write(jpeg);
        }
        // the gallery's answer goes back through the picker, then on to the cropper
        selector.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The selector finishes once it has the gallery's answer.
        assertTrue(picker.isFinishing());
        // The selector's own result code and intent are passed to the profile page as its answer,
        // which makes the page start the cropper.
        shadow.receiveResult(pick.intent, selector.getResultCode(), selector.getResultIntent());
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.yanzhenjie.durban.DurbanActivity", crop.intent.getComponent().getClassName());
        // The cropper is started with REQUESTCODE_PHOTO_QIT, so its answer is matched by that
        // code.
        assertEquals(AccountInfoActivity.REQUESTCODE_PHOTO_QIT, crop.requestCode);
        // The cropper's answer lists the output path under this key; the same file is given so
        // that the uploaded content is known.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "AlbumCrop.KEY_OUTPUT_IMAGE_LIST", new ArrayList<>(Arrays.asList(picked.getPath()))));
        waitFor("upload", () -> "修改资料成功".equals(toast()));
        // After the upload, the stored member holds the new headpic address, which must match the
        // server's and serve the same bytes.
        String url = DatasStore.getCurMember().headpic;
        assertEquals(url, profile().get("headpic").getAsString());
        assertTrue(Arrays.equals(jpeg, new URL(url).openStream().readAllBytes()));
    }

    @Test
    public void profileFieldsSavedThroughAccountInfo() throws Exception {
        MemberModel me = loggedIn();
        AccountInfoActivity a = open(AccountInfoActivity.class);
        assertTrue(shows(a, me.nickname));
        // nickname through RepairNameActivity and the NICKNAME notification
        RepairNameActivity repair = rename(a, "小红");
        // The editor receives the current nickname in "info".
        assertEquals(me.nickname, repair.getIntent().getStringExtra("info"));
        assertTrue(repair.isFinishing());
        assertTrue(shows(a, "小红"));
        // The screen shows the new name at once, but the stored member changes only after the save
        // returns, hence the wait.
        waitFor("nickname saved", () -> "小红".equals(DatasStore.getCurMember().nickname));
        // body state list: 哺乳期 is code 4
        a.findViewById(R.id.linear_state).performClick();
        assertTrue(dialog() instanceof ListDialog);
        // The click goes to the clickable ancestor of the list entry that shows this text.
        clickText(dialog().getWindow().getDecorView(), "哺乳期");
        waitFor("state saved", () -> DatasStore.getCurMember().bodystatus == 4);
        assertTrue(shows(a, "哺乳期"));
        // birthday picker
        pickBirthday(a, 1990, 4, 6);
        // The zero-based month 4 appears as 05.
        assertEquals("1990-05-06", text(a, R.id.tv_birth));
        waitFor("birthday saved", () -> String.valueOf(DatasStore.getCurMember().birthday).startsWith("1990-05-06"));
        // sex: 男 hides the body state row
        a.findViewById(R.id.radiobutton1).performClick();
        // Choosing radiobutton1 hides the body state row at once and saves sex 1.
        assertEquals(View.GONE, a.findViewById(R.id.linear_state).getVisibility());
        waitFor("sex saved", () -> DatasStore.getCurMember().sex == 1);
        // Both earlier saves are checked on the server as well.
        JsonObject p = profile();
        assertEquals("小红", p.get("nickname").getAsString());
        assertEquals(4, p.get("bodystatus").getAsInt());
        // the reminder switch is kept locally
        a.findViewById(R.id.switchs).performClick();
        assertEquals("关闭测量体温提示", toast());
        // The switch is stored as switchClock false in the "sp" preferences and as stopped true in
        // the "jpush" preferences.
        assertFalse(new SPUtils("sp").getBoolean("switchClock", true));
        assertTrue(a.getSharedPreferences("jpush", 0).getBoolean("stopped", false));
    }

    @Test
    public void memberInfoLoadsTheMember() throws Exception {
        loggedIn();
        // The rename goes to the server directly, so the new name can reach DatasStore only
        // through the screen's own load.
        my("thuser/udpNickName", "nickName", "阿花");
        MemberInfoActivity a = Robolectric.buildActivity(MemberInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberInfoActivity.class).putExtra("send", true)).setup().get();
        waitFor("member loaded", () -> "阿花".equals(DatasStore.getCurMember().nickname));
        // With "send" true the address line is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.addressline).getVisibility());
    }

    @Test
    public void partnerRequestAcceptedSeenAndUnbound() throws Exception {
        // The first member's token is kept before the second login replaces it, and the second
        // member stays current for the request.
        MemberModel b = loggedIn();
        String bToken = DatasStore.getToken();
        MemberModel a = loggedIn();
        // a is in 哺乳期 (bodystatus 4)
        my("thuser/udpNickName", "bodystatus", "4");
        // An accepted send finishes the partner page.
        assertTrue(sendRequest(b.phone).isFinishing());
        assertEquals("请求已发送，等待对方同意", toast());
        // b accepts in the message list
        as(bToken, b);
        MyMessageActivity list = messages();
        View row = firstRow(list);
        String request = a.nickname + "（" + a.phone + "）请求与您绑定伴侣关系";
        assertNotNull(findText(row, request));
        // Loading the list stores the latest request text under "message" in the "sp" preferences.
        assertEquals(request, new SPUtils("sp").getString("message", ""));
        assertTrue(row.findViewById(R.id.agree).isShown());
        ShadowToast.reset();
        row.findViewById(R.id.agree).performClick();
        waitFor("accepted", () -> "绑定伴侣成功".equals(toast()));
        // After accepting, the list loads again, and the first row no longer shows its agree
        // button.
        waitFor("reloaded", () -> firstRow(list) != null && !firstRow(list).findViewById(R.id.agree).isShown());
        // the mine tab now routes to the bound partner page
        mineTab().findViewById(R.id.partner).performClick();
        waitFor("bound partner page", () -> started(BindPartnerActivity.class));
        // Built from the started intent, as the mine tab opened it.
        BindPartnerActivity page = Robolectric.buildActivity(BindPartnerActivity.class, nextStarted()).setup().get();
        waitFor("partner shown", () -> shows(page, a.nickname));
        // The bound page shows a's id and a's body state, set to 4 above.
        assertTrue(shows(page, "ID:" + a.id));
        assertTrue(shows(page, "哺乳期"));
        // the partner's curve
        page.findViewById(R.id.look).performClick();
        Intent curve = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), curve.getComponent().getClassName());
        // The curve button passes the partner's id as "banlv", which the detail page turns into
        // the partner curve address.
        assertEquals(String.valueOf(a.id), curve.getStringExtra("banlv"));
        // unbind, confirmed in the dialog
        page.findViewById(R.id.image_unbind).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        waitFor("unbound", () -> "已解除伴侣绑定".equals(toast()));
        assertTrue(page.isFinishing());
        // Unbinding leaves partnerPhone empty on the server.
        assertEquals("", profile().get("partnerPhone").getAsString());
        // a page that could not load the partner unbinds nothing
        BindPartnerActivity gone = open(BindPartnerActivity.class);
        waitFor("no partner", () -> "您还没有绑定伴侣".equals(toast()));
        gone.findViewById(R.id.image_unbind).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        // With no partner loaded, confirming leaves the page open.
        assertFalse(gone.isFinishing());
    }

    static int rows(MyMessageActivity a) {
        // As in the knowledge list, the adapter holds one item beyond the messages.
        return a._refreshLayout.getRecyclerView().getAdapter().getItemCount() - 1;
    }

    @Test
    public void messagesLoadMoreAgainAfterAFullRefresh() throws Exception {
        MemberModel me = loggedIn();
        MyMessageActivity a = messages();
        // a short pull-to-refresh ends loading more, a full one starts it again
        requestFrom(me.phone);
        a.onRefresh();
        waitFor("short refresh", () -> rows(a) == 2);
        // Four more make six messages; the full refresh shows a page of five, so loading more
        // starts again and the scroll brings in the sixth.
        for (int i = 0; i < 4; i++) requestFrom(me.phone);
        a.onRefresh();
        waitFor("full refresh", () -> rows(a) == 5);
        // A size of 200 gives the list laid-out rows, so scrolling reaches the end and asks for
        // the next page.
        laidOut(a._refreshLayout.getRecyclerView(), 200).scrollBy(0, 100000);
        waitFor("second page", () -> rows(a) == 6);
    }

    @Test
    public void declinedRequestAndRefusedPaths() throws Exception {
        MemberModel b = loggedIn();
        String bToken = DatasStore.getToken();
        MemberModel a = loggedIn();
        // refused requests: no number, oneself
        MyPartnerActivity page = open(MyPartnerActivity.class);
        // With no number entered the send is refused before any request.
        page.findViewById(R.id.send).performClick();
        assertEquals("手机号码错误", toast());
        // The member's own number is refused by the server, and the page stays open.
        assertFalse(sendRequest(a.phone).isFinishing());
        assertEquals("不能绑定自己", toast());
        // an empty nickname is not sent
        AccountInfoActivity info = open(AccountInfoActivity.class);
        // An empty name is not saved, so the page keeps the old nickname.
        rename(info, "");
        assertTrue(shows(info, a.nickname));
        // a birthday after today is refused before sending
        pickBirthday(info, 2099, 0, 1);
        assertEquals("请选择正确的生日", toast());
        // Neither refused edit reached the server: the nickname is unchanged and the profile has
        // no birthday field.
        assertEquals(a.nickname, profile().get("nickname").getAsString());
        assertTrue(profile().get("birthday") == null);
        // b declines a real request
        sendRequest(b.phone);
        as(bToken, b);
        // The cancel button on the request row declines it.
        firstRow(messages()).findViewById(R.id.cancel).performClick();
        waitFor("declined", () -> "已拒绝该请求".equals(toast()));
        // Declining binds no one, so partnerPhone stays empty.
        assertEquals("", profile().get("partnerPhone").getAsString());
    }
}
