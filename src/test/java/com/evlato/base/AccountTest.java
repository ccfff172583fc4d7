/*
 * Drives the login and register screens with Robolectric by typing into their EditTexts and
 * clicking their buttons. It checks the toast, the next started activity and what DatasStore
 * holds, and confirms results by posting to the backend through AppTest's post. login opens
 * LoginActivity and submits it. openFromLogin reaches RegisterActivity through a link on the login
 * page, getCode asks for an SMS code, and submit fills in and sends the register form. Replies
 * arrive in the background, so each test uses waitFor before checking anything that depends on
 * them.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evlato.base.model.BaseModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.login.AgreementActivity;
import com.evlato.base.ui.login.LoginActivity;
import com.evlato.base.ui.login.RegisterActivity;
import com.evlato.base.ui.mine.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * Account jobs (issue 8) through the real screens against the backend stand-in: log in, register
 * with an SMS code (and the agreement page), find a password, the refused paths, and the re-login
 * on a 403 reply.
 */
public class AccountTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static LoginActivity login(String phone, String password) {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.login_phonenum, phone);
        type(a, R.id.login_password, password);
        // Returns without waiting; checks on the server's reply need waitFor.
        a.findViewById(R.id.login_login).performClick();
        return a;
    }

    /** Opens RegisterActivity as the login page's link with the given id does. */
    static RegisterActivity openFromLogin(int link) {
        open(LoginActivity.class).findViewById(link).performClick();
        // The link's click only records an Intent in the shadow application. Building
        // RegisterActivity from that Intent gives it the same extras the link set.
        return Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup().get();
    }

    /** Asks for a code for the phone in the form; the SMS stand-in's reply, shown as a toast, is the code. */
    static String getCode(RegisterActivity a, String phone) {
        // Clears older toasts, so an earlier six-digit toast cannot end the wait below.
        ShadowToast.reset();
        type(a, R.id.login_phonenum, phone);
        a.findViewById(R.id.getCode).performClick();
        // matches needs the whole text to be six digits, so an error toast, or "null" from toast()
        // when none was shown, keeps the loop going.
        waitFor("code toast", () -> toast().matches("\\d{6}"));
        return toast();
    }

    static void submit(RegisterActivity a, String code, String password, String again) {
        type(a, R.id.code, code);
        type(a, R.id.login_password, password);
        type(a, R.id.again_password, again);
        a.findViewById(R.id.login_login).performClick();
    }

    @Test
    public void loginOpensMainWithTokenAndMemberStored() throws Exception {
        // register talks to the backend directly, so logging in is the only step done on screen.
        String phone = register("abc123");
        LoginActivity a = login(phone, "abc123");
        waitFor("main", () -> started(MainActivity.class));
        // The login screen finishes itself once MainActivity is started.
        assertTrue(a.isFinishing());
        assertEquals(phone, DatasStore.getCurMember().phone);
        // Status 0 on a call with the stored token shows the backend accepts the token the login
        // screen saved.
        assertEquals(0, my("thuser/personalCenter").get("status").getAsInt());
    }

    @Test
    public void registerWithSmsCodeReturnsToLogin() throws Exception {
        RegisterActivity a = openFromLogin(R.id.sign);
        assertEquals("注册", title(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.agree).getVisibility());
        // The agreement link must start AgreementActivity; that same Intent is then used to build
        // it and check its title.
        a.findViewById(R.id.xieyi).performClick();
        Intent next = nextStarted();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", title(Robolectric.buildActivity(AgreementActivity.class, next).setup().get()));
        String phone = newPhone();
        String code = getCode(a, phone);
        // The get-code button stops being clickable once a code has been asked for.
        assertFalse(a.findViewById(R.id.getCode).isClickable());
        submit(a, code, "pw1234", "pw1234");
        waitFor("login", () -> started(LoginActivity.class));
        assertTrue(a.isFinishing());
        assertEquals("注册成功，请登录", toast());
        // Registering stores the member's phone in DatasStore although the user still has to log
        // in.
        assertEquals(phone, DatasStore.getCurMember().phone);
        // A direct login proves the password was saved as typed.
        assertEquals(0, post("thuser/login", "phone", phone, "password", "pw1234").get("status").getAsInt());
    }

    @Test
    public void findPasswordResetsIt() throws Exception {
        String phone = register("old111");
        // The forget link opens the same RegisterActivity; its title and the hidden agreement row
        // tell this mode apart.
        RegisterActivity a = openFromLogin(R.id.forget);
        assertEquals("找回密码", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.agree).getVisibility());
        submit(a, getCode(a, phone), "new222", "new222");
        // In this mode success finishes the screen; no started activity is checked.
        waitFor("reset", () -> a.isFinishing());
        assertEquals("找回密码成功", toast());
        // The new password works, so the reset reached the backend.
        assertEquals(0, post("thuser/login", "phone", phone, "password", "new222").get("status").getAsInt());
    }

    @Test
    public void loginErrorsShowTheReason() throws Exception {
        // The first two cases are refused on screen before any request, so their toasts are read
        // at once.
        login("", "x");
        assertEquals("手机号或密码输入错误", toast());
        login("12345", "x");
        assertEquals("手机号格式错误", toast());
        // A wrong password needs the server's reply, hence the wait.
        login(register("abc123"), "wrong1");
        waitFor("wrong password", () -> toast().equals("密码错误"));
        assertFalse(started(MainActivity.class));
        // DatasStore still reports no login after the refused attempt.
        assertFalse(DatasStore.isLogin());
        // no network: the failure ends the wait and is shown
        String phone = register("abc123");
        // Port 0 binds a free port, which is closed again at the end of the block, so the address
        // below points at a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            // The app's requests built from API_HOST_PRE then fail to connect.
            BaseModel.API_HOST_PRE = "http://127.0.0.1:" + closed.getLocalPort() + "/thermometer/api";
        }
        login(phone, "abc123");
        waitFor("network failure", () -> toast().equals("网络超时"));
        // The latest dialog must be closed once the failure is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(started(MainActivity.class));
    }

    @Test
    public void registerErrorsShowTheReason() throws Exception {
        RegisterActivity a = openFromLogin(R.id.sign);
        // A four-digit phone is refused before any code is asked for.
        type(a, R.id.login_phonenum, "2345");
        a.findViewById(R.id.getCode).performClick();
        assertEquals("手机号格式错误", toast());
        String phone = newPhone();
        String code = getCode(a, phone);
        // Passwords that differ are refused on screen, so the toast is read at once.
        submit(a, code, "pw1234", "pw9999");
        assertEquals("两次输入密码不相同", toast());
        // Picks a six-digit code that surely differs from the real one, so the server rejects it.
        submit(a, code.equals("000000") ? "111111" : "000000", "pw1234", "pw1234");
        waitFor("wrong code", () -> toast().equals("验证码错误"));
        assertFalse(a.isFinishing());
        assertFalse(started(LoginActivity.class));
    }

    @Test
    public void status403ClearsMemberAndReopensLogin() throws Exception {
        // A valid member is stored, then the token is swapped for one the backend does not know,
        // so the next request is refused.
        loggedIn();
        DatasStore.setToken("stale");
        FeedBackActivity a = open(FeedBackActivity.class);
        type(a, R.id.content, "好用");
        // Submits the feedback through the title bar's right button.
        a.findViewById(R.id.base_title_right).performClick();
        waitFor("relogin", () -> started(LoginActivity.class));
        Intent i = nextStarted();
        // Masks out the other flags and needs both NEW_TASK and CLEAR_TASK, so the login screen
        // replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                i.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // getCurMember still returns an object, but its phone is cleared.
        assertNull(DatasStore.getCurMember().phone);
        assertEquals("请重新登录", toast());
    }
}
