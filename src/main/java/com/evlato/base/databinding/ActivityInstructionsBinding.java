/*
 * Connects an instructions layout whose root holds four LinearLayouts, all sharing one click
 * listener. setOnClickListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings then attaches that listener to all four views in one step. The constructor's
 * invalidateAll sets 0x2, and the 0x3 mask includes that bit, so the first pass attaches whatever
 * listener is current, even a null one.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityInstructionsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every mapped view is found through its marker tag, not by id.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout intstruction1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout intstruction2;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout intstruction3;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout intstruction4;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityInstructionsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0 and the four instruction layouts in 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.intstruction1 = (android.widget.LinearLayout) bindings[1];
        // Clears each marker tag once the view is mapped, leaving the tag free.
        this.intstruction1.setTag(null);
        this.intstruction2 = (android.widget.LinearLayout) bindings[2];
        this.intstruction2.setTag(null);
        this.intstruction3 = (android.widget.LinearLayout) bindings[3];
        this.intstruction3.setTag(null);
        this.intstruction4 = (android.widget.LinearLayout) bindings[4];
        this.intstruction4.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup finds it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which the 0x3 mask in executeBindings matches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs after a setter or after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only the onClickListener id. Any other id returns false, and a value of the wrong
     * type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass attach the new listener to all four views again.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that this variable changed, separately from updating the views.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock before reading the listener. A set that runs during the pass
     * leaves a bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 is the listener bit (0x1) plus the full-refresh bit (0x2). Passing null removes
        // the handlers attached earlier, so the listener has to work out which of the four views
        // was clicked.
        if ((dirtyFlags & 0x3L) != 0) {

                this.intstruction1.setOnClickListener(onClickListener);
                this.intstruction2.setOnClickListener(onClickListener);
                this.intstruction3.setOnClickListener(onClickListener);
                this.intstruction4.setOnClickListener(onClickListener);
        }
    }

    /**
     * The overloads without a component use the default component.
     */
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInstructionsBinding>inflate(inflater, R.layout.activity_instructions, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and goes through bind, so the tag check still runs.
     */
    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_instructions, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInstructionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries this layout's marker tag.
     */
    @NonNull
    public static ActivityInstructionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_instructions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInstructionsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
