/*
 * Builds the fragment's view as a FrameLayout holding what onCreateContentView returns, then calls
 * onPostInject, marks the view as prepared and calls lazyLoad, all inside onCreateView. Presenter
 * injection and notification registration happen in onCreate and are undone in onDestroy, so they
 * last across view rebuilds. isVisible is updated from both pager hints and show/hide calls, so
 * the same fragment works in a ViewPager or under BaseFragmentActivity.
 */
package foundation.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import foundation.base.activity.quickinject.InjectUtil;
import foundation.notification.NotificationCenter;
import foundation.notification.NotificationListener;
import foundation.toast.ToastUtil;
import foundation.widget.load.LoadingHandler;

/**
 * Fragment base: the @LayoutID content inside _containerLayout, @Presenter and @NotifyForKeys
 * injected; onPostInject runs in onCreateView (before onActivityCreated), then lazyLoad once.
 * onVisible runs on every visible transition (ViewPager hint or show/hide).
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, NotificationListener {
    /**
     * Reset to null on each onCreateView, then set by onCreateContentView or looked up from the
     * content view.
     */
    protected B binding;
    protected View _rootView;
    protected ViewGroup _containerLayout;
    /**
     * True from the end of onCreateView until onDestroyView, so a check on it can skip work while
     * no views exist.
     */
    protected boolean isPrepared;
    /**
     * Holds the latest visibility signal, written in onCreateView, setUserVisibleHint and
     * onHiddenChanged.
     */
    protected boolean isVisible;
    private LoadingHandler loadingHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the host activity, which is available here because onCreate follows
        // attachment.
        loadingHandler = new LoadingHandler(getActivity());
        InjectUtil.injectPresenter(this, this);
        // Registered once per fragment rather than once per view, so posts can reach the fragment
        // while its view is destroyed.
        NotificationCenter.register(this, InjectUtil.injectNotifys(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _containerLayout = new FrameLayout(getActivity());
        _rootView = _containerLayout;
        // Cleared so that no binding from an earlier view is kept when an override builds its view
        // without data binding.
        binding = null;
        View content = onCreateContentView();
        if (content != null) {
            _containerLayout.addView(content);
            // An override that inflated a bound view without setting binding still gets it here;
            // getBinding returns null for a view built without data binding.
            if (binding == null) {
                binding = DataBindingUtil.getBinding(content);
            }
        }
        onPostInject(savedInstanceState);
        // A fragment can start hidden through the pager hint or through a hide transaction, so
        // both are checked.
        isVisible = getUserVisibleHint() && !isHidden();
        isPrepared = true;
        // Runs each time the view is built, so a fragment whose view is destroyed and rebuilt
        // calls it again.
        lazyLoad();
        return _rootView;
    }

    /**
     * Inflates the @LayoutID layout into binding; an override may build the view itself.
     */
    protected View onCreateContentView() {
        // -1 means no layout id; the fragment then shows nothing unless an override supplies a
        // view.
        int layoutId = InjectUtil.injectLayout(this);
        if (layoutId == -1) {
            return null;
        }
        // Not attached here because onCreateView adds the root to _containerLayout itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, _containerLayout, false);
        return binding.getRoot();
    }

    protected void onPostInject(Bundle savedInstanceState) {
    }

    protected void onVisible() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists; onVisible is still called then, so binding can be null
        // inside it.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Follows show and hide transactions such as those made by selectPage in
        // BaseFragmentActivity.
        isVisible = !hidden;
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the flag is reset; binding and _rootView still refer to the old views until the
        // next onCreateView.
        isPrepared = false;
    }

    @Override
    public void onDestroy() {
        NotificationCenter.unregister(this);
        loadingHandler.hide();
        super.onDestroy();
    }

    /**
     * Support 25.3.1 has only getLayoutInflater(Bundle).
     */
    public LayoutInflater getLayoutInflater() {
        // Taking the inflater from the activity keeps the activity's theme.
        return LayoutInflater.from(getActivity());
    }

    public void showLoading() {
        loadingHandler.show(null);
    }

    public void hideLoading() {
        loadingHandler.hide();
    }

    public void hideLoading(String message) {
        hideLoading();
        showToast(message);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void notifyForKey(String key, Object obj) {
        NotificationCenter.post(key, obj);
    }

    @Override
    public void onNotify(Notification notification) {
    }

    public View inflateContentView(int layoutRes) {
        // The view is not attached; the caller has to add it.
        return getLayoutInflater().inflate(layoutRes, _containerLayout, false);
    }

    @Override
    public void onClick(View v) {
    }
}
