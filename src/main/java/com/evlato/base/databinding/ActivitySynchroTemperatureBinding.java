/*
 * Binds the temperature sync layout to one click listener shared by a button and a state text
 * view. The constructor maps four views, including a RefreshRecyclerView found by id, and
 * schedules a first pass. setOnClickListener stores the listener, raises dirty bit 1 and requests
 * a rebind; executeBindings reads and clears the bits under the object lock and applies the
 * listener to button and tvState. The refresh view is exposed without any binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

import foundation.widget.refresh.RefreshRecyclerView;

public class ActivitySynchroTemperatureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 3);
    }

    @NonNull
    public final Button button;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RefreshRecyclerView refresh;
    @NonNull
    public final TextView tvState;
    /**
     * Bit 1 means a new listener and bit 2 a full invalidation; -1 sets every bit until
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivitySynchroTemperatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, 1 tvState, 2 the button, 3 the refresh view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        // Drops the layout tag from each bound view once mapped; setRootTag then ties the root to
        // this binding.
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (RefreshRecyclerView) bindings[3];
        this.tvState = (TextView) bindings[1];
        this.tvState.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, so button and tvState are assigned the listener even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which the mask 3 in executeBindings still accepts.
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
        // Returns false for any other variable id; a value of the wrong type for onClickListener
        // throws ClassCastException.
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
            // Adds bit 1 without dropping a pending invalidation bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onClickListener);
        // The listener reaches the views only in the next executeBindings pass, not here.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means bits set by a concurrent setter lead to another pass
            // instead of being lost.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: flags 2 give 2 & 3 = 2 and flags 1 give 1 & 3 = 1, so either path reassigns
        // both listeners.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
            this.tvState.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_synchro_temperature, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and binds the root.
        return bind(inflater.inflate(R.layout.activity_synchro_temperature, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySynchroTemperatureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws rather than reading the four slots from the wrong
        // layout.
        if ("layout/activity_synchro_temperature_0".equals(view.getTag())) {
            return new ActivitySynchroTemperatureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
