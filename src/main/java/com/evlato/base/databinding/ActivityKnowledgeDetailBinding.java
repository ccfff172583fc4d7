/*
 * Binds a knowledge-detail screen: a title, author, time, cover image, body text, read and like
 * counts with like icon, and a web view, all driven by three variables (a like state, one shared
 * click listener and an information bean). Each setter stores its value, sets one dirty bit and
 * asks for a rebind, and executeBindings later reads and clears the bits and updates only the
 * views whose inputs changed. The static inflate and bind methods all end in the constructor,
 * which collects the views from the inflated tree and marks everything dirty so the first pass
 * fills every view.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.KnowledgeDetailModel;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.RoundImageView;

public class ActivityKnowledgeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the web view is located by id, at slot 8 of the bindings array; the other bound views
     * are found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 8);
    }

    @NonNull
    public final RoundImageView imagePhoto;
    @Nullable
    private KnowledgeDetailModel.InformationVoInfoBean mBean;
    @Nullable
    private Integer mIslike;
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;
    /**
     * Bit 1 means the like state changed, 2 the click listener, 4 the bean, and 8 is the
     * everything-dirty bit set by invalidateAll; the masks in executeBindings each combine one
     * variable's bit with 8.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShopping;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    public ActivityKnowledgeDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Nine slots, indexes 0 to 8, match the views read below; each view found by tag has its
        // tag cleared so it no longer looks like a binding marker.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imagePhoto = (RoundImageView) bindings[2];
        this.imagePhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvExchange = (TextView) bindings[5];
        this.tvExchange.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvShopping = (TextView) bindings[6];
        this.tvShopping.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        // The web view came from the id table, not a binding tag, so its tag is left alone.
        this.webView = (WebView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 8, not all bits, is enough: every mask in executeBindings (9, 10
            // and 12) includes 8, so each block runs on the next pass.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for an id this layout does not use, so callers can tell the variable was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.islike == variableId) {
            setIslike((Integer) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.bean == variableId) {
            setBean((KnowledgeDetailModel.InformationVoInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Same pattern for every setter here: store the value, mark its bit under the lock, notify
     * observers of the property, then schedule a rebind; several setter calls before the rebind
     * merge into one pass.
     */
    public void setIslike(@Nullable Integer Islike) {
        this.mIslike = Islike;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.islike);
        super.requestRebind();
    }

    @Nullable
    public Integer getIslike() {
        return this.mIslike;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    public void setBean(@Nullable KnowledgeDetailModel.InformationVoInfoBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public KnowledgeDetailModel.InformationVoInfoBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the same lock the setters use, so a setter running
        // during this pass sets bits that survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable tvShoppingAndroidDrawableIcZan2 = null;
        int beanLikecount = 0;
        String beanPubtime = null;
        String beanReadcountString = null;
        String beanContent = null;
        String beanAuthor = null;
        String beanCoverpic = null;
        Integer islike = this.mIslike;
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        String beanTitle = null;
        int beanReadcount = 0;
        String beanLikecountString = null;
        KnowledgeDetailModel.InformationVoInfoBean bean = this.mBean;
        if ((9 & dirtyFlags) != 0) {
            // safeUnbox turns a null Integer into 0, so only a like state of exactly 1 selects
            // icon_zan_1; null, 0 or any other value selects icon_zan_2.
            boolean safeUnboxIslike = DynamicUtil.safeUnbox(islike) == 1;
            if ((9 & dirtyFlags) != 0) {
                if (safeUnboxIslike) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (safeUnboxIslike) {
                tvShoppingAndroidDrawableIcZan2 = getDrawableFromResource(this.tvShopping, R.drawable.icon_zan_1);
            } else {
                tvShoppingAndroidDrawableIcZan2 = getDrawableFromResource(this.tvShopping, R.drawable.icon_zan_2);
            }
        }
        if ((12 & dirtyFlags) != 0) {
            // With a null bean every text stays null and both counts stay 0, so the count views
            // show "0" rather than being left with old values.
            if (bean != null) {
                beanLikecount = bean.likecount;
                beanPubtime = bean.pubtime;
                beanContent = bean.content;
                beanAuthor = bean.author;
                beanCoverpic = bean.coverpic;
                beanTitle = bean.title;
                beanReadcount = bean.readcount;
            }
            // Counts are turned into strings by concatenation, for example a like count of 12
            // becomes "12".
            beanLikecountString = beanLikecount + "";
            beanReadcountString = beanReadcount + "";
        }
        // The one listener is attached to the cover image, the read-count view and the like view,
        // so the listener has to tell them apart by the clicked view.
        if ((10 & dirtyFlags) != 0) {
            this.imagePhoto.setOnClickListener(onClickListener);
            this.tvExchange.setOnClickListener(onClickListener);
            this.tvShopping.setOnClickListener(onClickListener);
        }
        // Example: after only setBean, the flags are 4; 12 & 4 is nonzero so image and texts
        // update, while 9 & 4 and 10 & 4 are 0, so the icon and listeners are left as they are.
        if ((12 & dirtyFlags) != 0) {
            ProbjectUtil.loadImage(this.imagePhoto, beanCoverpic);
            TextViewBindingAdapter.setText(this.mboundView7, beanContent);
            TextViewBindingAdapter.setText(this.tvExchange, beanReadcountString);
            TextViewBindingAdapter.setText(this.tvName, beanAuthor);
            TextViewBindingAdapter.setText(this.tvShopping, beanLikecountString);
            TextViewBindingAdapter.setText(this.tvTime, beanPubtime);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.tvShopping, tvShoppingAndroidDrawableIcZan2);
        }
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_knowledge_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_knowledge_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, or a null tag, ends in a
        // RuntimeException.
        if ("layout/activity_knowledge_detail_0".equals(view.getTag())) {
            return new ActivityKnowledgeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
