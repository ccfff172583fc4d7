/*
 * Binds the record screen layout: it finds the thirteen views of fragment_record once, exposes
 * them as final fields, and gives one click listener to the sync, up and upAgin text views.
 * Callers create it through the inflate or bind factories, then call setOnclickListener or
 * setVariable. Each such call sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the object lock and passes the listener to the views. invalidateAll,
 * run from the constructor, marks the first pass, so the listener is applied once even while it is
 * null.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.util.MyListView;

public class FragmentRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array: slots 4 to 12 are found by id, and
     * slots 0 to 3 have no entry, so they are found by the tags on the bound views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rel_record, 4);
        viewsWithIds.put(R.id.circle_layout, 5);
        viewsWithIds.put(R.id.linear2, 6);
        viewsWithIds.put(R.id.time, 7);
        viewsWithIds.put(R.id.lin_teamp, 8);
        viewsWithIds.put(R.id.synced, 9);
        viewsWithIds.put(R.id.syncresult, 10);
        viewsWithIds.put(R.id.tip, 11);
        viewsWithIds.put(R.id.listview, 12);
    }
    // views
    @NonNull
    public final LinearLayout circleLayout;
    @NonNull
    public final SwipeRefreshLayout idSwipeLy;
    @NonNull
    public final LinearLayout linTeamp;
    @NonNull
    public final RelativeLayout linear2;
    @NonNull
    public final MyListView listview;
    @NonNull
    public final RelativeLayout relRecord;
    @NonNull
    public final TextView sync;
    @NonNull
    public final TextView synced;
    @NonNull
    public final TextView syncresult;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView up;
    @NonNull
    public final TextView upAgin;
    // variables
    @Nullable
    private View.OnClickListener clickListener;

    public FragmentRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots is the highest slot index, 12, plus one; if the layout gains views, both
        // this count and the viewsWithIds table must grow, or a cast or index below fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.circleLayout = (LinearLayout) bindings[5];
        this.idSwipeLy = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.idSwipeLy.setTag(null);
        this.linTeamp = (LinearLayout) bindings[8];
        this.linear2 = (RelativeLayout) bindings[6];
        this.listview = (com.evlato.base.util.MyListView) bindings[12];
        this.relRecord = (RelativeLayout) bindings[4];
        this.sync = (TextView) bindings[1];
        this.sync.setTag(null);
        this.synced = (TextView) bindings[9];
        this.syncresult = (TextView) bindings[10];
        this.time = (TextView) bindings[7];
        this.tip = (TextView) bindings[11];
        this.up = (TextView) bindings[2];
        this.up.setTag(null);
        this.upAgin = (TextView) bindings[3];
        this.upAgin.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 1 alone rather than OR-ing it in; executeBindings tests bits
        // 0 and 1 together, so this still forces the listener onto the views.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclickListener id is accepted; any other id returns false, so the caller can
        // tell this layout has no such variable, and a value of the wrong type throws
        // ClassCastException.
        if (BR.onclickListener == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclickListener(@Nullable View.OnClickListener onclickListener) {
        this.clickListener = onclickListener;
        // Bit 0 is set under the same lock that executeBindings uses, so a listener set while a
        // pass is running is either read by that pass or left dirty for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnclickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so only the setter or invalidateAll causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so bits set afterwards start a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclickListener = clickListener;

        // Bits 0 and 1 mean the listener changed or everything was invalidated; for example, flags
        // 0x1 after setOnclickListener gives 0x1 & 0x3 = 0x1, so all three views get the listener,
        // and a null listener clears theirs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.sync.setOnClickListener(onclickListener);
            this.up.setOnClickListener(onclickListener);
            this.upAgin.setOnClickListener(onclickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclickListener
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecordBinding>inflate(inflater, R.layout.fragment_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_record, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from fragment_record by comparing the root tag that layout
        // carries, so a wrong view fails here with a RuntimeException rather than with a cast
        // error in the constructor.
        if (!"layout/fragment_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecordBinding(bindingComponent, view);
    }
}
