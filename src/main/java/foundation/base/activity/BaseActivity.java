/*
 * Builds every page as a vertical layout with a shared title bar above a content frame, and
 * inflates the subclass's data-binding layout into that frame. It then fills annotated fields,
 * creates the presenter and registers the notification keys before calling onPostInject. The title
 * bar appears only once a title setter reveals it. Loading dialogs, toasts, notification posts and
 * delayed UI work are passed on to shared helpers, and onDestroy undoes the registrations that
 * onCreate made.
 */
package foundation.base.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.R;

import java.lang.reflect.Field;

import app.AppManager;
import foundation.base.activity.quickinject.InjectUtil;
import foundation.notification.NotificationCenter;
import foundation.notification.NotificationListener;
import foundation.toast.ToastUtil;
import foundation.util.RunUITask;
import foundation.widget.load.LoadingHandler;

/**
 * Page base: a title bar (hidden until used) above the @LayoutID content, with @Param, @Presenter
 * and @NotifyForKeys injected before onPostInject.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, NotificationListener {
    protected B binding;
    protected Context mContext;
    protected LoadingHandler _loadingHandler;
    private View titleBar;
    private ViewGroup contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        _loadingHandler = new LoadingHandler(this);
        // Runs before any view or injected field exists, so work done here can rely on neither
        // binding nor params.
        onPreInject(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = getLayoutInflater().inflate(R.layout.base_title_bar, root, false);
        root.addView(titleBar);
        contentLayout = new FrameLayout(this);
        // Height 0 with weight 1 gives the content frame all the height the title bar leaves.
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // -1 means the class declares no layout id; binding then stays null, and views can be
        // built with inflateContentView.
        int layoutId = InjectUtil.injectLayout(this);
        if (layoutId != -1) {
            // Attaching to contentLayout places the page under the title bar instead of replacing
            // the root.
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, contentLayout, true);
        }
        // Only fields declared on the concrete class are offered to injectParam, not fields of its
        // superclasses.
        for (Field field : getClass().getDeclaredFields()) {
            InjectUtil.injectParam(this, field);
        }
        InjectUtil.injectPresenter(this, this);
        // NotificationCenter.register ignores a null key array, so a page with no keys is never
        // notified.
        NotificationCenter.register(this, InjectUtil.injectNotifys(this));
        AppManager.addActivity(this);
        // By this point binding, params and presenter are already set.
        onPostInject(savedInstanceState);
    }

    protected void onPreInject(Bundle savedInstanceState) {
    }

    protected void onPostInject(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        // Removes this page from NotificationCenter so later posts no longer reach its onNotify.
        NotificationCenter.unregister(this);
        AppManager.removeActivity(this);
        // Dismisses a loading dialog if one is still showing.
        _loadingHandler.hide();
        super.onDestroy();
    }

    /**
     * Makes both the bar and the chosen child visible, so any title setter is enough to show the
     * bar; the id must exist in base_title_bar, or findViewById returns null.
     */
    private View showInTitleBar(int id) {
        titleBar.setVisibility(View.VISIBLE);
        View view = titleBar.findViewById(id);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    public void setTitle(String title) {
        ((TextView) showInTitleBar(R.id.base_title_text)).setText(title);
    }

    public void registerBack() {
        // Calls finish() directly, so onBackPressed is not involved.
        showInTitleBar(R.id.base_title_back).setOnClickListener(v -> finish());
    }

    public void setRightTitle(String title) {
        TextView right = (TextView) showInTitleBar(R.id.base_title_right);
        right.setText(title);
        // Both right-side controls lead to goNext, so a subclass overrides one method whichever
        // control it shows.
        right.setOnClickListener(v -> goNext());
    }

    public void setRightImage(int drawableRes) {
        ImageView right = (ImageView) showInTitleBar(R.id.base_title_right_image);
        right.setImageResource(drawableRes);
        right.setOnClickListener(v -> goNext());
    }

    /**
     * Tap on the right title or image of the title bar.
     */
    protected void goNext() {
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        _loadingHandler.show(msg);
    }

    public void hideLoading() {
        _loadingHandler.hide();
    }

    /**
     * Hides the dialog and shows the message as a toast, ending a request with feedback.
     */
    public void hideLoading(String message) {
        hideLoading();
        showToast(message);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void notifyForKey(String key) {
        notifyForKey(key, null);
    }

    public void notifyForKey(String key, Object obj) {
        NotificationCenter.post(key, obj);
    }

    @Override
    public void onNotify(Notification notification) {
    }

    public void runOnUiThread(long delay, Runnable runnable) {
        new RunUITask(this).runTask(delay, runnable::run);
    }

    /**
     * The content frame is used only for layout params; the view is not attached, so the caller
     * has to add it.
     */
    public View inflateContentView(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, contentLayout, false);
    }

    @Override
    public void onClick(View v) {
    }
}
