/*
 * Binds two variables to the activity_my_pearls layout: a click listener shared by the description
 * image and row, and a pears string shown in a text view. setOnClickListener and setPears, reached
 * directly or through setVariable, store a value, set their own bit in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits under the instance lock. It updates only
 * the views whose inputs changed and turns an empty or null pears into "0".
 */
package com.evlato.base.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityMyPearlsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tabLayout, its two items and contentFL are reached by id in slots 4 to 7; slots 0 to 3
        // hold the root and the three views tagged for binding.
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.item_1, 5);
        sViewsWithIds.put(R.id.item_2, 6);
        sViewsWithIds.put(R.id.contentFL, 7);
    }

    // views
    @android.support.annotation.NonNull
    public final FrameLayout contentFL;
    @android.support.annotation.NonNull
    public final ImageView imageDescription;
    @android.support.annotation.NonNull
    public final TabItem item1;
    @android.support.annotation.NonNull
    public final TabItem item2;
    @android.support.annotation.NonNull
    public final LinearLayout linDescription;
    @android.support.annotation.NonNull
    public final TabLayout tabLayout;

    /**
     * Bits: 0x1 is the listener, 0x2 is pears and 0x4 is a full rebind; starting at -1 leaves
     * every bit set until invalidateAll in the constructor replaces them.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyPearlsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are filled; each cast below relies on the layout placing that view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentFL = (FrameLayout) bindings[7];
        this.imageDescription = (ImageView) bindings[2];
        this.imageDescription.setTag(null);
        this.item1 = (TabItem) bindings[5];
        this.item2 = (TabItem) bindings[6];
        this.linDescription = (LinearLayout) bindings[1];
        this.linDescription.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 shows pears; it is private and written only by executeBindings.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone stands for both variables, so it replaces the pending bits rather than
            // joining them.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; a non-null value of the wrong type, such as a non-String for
        // BR.pears, fails the cast with a ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.pears == variableId) {
            setPears((String) variable);
        }
        else {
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
    public void setPears(@android.support.annotation.Nullable String Pears) {
        this.mPears = Pears;
        synchronized (this) {
            // Each setter ORs its own bit, so setting both variables before a frame yields 0x3 and
            // one pass updates both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pears);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getPears() {
        return mPears;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Fields are read after the flags are taken, so a value set in between is applied now and,
        // because its bit is set again, once more on the next pass.
        java.lang.String pears = mPears;
        boolean pearsEmpty = false;
        java.lang.String pearsJavaLangString0 = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // TextUtils.isEmpty is true for null as well as "", so a null pears gets the same
            // fallback as an empty one.
            pearsEmpty = android.text.TextUtils.isEmpty(pears);
            if((dirtyFlags & 0x6L) != 0) {
                if(pearsEmpty) {
                        // 0x10 and 0x8 record, in the local copy only, which branch of the empty
                        // test was taken; if setPears("5") left the flags at 0x2, they become 0x2
                        // | 0x8 = 0xA.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // an empty count is shown as "0"
        if (pearsEmpty) {
                pearsJavaLangString0 = "0";
        }
        else {
                pearsJavaLangString0 = pears;
        }
        }

        // 0x5 is the listener or full-rebind bit; a pears-only change (0x2) gives 0x2 & 0x5 = 0
        // and leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageDescription.setOnClickListener(onClickListener);
            this.linDescription.setOnClickListener(onClickListener);
        }
        // 0x6 is the pears or full-rebind bit; after invalidateAll, 0x4 & 0x6 = 4, so the text is
        // set even if setPears was never called, and it shows "0".
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pearsJavaLangString0);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyPearlsBinding>inflate(inflater, com.evlato.base.R.layout.activity_my_pearls, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.evlato.base.R.layout.activity_my_pearls, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPearlsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_my_pearls_0; anything else, null included,
        // raises a RuntimeException.
        if (!"layout/activity_my_pearls_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPearlsBinding(bindingComponent, view);
    }

    private @android.support.annotation.Nullable View.OnClickListener mOnClickListener;
    /**
     * Null until setPears is called; executeBindings shows null as "0".
     */
    private @android.support.annotation.Nullable String mPears;
    @android.support.annotation.NonNull
    private final CoordinatorLayout mboundView0;
    @android.support.annotation.NonNull
    private final TextView mboundView3;
}
