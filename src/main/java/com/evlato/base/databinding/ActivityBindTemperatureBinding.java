/*
 * Binds the activity_bind_temperature layout, whose only variable is a click listener for one
 * button. setOnClickListener stores the listener, sets bit 0x1 and asks for a rebind;
 * invalidateAll sets 0x2 for a full refresh. executeBindings takes the pending bits under the lock
 * and, if either bit is set, attaches the stored listener to the button. The static inflate and
 * bind methods create the binding after checking the root's layout tag.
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
import android.widget.RelativeLayout;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityBindTemperatureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    /**
     * Bit 0x1 is the listener and 0x2 a full refresh; the constructor's call to invalidateAll
     * overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button button;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivityBindTemperatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views, found by binding tags: index 0 is the root layout and index 1 the button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough, since the 0x3 mask in executeBindings accepts it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id must match the one setOnClickListener passes to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable is not in this layout.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        // notifyPropertyChanged informs registered property callbacks, and requestRebind posts the
        // view update.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a listener set during this pass sets a
            // new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: setOnClickListener(null) sets 0x1, so the button's listener is cleared here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityBindTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindTemperatureBinding>inflate(inflater, R.layout.activity_bind_temperature, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_bind_temperature, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindTemperatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_bind_temperature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindTemperatureBinding(bindingComponent, view);
    }
}
