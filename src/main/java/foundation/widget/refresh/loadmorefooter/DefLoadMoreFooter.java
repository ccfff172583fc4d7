/*
 * A default load-more footer for a list, showing a small progress spinner followed by a status
 * text. The list drives it through the ILoadMoreFooter states: loading, complete and no-more. Its
 * height is measured once during setup and written back on each state change, while the text and
 * visibility change with each state. Strings passed to setText are stored and take effect only at
 * the next state change.
 */
package foundation.widget.refresh.loadmorefooter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefLoadMoreFooter extends LinearLayout implements ILoadMoreFooter {

    /**
     * Decides whether onNoMore shows the footer or collapses it.
     */
    private boolean isShowNoMore = true;
    /**
     * Height taken in initView and reused by every state, so a footer shrunk by onNoMore can grow
     * back.
     */
    private int mMeasuredHeight;
    private SimpleViewSwitcher mProgressBar;
    private TextView mText;
    public String STR_LOADING = "正在加载";
    public String STR_LOAD_COMPLETE = "正在加载";
    public String STR_NOMORE = "已加载全部";


    public DefLoadMoreFooter(Context context) {
        this(context, null);
    }

    public DefLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        setPadding(0, 25, 0, 25);
        // Setting layout params here is what lets the state methods write getLayoutParams().height
        // before the footer is attached. Without it, onReset below would hit a null.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        // The spinner container is added before the text, so in this horizontal LinearLayout it
        // sits to the left of the text.
        setProgressView(progressBar);

        mText = new TextView(getContext());
        mText.setText(STR_LOADING);

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(20, 0, 0, 0);

        addView(mText, mLayoutParams);

        // This must come after setLayoutParams and both addView calls, because onComplete touches
        // the text and the layout params.
        onReset();
        measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured after onReset, so the height includes the padding, the spinner and the text.
        mMeasuredHeight = getMeasuredHeight();

    }

    /**
     * The SimpleViewSwitcher container is created and added only on the first call. Later calls
     * reuse it and hand it the new view, keeping its place before the text.
     */
    public void setProgressView(View progressView){
        if(mProgressBar == null){
            mProgressBar = new SimpleViewSwitcher(getContext());
            mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(mProgressBar);
        }
        mProgressBar.setView(progressView);
    }

    /**
     * Only stores the strings. The text on screen changes at the next onLoading, onComplete or
     * onNoMore call.
     */
    public void setText(String loading, String complete, String nomore){
        STR_LOADING = loading;
        STR_LOAD_COMPLETE = complete;
        STR_NOMORE = nomore;
    }

    public void setTextColor(int color){
        mText.setTextColor(color);
    }

    /**
     * The single-argument setTextSize takes a value in scaled sp units.
     */
    public void setTextSize(float size){
        mText.setTextSize(size);
    }

    @Override
    public void setIsShowNoMore(boolean isShowNoMore) {
        this.isShowNoMore = isShowNoMore;
    }

    @Override
    public void onReset() {
        onComplete();
    }

    @Override
    public void onLoading() {
        // The spinner is shown again because onNoMore may have set it to GONE.
        mProgressBar.setVisibility(View.VISIBLE);
        mText.setText(STR_LOADING);
        getLayoutParams().height = mMeasuredHeight;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        // Leaves the spinner's visibility as it is and hides the footer with INVISIBLE, so it
        // still takes up its measured height.
        mText.setText(STR_LOAD_COMPLETE);
        getLayoutParams().height = mMeasuredHeight;
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNoMore() {
        mText.setText(STR_NOMORE);
        mProgressBar.setVisibility(View.GONE);
        // When the no-more message is turned off, the footer is GONE and its height is set to 5
        // pixels. Otherwise it is shown at the measured height.
        setVisibility(isShowNoMore ? View.VISIBLE : View.GONE);
        getLayoutParams().height = isShowNoMore ? mMeasuredHeight : 5;
    }

    @Override
    public View getFootView() {
        // The footer is itself the view the list attaches.
        return this;
    }

}
