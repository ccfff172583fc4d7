/*
 * Checks the launch path: a fresh install goes through the three-page WelcomeActivity guide to
 * login, and a stored token goes straight to MainActivity. shot first idles so pending work has
 * run, then draws the activity and writes it as a PNG under target/screens. PNG is lossless, so
 * the quality argument of 100 has no effect.
 */
package com.evlato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.MainActivity;
import com.evlato.base.ui.login.LoginActivity;
import com.evlato.base.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import android.support.v4.view.ViewPager;

/**
 * The start (README): the launcher as a fresh install sees it, guide then login, each screen saved
 * as a PNG under target/screens; and a stored token going straight to the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    static void shot(Activity a, String name) throws Exception {
        idle();
        Bitmap b = drawn(a);
        // The path is relative to the working directory, and mkdirs does nothing when the folder
        // already exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void freshInstallShowsGuideThenLogin() throws Exception {
        // Forcing the first-launch flag makes the guide show; finishing the guide must clear it
        // again.
        DatasStore.setFirstLaunch(true);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shot(welcome, "1-guide");
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager);
        // Jumping to index 2 without animation lands on the last of the three pages, where the
        // 立即体验 button is.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        idle();
        findText(pager, "立即体验").performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(false, DatasStore.isFirstLaunch());
        shot(Robolectric.buildActivity(LoginActivity.class, next).setup().get(), "2-login");
    }

    @Test
    public void storedTokenOpensMain() throws Exception {
        // With a token stored, WelcomeActivity starts the main screen and finishes without showing
        // the guide.
        loggedIn();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        assertTrue(started(MainActivity.class));
        assertTrue(welcome.isFinishing());
    }
}
