/*
 * Binds a temperature row that exposes only its time and temperature text views, both found by id;
 * the binding has no variables, so the caller writes the text.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evlato.base.R;

/**
 * Binding for item_synchro_temperature: date and temperature, filled by the adapter.
 */
public class ItemSynchroTemperatureBinding extends SimpleBinding {
    /**
     * tv_time maps to slot 1 and tv_temperature to slot 2, matching the reads below; there are
     * three slots counting the root.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_time, 1, R.id.tv_temperature, 2);
    public final TextView tvTime;
    public final TextView tvTemperature;

    public ItemSynchroTemperatureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_synchro_temperature", 3, sViewsWithIds);
        tvTime = (TextView) bindings[1];
        tvTemperature = (TextView) bindings[2];
    }

    public static ItemSynchroTemperatureBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemSynchroTemperatureBinding(bindingComponent, view);
    }
}
