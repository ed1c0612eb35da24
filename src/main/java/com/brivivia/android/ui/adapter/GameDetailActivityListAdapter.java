package com.brivivia.android.ui.adapter;

/**
 * The activities of a game on its detail page, in the rows of the activity list.
 */
public class GameDetailActivityListAdapter extends GameActivityPlaceholder {
}
