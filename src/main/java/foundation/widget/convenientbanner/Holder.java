package foundation.widget.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page and fills it with its item.
 */
public interface Holder<T> {

    View createView(Context context);

    /**
     * position is the index in the data list, not the looped pager position.
     */
    void UpdateUI(Context context, int position, T data);
}
