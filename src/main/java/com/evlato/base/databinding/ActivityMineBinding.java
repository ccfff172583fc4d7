/*
 * Binds the "mine" screen: back, profile, nickname, balance, work, order, feedback, settings and
 * exit views all share one click listener. Setting the listener marks a dirty bit and requests a
 * rebind, and executeBindings then attaches the listener to all ten of those views in one pass.
 * setMember only stores the model, and executeBindings reads nothing from it. The constructor
 * collects the views and marks everything dirty, and the static inflate and bind methods reach it
 * only after the root's layout tag is checked.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;
import com.evlato.base.util.RoundImageView;

public class ActivityMineBinding extends ViewDataBinding {
    @NonNull
    public final Button exit;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final ImageView goback;
    @NonNull
    public final RoundImageView headimg;
    @NonNull
    public final LinearLayout my;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView order;
    @NonNull
    public final TextView setting;
    @NonNull
    public final LinearLayout work;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: every bound view is located through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private MemberModel mMember;
    @Nullable
    private View.OnClickListener mOnClickListener;
    /**
     * Bit 2 marks a changed click listener; bit 4 is the everything-dirty bit from invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;

    public ActivityMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eleven slots, indexes 0 to 10; the root layout is slot 0 and each view's tag is cleared
        // once it has been taken.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.exit = (Button) bindings[10];
        this.exit.setTag(null);
        this.feedback = (TextView) bindings[8];
        this.feedback.setTag(null);
        this.goback = (ImageView) bindings[1];
        this.goback.setTag(null);
        this.headimg = (RoundImageView) bindings[3];
        this.headimg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[6];
        this.money.setTag(null);
        this.my = (LinearLayout) bindings[2];
        this.my.setTag(null);
        this.nickname = (TextView) bindings[4];
        this.nickname.setTag(null);
        this.order = (TextView) bindings[7];
        this.order.setTag(null);
        this.setting = (TextView) bindings[9];
        this.setting.setTag(null);
        this.work = (LinearLayout) bindings[5];
        this.work.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the mask 6 used by executeBindings, so the first pass after
            // construction attaches the listener even if it is still null.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false when the id is neither member nor the click listener, so the caller can see
     * the value was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((MemberModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMember(@Nullable MemberModel Member) {
        this.mMember = Member;
    }

    @Nullable
    public MemberModel getMember() {
        return this.mMember;
    }

    /**
     * Stores the listener, sets bit 2 under the lock, notifies observers and schedules a rebind;
     * repeated calls before the rebind give one pass with the last listener.
     */
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the setters' lock, so a listener set while this runs
        // is marked again for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: flags of 2 after setOnClickListener, or 4 after invalidateAll, both give a
        // nonzero result with 6, so all ten views get the same listener, which must tell them
        // apart by the clicked view.
        if ((dirtyFlags & 6) != 0) {
            this.exit.setOnClickListener(onClickListener);
            this.feedback.setOnClickListener(onClickListener);
            this.goback.setOnClickListener(onClickListener);
            this.headimg.setOnClickListener(onClickListener);
            this.money.setOnClickListener(onClickListener);
            this.my.setOnClickListener(onClickListener);
            this.nickname.setOnClickListener(onClickListener);
            this.order.setOnClickListener(onClickListener);
            this.setting.setOnClickListener(onClickListener);
            this.work.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the data binding utility, which inflates this layout into the given parent
        // and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the root through the tag check.
        return bind(inflater.inflate(R.layout.activity_mine, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted; anything else raises a
        // RuntimeException naming the tag found.
        if ("layout/activity_mine_0".equals(view.getTag())) {
            return new ActivityMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
