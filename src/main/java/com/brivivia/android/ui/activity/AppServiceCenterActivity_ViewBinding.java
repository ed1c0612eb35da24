/*
 * Looks up the service center screen's views inside a given root view, stores them in
 * AppServiceCenterActivity's fields, and sends clicks on ten of them to the activity's single
 * onViewClicked method; unbind later undoes both steps. The constructor fills the activity's
 * fields and also keeps its own reference to each clickable view. unbind relies on those
 * references to detach the listeners after the activity's fields have been cleared. The
 * constructor needs a root that already contains every listed id, and unbind may run only once per
 * binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppServiceCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is also the marker that the
     * binding has already been cleared.
     */
    public AppServiceCenterActivity target;
    /**
     * This field and the other view fields below keep the clickable views apart from the
     * activity's own fields. That way unbind can still reach them to remove listeners after it has
     * nulled the activity's fields.
     */
    public View viewLayout1;
    public View viewLayout2;
    public View viewLayout3;
    public View viewLayout4;
    public View viewLayout5;
    public View viewLayout6;
    public View viewLayout7;
    public View viewLayout8;
    public View viewBtnMyList;
    public View viewLayoutHumanService;

    public AppServiceCenterActivity_ViewBinding(final AppServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message,
        // when the id is absent from source. A layout without layout1 therefore fails at bind time
        // rather than with a later null. castView then throws if the view is not an
        // AlphaLinearLaoyut.
        view = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
        target.mLayout1 = Utils.castView(view, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
        viewLayout1 = view;
        // Each listener captures the final target, and all ten handlers call the same
        // onViewClicked, so that method has to tell the views apart by the id of v. The debouncing
        // base drops a tap that arrives while an earlier click is still being released on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
        target.mLayout2 = Utils.castView(view, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
        viewLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "field 'mLayout3' and method 'onViewClicked'");
        target.mLayout3 = Utils.castView(view, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
        viewLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "field 'mLayout4' and method 'onViewClicked'");
        target.mLayout4 = Utils.castView(view, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
        viewLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "field 'mLayout5' and method 'onViewClicked'");
        target.mLayout5 = Utils.castView(view, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
        viewLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout6, "field 'mLayout6' and method 'onViewClicked'");
        target.mLayout6 = Utils.castView(view, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
        viewLayout6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7, "field 'mLayout7' and method 'onViewClicked'");
        target.mLayout7 = Utils.castView(view, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
        viewLayout7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout8, "field 'mLayout8' and method 'onViewClicked'");
        target.mLayout8 = Utils.castView(view, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
        viewLayout8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the layouts above; only the checked type differs, AlphaButton instead of
        // AlphaLinearLaoyut.
        view = Utils.findRequiredView(source, R.id.btn_my_list, "field 'mBtnMyList' and method 'onViewClicked'");
        target.mBtnMyList = Utils.castView(view, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
        viewBtnMyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view; like the others it is routed to onViewClicked, not to a handler of
        // its own.
        view = Utils.findRequiredView(source, R.id.layout_human_service, "field 'mLayoutHumanService' and method 'onViewClicked'");
        target.mLayoutHumanService = Utils.castView(view, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
        viewLayoutHumanService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The online-time text has no click handler, so only the activity field is set and no view
        // reference is kept for unbind.
        target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AppServiceCenterActivity target = this.target;
        // A second unbind call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the null check above catches any repeated call,
        // even though the remaining steps still use the local copy.
        this.target = null;
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mLayout4 = null;
        target.mLayout5 = null;
        target.mLayout6 = null;
        target.mLayout7 = null;
        target.mLayout8 = null;
        target.mBtnMyList = null;
        target.mLayoutHumanService = null;
        target.mTvOnlineTime = null;

        // Removing each listener drops the view's reference to the anonymous class, which holds
        // the activity. The view field is then nulled so the binding keeps no views either.
        viewLayout1.setOnClickListener(null);
        viewLayout1 = null;
        viewLayout2.setOnClickListener(null);
        viewLayout2 = null;
        viewLayout3.setOnClickListener(null);
        viewLayout3 = null;
        viewLayout4.setOnClickListener(null);
        viewLayout4 = null;
        viewLayout5.setOnClickListener(null);
        viewLayout5 = null;
        viewLayout6.setOnClickListener(null);
        viewLayout6 = null;
        viewLayout7.setOnClickListener(null);
        viewLayout7 = null;
        viewLayout8.setOnClickListener(null);
        viewLayout8 = null;
        viewBtnMyList.setOnClickListener(null);
        viewBtnMyList = null;
        viewLayoutHumanService.setOnClickListener(null);
        viewLayoutHumanService = null;
    }
}
