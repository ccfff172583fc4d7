package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.evlato.base.R;
import com.evlato.base.ui.welcome.widget.TabHost;

/**
 * Binding for activity_main: the listener goes to iv_curve and the first-run overlay iv_first_in
 * (slots 1-2); the fragments go into contentFL, found by id by the fragment manager.
 */
public class ActivityMainBinding extends SimpleBinding {
    /**
     * Only tab_host is found by id (slot 3); slots 1-2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tab_host, 3);
    public final ImageView ivFirstIn;
    public final TabHost tabHost;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_main", 4, sViewsWithIds);
        ivFirstIn = (ImageView) bindings[2];
        tabHost = (TabHost) bindings[3];
        // iv_curve in slot 1 has no field, so the listener is its only wiring; ivFirstIn in slot 2
        // is also exposed.
        clickable(1, 2);
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityMainBinding(bindingComponent, view);
    }
}
