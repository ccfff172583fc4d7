/*
 * Drives two views of bluetooth_layout from two variables: the click listener goes to ooopen and
 * searchDevices, and the open Boolean picks ooopen's drawable. Each setter stores its value, ORs
 * its dirty bit under the lock, notifies observers and requests a rebind. executeBindings later
 * takes and clears all bits and updates only the views whose bits are set. Bit 0x1 is the
 * listener, 0x2 is open and 0x4 is a full rebind. recycler1 and recycler2 are exposed as fields,
 * but no variable touches them.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlato.base.BR;
import com.evlato.base.R;

public class BluetoothLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recyclers take slots 3 and 4; slots 1 and 2 have no id entry here, yet the
        // constructor reads them as ooopen and searchDevices.
        sViewsWithIds.put(R.id.recycler1, 3);
        sViewsWithIds.put(R.id.recycler2, 4);
    }
    // views
    @NonNull
    public final ImageView ooopen;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler1;
    @NonNull
    public final RecyclerView recycler2;
    @NonNull
    public final LinearLayout searchDevices;
    // variables
    @Nullable
    private View.OnClickListener mOnClickListener;
    @Nullable
    private Boolean mOpen;

    public BluetoothLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, ooopen 1, searchDevices 2, recycler1 3, recycler2 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ooopen = (ImageView) bindings[1];
        // ooopen and searchDevices have their tags cleared like the root; these are the views
        // executeBindings writes to.
        this.ooopen.setTag(null);
        this.recycler1 = (RecyclerView) bindings[3];
        this.recycler2 = (RecyclerView) bindings[4];
        this.searchDevices = (LinearLayout) bindings[2];
        this.searchDevices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests (0x5 and 0x6), so the first pass sets
                // the listeners and the drawable even before any setter runs.
                mDirtyFlags = 0x4L;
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
        // Routes by BR id; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.open == variableId) {
            setOpen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR keeps any other pending bits, so setting both variables before a pass gives 0x3
            // and one executeBindings handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOpen(@Nullable Boolean open) {
        this.mOpen = open;
        synchronized(this) {
            // Marks only the drawable as stale; the listeners are not re-applied for this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.open);
        super.requestRebind();
    }

    @Nullable
    public Boolean getOpen() {
        return mOpen;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        Boolean openJavaLangBoolean = mOpen;
        Drawable openDrawable = null;

        // 0x6 is the open bit or the full bit. Example: the first pass with open still null has
        // 0x4 set, safeUnbox turns null into false, and ooopen gets b_close.
        if ((dirtyFlags & 0x6L) != 0) {
                if (DynamicUtil.safeUnbox(openJavaLangBoolean)) {
                        // Bits 0x10 and 0x8 record which branch of the open ternary was taken;
                        // this method does not read them afterwards.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                    if (DynamicUtil.safeUnbox(openJavaLangBoolean)) {
                            openDrawable = getDrawableFromResource(ooopen, R.drawable.b_open);
                    }
                    else {
                            openDrawable = getDrawableFromResource(ooopen, R.drawable.b_close);
                    }
        }
        // 0x5 is the listener bit or the full bit. Example: a setOpen call alone leaves dirtyFlags
        // at 0x2, so this block is skipped and only the drawable below changes.
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share the same listener, which may be null.
            this.ooopen.setOnClickListener(onClickListener);
            this.searchDevices.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the drawable chosen above; the same mask guarantees it was computed in this
            // pass.
            ImageViewBindingAdapter.setImageDrawable(this.ooopen, openDrawable);
        }
    }

    @NonNull
    public static BluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the given component, or the default from the overload above.
        return DataBindingUtil.inflate(inflater, R.layout.bluetooth_layout, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static BluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.bluetooth_layout, null, false), bindingComponent);
    }

    @NonNull
    public static BluetoothLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/bluetooth_layout_0".equals(view.getTag())) {
            // Thrown when the view was not inflated from bluetooth_layout or has no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BluetoothLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): open
        flag 2 (0x4L): null
        flag 3 (0x8L): open ? R.drawable.b_open : R.drawable.b_close (false)
        flag 4 (0x10L): open ? R.drawable.b_open : R.drawable.b_close (true)
    flag mapping end*/
}
