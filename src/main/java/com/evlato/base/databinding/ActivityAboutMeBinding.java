/*
 * Binds a layout with one slot whose root is itself the subsampling image view, so the image field
 * and the root are the same object.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for activity_about_me: the root is the long-image view (id image).
 */
public class ActivityAboutMeBinding extends SimpleBinding {
    public final SubsamplingScaleImageView image;

    public ActivityAboutMeBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: slot 0 is filled by the root, matched by its layout tag.
        super(bindingComponent, root, "activity_about_me", 1, null);
        image = (SubsamplingScaleImageView) bindings[0];
    }

    public static ActivityAboutMeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityAboutMeBinding(bindingComponent, view);
    }
}
