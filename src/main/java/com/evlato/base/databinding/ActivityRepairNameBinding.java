/*
 * Binds the repair-name layout to a single click listener. The constructor maps three views and
 * schedules a first pass; the listener setter raises a dirty bit and requests a rebind;
 * executeBindings then applies the listener to the button. The edit field is found by id and
 * exposed without any binding. Instances come from inflating R.layout.activity_repair_name or from
 * binding a root whose tag matches that layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityRepairNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit, 2);
    }

    @NonNull
    public final Button button;
    @NonNull
    public final EditText edit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the listener changed and bit 2 means everything is invalid; -1 sets all bits
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivityRepairNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the button, 2 the edit field.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[1];
        // Removes the layout tag from the bound button once it is mapped.
        this.button.setTag(null);
        this.edit = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 2, which still passes the mask 3 test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than onClickListener; a non-listener value for this id fails
        // the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Keeps any pending invalidation bit and adds bit 1.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking the flags and zeroing them inside the lock keeps a concurrent setter's bits
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: flags 2 after construction give 2 & 3 = 2, and flags 1 after a setter give 1 &
        // 3 = 1, so either case reassigns the button's listener.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityRepairNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_repair_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepairNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repair_name, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepairNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepairNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with another tag, or none, throws rather than being bound to the wrong view
        // slots.
        if ("layout/activity_repair_name_0".equals(view.getTag())) {
            return new ActivityRepairNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
