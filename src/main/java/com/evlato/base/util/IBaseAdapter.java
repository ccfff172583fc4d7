/*
 * BaseAdapter backed by a list that is created on the first mutation. The mutators change only the
 * list, so callers must call notifyDataSetChanged themselves.
 */
package com.evlato.base.util;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class IBaseAdapter<T> extends BaseAdapter {
    /**
     * Null until a mutator runs; getCount counts null as 0.
     */
    private List<T> infos;

    private void initInfos() {
        infos = infos == null ? new ArrayList<>() : infos;
    }

    public void addInfo(T object) {
        initInfos();
        infos.add(object);
    }

    public void addInfo(int index, T object) {
        initInfos();
        infos.add(index, object);
    }

    public void removeInfo(T object) {
        initInfos();
        infos.remove(object);
    }

    public void removeIndex(int index) {
        initInfos();
        infos.remove(index);
    }

    public void addInfos(List<T> objects) {
        initInfos();
        infos.addAll(objects);
    }

    public void addInfos(int index, List<T> objects) {
        initInfos();
        infos.addAll(index, objects);
    }

    public void removeInfos(List<T> objects) {
        initInfos();
        infos.removeAll(objects);
    }

    public void clear() {
        initInfos();
        infos.clear();
    }

    /**
     * Returns the backing list itself, or null if no mutator has run yet.
     */
    public List<T> getInfos() {
        return infos;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public T getItem(int position) {
        // Throws if called before any mutator has created the list.
        return infos.get(position);
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }
}
