/*
 * Wires one click listener, held as a binding variable, into the back, moneyin and moneyout views
 * of the activity_money layout. bind checks the root's tag and calls the constructor, which
 * collects the views and marks everything dirty. setOnClickListener, called directly or through
 * setVariable, stores the listener and sets a dirty bit. executeBindings later consumes the bits
 * in mDirtyFlags, guarded by the instance lock, and applies the listener to the views.
 */
package com.evlato.base.databinding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

import foundation.widget.tabpagerindictor.TabPageIndicator;

public class ActivityMoneyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array from mapBindings; slots 4 to 6 follow slots 0 to 3,
     * which hold the root and the three views tagged for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sum, 4);
        sViewsWithIds.put(R.id.topview, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    // views
    @android.support.annotation.NonNull
    public final ImageView back;
    @android.support.annotation.NonNull
    public final Button moneyin;
    @android.support.annotation.NonNull
    public final TextView moneyout;
    @android.support.annotation.NonNull
    public final TextView sum;
    @android.support.annotation.NonNull
    public final TabPageIndicator topview;
    @android.support.annotation.NonNull
    public final ViewPager viewpager;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full rebind; the initial -1 sets every bit, so
     * bindings count as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoneyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots from the tree under root; each cast below assumes the layout places that
        // view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyin = (Button) bindings[3];
        this.moneyin.setTag(null);
        this.moneyout = (TextView) bindings[2];
        this.moneyout.setTag(null);
        // sum, topview and viewpager come from sViewsWithIds by id, so no tag is cleared on them.
        this.sum = (TextView) bindings[4];
        this.topview = (TabPageIndicator) bindings[5];
        this.viewpager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x2 alone makes executeBindings redo every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted; other ids return false with nothing stored, and a
        // non-null value of another type fails the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@android.support.annotation.Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during the view
            // updates sets fresh bits and asks for another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // Either bit triggers the update: 0x2 after invalidateAll gives 0x2 & 0x3 = 2, and 0x1
        // after a new listener gives 1, both nonzero, so all three views get the current listener,
        // null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(onClickListener);
            this.moneyin.setOnClickListener(onClickListener);
            this.moneyout.setOnClickListener(onClickListener);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMoneyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMoneyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMoneyBinding>inflate(inflater, com.evlato.base.R.layout.activity_money, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMoneyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMoneyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evlato.base.R.layout.activity_money, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMoneyBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMoneyBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_money_0 passes; a null tag or one from another layout
        // raises a RuntimeException that shows the tag found.
        if (!"layout/activity_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoneyBinding(bindingComponent, view);
    }

    private @android.support.annotation.Nullable View.OnClickListener mOnClickListener;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
}
