/*
 * Binds one shop-record row layout to a ShopModel. setModel stores the model, sets a dirty bit and
 * asks for a rebind, and the rebind runs executeBindings. That method copies and clears the dirty
 * bits under the object lock, then writes the cover image, product name, score text and time text
 * into the row's views. The static inflate and bind factories build the binding from the
 * item_pearls_shop_record layout, and bind refuses a view whose tag names another layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.PearlsShopModel;
import com.evlato.base.util.ProbjectUtil;

public class ItemPearlsShopRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit is set and the first executeBindings pass writes the views even
     * before a model is supplied.
     */
    private long mDirtyFlags = -1L;
    private @Nullable PearlsShopModel.ShopModel mModel;
    private final @NonNull LinearLayout mLayout;
    private final @NonNull ImageView mImage;
    private final @NonNull TextView mProductName;
    private final @NonNull TextView mScore;
    public final @NonNull TextView tvTime;

    public ItemPearlsShopRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns five view slots whose indices come from the binding tags in the
        // layout, so index 3 is the time view and index 4 the score view; these indices must stay
        // in step with the layout XML.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mProductName = (TextView) bindings[2];
        this.mProductName.setTag(null);
        this.mScore = (TextView) bindings[4];
        this.mScore.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found again from
        // that view.
        setRootTag(root);
        // Marks everything dirty so the first frame fills the views even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, meaning rebind everything; executeBindings masks with 0x3, so
                // this bit and the model bit 0x1 both lead to the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is queued but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.model is accepted, and any other id returns false. A value that is not a
            // ShopModel throws ClassCastException in the cast.
            if (BR.model == variableId) {
                setModel((PearlsShopModel.ShopModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable PearlsShopModel.ShopModel Model) {
        // Only the dirty bit is guarded by the lock; executeBindings reads mModel once into a
        // local, so one pass always works with a single model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setModel calls before the next frame cost one pass.
        super.requestRebind();
    }
    @Nullable
    public PearlsShopModel.ShopModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changing fields inside a ShopModel after setModel
        // does not refresh the row; call setModel again to show new values.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setModel that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelConvertscore = 0;
        java.lang.String scoreAndroidStringModelConvertscoreInt0MScoreAndroidStringPlus = null;
        java.lang.String modelProductname = null;
        com.evlato.base.model.PearlsShopModel.ShopModel model = mModel;
        java.lang.String modelCoverpic = null;
        java.lang.String tvTimeAndroidStringModelAddtimeTvTimeAndroidStringTime = null;
        java.lang.String modelAddtime = null;
        java.lang.String scoreAndroidStringModelConvertscoreInt0MScoreAndroidStringPlusModelConvertscoreInt0MScoreAndroidStringPlusAndroidStringPearl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults. The score then shows the plus
                // string followed by 0, and the time shows its prefix followed by the text null,
                // because string concatenation prints a null String as null.
                if (model != null) {
                    // read model.convertscore
                    modelConvertscore = model.convertscore;
                    // read model.productname
                    modelProductname = model.productname;
                    // read model.coverpic
                    modelCoverpic = model.coverpic;
                    // read model.addtime
                    modelAddtime = model.addtime;
                }


                // read (score.getResources().getString(R.string.plus)) + (modelConvertscore)
                scoreAndroidStringModelConvertscoreInt0MScoreAndroidStringPlus = ((mScore.getResources().getString(R.string.plus)) + (modelConvertscore));
                // read (tvTime.getResources().getString(R.string.time)) + (modelAddtime)
                tvTimeAndroidStringModelAddtimeTvTimeAndroidStringTime = ((tvTime.getResources().getString(R.string.time)) + (modelAddtime));


                // read (((score.getResources().getString(R.string.plus)) + (modelConvertscore))) + ("\u73cd\u73e0")
                scoreAndroidStringModelConvertscoreInt0MScoreAndroidStringPlusModelConvertscoreInt0MScoreAndroidStringPlusAndroidStringPearl = (((mScore.getResources().getString(R.string.plus)) + (modelConvertscore))) + ("\u73cd\u73e0");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // modelCoverpic is null when the model is null; what happens to the image view
                // then is decided inside ProbjectUtil.loadImage.
                ProbjectUtil.loadImage(this.mImage, modelCoverpic);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mProductName, modelProductname);
                // The score text is the plus resource string, then the integer, then a fixed
                // suffix; convertscore 25 gives the plus string, then 25, then the suffix.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mScore, scoreAndroidStringModelConvertscoreInt0MScoreAndroidStringPlusModelConvertscoreInt0MScoreAndroidStringPlusAndroidStringPearl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringModelAddtimeTvTimeAndroidStringTime);
        }
    }

    @NonNull
    public static ItemPearlsShopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPearlsShopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPearlsShopRecordBinding>inflate(inflater, R.layout.item_pearls_shop_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPearlsShopRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPearlsShopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes have no parent from which to build
        // LayoutParams.
        return bind(inflater.inflate(R.layout.item_pearls_shop_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPearlsShopRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPearlsShopRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout throws a RuntimeException that includes the
        // tag found.
        if (!"layout/item_pearls_shop_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPearlsShopRecordBinding(bindingComponent, view);
    }
}
