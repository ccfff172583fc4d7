/*
 * Binds a member-info screen whose three rows (head image, nickname, address) share one click
 * listener. Setting the listener marks a dirty bit and requests a rebind, and executeBindings then
 * attaches it to those rows; setMember only stores its model, and no view in executeBindings reads
 * it. Construction collects the views from the inflated tree and marks everything dirty, and the
 * static inflate and bind methods all lead to the constructor through a check on the root's layout
 * tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;
import com.evlato.base.util.RoundImageView;

public class ActivityMemberinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and take slots 4 to 6; the rest come from binding
        // tags.
        sViewsWithIds.put(R.id.headimg, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.addressline, 6);
    }

    @NonNull
    public final LinearLayout address;
    @NonNull
    public final ImageView addressline;
    @NonNull
    public final RoundImageView headimg;
    @NonNull
    public final LinearLayout headimglayout;
    @Nullable
    private MemberModel mMember;
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;
    /**
     * Bit 2 marks a changed click listener and bit 4 is the everything-dirty bit set by
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final LinearLayout nicknamelayout;

    public ActivityMemberinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots, indexes 0 to 6, match the views assigned below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (LinearLayout) bindings[3];
        this.address.setTag(null);
        // Views taken from the id table keep their tags; only the tag-found views have their tags
        // cleared.
        this.addressline = (ImageView) bindings[6];
        this.headimg = (RoundImageView) bindings[4];
        this.headimglayout = (LinearLayout) bindings[1];
        this.headimglayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname = (TextView) bindings[5];
        this.nicknamelayout = (LinearLayout) bindings[2];
        this.nicknamelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of the mask 6 in executeBindings, so this alone makes the next pass
            // attach the listener.
            this.mDirtyFlags = 4L;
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
     * Returns false for any id other than member or the click listener.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((MemberModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
     * Stores the listener, marks bit 2 under the lock, notifies observers and schedules a rebind.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the setters' lock keeps a change made during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: after setOnClickListener the flags are 2 and 6 & 2 is nonzero, so all three
        // rows get the listener, a null one included, which leaves those rows with no click
        // handling.
        if ((dirtyFlags & 6) != 0) {
            this.address.setOnClickListener(onClickListener);
            this.headimglayout.setOnClickListener(onClickListener);
            this.nicknamelayout.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_memberinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, then binds its root.
        return bind(inflater.inflate(R.layout.activity_memberinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberinfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's binding tag; otherwise a RuntimeException
        // reports the tag it found.
        if ("layout/activity_memberinfo_0".equals(view.getTag())) {
            return new ActivityMemberinfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
