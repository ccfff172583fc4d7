/*
 * Connects a detail screen's views to three inputs: a content bean, a like state and one click
 * listener. The constructor finds the views with mapBindings, then calls invalidateAll, so the
 * first pass fills every view. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the same lock and
 * updates only the views tied to the set bits. For example, setIslike alone refreshes only the
 * like icon, and setBean alone refreshes only the texts and the cover image.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.KnowledgeDetailModel;

public class ActivityDetailWebBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots to views that have an id but no bound expression, so mapBindings can still
     * return them. Slots 8 to 10 follow the tagged views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_fullView, 8);
        sViewsWithIds.put(R.id.webview_detail, 9);
        sViewsWithIds.put(R.id.pb_progress, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final com.evlato.base.util.RoundImageView imagePhoto;
    /**
     * The layout root, held in slot 0 and kept private because callers reach it through the root
     * view.
     */
    @android.support.annotation.NonNull
    private final android.widget.ScrollView scrollDetail;
    /**
     * Has no id of its own and is reached only through slot 7, where it shows the bean's content
     * text.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar pbProgress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvExchange;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvShopping;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout videoFullView;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webviewDetail;
    // variables
    @Nullable
    private KnowledgeDetailModel.InformationVoInfoBean mBean;
    /**
     * Boxed, so it may be null, and executeBindings has to unbox it with care.
     */
    @Nullable
    private Integer mIslike;
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    /**
     * The 0 passed to super means no observable fields are watched, which is why onFieldChange has
     * nothing to handle.
     */
    public ActivityDetailWebBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into 11 slots: the tagged views fill 0 to 7 and the id-only views
        // fill 8 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imagePhoto = (com.evlato.base.util.RoundImageView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view. The id-only views in
        // slots 8 to 10 never carried one, so they skip this step.
        this.imagePhoto.setTag(null);
        this.scrollDetail = (android.widget.ScrollView) bindings[0];
        this.scrollDetail.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbProgress = (android.widget.ProgressBar) bindings[10];
        this.tvExchange = (android.widget.TextView) bindings[5];
        this.tvExchange.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvShopping = (android.widget.TextView) bindings[6];
        this.tvShopping.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.videoFullView = (android.widget.FrameLayout) bindings[8];
        this.webviewDetail = (android.webkit.WebView) bindings[9];
        // Stores this binding on the root, so a later lookup by view returns the same object.
        setRootTag(root);
        // Without this call, no view would be filled until a setter ran.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8 instead of adding to them. Every mask in executeBindings
     * contains 0x8, so the next pass redoes every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag set by a setter or by invalidateAll is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a BR id to the matching setter. It returns false for any other id, and the casts throw
     * if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.islike == variableId) {
            setIslike((Integer) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((KnowledgeDetailModel.InformationVoInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only. The view changes later, when executeBindings runs, not inside this call.
     */
    public void setIslike(@Nullable Integer islike) {
        this.mIslike = islike;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.islike);
        super.requestRebind();
    }
    @Nullable
    public Integer getIslike() {
        return mIslike;
    }
    /**
     * Bit 0x2 makes the next pass attach this listener again to the three clickable views.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Bit 0x4 makes the next pass reload the cover image and all six texts.
     */
    public void setBean(@Nullable KnowledgeDetailModel.InformationVoInfoBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public KnowledgeDetailModel.InformationVoInfoBean getBean() {
        return mBean;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A setter that runs during this
        // pass sets bits that stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        int beanLikecount = 0;
        java.lang.String beanAuthor = null;
        java.lang.String beanReadcountText = null;
        int beanReadcount = 0;
        java.lang.String beanTitle = null;
        android.graphics.drawable.Drawable tvShoppingAndroidDrawableIslikeInt1TvShoppingAndroidDrawableIconZan1TvShoppingAndroidDrawableIconZan2 = null;
        java.lang.String beanCoverpic = null;
        boolean islikeInt1 = false;
        // Reads each field once, so the whole pass uses one consistent set of values.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String beanLikecountText = null;
        java.lang.String beanPubtime = null;
        java.lang.Integer islike = mIslike;
        com.evlato.base.model.KnowledgeDetailModel.InformationVoInfoBean bean = mBean;

        // Mask 0x9 is the islike bit (0x1) plus the full-refresh bit (0x8). safeUnbox turns a null
        // islike into a value that is not 1, so null is treated as not liked.
        if ((dirtyFlags & 0x9L) != 0) {



                // read islike == 1
                islikeInt1 = (DynamicUtil.safeUnbox(islike)) == (1);
                // Records in the local copy which drawable branch was taken: 0x20 for liked and
                // 0x10 for not liked.
                if((dirtyFlags & 0x9L) != 0) {
                    if(islikeInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read islike == 1 ? @drawable/icon_zan_1 : @drawable/icon_zan_2
                tvShoppingAndroidDrawableIslikeInt1TvShoppingAndroidDrawableIconZan1TvShoppingAndroidDrawableIconZan2 = islikeInt1 ? getDrawableFromResource(tvShopping, R.drawable.icon_zan_1) : getDrawableFromResource(tvShopping, R.drawable.icon_zan_2);
        }
        // Mask 0xc is the bean bit (0x4) plus the full-refresh bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // When bean is null, the strings stay null and both counts stay 0. The count texts
                // then show "0" rather than being empty.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.content;
                    // read bean.likecount
                    beanLikecount = bean.likecount;
                    // read bean.author
                    beanAuthor = bean.author;
                    // read bean.readcount
                    beanReadcount = bean.readcount;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.coverpic
                    beanCoverpic = bean.coverpic;
                    // read bean.pubtime
                    beanPubtime = bean.pubtime;
                }


                // read String.valueOf(bean.likecount)
                beanLikecountText = java.lang.String.valueOf(beanLikecount);
                // read String.valueOf(bean.readcount)
                beanReadcountText = java.lang.String.valueOf(beanReadcount);
        }
        // Mask 0xa is the listener bit (0x2) plus 0x8. All three views share one listener, so it
        // has to tell them apart by the view it receives.
        if ((dirtyFlags & 0xaL) != 0) {

                this.imagePhoto.setOnClickListener(onClickListener);
                this.tvExchange.setOnClickListener(onClickListener);
                this.tvShopping.setOnClickListener(onClickListener);
        }
        // Uses the values read in the bean block above. That block runs under the same 0xc mask,
        // so they are always current here.
        if ((dirtyFlags & 0xcL) != 0) {

                com.evlato.base.util.ProbjectUtil.loadImage(this.imagePhoto, beanCoverpic);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanContent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchange, beanReadcountText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanAuthor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopping, beanLikecountText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanPubtime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
        // tvShopping gets its text from the bean and its left icon from islike. Each part updates
        // only when its own bit is set.
        if ((dirtyFlags & 0x9L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvShopping, tvShoppingAndroidDrawableIslikeInt1TvShoppingAndroidDrawableIconZan1TvShoppingAndroidDrawableIconZan2);
        }
    }

    /**
     * The overloads without a component use the default component.
     */
    @NonNull
    public static ActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDetailWebBinding>inflate(inflater, R.layout.activity_detail_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_detail_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries this layout's marker tag. This stops the
     * binding being built on the wrong layout.
     */
    @NonNull
    public static ActivityDetailWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_detail_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailWebBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): islike
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): islike == 1 ? @drawable/icon_zan_1 : @drawable/icon_zan_2
        flag 5 (0x20L): islike == 1 ? @drawable/icon_zan_1 : @drawable/icon_zan_2
    flag mapping end*/
}
