/*
 * Walks the settings and information screens with native graphics, so image pages decode real
 * bitmaps as they would on a device. The open(from, id, class) helper clicks a view, asserts that
 * the recorded intent targets the expected class, and builds that activity from the same intent,
 * so it gets the extras the app passed. ready draws an AboutMeActivity over and over until its
 * scale image view reports ready. Each test opens the screen it needs in the same way, from
 * SettingActivity or InstructionsActivity.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.login.LoginActivity;
import com.evlato.base.ui.mine.AboutMeActivity;
import com.evlato.base.ui.mine.FeedBackActivity;
import com.evlato.base.ui.mine.InstructionsActivity;
import com.evlato.base.ui.mine.PrivacyStatementActivity;
import com.evlato.base.ui.mine.SettingActivity;
import com.evlato.base.ui.mine.VersionActivity;
import com.evlato.base.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings and information pages (issue 14) through the real screens: cache size and clearing,
 * the pages opened from settings and instructions, feedback, version, logout. Drawn natively, so
 * the image pages decode their images as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {

    /** Clicks the view with the id and builds the activity that click started. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Activity from, int id, Class<A> c) {
        // Under Robolectric the click only records the intent; nextStarted takes it, and the
        // class-name assert backs the unchecked cast below.
        from.findViewById(id).performClick();
        Intent next = nextStarted();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return (A) Robolectric.buildActivity(c, next).setup().get();
    }

    /** Draws the page, as its screen would, until its image is decoded and shown. */
    static AboutMeActivity ready(AboutMeActivity a) {
        // The poll draws the page before each check, giving the image view the drawing passes it
        // gets on screen, until isReady turns true.
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) a.findViewById(R.id.image);
        waitFor("image ready", () -> {
            drawn(a);
            return image.isReady();
        });
        return a;
    }

    @Test
    public void settingsShowCacheAndVersionAndClearTheCache() throws Exception {
        // A 2048-byte file in the cache directory makes the shown size non-zero. After clearing,
        // the label reads "0B", which is a different format from the "0KB" it was compared against
        // before.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (FileOutputStream o = new FileOutputStream(cached)) {
            o.write(new byte[2048]);
        }
        SettingActivity a = open(SettingActivity.class);
        assertEquals("更多", title(a));
        assertNotEquals("0KB", text(a, R.id.nsize));
        assertEquals("1.0", text(a, R.id.gengxintv));
        a.findViewById(R.id.clear).performClick();
        // Clearing asks for confirmation in a dialog, and its 确定 button is found by text in the
        // latest dialog.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("0B", text(a, R.id.nsize));
        assertEquals("清除成功", toast());
        assertFalse(cached.exists());
    }

    @Test
    public void settingsOpenPrivacyAndAbout() {
        SettingActivity a = open(SettingActivity.class);
        assertEquals("隐私声明", title(open(a, R.id.sm, PrivacyStatementActivity.class)));
        // ready runs before the title check so the about page's image decode has finished before
        // the test moves on.
        assertEquals("关于我们", title(ready(open(a, R.id.about, AboutMeActivity.class))));
    }

    @Test
    public void instructionsOpenTheirPagesAndTheGuideAgain() {
        InstructionsActivity a = open(InstructionsActivity.class);
        // One AboutMeActivity class serves three instruction pages, and the row clicked decides
        // the title through the intent.
        assertEquals("避孕体温计使用说明", title(ready(open(a, R.id.intstruction1, AboutMeActivity.class))));
        assertEquals("绑定避孕体温计说明", title(ready(open(a, R.id.intstruction2, AboutMeActivity.class))));
        assertEquals("黏液识别与记录说明", title(ready(open(a, R.id.intstruction3, AboutMeActivity.class))));
        // Opened from the instructions, the guide's 立即体验 button on the third page only finishes
        // the guide and starts nothing.
        WelcomeActivity guide = open(a, R.id.intstruction4, WelcomeActivity.class);
        assertFalse(guide.isFinishing());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        idle();
        findText(pager, "立即体验").performClick();
        assertTrue(guide.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        loggedIn();
        SettingActivity settings = open(SettingActivity.class);
        // Starting the screen through into() must leave the content field empty.
        FeedBackActivity.into(settings);
        assertEquals("", text(Robolectric.buildActivity(FeedBackActivity.class, nextStarted()).setup().get(), R.id.content));
        FeedBackActivity f = open(settings, R.id.feedback, FeedBackActivity.class);
        EditText content = (EditText) f.findViewById(R.id.content);
        // Whitespace-only content counts as empty, so the screen shows a toast and stays open.
        content.setText("   ");
        f.findViewById(R.id.base_title_right).performClick();
        assertEquals("请输入反馈内容", toast());
        assertFalse(f.isFinishing());
        content.setText("记录很方便");
        // The counter shows the character count of the content over a limit of 100: "记录很方便" has
        // five characters, giving 5/100.
        assertEquals("5/100", text(f, R.id.length));
        f.findViewById(R.id.base_title_right).performClick();
        // Sending is asynchronous, so the screen finishes and thanks the member only after the
        // reply.
        waitFor("thanks", f::isFinishing);
        assertEquals("感谢您的宝贵意见，我们会持续优化升级！", toast());
    }

    @Test
    public void versionRowOpensTheVersionPage() {
        VersionActivity a = open(open(SettingActivity.class), R.id.version, VersionActivity.class);
        assertEquals("版本信息", title(a));
        // Only the suffix of the version label is fixed; its prefix is not checked.
        assertTrue(text(a, R.id.name).endsWith("  V1.0版本"));
    }

    @Test
    public void logoutDropsTheTokenAndTheStack() throws Exception {
        loggedIn();
        // InstructionsActivity is opened first so it sits below settings; logout must finish it as
        // well, start login and clear the stored login.
        InstructionsActivity below = open(InstructionsActivity.class);
        SettingActivity a = open(SettingActivity.class);
        a.findViewById(R.id.quit).performClick();
        assertTrue(started(LoginActivity.class));
        assertTrue(below.isFinishing() && a.isFinishing());
        assertFalse(DatasStore.isLogin());
    }
}
