/*
 * Binds the activity_bind_partner layout to three variables: a click listener, a MemberModel and a
 * state string. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * affected values into the views. The model's sex field picks the icon and sets whether the look
 * button and the state text are visible. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag before building the binding.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;
import com.evlato.base.util.ProbjectUtil;

import foundation.widget.imageview.RoundCornerImageView;

public class ActivityBindPartnerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageSex;
    @NonNull
    public final ImageView imageUnbind;
    @NonNull
    public final Button look;
    @NonNull
    public final RoundCornerImageView roundImageview;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView stateText;
    /**
     * Bits: 0x1 is the listener, 0x2 the model, 0x4 the state and 0x8 a full refresh. The
     * constructor's call to invalidateAll replaces the -1 start value with 0x8, so the first pass
     * refreshes every view.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @Nullable
    private MemberModel mModel;
    @Nullable
    private String mState;

    public ActivityBindPartnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 8 views by their binding tags, since no id map is supplied. Each view's index
        // is fixed by the layout, so the casts below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageSex = (ImageView) bindings[6];
        // Clears the binding tag once the view has been captured, and the same is done for each
        // view below.
        this.imageSex.setTag(null);
        this.imageUnbind = (ImageView) bindings[2];
        this.imageUnbind.setTag(null);
        this.look = (Button) bindings[7];
        this.look.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.stateText = (TextView) bindings[1];
        this.stateText.setTag(null);
        this.roundImageview = (RoundCornerImageView) bindings[3];
        this.roundImageview.setTag(null);
        this.tvId = (TextView) bindings[4];
        this.tvId.setTag(null);
        this.tvName = (TextView) bindings[5];
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show the layout's default
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the single 0x8 bit already falls inside every mask
            // that executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell that the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (BR.model == variableId) {
            setModel((MemberModel) variable);
        } else if (BR.state == variableId) {
            setState((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the dirty bit is written under the lock; the field is assigned outside it. The rebind
     * is posted rather than run here, so several setters in a row are handled in one
     * executeBindings pass.
     */
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setModel(@Nullable MemberModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public MemberModel getModel() {
        return mModel;
    }

    public void setState(@Nullable String state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Nullable
    public String getState() {
        return mState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending bits in one locked step. A setter that runs during this
        // pass sets a fresh bit and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String headpic = null;
        int sex = 0;
        android.graphics.drawable.Drawable imageSexAndroidDrawableIconNxImageSexAndroidDrawableIconLx = null;
        int id = 0;
        com.evlato.base.model.MemberModel model = mModel;
        boolean modelSexInt0 = false;
        java.lang.String tvIdValue = null;
        int lookVisibility = 0;
        int stateTextVisibility = 0;
        java.lang.String state = mState;
        java.lang.String name = null;

        // Mask 0xa matches a model change or a full refresh. Example: sex 1 gives GONE for the
        // look button, INVISIBLE for the state text (so it keeps its space) and icon_lx; sex 0
        // gives VISIBLE for both and icon_nx.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null model, sex and id stay 0. The views then show the sex-0 icon, a visible
            // button and "ID:0", with a null name and picture.
            if (model != null) {
                // read model.headpic
                headpic = model.headpic;
                // read model.sex
                sex = model.sex;
                // read model.id
                id = model.id;
                // read model.nickname
                name = model.nickname;
            }


            // read model.sex == 0
            modelSexInt0 = (sex) == (0);
            // read ("ID:") + (model.id)
            tvIdValue = ("ID:") + (id);
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelSexInt0) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read model.sex == 0 ? View.VISIBLE : View.GONE
            lookVisibility = ((sex) == (0)) ? (View.VISIBLE) : (View.GONE);
            // read model.sex == 0 ? @drawable/icon_nx : @drawable/icon_lx
            imageSexAndroidDrawableIconNxImageSexAndroidDrawableIconLx = sex == 0 ? getDrawableFromResource(imageSex, R.drawable.icon_nx) : getDrawableFromResource(imageSex, R.drawable.icon_lx);
            // read model.sex == 0 ? View.VISIBLE : View.INVISIBLE
            stateTextVisibility = ((sex) == (0)) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // Mask 0x9 matches a listener change or a full refresh. The same listener goes to the
        // unbind icon, the look button and the round image, so the handler has to tell these views
        // apart itself; a null listener clears all three.
        if ((dirtyFlags & 0x9L) != 0) {

            this.imageUnbind.setOnClickListener(onClickListener);
            this.look.setOnClickListener(onClickListener);
            this.roundImageview.setOnClickListener(onClickListener);
        }
        // Mask 0xc: only a state change or a full refresh rewrites the state text. For example,
        // calling only setState sets 0x4, so this block runs and the other blocks are skipped. The
        // text's visibility still comes from the model.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.stateText, state);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageSex, imageSexAndroidDrawableIconNxImageSexAndroidDrawableIconLx);
            this.look.setVisibility(lookVisibility);
            this.stateText.setVisibility(stateTextVisibility);
            // Passes the avatar value to the project helper; headpic is null when no model is set.
            ProbjectUtil.loadImage(this.roundImageview, headpic);
            TextViewBindingAdapter.setText(this.tvId, tvIdValue);
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }

    @NonNull
    public static ActivityBindPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindPartnerBinding>inflate(inflater, R.layout.activity_bind_partner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.activity_bind_partner, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPartnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; any other tag raises a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_bind_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPartnerBinding(bindingComponent, view);
    }
}
