/*
 * Feeds a RecyclerView grid of chosen local image files, with a trailing add cell that stays only
 * while the list is below the maximum. Callers set the paths and the maximum before the list lays
 * out. A tap on the add cell goes to the listener given at construction.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The chosen images, then an add cell while fewer than the maximum are chosen.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    private final Context context;
    private final OnAddClickListener addListener;
    /**
     * Held by reference, not copied; after changing the list, the grid redraws only once the
     * adapter is notified.
     */
    private List<String> imagePaths;
    /**
     * Caps the total cell count, add cell included; left at 0, the grid shows no cells.
     */
    private int maxCount;

    public ImageGridAdapter(Context context, OnAddClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With 3 paths and a maximum of 9, min(4, 9) = 4 cells and the last is the add cell; with
        // 9 paths, min(10, 9) = 9 and the add cell disappears.
        return Math.min(imagePaths.size() + 1, maxCount);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.app_item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (position < imagePaths.size()) {
            Glide.with(context).load(new File(imagePaths.get(position))).centerCrop().into(image);
            // Holders are recycled, so a cell that once showed the add button must drop its click
            // listener here.
            image.setOnClickListener(null);
        } else {
            image.setImageResource(R.drawable.app_ic_add_image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
