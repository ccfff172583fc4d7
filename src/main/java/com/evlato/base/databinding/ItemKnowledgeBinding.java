/*
 * Binds one row of the item_knowledge list to a HotModel.HotRecomBean, copying the bean's cover
 * picture, title, read count and like count into an image view and three text views. setBean or
 * setVariable stores the bean, sets dirty bit 0 and requests a rebind. executeBindings then reads
 * the bean's fields and passes them to the views. Later changes to the bean's fields are not
 * watched, so a row refreshes only when setBean is called again or everything is invalidated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.HotModel;

public class ItemKnowledgeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the divider is found by id, in slot 5; slots 0 to 4 hold the bound views, which are
        // found by tag.
        viewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvShopping;
    // variables
    @Nullable
    private HotModel.HotRecomBean bean;

    public ItemKnowledgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 to 5, which the casts below use.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.divider = (View) bindings[5];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.tvExchange = (TextView) bindings[3];
        this.tvExchange.setTag(null);
        this.tvShopping = (TextView) bindings[4];
        this.tvShopping.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the 0x3 mask in executeBindings still matches, so the
                // first pass runs even with no bean.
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
        // Any other id returns false; a value that is not a HotRecomBean throws
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((HotModel.HotRecomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable HotModel.HotRecomBean bean) {
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public HotModel.HotRecomBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so edits to its fields never cause a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setBean arriving after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanLikecount = 0;
        java.lang.String fromBeanReadcount = null;
        java.lang.String beanCoverpic = null;
        java.lang.String beanTitle = null;
        int beanReadcount = 0;
        java.lang.String fromBeanLikecount = null;
        com.evlato.base.model.HotModel.HotRecomBean bean = this.bean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay in place: both counts are 0 and the cover and
                // title are null, so an empty row shows 0 in both count views.
                if (bean != null) {
                    // read bean.likecount
                    beanLikecount = bean.likecount;
                    // read bean.coverpic
                    beanCoverpic = bean.coverpic;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.readcount
                    beanReadcount = bean.readcount;
                }
                // read (bean.likecount) + ("")
                fromBeanLikecount = (beanLikecount) + ("");
                // read (bean.readcount) + ("")
                fromBeanReadcount = (beanReadcount) + ("");
        }
        // By this point the counts have become text through concatenation with an empty string;
        // for example, likecount 12 becomes "12", and readcount 0 from a null bean becomes "0".
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string, which may be null when there is no bean, goes to
            // ProbjectUtil.loadImage, and the three texts are set through TextViewBindingAdapter.
            com.evlato.base.util.ProbjectUtil.loadImage(this.coverImage, beanCoverpic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
            // The read count is shown in tvExchange and the like count in tvShopping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchange, fromBeanReadcount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopping, fromBeanLikecount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemKnowledgeBinding>inflate(inflater, R.layout.item_knowledge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_knowledge, null, false), bindingComponent);
    }
    @NonNull
    public static ItemKnowledgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemKnowledgeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the item_knowledge root tag is accepted; any other view throws
        // before the constructor looks up views.
        if (!"layout/item_knowledge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKnowledgeBinding(bindingComponent, view);
    }
}
