package com.evlato.base.util;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts. getInfos() is the live list and is
 * never null; callers notify the adapter themselves except in the *Anim/replace methods.
 */
public abstract class IViewDataRecyclerAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<IViewDataRecyclerAdapter.BindingHolder> {
    /**
     * Final and only changed in place, so the list handed out by getInfos stays the live one.
     */
    private final List<T> infos = new ArrayList<>();

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(B binding, T t, int position);

    public List<T> getInfos() {
        return infos;
    }

    /** Replaces the content with a copy of datas (null empties it). */
    public void setDatas(List<T> datas) {
        infos.clear();
        // Elements are copied, so later changes to datas do not reach the adapter.
        if (datas != null) infos.addAll(datas);
    }

    public void addInfos(List<T> datas) {
        // A null list throws NullPointerException here, unlike setDatas.
        infos.addAll(datas);
    }

    public void addInfo(T t) {
        infos.add(t);
    }

    public void clear() {
        infos.clear();
    }

    /** Removes with animation and rebinds the rows after it, whose positions changed. */
    public void removeIndexAnim(int position) {
        removeIndexAnim2(position);
        // Removing position 2 of 6 leaves 5 items and rebinds positions 2 to 4 (count 3), so rows
        // that show their position update.
        notifyItemRangeChanged(position, infos.size() - position);
    }

    /** Removes with animation only. */
    public void removeIndexAnim2(int position) {
        // An invalid position throws IndexOutOfBoundsException before any notify.
        infos.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceItem(int position, T t) {
        infos.set(position, t);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default getItemViewType is 0, so single-layout subclasses can ignore viewType.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        // Unchecked: getItemLayoutId must return a layout whose binding class is B.
        bindData((B) holder.binding, infos.get(position), position);
        holder.binding.executePendingBindings();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
