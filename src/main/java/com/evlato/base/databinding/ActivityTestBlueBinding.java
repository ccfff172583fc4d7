/*
 * Exposes the views of the activity_test_blue layout as typed fields. A static table maps each
 * view id to a slot number, and the constructor asks mapBindings for a 12-slot array and casts
 * each slot into its field. No variable is read into any view, so the dirty flag only tracks
 * whether a rebind is pending. Callers get instances from the static inflate and bind factories,
 * which check the root view's tag before constructing.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.R;

public class ActivityTestBlueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root layout, so named views start at 1; each number here must
        // match the index the constructor reads back, or a field gets the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.btn_connect, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
        sViewsWithIds.put(R.id.btn_un_send, 4);
        sViewsWithIds.put(R.id.btn_time_send, 5);
        sViewsWithIds.put(R.id.et_hour, 6);
        sViewsWithIds.put(R.id.et_min, 7);
        sViewsWithIds.put(R.id.btn_clock_send, 8);
        sViewsWithIds.put(R.id.btn_upload_send, 9);
        sViewsWithIds.put(R.id.btn_done_send, 10);
        sViewsWithIds.put(R.id.btn_ok_send, 11);
    }
    // views
    @NonNull
    public final LinearLayout activityMain;
    @NonNull
    public final Button btnClockSend;
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final Button btnDoneSend;
    @NonNull
    public final Button btnOkSend;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final Button btnTimeSend;
    @NonNull
    public final Button btnUnSend;
    @NonNull
    public final Button btnUploadSend;
    @NonNull
    public final EditText etHour;
    @NonNull
    public final EditText etMin;
    @NonNull
    public final TextView tv;

    public ActivityTestBlueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root at 0 plus the eleven ids numbered 1 to 11 above;
        // mapBindings walks the root's tree and puts the view whose id maps to n into bindings[n].
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityMain = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind; it is cleared here and
        // setRootTag below then links this binding to the root view.
        this.activityMain.setTag(null);
        this.btnClockSend = (Button) bindings[8];
        this.btnConnect = (Button) bindings[2];
        this.btnDoneSend = (Button) bindings[10];
        this.btnOkSend = (Button) bindings[11];
        this.btnSend = (Button) bindings[3];
        this.btnTimeSend = (Button) bindings[5];
        this.btnUnSend = (Button) bindings[4];
        this.btnUploadSend = (Button) bindings[9];
        this.etHour = (EditText) bindings[6];
        this.etMin = (EditText) bindings[7];
        this.tv = (TextView) bindings[1];
        setRootTag(root);
        // Starts the binding with work pending, so hasPendingBindings reports true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this layout's mapping (flag 0, "null"), which marks a
                // full rebind; there are no variable flags to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as executeBindings, which resets mDirtyFlags to 0, so a caller
            // sees either the pending bit or the cleared state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a bit set meanwhile survives for the
            // next pass; with no bound expressions nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTestBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate inflates the layout and returns its
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_test_blue, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestBlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_test_blue, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTestBlueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBlueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/activity_test_blue_0".equals(view.getTag())) {
            // Thrown for a view from another layout or one with no tag, in which case the message
            // shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBlueBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
