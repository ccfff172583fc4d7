/*
 * A contract for a list's load-more footer: a reset state, loading, complete and no-more states,
 * and the view to attach.
 */
package foundation.widget.refresh.loadmorefooter;

import android.view.View;

public interface ILoadMoreFooter {

    void setIsShowNoMore(boolean isShowNoMore);

    View getFootView();

    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();
}
