/*
 * Gives typed access to the views of the fragment_knowledge layout without binding any variable to
 * them. The constructor maps 8 slots, taking the root from its layout tag and the other seven
 * views by id, then sets the single invalidation flag. executeBindings only clears that flag,
 * because no view receives a value. Every static inflate and bind method reaches the constructor,
 * with bind first checking that the root carries this layout's tag.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.evlato.base.R;

import foundation.widget.convenientbanner.ConvenientBanner;
import foundation.widget.refresh.RefreshRecyclerView;

public class FragmentKnowledgeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root found by its tag; these ids fill slots 1 to 7, so mapBindings is
        // asked for 8 slots.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.imageview, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.point_group, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.refresh, 7);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final ImageView imageview;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RadioGroup pointGroup;
    @NonNull
    public final RefreshRecyclerView refresh;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    // status
    private long mDirtyFlags = -1L;

    public FragmentKnowledgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.banner = (ConvenientBanner) bindings[3];
        this.imageview = (ImageView) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Only the root had a binding tag; clearing it makes a repeated bind on this view fail the
        // tag check.
        this.mboundView0.setTag(null);
        this.pointGroup = (RadioGroup) bindings[4];
        this.refresh = (RefreshRecyclerView) bindings[7];
        this.tabs = (TabLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Schedules a pass that only clears the flags, as there is nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, as no variable field exists here to receive
        // the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change id reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is applied to any view; clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root with the given component and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentKnowledgeBinding>inflate(inflater, R.layout.fragment_knowledge, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then runs bind.
        return bind(inflater.inflate(R.layout.fragment_knowledge, null, false), bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FragmentKnowledgeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or a root already bound once, throws
        // RuntimeException.
        if (!"layout/fragment_knowledge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKnowledgeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
