/*
 * Base for three-text rows. Subclasses return up to three strings from texts, and bindItem writes
 * them into the title, info and extra views in that order. createList wraps the adapter in a
 * vertical RecyclerView for callers that build the list in code.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * Rows of a game's detail tabs and dialogs: a title, a line under it and a note on the right.
 */
public abstract class GameDetailRowAdapter<T> extends ListPlaceholder<T> {

    private static final int[] TEXT_IDS = {R.id.tv_title, R.id.tv_info, R.id.tv_extra};

    /** The row's title, line and note; missing ones stay empty. */
    protected abstract String[] texts(T item, int position);

    /** A vertical list showing these rows. */
    public RecyclerView createList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this);
        return recyclerView;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_game_detail_row;
    }

    @Override
    protected void bindItem(View itemView, T item, int position) {
        String[] texts = texts(item, position);
        // Strings past the third are ignored, and a shorter array blanks the remaining views;
        // returning two strings clears tv_extra, so a recycled row shows no stale note.
        for (int i = 0; i < TEXT_IDS.length; i++) {
            ((TextView) itemView.findViewById(TEXT_IDS[i])).setText(i < texts.length ? texts[i] : "");
        }
    }
}
