package com.brivivia.sdk.common.helper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A loading or error text shown in a view's place in its parent; the error text retries on
 * a tap.
 */
public class TabLayoutHelper {

    private final View target;
    private TextView stateView;

    public TabLayoutHelper(View target) {
        this.target = target;
    }

    public void showLoading(String text) {
        show(text, null);
    }

    public void showError(String text, View.OnClickListener retry) {
        show(text, retry);
    }

    public void hide() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    private void show(String text, View.OnClickListener retry) {
        if (stateView == null) {
            stateView = new TextView(target.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setTextColor(0xff999999);
            stateView.setBackgroundColor(0xffffffff);
            ViewGroup parent = (ViewGroup) target.getParent();
            parent.addView(stateView, parent.indexOfChild(target) + 1, target.getLayoutParams());
        }
        stateView.setText(text);
        stateView.setOnClickListener(retry);
        stateView.setClickable(retry != null);
        stateView.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);
    }
}
