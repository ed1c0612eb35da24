/*
 * Looks up the game detail screen's views inside a given root view, assigns them to
 * GameDetailActivity's fields, and forwards clicks on eight of them to the activity's single
 * onClick method; unbind reverses all of this. The constructor keeps a separate reference to each
 * clickable view so that unbind can remove the listeners after the activity's fields have been
 * cleared. Every listed id must exist in the root, or binding stops with an exception at the first
 * missing one. Views are bound in a fixed order, and the clickable ones sit among the plain ones.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.android.ui.widget.stickynavlayout.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. unbind sets it to null, and that null is also how a repeated
     * unbind is detected.
     */
    public GameDetailActivity target;
    /**
     * These eight fields hold exactly the views that got click listeners, including
     * layout_report_discount, which has no activity field. unbind needs them because it clears the
     * activity's fields first.
     */
    public View viewLayoutShare;
    public View viewLayoutPublic;
    public View viewIvRechargeTip;
    public View viewBtnStartToPlay;
    public View viewLayoutMoreActivity;
    public View viewLayoutMoreServer;
    public View viewLayoutGameVideoLive;
    public View viewLayoutReportDiscount;

    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its type. It throws
        // IllegalStateException, naming the field in the message, if the id is missing or the view
        // is not a TextView.
        target.mTvReportDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_report_discount_tips, "field 'mTvReportDiscountTips'", TextView.class);
        // Plain findRequiredView performs no type check, so the activity field here is just a
        // View, and any view type at layout_titlebar is accepted.
        target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'");
        target.mLayoutTitleDownloadManager = Utils.findRequiredView(source, R.id.layout_title_download_manager, "field 'mLayoutTitleDownloadManager'");
        target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        target.mIvTitleDownloadManager = Utils.findRequiredViewAsType(source, R.id.iv_title_download_manager, "field 'mIvTitleDownloadManager'", AlphaImageView.class);
        target.mTvTitleDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_title_download_num, "field 'mTvTitleDownloadNum'", TextView.class);
        target.mBtnTitlebarBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
        // A view that is both stored and clickable is found once and shared by the field, the
        // binding's own reference, and the listener. mLayoutShare is a plain View, so no cast is
        // needed.
        View view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
        target.mLayoutShare = view;
        viewLayoutShare = view;
        // The anonymous listener captures the final target. Every click handler here calls the
        // same onClick, which has to distinguish views by the id of v. The debouncing base ignores
        // a tap that arrives while an earlier click is still being released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        view = Utils.findRequiredView(source, R.id.layout_public, "field 'mLayoutPublic' and method 'onClick'");
        target.mLayoutPublic = view;
        viewLayoutPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
        target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mVideoPlayerView'", VideoPlayerView.class);
        target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        // Here the clickable view has a concrete type, so castView checks that it is an ImageView
        // before the field is set, and throws otherwise.
        view = Utils.findRequiredView(source, R.id.iv_recharge_tip, "field 'mIvRechargeTip' and method 'onClick'");
        target.mIvRechargeTip = Utils.castView(view, R.id.iv_recharge_tip, "field 'mIvRechargeTip'", ImageView.class);
        viewIvRechargeTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView checks for AlphaButton here; the listener wiring is the same as for the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.btn_start_to_play, "field 'mBtnStartToPlay' and method 'onClick'");
        target.mBtnStartToPlay = Utils.castView(view, R.id.btn_start_to_play, "field 'mBtnStartToPlay'", AlphaButton.class);
        viewBtnStartToPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mIvScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'mIvScore'", ImageView.class);
        target.mLayoutSomeInfos = Utils.findRequiredViewAsType(source, R.id.layout_some_infos, "field 'mLayoutSomeInfos'", LinearLayout.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
        target.mLayoutActivities = Utils.findRequiredView(source, R.id.layout_activities, "field 'mLayoutActivities'");
        // The "more" entries for activities and servers are stored as plain Views, like the share
        // and public layouts, and share the same onClick route.
        view = Utils.findRequiredView(source, R.id.layout_more_activity, "field 'mLayoutMoreActivity' and method 'onClick'");
        target.mLayoutMoreActivity = view;
        viewLayoutMoreActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerViewActivitys = Utils.findRequiredViewAsType(source, R.id.recycler_view_activitys, "field 'mRecyclerViewActivitys'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_more_server, "field 'mLayoutMoreServer' and method 'onClick'");
        target.mLayoutMoreServer = view;
        viewLayoutMoreServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerViewOpenServer = Utils.findRequiredViewAsType(source, R.id.recycler_view_open_server, "field 'mRecyclerViewOpenServer'", RecyclerView.class);
        target.mLayoutServers = Utils.findRequiredViewAsType(source, R.id.layout_servers, "field 'mLayoutServers'", LinearLayout.class);
        target.mTvDynamicTips = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_tips, "field 'mTvDynamicTips'", TextView.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
        target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
        target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        target.mLayoutDiscountTips = Utils.findRequiredViewAsType(source, R.id.layout_discount_tips, "field 'mLayoutDiscountTips'", RelativeLayout.class);
        target.mTvDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_discount_tips, "field 'mTvDiscountTips'", TextView.class);
        // The video-live entry is cast to AlphaLinearLaoyut before it is stored; its clicks also
        // go to onClick.
        view = Utils.findRequiredView(source, R.id.layout_game_video_live, "field 'mLayoutGameVideoLive' and method 'onClick'");
        target.mLayoutGameVideoLive = Utils.castView(view, R.id.layout_game_video_live, "field 'mLayoutGameVideoLive'", AlphaLinearLaoyut.class);
        viewLayoutGameVideoLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvVideoLive = Utils.findRequiredViewAsType(source, R.id.tv_video_live, "field 'mTvVideoLive'", TextView.class);
        target.mIvFloatView = Utils.findRequiredViewAsType(source, R.id.iv_float_view, "field 'mIvFloatView'", ImageView.class);
        // The description names only the method, because this view is bound for clicks alone. Only
        // the binding keeps a reference to it, and the activity gets no field.
        view = Utils.findRequiredView(source, R.id.layout_report_discount, "method 'onClick'");
        viewLayoutReportDiscount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GameDetailActivity target = this.target;
        // Throws on a second call, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so the check above catches any repeated call; the rest of the method works
        // on the local copy.
        this.target = null;
        // Every activity field set in the constructor is cleared here, so the activity no longer
        // holds the destroyed view tree.
        target.mTvReportDiscountTips = null;
        target.mLayoutTitleBar = null;
        target.mLayoutTitleDownloadManager = null;
        target.mIvTitleService = null;
        target.mIvTitleDownloadManager = null;
        target.mTvTitleDownloadNum = null;
        target.mBtnTitlebarBack = null;
        target.mLayoutShare = null;
        target.mBigMagicBtn = null;
        target.mLayoutPublic = null;
        target.mLayoutBottom = null;
        target.mViewDividerBottom = null;
        target.mVideoPlayerView = null;
        target.mIvGameIcon = null;
        target.mIvRechargeTip = null;
        target.mBtnStartToPlay = null;
        target.mTvGameName = null;
        target.mTaginfosLayout = null;
        target.mTagsLayout = null;
        target.mTvGameType = null;
        target.mTvFileSize = null;
        target.mTvScore = null;
        target.mIvScore = null;
        target.mLayoutSomeInfos = null;
        target.mLayoutHeader = null;
        target.mLayoutTop = null;
        target.mLayoutActivities = null;
        target.mLayoutMoreActivity = null;
        target.mRecyclerViewActivitys = null;
        target.mLayoutMoreServer = null;
        target.mRecyclerViewOpenServer = null;
        target.mLayoutServers = null;
        target.mTvDynamicTips = null;
        target.mIdStickynavlayoutIndicator = null;
        target.mIdStickynavlayoutViewgroup = null;
        target.mStickynavlayout = null;
        target.mLayoutDiscountTips = null;
        target.mTvDiscountTips = null;
        target.mLayoutGameVideoLive = null;
        target.mTvVideoLive = null;
        target.mIvFloatView = null;

        // Clearing each listener drops the view's reference to the listener, and through it to the
        // activity. layout_report_discount is reached only through its binding field, because the
        // activity never had one.
        viewLayoutShare.setOnClickListener(null);
        viewLayoutShare = null;
        viewLayoutPublic.setOnClickListener(null);
        viewLayoutPublic = null;
        viewIvRechargeTip.setOnClickListener(null);
        viewIvRechargeTip = null;
        viewBtnStartToPlay.setOnClickListener(null);
        viewBtnStartToPlay = null;
        viewLayoutMoreActivity.setOnClickListener(null);
        viewLayoutMoreActivity = null;
        viewLayoutMoreServer.setOnClickListener(null);
        viewLayoutMoreServer = null;
        viewLayoutGameVideoLive.setOnClickListener(null);
        viewLayoutGameVideoLive = null;
        viewLayoutReportDiscount.setOnClickListener(null);
        viewLayoutReportDiscount = null;
    }
}
