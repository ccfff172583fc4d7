package foundation.widget.load;

import android.content.Context;

/**
 * Shows one LoadingDialog at a time for a page.
 */
public class LoadingHandler {
    private final Context context;
    private LoadingDialog dialog;

    public LoadingHandler(Context context) {
        this.context = context;
    }

    /**
     * A new dialog each time, since LoadingDialog keeps a null message's text hidden.
     */
    public void show(String message) {
        // Closing the old dialog first means only one is ever showing.
        hide();
        dialog = new LoadingDialog(context, message);
        dialog.show();
    }

    public void hide() {
        // Nothing happens when no dialog was shown or it has already closed.
        if (isShow()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
