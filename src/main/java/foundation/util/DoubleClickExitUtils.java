/*
 * Turns back-key presses into a two-step exit by remembering when the last press happened.
 */
package foundation.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import foundation.toast.ToastUtil;

/**
 * The first press only warns; a second one within 2 s finishes the activity.
 */
public class DoubleClickExitUtils {
    private final Activity activity;
    /**
     * -1 marks that no earlier press exists, so the first press always only warns.
     */
    private long lastPress = -1;

    public DoubleClickExitUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uptime is monotonic, so changing the wall clock cannot stretch or shorten the window.
        long now = SystemClock.uptimeMillis();
        // Presses at 10000 and 11500 are 1500 ms apart, which is under 2000, so the second one
        // finishes; a press at 12500 instead would warn again and restart the window.
        if (lastPress >= 0 && now - lastPress < 2000) {
            activity.finish();
        } else {
            lastPress = now;
            ToastUtil.showToast("再按一次退出程序");
        }
        // Reports the key as consumed whether it warned or finished.
        return true;
    }
}
