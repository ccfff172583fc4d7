package foundation.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.BaseAppContext;

public class ToastUtil {

    /**
     * Usable from any thread and without a context: the toast is shown on the main thread with
     * the application.
     */
    public static void showToast(final String msg) {
        // A thread without a looper also takes this branch, since myLooper is null there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-run on the main looper, where the check passes and the toast is shown.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        Toast.makeText(BaseAppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
