/*
 * Keeps rows in one list that setData replaces and addData extends, each followed by a full
 * refresh. onBindViewHolder wires a row tap to the listener with the row's current position and
 * item. Subclasses that override onBindViewHolder must call super to keep taps working.
 */
package com.brivivia.framework.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a data list; a tap on a row reports its position and item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    /**
     * The list is final and never replaced, so getData() returns the live list. Changes made
     * through it show only after a notify call.
     */
    protected final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * Because clearing is followed by addData, a null list leaves the adapter empty and still
     * refreshes it.
     */
    public void setData(List<T> data) {
        mData.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The position is read at tap time through getAdapterPosition, so a row that moved since
        // binding reports its current slot.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or before layout catches up
                // with changed data; such a tap is dropped.
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(pos, getItem(pos));
                }
            }
        });
    }
}
