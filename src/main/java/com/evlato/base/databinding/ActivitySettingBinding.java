/*
 * Binds the settings screen layout to one click-listener variable that six views share. The
 * constructor maps nine views, strips the layout tags from the bound ones and schedules a first
 * pass. setOnClickListener, or setVariable with the onClickListener id, stores the listener and
 * raises a dirty bit; executeBindings takes and clears the bits under the object lock and then
 * gives about, clear, feedback, quit, sm and version the same listener. nsize and gengxintv are
 * exposed by id only.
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

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsize, 7);
        sViewsWithIds.put(R.id.gengxintv, 8);
    }

    @NonNull
    public final TextView about;
    @NonNull
    public final LinearLayout clear;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final TextView gengxintv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nsize;
    @NonNull
    public final Button quit;
    @NonNull
    public final TextView sm;
    @NonNull
    public final TextView version;
    /**
     * Bit 1 tracks a listener change and bit 2 a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root layout, 1 to 6 the views that get the listener, 7 and 8 the
        // id-mapped text views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.about = (TextView) bindings[4];
        // Each bound view loses its layout tag after mapping; the id-mapped ones are left alone.
        this.about.setTag(null);
        this.clear = (LinearLayout) bindings[3];
        this.clear.setTag(null);
        this.feedback = (TextView) bindings[1];
        this.feedback.setTag(null);
        this.gengxintv = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nsize = (TextView) bindings[7];
        this.quit = (Button) bindings[6];
        this.quit.setTag(null);
        this.sm = (TextView) bindings[2];
        this.sm.setTag(null);
        this.version = (TextView) bindings[5];
        this.version.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings so all six views are assigned the listener, null if
        // none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 2 instead of adding to them; 2 & 3 is non-zero, so the
            // next pass rewrites every listener.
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
        // Only onClickListener is recognised; other ids return false, and a value of the wrong
        // type for it throws ClassCastException.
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
            // ORs bit 1 into the flags so an earlier invalidation bit still survives.
            this.mDirtyFlags |= 1;
        }
        // Property observers are notified before the rebind request; the views change only in
        // executeBindings.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot-and-clear inside the lock keeps bits set by a concurrent setter for the
            // following pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: flags 1 after a setter give 1 & 3 = 1, so all six listeners are reassigned
        // together; there is no per-view bit.
        if ((dirtyFlags & 3) != 0) {
            this.about.setOnClickListener(onClickListener);
            this.clear.setOnClickListener(onClickListener);
            this.feedback.setOnClickListener(onClickListener);
            this.quit.setOnClickListener(onClickListener);
            this.sm.setOnClickListener(onClickListener);
            this.version.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the tag and binds the resulting
        // root.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a root with any other tag throws, since the slot indices fit only this layout.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
