/*
 * A FrameLayout whose setView removes every current child before adding the given view, so it
 * shows at most one child.
 */
package foundation.widget.refresh.loadmorefooter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds exactly one child; setView replaces it.
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
