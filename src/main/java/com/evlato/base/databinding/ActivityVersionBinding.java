/*
 * Exposes the activity_version layout: the root LinearLayout and the TextView with id name are
 * taken from a 2-slot mapBindings array. It holds one variable, an OnClickListener, which
 * setVariable routes by its BR id to setOnClickListener. The setter stores the reference without
 * setting a dirty bit or requesting a rebind. executeBindings only takes and clears the flags,
 * leaving the views as they are. Instances come from the inflate and bind factories, which check
 * the root tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityVersionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only name has an id entry; slot 0 is the root.
        sViewsWithIds.put(R.id.name, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private View.OnClickListener mOnClickListener;
    @NonNull
    public final TextView name;

    public ActivityVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and name at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag bind already checked; setRootTag below then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null"), the full-rebind marker; 0x1 belongs to onClickListener
                // in the mapping below and is left clear here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: the BR.onClickListener id stores the value and returns true; any other id
        // returns false. A value that is not an OnClickListener throws ClassCastException on the
        // cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Only the reference changes; no dirty bit is set, no rebind is scheduled, and
        // executeBindings does not read this field.
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock; no views are updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_version, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_version, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/activity_version_0".equals(view.getTag())) {
            // Fires for a view from another layout or one without a tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVersionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
