/*
 * Lets a subclass supply a row layout and a bind step: onCreateViewHolder inflates the layout into
 * a bare Holder, and onBindViewHolder fills it through bindItem with the item at that position.
 */
package com.brivivia.sdk.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A list's row adapter: one layout per row, filled from the row's item.
 */
public abstract class ListPlaceholder<T> extends BaseRecyclerAdapter<T, ListPlaceholder.Holder> {

    protected abstract int getItemLayoutId();

    protected abstract void bindItem(View itemView, T item, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while the RecyclerView adds
        // the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The base adapter's binding runs first, so whatever bindItem sets is applied last.
        super.onBindViewHolder(holder, position);
        bindItem(holder.itemView, getItem(position), position);
    }

    /**
     * Keeps no view references; bindItem finds views in itemView on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
