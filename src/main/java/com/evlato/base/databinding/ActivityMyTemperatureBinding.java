/*
 * Hands one click listener, stored as a binding variable, to seven views of the
 * activity_my_temperature layout: four buttons, the connent layout, imageUnbind and tvUnconnect.
 * bind checks the root's tag and calls the constructor, which collects fifteen views and marks
 * everything dirty. setOnClickListener records the listener and bit 0x1 in mDirtyFlags under the
 * instance lock. executeBindings takes and clears those bits and applies the listener when either
 * bit is set.
 */
package com.evlato.base.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityMyTemperatureBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Seven views with ids but no bound expression take slots 8 to 14, after slots 0 to 7 for
        // the ScrollView root and the seven clickable views.
        sViewsWithIds.put(R.id.mac, 8);
        sViewsWithIds.put(R.id.cbg, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.option_layout, 12);
        sViewsWithIds.put(R.id.temp_layout, 13);
        sViewsWithIds.put(R.id.recycler, 14);
    }

    // views
    @android.support.annotation.NonNull
    public final Button btnCloseClock;
    @android.support.annotation.NonNull
    public final Button btnSetting;
    @android.support.annotation.NonNull
    public final Button btnStart;
    @android.support.annotation.NonNull
    public final ImageView cbg;
    @android.support.annotation.NonNull
    public final RelativeLayout connent;
    @android.support.annotation.NonNull
    public final ImageView imageUnbind;
    @android.support.annotation.NonNull
    public final TextView mac;
    @android.support.annotation.NonNull
    public final LinearLayout optionLayout;
    @android.support.annotation.NonNull
    public final RecyclerView recycler;
    @android.support.annotation.NonNull
    public final Button submit;
    @android.support.annotation.NonNull
    public final LinearLayout tempLayout;
    @android.support.annotation.NonNull
    public final TextView time;
    @android.support.annotation.NonNull
    public final TextView tvState;
    @android.support.annotation.NonNull
    public final TextView tvUnconnect;

    /**
     * 0x1 flags a new listener and 0x2 a full rebind; the starting value -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyTemperatureBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots; every cast below relies on the layout having that view type at that
        // index, for example a ScrollView at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnCloseClock = (Button) bindings[5];
        this.btnCloseClock.setTag(null);
        this.btnSetting = (Button) bindings[4];
        this.btnSetting.setTag(null);
        this.btnStart = (Button) bindings[3];
        this.btnStart.setTag(null);
        // cbg, mac, tvState, time and the views in slots 12 to 14 are only looked up by id and
        // keep their tags.
        this.cbg = (ImageView) bindings[9];
        this.connent = (RelativeLayout) bindings[2];
        this.connent.setTag(null);
        this.imageUnbind = (ImageView) bindings[1];
        this.imageUnbind.setTag(null);
        this.mac = (TextView) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.optionLayout = (LinearLayout) bindings[12];
        this.recycler = (RecyclerView) bindings[14];
        this.submit = (Button) bindings[7];
        this.submit.setTag(null);
        this.tempLayout = (LinearLayout) bindings[13];
        this.time = (TextView) bindings[11];
        this.tvState = (TextView) bindings[10];
        this.tvUnconnect = (TextView) bindings[6];
        this.tvUnconnect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which by itself makes the next pass reapply the
            // listener to all seven views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false, storing nothing, for any id other than BR.onClickListener.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@android.support.annotation.Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // ORed so that an earlier 0x2 from invalidateAll is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        // The views are not touched here; requestRebind only schedules executeBindings.
        super.requestRebind();
    }

    @android.support.annotation.Nullable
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
            // Zeroing inside the same lock lets a setter that runs during the update set a fresh
            // bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both bits: flags of 0x1 give 1 and flags of 0x2 give 2, so either case
        // reaches the seven calls below.
        if ((dirtyFlags & 0x3L) != 0) {
            // onClick receives the clicked view, so one listener can serve all seven; a null
            // listener is passed on to each of them as is.
            this.btnCloseClock.setOnClickListener(onClickListener);
            this.btnSetting.setOnClickListener(onClickListener);
            this.btnStart.setOnClickListener(onClickListener);
            this.connent.setOnClickListener(onClickListener);
            this.imageUnbind.setOnClickListener(onClickListener);
            this.submit.setOnClickListener(onClickListener);
            this.tvUnconnect.setOnClickListener(onClickListener);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyTemperatureBinding>inflate(inflater, com.evlato.base.R.layout.activity_my_temperature, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then uses bind so the root tag is verified.
        return bind(inflater.inflate(com.evlato.base.R.layout.activity_my_temperature, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityMyTemperatureBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_my_temperature_0 is accepted; a null or other tag
        // throws a RuntimeException quoting that tag.
        if (!"layout/activity_my_temperature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTemperatureBinding(bindingComponent, view);
    }

    /**
     * Nullable, and read once per pass in executeBindings; the getter returns it as stored.
     */
    private @android.support.annotation.Nullable View.OnClickListener mOnClickListener;
    @android.support.annotation.NonNull
    private final ScrollView mboundView0;
}
