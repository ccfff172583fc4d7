package com.evlato.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlato.base.model.MemberModel;
import com.evlato.base.system.DatasStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: the backend stand-in runs on a free loopback port and the app is pointed
 * at it by the evlato.server setting before its Application starts; stored prefs start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    /**
     * The start is taken from the clock so numbers rarely repeat against a longer-lived backend.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes any free port. One server serves every test class in the same sandbox.
        if (server == null) server = BackendServer.start(0);
        // each sandbox (graphics mode) has a server of its own: point the app at this one
        System.setProperty("evlato.server", server.url());
    }

    @Before
    public void clearStore() {
        // commit is synchronous, so the prefs are empty before the test's first screen reads them.
        DatasStore.infoSP.edit().clear().commit();
        DatasStore.setFirstLaunch(false);
    }

    /** Pages of earlier tests are never destroyed: drop their event, notification and stack entries. */
    @After
    public void dropListeners() throws Exception {
        // Static fields read by name: a Map is cleared as a map, anything else as a Collection.
        for (String[] f : new String[][]{{"foundation.notification.NotificationCenter", "listeners"}, {"app.AppManager", "activities"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            Object o = field.get(null);
            if (o instanceof java.util.Map) ((java.util.Map<?, ?>) o).clear();
            else ((java.util.Collection<?>) o).clear();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance set to null, the next getDefault builds a new bus without the
        // old subscribers.
        bus.set(null, null);
    }

    /** Idles the main looper until cond holds, giving background HTTP replies time to arrive. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // Gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread tasks that background HTTP callbacks have posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                // Gives background threads time to finish between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, false);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a bitmap, as its screen would. */
    protected static Bitmap drawn(Activity a) {
        View v = a.getWindow().getDecorView();
        // The window must be laid out first; a width or height of 0 makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Measures and lays out the view 480 wide and height high, as a screen would, so it can scroll. */
    protected static <V extends View> V laidOut(V v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
        return v;
    }

    /** A phone number no other test has used against this backend. */
    protected static String newPhone() {
        // The counter wraps at eight digits. For example, 123457 gives 13900123457.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Posts a form to the backend stand-in as the app does and returns the whole reply. */
    protected static JsonObject post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            // keyValues holds key/value pairs; an odd count runs past the end.
            for (int i = 0; i < keyValues.length; i += 2) {
                if (body.length() > 0) body.append('&');
                // Only values are URL-encoded; keys go in as they are.
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/thermometer/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A non-2xx reply makes getInputStream throw, which surfaces here as
            // UncheckedIOException.
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Posts as the member whose token is stored. */
    protected static JsonObject my(String path, String... keyValues) {
        // The token goes in the query string; the form fields stay in the body.
        return post(path + "?token=" + DatasStore.getToken(), keyValues);
    }

    /** Registers a new member with the given password and returns its phone. */
    protected static String register(String password) {
        String phone = newPhone();
        String code = post("thmsg/sendMsg", "phone", phone).get("message").getAsString();
        post("thuser/register", "phone", phone, "msgId", code, "password", password);
        return phone;
    }

    /** Another new member asks to become the partner of the member with the phone. */
    protected static void requestFrom(String phone) {
        // The requester is a new member with its own token.
        String token = post("thuser/login", "phone", register("123456"), "password", "123456").getAsJsonObject("data").get("token").getAsString();
        post("thuser/bindPartner", "token", token, "partnerPhone", phone);
    }

    /** Registers and logs in a new member, storing token and member as the app's login does. */
    protected static MemberModel loggedIn() {
        String phone = register("123456");
        JsonObject data = post("thuser/login", "phone", phone, "password", "123456").getAsJsonObject("data");
        DatasStore.setToken(data.get("token").getAsString());
        MemberModel member = new Gson().fromJson(data.get("user"), MemberModel.class);
        DatasStore.setCurMember(member);
        return member;
    }

    protected static <A extends Activity> A open(Class<A> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String title(Activity a) {
        return text(a, R.id.base_title_text);
    }

    protected static String toast() {
        // A missing toast reads as "null", so comparisons never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The first view under v that shows the text. */
    protected static View findText(View v, String text) {
        // Depth first, so the first match in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    protected static Intent nextStarted() {
        // Consumes the intent; started() only peeks at it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static boolean started(Class<? extends Activity> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName());
    }
}
