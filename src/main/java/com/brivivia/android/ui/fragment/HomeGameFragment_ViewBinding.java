/*
 * Connects a HomeGameFragment to the views of its inflated layout, then undoes that link later.
 * The constructor finds each view id under the given source view, casts it where a typed field
 * needs one, and stores it in the fragment's field. Nine clickable views are also kept here and
 * given debounced listeners that all forward to the fragment's single onClick. unbind is the
 * counterpart: it clears every fragment field and detaches those nine listeners, so it must run
 * once, after the constructor has finished.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.bannerlayout.BannerLayout;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;

/**
 * Implements Unbinder so the fragment can release all of its view references through one unbind
 * call.
 */
public class HomeGameFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind reads null here as a sign that the
     * bindings were already cleared.
     */
    private HomeGameFragment target;

    /**
     * The nine clicked views are held here as well as in the fragment's fields, because unbind
     * clears the fragment's fields first and still needs these references to remove the listeners.
     */
    private View signView;
    private View entrance1View;
    private View entrance2View;
    private View entrance3View;
    private View entrance5View;
    private View entrance4View;
    private View hotRecView;
    private View newGroundingView;
    private View subscribeView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes the Utils call
     * throw, with the field named in the message, so the layout must contain all thirty-one ids
     * bound here.
     */
    public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onClick method because this one view is
        // used for both; the same view object is then cast, cached and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mIvSign' and method 'onClick'");
        target.mIvSign = Utils.castView(view, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
        signView = view;
        // Each clickable view gets its own DebouncingOnClickListener, which ignores clicks that
        // arrive too soon after a previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same target.onClick, so the fragment must tell them
                // apart by the view passed in as p0.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for fields that have no
        // click handler.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
        target.mBannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'mBannerlayout'", BannerLayout.class);
        target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", FitGridRelativeLayout.class);
        // Red-dot views are stored as plain View, so no cast is needed and any view class is
        // accepted.
        target.mViewRedDotEntrance1 = Utils.findRequiredView(source, R.id.view_red_dot_entrance1, "field 'mViewRedDotEntrance1'");
        view = Utils.findRequiredView(source, R.id.layout_entrance1, "field 'mLayoutEntrance1' and method 'onClick'");
        target.mLayoutEntrance1 = Utils.castView(view, R.id.layout_entrance1, "field 'mLayoutEntrance1'", LinearLayout.class);
        entrance1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewRedDotEntrance2 = Utils.findRequiredView(source, R.id.view_red_dot_entrance2, "field 'mViewRedDotEntrance2'");
        view = Utils.findRequiredView(source, R.id.layout_entrance2, "field 'mLayoutEntrance2' and method 'onClick'");
        target.mLayoutEntrance2 = Utils.castView(view, R.id.layout_entrance2, "field 'mLayoutEntrance2'", LinearLayout.class);
        entrance2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Entrance 3 is bound before its red dot, and entrance 5 before entrance 4. Each id is
        // resolved independently, so this order only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.layout_entrance3, "field 'mLayoutEntrance3' and method 'onClick'");
        target.mLayoutEntrance3 = Utils.castView(view, R.id.layout_entrance3, "field 'mLayoutEntrance3'", LinearLayout.class);
        entrance3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewRedDotEntrance3 = Utils.findRequiredView(source, R.id.view_red_dot_entrance3, "field 'mViewRedDotEntrance3'");
        target.mViewRedDotEntrance5 = Utils.findRequiredView(source, R.id.view_red_dot_entrance5, "field 'mViewRedDotEntrance5'");
        view = Utils.findRequiredView(source, R.id.layout_entrance5, "field 'mLayoutEntrance5' and method 'onClick'");
        target.mLayoutEntrance5 = Utils.castView(view, R.id.layout_entrance5, "field 'mLayoutEntrance5'", LinearLayout.class);
        entrance5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewRedDotEntrance4 = Utils.findRequiredView(source, R.id.view_red_dot_entrance4, "field 'mViewRedDotEntrance4'");
        target.mViewRedDotNewGrounding = Utils.findRequiredView(source, R.id.view_red_dot_new_grounding, "field 'mViewRedDotNewGrounding'");
        view = Utils.findRequiredView(source, R.id.layout_entrance4, "field 'mLayoutEntrance4' and method 'onClick'");
        target.mLayoutEntrance4 = Utils.castView(view, R.id.layout_entrance4, "field 'mLayoutEntrance4'", LinearLayout.class);
        entrance4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvBugle = Utils.findRequiredViewAsType(source, R.id.iv_bugle, "field 'mIvBugle'", ImageView.class);
        target.mVfFlipper = Utils.findRequiredViewAsType(source, R.id.vf_flipper, "field 'mVfFlipper'", ViewFlipper.class);
        target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mLayoutMessage'", LinearLayout.class);
        target.mLayoutWelfareRec = Utils.findRequiredViewAsType(source, R.id.layout_welfare_rec, "field 'mLayoutWelfareRec'", LinearLayout.class);
        // The welfare list is cast to the custom recycler view subclass, so a plain RecyclerView
        // with this id in the layout fails the cast.
        target.mRecyclerViewWelfareRec = Utils.findRequiredViewAsType(source, R.id.recycler_view_welfare_rec, "field 'mRecyclerViewWelfareRec'", AvoidVerticalScrollRecycleView.class);
        target.mViewDividerWelfareRec = Utils.findRequiredView(source, R.id.view_divider_welfare_rec, "field 'mViewDividerWelfareRec'");
        // The sticky-nav top view, indicator, view group and their parent layout are each bound
        // separately, so the fragment holds a direct reference to every one of them.
        target.mIdStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", LinearLayout.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", LinearLayout.class);
        target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", FrameLayout.class);
        target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        target.mRlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'mRlRootContainer'", RelativeLayout.class);
        // The three buttons below are typed as Button, so a layout that replaces any of them with
        // another view class fails here with a cast error.
        view = Utils.findRequiredView(source, R.id.btn_hot_rec, "field 'mBtnHotRec' and method 'onClick'");
        target.mBtnHotRec = Utils.castView(view, R.id.btn_hot_rec, "field 'mBtnHotRec'", Button.class);
        hotRecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_new_grounding, "field 'mBtnNewGrounding' and method 'onClick'");
        target.mBtnNewGrounding = Utils.castView(view, R.id.btn_new_grounding, "field 'mBtnNewGrounding'", Button.class);
        newGroundingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'mBtnSubscribe' and method 'onClick'");
        target.mBtnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'mBtnSubscribe'", Button.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewRedDotSubscribe = Utils.findRequiredView(source, R.id.view_red_dot_subscribe, "field 'mViewRedDotSubscribe'");
        // The field name and the id differ: the view with id layout_cover fills mViewCover.
        target.mViewCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mViewCover'");
    }


    @Override
    public void unbind() {
        // Copying target to a local lets the method null the field first and still clear the
        // fragment's views through the local.
        HomeGameFragment homeGameFragment = this.target;
        // A second call finds null and throws, rather than quietly doing nothing.
        if (homeGameFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Fields are cleared in the order they were bound, so after unbind the fragment keeps
            // no view from the discarded layout.
            homeGameFragment.mIvSign = null;
            homeGameFragment.mSwipeRefreshLayout = null;
            homeGameFragment.mBannerlayout = null;
            homeGameFragment.mLayoutBanner = null;
            homeGameFragment.mViewRedDotEntrance1 = null;
            homeGameFragment.mLayoutEntrance1 = null;
            homeGameFragment.mViewRedDotEntrance2 = null;
            homeGameFragment.mLayoutEntrance2 = null;
            homeGameFragment.mLayoutEntrance3 = null;
            homeGameFragment.mViewRedDotEntrance3 = null;
            homeGameFragment.mViewRedDotEntrance5 = null;
            homeGameFragment.mLayoutEntrance5 = null;
            homeGameFragment.mViewRedDotEntrance4 = null;
            homeGameFragment.mViewRedDotNewGrounding = null;
            homeGameFragment.mLayoutEntrance4 = null;
            homeGameFragment.mIvBugle = null;
            homeGameFragment.mVfFlipper = null;
            homeGameFragment.mLayoutMessage = null;
            homeGameFragment.mLayoutWelfareRec = null;
            homeGameFragment.mRecyclerViewWelfareRec = null;
            homeGameFragment.mViewDividerWelfareRec = null;
            homeGameFragment.mIdStickynavlayoutTopview = null;
            homeGameFragment.mIdStickynavlayoutIndicator = null;
            homeGameFragment.mIdStickynavlayoutViewgroup = null;
            homeGameFragment.mStickynavlayout = null;
            homeGameFragment.mRlRootContainer = null;
            homeGameFragment.mBtnHotRec = null;
            homeGameFragment.mBtnNewGrounding = null;
            homeGameFragment.mBtnSubscribe = null;
            homeGameFragment.mViewRedDotSubscribe = null;
            homeGameFragment.mViewCover = null;
            // Removing each listener drops the anonymous object that captured target, so the views
            // no longer point back at the fragment. These calls depend on the non-null views saved
            // by the constructor.
            signView.setOnClickListener(null);
            signView = null;
            entrance1View.setOnClickListener(null);
            entrance1View = null;
            entrance2View.setOnClickListener(null);
            entrance2View = null;
            entrance3View.setOnClickListener(null);
            entrance3View = null;
            entrance5View.setOnClickListener(null);
            entrance5View = null;
            entrance4View.setOnClickListener(null);
            entrance4View = null;
            hotRecView.setOnClickListener(null);
            hotRecView = null;
            newGroundingView.setOnClickListener(null);
            newGroundingView = null;
            subscribeView.setOnClickListener(null);
            subscribeView = null;
        }
    }
}
