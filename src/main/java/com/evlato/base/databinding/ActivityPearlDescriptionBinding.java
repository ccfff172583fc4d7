/*
 * Binds the description layout and exposes its tab layout, the only view besides the root that the
 * binding tracks.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evlato.base.R;

/**
 * Binding for activity_pearl_description: the two tabs; the pages go into contentFL.
 */
public class ActivityPearlDescriptionBinding extends SimpleBinding {
    /**
     * The view with id tabLayout goes into slot 1; there are two slots in all, with the root in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tabLayout, 1);
    public final TabLayout tabLayout;

    public ActivityPearlDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_pearl_description", 2, sViewsWithIds);
        tabLayout = (TabLayout) bindings[1];
    }

    public static ActivityPearlDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityPearlDescriptionBinding(bindingComponent, view);
    }
}
