package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evlato.base.BR;

import java.util.Arrays;

/**
 * Common part of the bindings written by hand (the layouts whose generated class is not in the
 * sources). As with the generated ones, the layout tags its root "layout/<name>_0" and each view an
 * expression writes to "binding_<slot>"; views that are only exposed as fields are found by id
 * through sViewsWithIds. One dirty flag covers all variables; no observable field is tracked. The
 * onClickListener variable goes to the views a subclass names with clickable().
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected final Object[] bindings;
    /**
     * Empty until clickable() runs, so a binding that never calls it sets no listener.
     */
    private View[] mClickables = new View[0];
    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    protected SimpleBinding(DataBindingComponent bindingComponent, View root, String layout, int slots,
                            SparseIntArray viewsWithIds) {
        super(bindingComponent, root, 0);
        // Checked before mapping, so a view from the wrong layout fails at once with its tag in
        // the message.
        if (!("layout/" + layout + "_0").equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        // slots must exceed every binding_<n> tag and every slot in viewsWithIds, or the mapping
        // indexes past the array.
        bindings = mapBindings(bindingComponent, root, slots, null, viewsWithIds);
        // The root's string tag is cleared here too, so binding the same root a second time fails
        // the check above.
        for (Object view : bindings) {
            // the binding tags are dropped once read, as in the generated constructors
            if (view instanceof View && ((View) view).getTag() instanceof String) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // Only schedules the first pass; executeBindings runs later, after the subclass has
        // assigned its fields and called clickable().
        invalidateAll();
    }

    /** sViewsWithIds from pairs of view id and slot. */
    protected static SparseIntArray ids(int... idSlotPairs) {
        SparseIntArray ids = new SparseIntArray();
        for (int i = 0; i < idSlotPairs.length; i += 2) {
            ids.put(idSlotPairs[i], idSlotPairs[i + 1]);
        }
        return ids;
    }

    /** The views in slots from..to get the onClickListener. */
    protected void clickable(int from, int to) {
        mClickables = Arrays.copyOfRange(bindings, from, to + 1, View[].class);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        changed(BR.onClickListener);
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /** Called by the variable setters. */
    protected void changed(int variableId) {
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (variableId != BR.onClickListener) {
            return false;
        }
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change inside a model never rebinds; its setter must
        // be called again.
        return false;
    }

    /** Subclasses with variables write them to their views after calling this. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the writes, so a setter called during them schedules another pass.
            mDirty = false;
        }
        for (View view : mClickables) {
            // A null listener removes the one set before.
            view.setOnClickListener(mOnClickListener);
        }
    }
}
