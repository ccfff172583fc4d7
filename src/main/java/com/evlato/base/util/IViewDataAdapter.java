/*
 * Subclasses supply a layout per position and fill in the binding. getView inflates only when no
 * row is passed in, and otherwise takes the binding stored on the recycled row. Items come from
 * IBaseAdapter's getItem.
 */
package com.evlato.base.util;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView adapter whose rows are data-binding layouts; a recycled row keeps its binding.
 */
public abstract class IViewDataAdapter<T, B extends ViewDataBinding> extends IBaseAdapter<T> {

    protected abstract int getItemLayoutId(int position);

    protected abstract void bindData(B binding, T info, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding = convertView == null
                ? DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(position), parent, false)
                : DataBindingUtil.<B>getBinding(convertView);
        bindData(binding, getItem(position), position);
        // Applies the binding changes now, so the returned row is already filled rather than
        // filled on the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
