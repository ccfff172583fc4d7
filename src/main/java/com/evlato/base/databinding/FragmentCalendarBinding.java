/*
 * Binds the fragment_calendar layout to typed view fields and applies one shared click listener to
 * its eight tagged clickable views. The constructor maps the inflated hierarchy into a 27-slot
 * array. Slots 0 to 8 hold views found by their layout tags, and slots 9 to 26 hold views found by
 * id through sViewsWithIds. It then marks everything dirty. setOnClickListener and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind, and executeBindings later
 * takes and clears those bits and applies the listener. Every static inflate and bind method ends
 * in the constructor, with bind first checking the root's layout tag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evlato.base.BR;
import com.evlato.base.R;

/**
 * Each view is a public final field, but only btnSubmit, f1, f2, f3, i1, i2, i3 and known ever
 * receive a bound value.
 */
public class FragmentCalendarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views that carry no binding tag. Slots
     * 0 to 8 are absent because mapBindings finds those views through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.l1, 10);
        sViewsWithIds.put(R.id.fg1, 11);
        sViewsWithIds.put(R.id.v1, 12);
        sViewsWithIds.put(R.id.c1, 13);
        sViewsWithIds.put(R.id.c2, 14);
        sViewsWithIds.put(R.id.l2, 15);
        sViewsWithIds.put(R.id.fg2, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.c3, 18);
        sViewsWithIds.put(R.id.c4, 19);
        sViewsWithIds.put(R.id.c5, 20);
        sViewsWithIds.put(R.id.l3, 21);
        sViewsWithIds.put(R.id.fg3, 22);
        sViewsWithIds.put(R.id.v3, 23);
        sViewsWithIds.put(R.id.c6, 24);
        sViewsWithIds.put(R.id.c7, 25);
        sViewsWithIds.put(R.id.c8, 26);
    }
    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RadioButton c1;
    @NonNull
    public final RadioButton c2;
    @NonNull
    public final RadioButton c3;
    @NonNull
    public final RadioButton c4;
    @NonNull
    public final RadioButton c5;
    @NonNull
    public final RadioButton c6;
    @NonNull
    public final RadioButton c7;
    @NonNull
    public final RadioButton c8;
    @NonNull
    public final MaterialCalendarView calendarView;
    @NonNull
    public final FrameLayout f1;
    @NonNull
    public final FrameLayout f2;
    @NonNull
    public final FrameLayout f3;
    @NonNull
    public final FrameLayout fg1;
    @NonNull
    public final FrameLayout fg2;
    @NonNull
    public final FrameLayout fg3;
    @NonNull
    public final LinearLayout i1;
    @NonNull
    public final LinearLayout i2;
    @NonNull
    public final LinearLayout i3;
    @NonNull
    public final TextView known;
    @NonNull
    public final TextView l1;
    @NonNull
    public final TextView l2;
    @NonNull
    public final TextView l3;
    @NonNull
    public final ScrollView sclView;
    @NonNull
    public final RadioGroup v1;
    @NonNull
    public final RadioGroup v2;
    @NonNull
    public final RadioGroup v3;
    // variables
    @Nullable
    private View.OnClickListener mOnClickListener;
    // status
    private long mDirtyFlags = -1L;

    public FragmentCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 is the slot count, one past 26, the highest index used in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[8];
        // Clearing the tag removes the marker by which mapBindings located this view.
        this.btnSubmit.setTag(null);
        this.c1 = (RadioButton) bindings[13];
        this.c2 = (RadioButton) bindings[14];
        this.c3 = (RadioButton) bindings[18];
        this.c4 = (RadioButton) bindings[19];
        this.c5 = (RadioButton) bindings[20];
        this.c6 = (RadioButton) bindings[24];
        this.c7 = (RadioButton) bindings[25];
        this.c8 = (RadioButton) bindings[26];
        this.calendarView = (MaterialCalendarView) bindings[9];
        this.f1 = (FrameLayout) bindings[2];
        this.f1.setTag(null);
        this.f2 = (FrameLayout) bindings[5];
        this.f2.setTag(null);
        this.f3 = (FrameLayout) bindings[7];
        this.f3.setTag(null);
        this.fg1 = (FrameLayout) bindings[11];
        this.fg2 = (FrameLayout) bindings[16];
        this.fg3 = (FrameLayout) bindings[22];
        this.i1 = (LinearLayout) bindings[1];
        this.i1.setTag(null);
        this.i2 = (LinearLayout) bindings[3];
        this.i2.setTag(null);
        this.i3 = (LinearLayout) bindings[6];
        this.i3.setTag(null);
        this.known = (TextView) bindings[4];
        this.known.setTag(null);
        this.l1 = (TextView) bindings[10];
        this.l2 = (TextView) bindings[15];
        this.l3 = (TextView) bindings[21];
        this.sclView = (ScrollView) bindings[0];
        // The root's tag is cleared too, so calling bind a second time on the same view fails the
        // tag check.
        this.sclView.setTag(null);
        this.v1 = (RadioGroup) bindings[12];
        this.v2 = (RadioGroup) bindings[17];
        this.v3 = (RadioGroup) bindings[23];
        // Attaches this binding to the root so DataBindingUtil can return it later for that view.
        setRootTag(root);
        // Schedules the first executeBindings, which hands the views the current listener, null at
        // this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x2 alone already passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial -1, means a change has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8: variable id of onClickListener
        if (BR.onClickListener == variableId) {
            // An argument of another type throws ClassCastException here, and any other id makes
            // the method return false.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written outside the lock, and executeBindings reads it after clearing the
        // flags, so the last value stored is the one applied.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every id falls to the default and no change
        // is accepted.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during the view
        // updates sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Either a new listener or a full invalidation applies it. For example, after
        // setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so all eight views get the
        // listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(onClickListener);
            this.f1.setOnClickListener(onClickListener);
            this.f2.setOnClickListener(onClickListener);
            this.f3.setOnClickListener(onClickListener);
            this.i1.setOnClickListener(onClickListener);
            this.i2.setOnClickListener(onClickListener);
            this.i3.setOnClickListener(onClickListener);
            this.known.setOnClickListener(onClickListener);
        }
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates into root and attaches only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCalendarBinding>inflate(inflater, R.layout.fragment_calendar, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_calendar, null, false), bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag an earlier binding already cleared,
        // throws here.
        if (!"layout/fragment_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
