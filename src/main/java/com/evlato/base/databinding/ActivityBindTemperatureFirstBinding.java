/*
 * Binds the activity_bind_temperature_first layout without writing any values into its views. The
 * scan icon, scan text and recycler are found by view id and exposed as public fields. The click
 * listener variable is only stored, and nothing in this class attaches it to a view.
 * executeBindings only clears the pending bits. The static inflate and bind methods create the
 * binding after checking the root's layout tag.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityBindTemperatureFirstBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_scan, 1);
        sViewsWithIds.put(R.id.scan, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public final ImageView ivScan;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView scan;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivityBindTemperatureFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0, then the three views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivScan = (ImageView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id are not touched.
        this.container.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.scan = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending bit, so hasPendingBindings returns true until the next
            // executeBindings pass.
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
        // Returns true for the listener id, even though the value is only stored.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the listener only: it sets no dirty bit, sends no property notification and
        // requests no rebind, so the views are unchanged.
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass; there are no bound expressions to write into
            // the views.
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindTemperatureFirstBinding>inflate(inflater, R.layout.activity_bind_temperature_first, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_bind_temperature_first, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTemperatureFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the tag found, unless the root's tag names this
        // layout.
        if (!"layout/activity_bind_temperature_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindTemperatureFirstBinding(bindingComponent, view);
    }
}
