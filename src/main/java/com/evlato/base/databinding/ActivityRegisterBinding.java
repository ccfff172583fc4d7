/*
 * Binds the register screen layout to one click-listener variable. A root view is inflated or
 * checked by its tag, then the constructor collects nine views by index, marks everything dirty
 * and asks for a rebind. Setting the listener through setOnClickListener or setVariable raises a
 * dirty bit, and executeBindings later reads and clears the bits under the object lock and hands
 * the same listener to getCode, loginLogin and xieyi. The edit fields and the agree layout are
 * exposed for direct use but receive nothing in executeBindings.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_phonenum, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.login_password, 6);
        sViewsWithIds.put(R.id.again_password, 7);
        sViewsWithIds.put(R.id.agree, 8);
    }

    @NonNull
    public final EditText againPassword;
    @NonNull
    public final LinearLayout agree;
    @NonNull
    public final EditText code;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final TextView loginLogin;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final EditText loginPhonenum;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView xieyi;
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation; starting at -1 sets every bit,
     * so hasPendingBindings reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root layout, 1 to 3 the views that receive the listener, 4 to 8 the
        // id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.againPassword = (EditText) bindings[7];
        this.agree = (LinearLayout) bindings[8];
        this.code = (EditText) bindings[5];
        this.getCode = (TextView) bindings[1];
        // Clears the layout tag on each bound view once it is mapped; setRootTag below then links
        // the root view back to this binding.
        this.getCode.setTag(null);
        this.loginLogin = (TextView) bindings[2];
        this.loginLogin.setTag(null);
        this.loginPassword = (EditText) bindings[6];
        this.loginPhonenum = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xieyi = (TextView) bindings[3];
        this.xieyi.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener slots are written even if no
        // listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; the value 2 lies inside the mask 3 tested in
            // executeBindings.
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
        // Any other variable id returns false, so callers can tell that this layout does not
        // declare it; a value of the wrong type for this id throws ClassCastException from the
        // cast.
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
            // ORs in bit 1 without clearing bit 2, so a pending full invalidation is kept.
            this.mDirtyFlags |= 1;
        }
        // Observers hear of the change at once, but the views get the new listener only when
        // executeBindings runs.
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
            // Because the flags are read and cleared under the lock, a setter running meanwhile
            // sets fresh bits that lead to another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Example: after construction flags are 2 and 2 & 3 = 2, so the listener, possibly still
        // null, is applied; after a later setter flags are 1 and 1 & 3 = 1.
        if ((dirtyFlags & 3) != 0) {
            this.getCode.setOnClickListener(onClickListener);
            this.loginLogin.setOnClickListener(onClickListener);
            this.xieyi.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and binds the
        // resulting root.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout variant; any other tag, null included, throws instead of
        // casting views at the wrong indices.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
