/*
 * Gives the send button of the activity_my_partner layout a click listener held as a binding
 * variable, and exposes the phone field. bind checks the root's tag before constructing.
 * setOnClickListener records the listener and a dirty bit in mDirtyFlags, and executeBindings
 * later applies the listener to send.
 */
package com.evlato.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityMyPartnerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // editPhone has an id but no bound expression, so it is looked up by id into slot 2, after
        // the root in slot 0 and send in slot 1.
        sViewsWithIds.put(R.id.edit_phone, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final EditText editPhone;
    @android.support.annotation.NonNull
    public final Button send;

    /**
     * Bit 0x1 tracks the listener and bit 0x2 a full rebind; -1 means every bit is set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyPartnerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 3 slots; the casts below depend on the layout putting an EditText in
        // slot 2 and a Button in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editPhone = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send = (Button) bindings[1];
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x2, which on its own makes executeBindings reapply
            // the listener.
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
        // Returns true only for BR.onClickListener; any other id leaves the binding unchanged and
        // yields false.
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
            // The OR keeps a pending 0x2 set by invalidateAll, so a full rebind requested earlier
            // still happens.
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
            // Taking and zeroing the flags inside the lock means a listener set while send is
            // being updated raises a new bit and a new rebind, rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // With flags 0x1 or 0x2, masking by 0x3 gives 1 or 2, so send receives the current
        // listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.send.setOnClickListener(onClickListener);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyPartnerBinding>inflate(inflater, com.evlato.base.R.layout.activity_my_partner, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and unattached, then handed to bind, so the root
        // tag is still checked.
        return bind(inflater.inflate(com.evlato.base.R.layout.activity_my_partner, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyPartnerBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a root whose tag is null, which fails just
        // like a tag from another layout.
        if (!"layout/activity_my_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPartnerBinding(bindingComponent, view);
    }

    private @android.support.annotation.Nullable View.OnClickListener mOnClickListener;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
}
