/*
 * Swaps a container's visible children for one centred text view and back: show hides each visible
 * child and records it, and hide removes the text and makes exactly the recorded children visible
 * again. A second show only changes the text and the click handler.
 */
package com.brivivia.sdk.common.helper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loading or error text inside a container in place of its shown children, and gives them
 * back on hide; a tap on the error text runs its retry.
 */
public class TabLayoutHelper {

    private final ViewGroup container;
    private final List<View> hiddenChildren = new ArrayList<>();
    private TextView stateView;

    public TabLayoutHelper(View container) {
        // The view passed in must be a ViewGroup, or this cast throws.
        this.container = (ViewGroup) container;
    }

    public void showLoading(String text) {
        show(text, null);
    }

    public void showError(String text, View.OnClickListener retry) {
        show(text, retry);
    }

    public void hide() {
        if (stateView != null) {
            container.removeView(stateView);
            stateView = null;
        }
        for (View child : hiddenChildren) {
            child.setVisibility(View.VISIBLE);
        }
        hiddenChildren.clear();
    }

    private void show(String text, View.OnClickListener retry) {
        // Children are hidden only on the first show. For example, with child A visible and B
        // gone, A is hidden and recorded, and hide later restores A while B stays gone.
        if (stateView == null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                    hiddenChildren.add(child);
                }
            }
            stateView = new TextView(container.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setTextColor(0xff999999);
            container.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        stateView.setText(text);
        stateView.setOnClickListener(retry);
        // A loading text passes no retry, so it takes no taps.
        stateView.setClickable(retry != null);
    }
}
