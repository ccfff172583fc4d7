/*
 * Keeps one fragment for each class that fragmentClasses returns, tagged "page" plus its index,
 * and switches between them by hiding and showing rather than replacing, so each page keeps its
 * state. The list is read once in onPostInject, when the content view already exists, and page 0
 * is selected at that time.
 */
package foundation.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import foundation.base.fragment.BaseFragment;

/**
 * Hosts the pages of fragmentClasses() in containerViewId(), one shown at a time; page 0 first.
 */
public abstract class BaseFragmentActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    private ArrayList<Class<? extends BaseFragment>> fragmentClasses;

    protected abstract ArrayList<Class<? extends BaseFragment>> fragmentClasses();

    protected abstract int containerViewId();

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // Read once and kept; later results of fragmentClasses() are not seen.
        fragmentClasses = fragmentClasses();
        selectPage(0);
    }

    /**
     * Creates page index on first use (found again by its tag afterwards) and hides the others.
     */
    public void selectPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            // Tags make pages findable again: after recreation the manager still holds "page0" and
            // the rest, so they are shown instead of being added twice.
            Fragment fragment = manager.findFragmentByTag("page" + i);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment != null) {
                transaction.show(fragment);
            } else {
                try {
                    // Each page class needs a public no-argument constructor; otherwise the
                    // failure surfaces as a RuntimeException.
                    transaction.add(containerViewId(), fragmentClasses.get(i).newInstance(), "page" + i);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // commit applies the change later on the main thread, so a page added here is not yet
        // returned by findFragmentByTag straight after this call.
        transaction.commit();
    }
}
