/*
 * Binds the fragment_home layout to typed view fields, applies a click listener to the thermometer
 * row and its text, and holds a member model. The constructor maps 5 slots: the root and the two
 * thermometer views come from layout tags, and the tab indicator and pager come by id. It then
 * flags a full invalidation. setOnClickListener sets a dirty bit under the lock and requests a
 * rebind, and executeBindings clears the bits and pushes the listener to both views. setMember
 * only records the model. Every static inflate and bind method reaches the constructor after bind
 * checks the root's tag.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;

import foundation.widget.tabpagerindictor.TabPageIndicator;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these two views are looked up by id; slots 0 to 2 come from layout tags, for 5
        // slots in all.
        sViewsWithIds.put(R.id.topview, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RelativeLayout relBindThermometer;
    @NonNull
    public final TabPageIndicator topview;
    @NonNull
    public final TextView tvBindThermometer;
    @NonNull
    public final ViewPager viewpager;
    // variables
    @Nullable
    private MemberModel mMember;
    @Nullable
    private View.OnClickListener mOnClickListener;
    // status
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the root's tag means a second bind on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.relBindThermometer = (RelativeLayout) bindings[1];
        this.relBindThermometer.setTag(null);
        this.topview = (TabPageIndicator) bindings[3];
        this.tvBindThermometer = (TextView) bindings[2];
        this.tvBindThermometer.setTag(null);
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x6 mask, so the listener is reapplied on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5: variable id of member, 8: variable id of onClickListener
        if (BR.member == variableId) {
            // An argument of the wrong type throws ClassCastException; unmatched ids return false.
            setMember((MemberModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMember(@Nullable MemberModel Member) {
        // Stores the model for getMember only; it sets no dirty bit, sends no notification and
        // requests no rebind, and executeBindings never reads it.
        this.mMember = Member;
    }

    @Nullable
    public MemberModel getMember() {
        return mMember;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks before scheduling the rebind pass.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock so a setter racing with this pass marks a new
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x6 covers the listener and invalidation bits, not member. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so both thermometer views receive
        // the current listener, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.relBindThermometer.setOnClickListener(onClickListener);
            this.tvBindThermometer.setOnClickListener(onClickListener);
        }
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout parameters are not resolved against a container,
        // then runs bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; other layouts or an already bound root
        // throw RuntimeException.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
