/*
 * Shows the detail screen for one game and loads it through GameDetailPresenter. onCreate reads
 * the game id, name, starting tab and a guide flag from the launching intent. It then builds four
 * tab fragments inside a sticky scrolling layout and asks the presenter to load the game. The
 * presenter answers through the GameDetailView callbacks: a loading state first, then either a
 * tap-to-retry error or a success that stores the game, its share data and the server time and
 * fills the header, video, tags, activity list and server list. Header scrolling is turned into a
 * 0–1 progress that fades the title bar in over a video cover. One onClick method routes header,
 * bottom-bar and popup-menu clicks, and writing a comment requires a login and a suitable
 * download-button state.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.adapter.GameDetailActivityListAdapter;
import com.brivivia.android.ui.adapter.GameDetailOpenServerAdapter;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.android.ui.fragment.GameDetailFragment;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.android.ui.widget.stickynavlayout.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import com.brivivia.android.common.download.AppDownloadHelper;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.data.net.request.CommentType;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.presenter.GameDetailPresenter;
import com.brivivia.android.ui.dialog.ShareDialog;
import com.brivivia.android.ui.fragment.GameCommentFragment;
import com.brivivia.android.ui.fragment.GameTradeFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.manager.ActivityStack;
import com.brivivia.framework.utils.NetworkUtil;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.entity.VideoInfo;
import com.brivivia.sdk.common.helper.InstallHelper;
import com.brivivia.sdk.common.helper.TabLayoutHelper;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;
import com.brivivia.sdk.ui.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情
 */
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter>
        implements GameDetailPresenter.GameDetailView, View.OnClickListener {

    /**
     * Upper bound on how many tags bindGameInfo passes to mTagsLayout: a list of five tags is cut
     * to tags 0–2.
     */
    private static final int TAG_INFO_MAX_COUNT = 3;

    /**
     * Game id read from the intent extra "key_app_id"; it is passed to the presenter, three of the
     * fragments, analytics and several ActivityLauncher calls.
     */
    public String appId;

    //应用名称
    public String appName;

    //Tab 初始索引
    public int tabIndex = 0;

    /**
     * Game from the last successful load; it stays null until onGetGameDetailSuccess runs, so
     * canPublishComment, refreshTitleBar and the recharge-tip click check it first.
     */
    public AppInfo gameDetail;

    /**
     * Share content from the last load; the share click opens a ShareDialog only when this is
     * non-null.
     */
    public ShareInfo shareData;

    //标题栏高度
    public int titleBarHeight;

    /**
     * Drives the loading, error and hidden states over the sticky layout; it is assigned only in
     * initViews, so the presenter callbacks check it for null.
     */
    public TabLayoutHelper stickyNavHelper;
    /**
     * Header scroll offset divided by 110 dp and capped at 1; refreshTitleBar turns it into
     * title-bar alpha and icon choices.
     */
    public float scrollProgress = 0.0F;

    /**
     * Server time delivered with the detail result; bindServers hands it to the open-server
     * adapter before adding servers.
     */
    public long openServerTime;
    //开服列表适配器
    public GameDetailOpenServerAdapter openServerAdapter;
    //活动列表适配器
    public GameDetailActivityListAdapter activityListAdapter;

    //状态栏高度
    public int statusBarHeight;

    //标题栏背景
    public Drawable titleBarBackground;

    /**
     * Tab order must match the fragment order built in initViews: 0 detail, 1 gift, 2 comment, 3
     * trade.
     */
    public String[] tabTitles = new String[]{"福利", "礼包", "评价", "交易"};
    /**
     * Per-tab numbers shown by the indicator; they start at zero and setTabCount changes them
     * later.
     */
    public int[] tabCounts = new int[]{0, 0, 0, 0};
    /**
     * These four fragments are created in initViews; only the detail and gift fragments get data
     * from a successful load, and the comment fragment gets the score info.
     */
    public GameDetailFragment detailFragment;
    public GameGiftFragment giftFragment;
    public GameCommentFragment reviewFragment;
    public GameTradeFragment tradeFragment;
    /**
     * Page list given to the pager adapter together with tabTitles, so index i of both refers to
     * the same tab.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Views from this point on are bound by ButterKnife from app_activity_game_detail.
     */
    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_titlebar)
    public View mLayoutTitleBar;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mBtnTitlebarBack;
    @BindView(R.id.layout_title_download_manager)
    public View mLayoutTitleDownloadManager;
    @BindView(R.id.iv_title_download_manager)
    public AlphaImageView mIvTitleDownloadManager;
    @BindView(R.id.tv_title_download_num)
    public TextView mTvTitleDownloadNum;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;
    @BindView(R.id.layout_header)
    public RelativeLayout mLayoutHeader;
    @BindView(R.id.view_video)
    public VideoPlayerView mVideoPlayerView;
    @BindView(R.id.iv_recharge_tip)
    public ImageView mIvRechargeTip;
    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;
    //开始游戏按钮
    @BindView(R.id.btn_start_to_play)
    public AlphaButton mBtnStartToPlay;
    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    public ViewPager mIdStickynavlayoutViewgroup;
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.taginfos_layout)
    public TagInfosLayout mTaginfosLayout;
    @BindView(R.id.layout_some_infos)
    public LinearLayout mLayoutSomeInfos;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_game_type)
    public TextView mTvGameType;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.iv_score)
    public ImageView mIvScore;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.layout_discount_tips)
    public RelativeLayout mLayoutDiscountTips;
    @BindView(R.id.tv_discount_tips)
    public TextView mTvDiscountTips;
    @BindView(R.id.layout_share)
    public View mLayoutShare;
    @BindView(R.id.layout_activities)
    public View mLayoutActivities;
    @BindView(R.id.layout_more_activity)
    public View mLayoutMoreActivity;
    @BindView(R.id.recycler_view_activitys)
    public RecyclerView mRecyclerViewActivitys;
    @BindView(R.id.layout_servers)
    public LinearLayout mLayoutServers;
    @BindView(R.id.layout_more_server)
    public View mLayoutMoreServer;
    @BindView(R.id.tv_dynamic_tips)
    public TextView mTvDynamicTips;
    @BindView(R.id.recycler_view_open_server)
    public RecyclerView mRecyclerViewOpenServer;
    @BindView(R.id.layout_public)
    public View mLayoutPublic;
    @BindView(R.id.tv_report_discount_tips)
    public TextView mTvReportDiscountTips;
    @BindView(R.id.view_divider_bottom)
    public View mViewDividerBottom;
    @BindView(R.id.layout_game_video_live)
    public AlphaLinearLaoyut mLayoutGameVideoLive;
    @BindView(R.id.tv_video_live)
    public TextView mTvVideoLive;
    @BindView(R.id.iv_float_view)
    public ImageView mIvFloatView;

    /**
     * Only one coupon dialog is kept; each new coupon result dismisses the previous dialog before
     * a new one is shown.
     */
    public AppCouponListDialog couponListDialog;

    /**
     * Built in initViews so that neither a touch outside nor the back key can cancel it.
     */
    public ProgressDialog progressDialog;

    /**
     * 是否显示新手引导
     */
    public boolean showGuide;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_detail;
    }

    @Override
    public GameDetailPresenter createPresenter() {
        // The presenter gets this activity as its GameDetailView, which is how the callbacks below
        // are reached.
        return new GameDetailPresenter(this);
    }

    @Override
    public void onGetGameDetailFailed() {
        // Skips all view work when the activity is no longer alive, because the load result can be
        // delivered after the screen is gone.
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        if (stickyNavHelper != null) {
            // The error view's tap handler sends the same request for appId again.
            stickyNavHelper.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGameDetail();
                }
            });
        }
    }

    @Override
    public void refreshOpenServerList() {
        if (openServerAdapter != null) {
            // Redraws the open-server grid from the adapter's current data without rebinding the
            // list.
            openServerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGameDetailStart() {
        // Shown before every load, including retries started from the error view.
        if (stickyNavHelper != null) {
            stickyNavHelper.showLoading("正在加载中...");
        }
        // The bottom bar and its divider stay hidden until onGetGameDetailSuccess makes them
        // visible again.
        mLayoutBottom.setVisibility(View.GONE);
        mViewDividerBottom.setVisibility(View.GONE);
        // Resets the title bar to a fully opaque background and visible title, because no game is
        // loaded yet and refreshTitleBar does nothing until one is.
        Drawable bgDrawable = mLayoutTop.getBackground();
        if (bgDrawable != null) {
            bgDrawable.setAlpha(255);
        }
        mTvTitle.setAlpha(1);

    }

    @Override
    public void onGetGameDetailSuccess(AppInfo detail, List<AppInfo> linkGameList,
                   List<GiftInfo> gameGiftList, List<GiftInfo> couponList, ShareInfo about, Long openServerTime) {
        // Same liveness check as in the failure callback, since this also arrives asynchronously.
        if (!DisplayUtils.isActivityAlive(this)) {
            return;
        }
        if (stickyNavHelper != null) {
            stickyNavHelper.hide();
        }
        // The fields are stored before bindGameInfo and refreshTitleBar run, because those read
        // gameDetail, and bindServers reads openServerTime.
        this.openServerTime = openServerTime;
        this.gameDetail = detail;
        this.shareData = about;

        detailFragment.setData(detail, linkGameList);
        // Receives the gameDetail field, which at this point is the same object as detail.
        giftFragment.setData(gameDetail, gameGiftList, couponList);
        bindGameInfo();
        mLayoutBottom.setVisibility(View.VISIBLE);
        mViewDividerBottom.setVisibility(View.VISIBLE);
        refreshTitleBar();
        // A jump left pending by the splash screen starts this game's download right away;
        // clearing it afterwards keeps a later load from downloading again.
        if (SplashActivity.pendingJumpInfo != null) {
            AppDownloadHelper.startDownload(detail, null, null);
            SplashActivity.pendingJumpInfo = null;
        }

        // The float view is shown only when showFloat is 1; after that, scrolling toggles it.
        if (gameDetail != null && gameDetail.getShowFloat() == 1) {
            setFloatViewVisible(true);
        }
    }

    /**
     * When the guide flag from the intent is set and the activity is alive, scrolls the sticky
     * layout down by 100 dp; the view argument is not read.
     */
    public void setFirstNoviceGuide(View view) {
        //新手引导
        if (showGuide) {
            if (!DisplayUtils.isActivityAlive(this)) {
                return;
            }
            mStickynavlayout.scrollTo(0, DisplayUtils.dp2px(100));
        }
    }

    @Override
    public void onDownloadTaskChanged() {
        updateDownloadBadge();
    }

    /**
     * Badge shows the number of entries in the download list; at zero it is hidden but still gets
     * the text "0".
     */
    public void updateDownloadBadge() {
        int count = AppDownloadHelper.getDownloadList().size();
        mTvTitleDownloadNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvTitleDownloadNum.setText(String.valueOf(count));
    }

    @Override
    public void onGetCouponListSuccess(List<CouponInfo> couponList) {
        // Each coupon gets the current game attached before the dialog shows it; a null or empty
        // list skips the loop and still opens the dialog.
        if (couponList != null && couponList.size() > 0) {
            for (CouponInfo couponInfo : couponList) {
                couponInfo.setAppInfo(gameDetail);
            }
        }
        if (couponListDialog != null) {
            couponListDialog.dismiss();
        }
        couponListDialog = new AppCouponListDialog(this, couponList);
        couponListDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar is made translucent and its height is read before initViews, which adds
        // that height to the top bar and the scroll limits.
        DisplayUtils.setTranslucentStatus(true, this);
        statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        // Order matters: initViews reads appId, appName, tabIndex and titleBarBackground from
        // initParams, and loadGameDetail needs stickyNavHelper and the fragments that initViews
        // creates.
        initParams();
        initViews();
        loadGameDetail();
        Analytics.onEvent("OPEN_GAME_DETAIL", appId, appName);
    }

    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        showGuide = getIntent().getBooleanExtra("KEY_IS_SHOW_GUIDE", false);
        // mutate gives this drawable its own state, so the alpha changes made in refreshTitleBar
        // do not affect other drawables from the same color resource.
        titleBarBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    public final void initViews() {
        //标题宽度为屏幕宽度的一半，居中显示
        int screenWidth = DisplayUtils.getScreenSize(false)[0];
        mTvTitle.setWidth(screenWidth / 2);
        mTvTitle.setGravity(Gravity.CENTER);
        //顶部栏高度包含状态栏高度
        mLayoutTop.getLayoutParams().height = DisplayUtils.dp2px(49) + statusBarHeight;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // 客服
        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startServiceActivity();
            }
        });

        // 下载管理
        setViewClickListener(R.id.iv_title_download_manager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startDownloadManagerActivity();
            }
        });
        // Starts visible; refreshTitleBar hides it while the progress is 0 over a video cover.
        mLayoutTitleDownloadManager.setVisibility(View.VISIBLE);

        //初始化下载管理角标
        updateDownloadBadge();

        //初始化StickyNavLayout
        titleBarHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // The sticky layout is given the combined title-bar and status-bar height, so the tab
        // strip can stay below the title bar.
        mStickynavlayout.setDonotToScrollDistance(titleBarHeight + statusBarHeight);
        mStickynavlayout.setDisableScroll(false);
        //保证视频播放组件的父容器的高度至少可以盖过标题栏
        ((RelativeLayout) mVideoPlayerView.getParent())
                .setMinimumHeight(titleBarHeight + statusBarHeight);

        //初始化 tab
        detailFragment = GameDetailFragment.newInstance(appId);
        giftFragment = GameGiftFragment.newInstance();
        reviewFragment = GameCommentFragment.newInstance(appId);
        tradeFragment = GameTradeFragment.newInstance(appId);
        fragments.add(detailFragment);
        fragments.add(giftFragment);
        fragments.add(reviewFragment);
        fragments.add(tradeFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments, tabTitles);
        mIdStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so from tab 0 the gift and
        // comment tabs are not recreated when the user switches to them.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(2);
        // The indicator shows the same titles as the pager plus the initial zero counts.
        mIdStickynavlayoutIndicator.setData(tabTitles, tabCounts);

        //初始化进度帮助类
        stickyNavHelper = new TabLayoutHelper(mStickynavlayout);

        //设置标题和背景色
        setTitleText("" + appName);
        // The top bar uses the mutable white drawable whose alpha refreshTitleBar changes, and the
        // title bar is transparent so that fade shows through.
        mLayoutTop.setBackgroundDrawable(titleBarBackground);
        mLayoutTitleBar.setBackgroundResource(android.R.color.transparent);

        //初始化活动列表
        mRecyclerViewActivitys.setHasFixedSize(false);
        // With nested scrolling off, the list is scrolled by the surrounding sticky layout instead
        // of by itself.
        mRecyclerViewActivitys.setNestedScrollingEnabled(false);
        mRecyclerViewActivitys.setLayoutManager(new LinearLayoutManager(this));
        activityListAdapter = new GameDetailActivityListAdapter();
        activityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GameActivityInfo>() {
            @Override
            public void onItemClick(int index, GameActivityInfo data) {
                // Clicking an activity that has no jump info does nothing.
                if (data.getJumpInfo() != null) {
                    ActivityLauncher.jump(data.getJumpInfo());
                }
            }
        });
        mRecyclerViewActivitys.setAdapter(activityListAdapter);

        //初始化开服列表
        mRecyclerViewOpenServer.setLayoutManager(new GridLayoutManager(this, 3));
        openServerAdapter = new GameDetailOpenServerAdapter();
        mRecyclerViewOpenServer.setAdapter(openServerAdapter);

        //初始化各种事件监听
        initScrollListeners();
        //设置初始选中的 Tab
        selectTab(tabIndex);
        //绑定 ViewPager
        getSwipeBackLayout().setViewPager(mIdStickynavlayoutViewgroup);
        // The float view gets its click handler here but stays hidden until a loaded game has
        // showFloat equal to 1.
        setupFloatViewClick();
    }

    public final void initScrollListeners() {

        //ViewPager页面切换监听
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The indicator follows the drag fraction while the user swipes and snaps to
                // offset 0 once a page is selected.
                mIdStickynavlayoutIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIdStickynavlayoutIndicator.onPageScrolled(position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //ViewPager Indicator 点击监听事件
        mIdStickynavlayoutIndicator
                .setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {

                    @Override
                    public void onItemClick(int index) {
                        // Indicator taps go through selectTab, which also records the new
                        // tabIndex.
                        selectTab(index);
                    }
                });
        //标题滚动监听
        final int halfScreenHeight = getResources().getDisplayMetrics().heightPixels / 2;
        mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onScroll(int y) {
                // The progress reaches 1 after 110 dp of scrolling: at 3x density viewHeight is
                // 330 px, so y = 165 gives 0.5 and y = 660 gives 2.0, which is capped to 1.
                int viewHeight = DisplayUtils.dp2px(110);
                scrollProgress = y * 1.0F / viewHeight;
                if (scrollProgress > 1.0F) {
                    scrollProgress = 1.0F;
                }
                refreshTitleBar();
                if (gameDetail != null) {
                    if (gameDetail.getShowFloat() == 1) {
                        // For games with showFloat 1, the float view stays visible while the
                        // offset is at most half the screen, for example up to 960 px on a 1920 px
                        // screen.
                        setFloatViewVisible(y <= halfScreenHeight);
                    }
                }

            }

            @Override
            public void onStickyChanged(boolean isSticky) {
            }
        });
    }

    /**
     * Updates the number the indicator shows next to the tab at index.
     */
    public void setTabCount(int index, int count) {
        mIdStickynavlayoutIndicator.setItemNumber(index, count);
    }

    // 根据下载按钮的状态判断当前能否发表评价，不能时弹出提示
    public final boolean canPublishComment() {
        // With no game loaded, commenting is refused without any dialog.
        if (gameDetail == null) {
            return false;
        }
        String packageName = gameDetail.getPackageName();
        // The download button's state decides the result: every blocking state shows an
        // explanation dialog and returns false, and any other state falls through to true.
        int status = BaseMagicButton.getState(gameDetail, false);
        switch (status) {
            case BaseMagicButton.STATE_INSTALL:
                CommonDialog dialog = null;
                // For the install state, a game already being installed gets a close-only dialog;
                // otherwise the dialog offers to install by clicking the big magic button as if
                // the user tapped it.
                if (InstallHelper.getInstance().isInstalling(packageName)) {
                    // Dialogs are shown on whatever activity is on top of the ActivityStack.
                    dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                            "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setDialogTitle("写评价提示");
                    dialog.setNegativeButton("关闭", null);
                } else {
                    dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                            "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setDialogTitle("写评价提示");
                    dialog.setNegativeButton("关闭", null);
                    dialog.setPositiveButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mBigMagicBtn != null) {
                                mBigMagicBtn.performClick();
                            }
                        }
                    });
                }
                dialog.show();
                return false;
            case BaseMagicButton.STATE_DOWNLOAD:
            // Download and paused states share one dialog that offers the download through the
            // same button click.
            case BaseMagicButton.STATE_PAUSED:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setDialogTitle("写评价提示");
                dialog.setNegativeButton("关闭", null);
                dialog.setPositiveButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBigMagicBtn != null) {
                            mBigMagicBtn.performClick();
                        }
                    }
                });
                dialog.show();
                return false;
            case BaseMagicButton.STATE_DOWNLOADING:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setDialogTitle("写评价提示");
                dialog.setNegativeButton("关闭", null);
                dialog.show();
                return false;
            // In the reserve state the positive button calls reserve on the button instead of
            // performing a click.
            case BaseMagicButton.STATE_RESERVE:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                dialog.setDialogTitle("写评价提示");
                dialog.setNegativeButton("关闭", null);
                dialog.setPositiveButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBigMagicBtn != null) {
                            mBigMagicBtn.reserve();
                        }
                    }
                });
                dialog.show();
                return false;
            // The not-open state only informs the user and offers no action.
            case BaseMagicButton.STATE_NOT_OPEN:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                dialog.setDialogTitle("写评价提示");
                dialog.setNegativeButton("关闭", null);
                dialog.show();
                return false;
            default:
                break;
        }
        // All other states, including installed ones, allow the comment screen to open.
        return true;
    }

    public final void showCommentMenu() {
        View layout = LayoutInflater.from(GameDetailActivity.this).inflate(
                R.layout.app_game_detail_comment_pop_menu, null);
        PopupWindow popupwindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is shifted 27 dp left and 175 dp up from its drop-down position under
        // mLayoutPublic.
        int offsetX = -DisplayUtils.dp2px(27);
        int offsetY = -DisplayUtils.dp2px(175);
        popupwindow.showAsDropDown(mLayoutPublic, offsetX, offsetY);
        // The menu items close the popup and are routed to this activity's onClick.
        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                GameDetailActivity.this.onClick(v);
            }
        };
        layout.findViewById(R.id.layout_public_comment).setOnClickListener(itemListener);
        layout.findViewById(R.id.layout_public_strategy).setOnClickListener(itemListener);
        layout.findViewById(R.id.layout_public_qa).setOnClickListener(itemListener);
    }

    public final void loadGameDetail() {
        // Results come back asynchronously through onGetGameDetailStart, onGetGameDetailSuccess or
        // onGetGameDetailFailed.
        mPresenter.loadGameDetail(this.appId);
    }

    /**
     * Called from onGetGameDetailSuccess after gameDetail has been set.
     */
    public final void bindGameInfo() {
        setTitleText("" + gameDetail.getAppName());

        //1.VideoPlayerView
        if (!TextUtils.isEmpty(gameDetail.getVideoImageUrl())) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setUrl(gameDetail.getVideoUrl());
            videoInfo.setTitle(gameDetail.getVideoTitle());
            videoInfo.setDuration(gameDetail.getVideoDuration());
            videoInfo.setImageUrl(gameDetail.getVideoImageUrl());
            videoInfo.setSize(gameDetail.getVideoSize());
            mVideoPlayerView.setImageInfo(videoInfo);
            mVideoPlayerView.setOnPlayerListener(new VideoPlayerView.OnPlayerListener() {
                @Override
                public void onPlay() {
                    // The first manual play sets an application-wide flag, so later detail screens
                    // autoplay even off Wi-Fi; the toast warns on any known network type other
                    // than Wi-Fi.
                    ThisApplication.videoPlayAllowed = true;
                    String networkType = NetworkUtil.getNetworkType();
                    if (!"unknown".equalsIgnoreCase(networkType) && !"wifi".equalsIgnoreCase(networkType)) {
                        ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
                    }
                }
            });
            // WIFI 下或已手动播放过时自动播放
            if (!TextUtils.isEmpty(gameDetail.getVideoUrl())) {
                String networkType = NetworkUtil.getNetworkType();
                if (ThisApplication.videoPlayAllowed || "wifi".equalsIgnoreCase(networkType)) {
                    mVideoPlayerView.startPlay();
                }
            }
        } else {
            mVideoPlayerView.setVisibility(View.GONE);
        }

        //2.其他信息
        mIvRechargeTip.setVisibility(gameDetail.getFirstPayTipType() != 0 ? View.VISIBLE : View.GONE);

        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        // For type 2 reached from AllCouponListActivity, the coupon list is requested 500 ms later
        // with true, while a tap on the tip passes false; either result reaches
        // onGetCouponListSuccess.
        if (gameDetail.getFirstPayTipType() == 2 && activity instanceof AllCouponListActivity) {
            mIvRechargeTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadCouponList(true, gameDetail.getAppId());
                }
            }, 500);
        }
        // Start-to-play appears only when playType is 2 and playStatus is 1.
        mBtnStartToPlay.setVisibility((gameDetail.getPlayType() == 2 && gameDetail.getPlayStatus() == 1)
                ? View.VISIBLE : View.GONE);
        // The game is attached as the button's tag before refreshState is called.
        mBigMagicBtn.setTag(gameDetail);
        mBigMagicBtn.refreshState();

        //游戏图标和名称
        Glide.with(this).load(gameDetail.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvGameIcon);
        mTvGameName.setText("" + gameDetail.getAppName());

        //游戏标签和类型
        mTaginfosLayout.setTagInfos(gameDetail.getTagInfoList());
        // Tags are cut to TAG_INFO_MAX_COUNT: a size of 2 gives subList(0, 2), and a size of 7
        // gives subList(0, 3).
        if (gameDetail.getTagList() != null && gameDetail.getTagList().size() > 0) {
            mTagsLayout.setVisibility(View.VISIBLE);
            int size = gameDetail.getTagList().size();
            mTagsLayout.setTags(gameDetail.getTagList()
                    .subList(0, size > TAG_INFO_MAX_COUNT ? TAG_INFO_MAX_COUNT : size));
        } else {
            mTagsLayout.setVisibility(View.GONE);
        }
        mTvGameType.setText("" + gameDetail.getCategory());
        // An empty category hides the type label.
        mTvGameType.setVisibility(TextUtils.isEmpty(gameDetail.getCategory()) ? View.GONE : View.VISIBLE);
        //游戏大小和评分
        mTvFileSize.setVisibility(gameDetail.getFileSize() < 1 ? View.GONE : View.VISIBLE);
        mTvFileSize.setText("" + DisplayUtils.formatFileSize(gameDetail.getFileSize()));

        if (gameDetail.getScoreInfo() != null) {
            mTvScore.setText(gameDetail.getScoreInfo().getScore() + "分");
            mTvScore.setVisibility(View.VISIBLE);
        } else {
            mTvScore.setVisibility(View.GONE);
        }
        // The score icon follows the visibility of the score text.
        mIvScore.setVisibility(mTvScore.getVisibility());

        //评价
        if (reviewFragment != null) {
            reviewFragment.setScoreInfo(gameDetail.getScoreInfo());
        }

        //折扣相关信息
        if (!TextUtils.isEmpty(gameDetail.getDiscountTips())) {
            mLayoutDiscountTips.setVisibility(View.VISIBLE);
            mTvDiscountTips.setText(gameDetail.getDiscountTips());
        } else {
            mLayoutDiscountTips.setVisibility(View.GONE);
        }
        //折扣提示
        if (!TextUtils.isEmpty(gameDetail.getDiscountTips())) {
            mTvReportDiscountTips.setText("有更低折扣？来举报有奖励");
        } else {
            mTvReportDiscountTips.setText("其他平台有折扣？来举报有奖励");
        }

        // The live entry needs both a URL and a title.
        if (!TextUtils.isEmpty(gameDetail.getLiveUrl())
                && !TextUtils.isEmpty(gameDetail.getLiveTitle())) {
            mLayoutGameVideoLive.setVisibility(View.VISIBLE);
            mTvVideoLive.setText(gameDetail.getLiveTitle());
        } else {
            mLayoutGameVideoLive.setVisibility(View.GONE);
        }
        //绑定活动列表
        bindActivities();
        //绑定开服列表
        bindServers();
    }

    public final void bindActivities() {
        List<GameActivityInfo> list = gameDetail.getActivityList();
        // Adapter data is cleared before adding, so a reload, for example after a retry, does not
        // stack duplicates.
        if (list != null && list.size() != 0) {
            mLayoutActivities.setVisibility(View.VISIBLE);
            activityListAdapter.getData().clear();
            activityListAdapter.addData(list);
        } else {
            mLayoutActivities.setVisibility(View.GONE);
        }
    }

    public final void setupFloatViewClick() {
        // A click opens the float activity for this screen's appId.
        mIvFloatView.setOnClickListener(v -> onFloatViewClick(v));
    }

    private void onFloatViewClick(View v) {
        ActivityLauncher.startFloatActivity(appId);
    }

    public final void setFloatViewVisible(boolean visible) {
        mIvFloatView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void bindServers() {

        // Show type 1 keeps the section with only the dynamic tips text; the grid and the "more"
        // link are hidden.
        if (gameDetail.getServerShowType() == 1) {
            mLayoutServers.setVisibility(View.VISIBLE);
            mLayoutMoreServer.setVisibility(View.GONE);
            mTvDynamicTips.setVisibility(View.VISIBLE);
            mRecyclerViewOpenServer.setVisibility(View.GONE);
        } else {
            mLayoutMoreServer.setVisibility(View.VISIBLE);
            mTvDynamicTips.setVisibility(View.GONE);
            mRecyclerViewOpenServer.setVisibility(View.VISIBLE);
            List<ServerInfo> list = gameDetail.getServerList();
            if (list != null && list.size() != 0) {
                mLayoutServers.setVisibility(View.VISIBLE);
                // Old entries are cleared first, and the server time is set before the servers are
                // added.
                openServerAdapter.getData().clear();
                openServerAdapter.setServerTime(openServerTime);
                int size = list.size();
                // Span is min(size, 3) and only that many servers are added: 5 servers give 3
                // columns with the first 3, and 2 servers give 2 columns, always one row.
                int spanCount = (size > 3 ? 3 : list.size());
                ((GridLayoutManager) mRecyclerViewOpenServer.getLayoutManager()).setSpanCount(spanCount);
                openServerAdapter.setAppInfo(gameDetail);
                openServerAdapter.addData(list.subList(0, spanCount));
                openServerAdapter.notifyDataSetChanged();
            } else {
                // Other show types with no servers hide the whole section.
                mLayoutServers.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Moves the pager and records the index so tabIndex stays in step with the visible page.
     */
    public final void selectTab(int index) {
        mIdStickynavlayoutViewgroup.setCurrentItem(index);
        tabIndex = index;
    }

    public final void refreshTitleBar() {
        if (gameDetail != null) {
            // The fade applies only over a video cover; without one the opaque state from
            // onGetGameDetailStart remains.
            if (TextUtils.isEmpty(gameDetail.getVideoImageUrl())) {
                return;
            }
            Drawable bgDrawable = mLayoutTop.getBackground();
            // Alpha follows the progress: 0.5 gives (int)(127.5) = 127, and 1 gives 255.
            if (bgDrawable != null)
                bgDrawable.setAlpha((int) (255 * scrollProgress));
            // The title appears only at a progress of exactly 1, while the back icon switches to
            // the video style only at exactly 0.
            mTvTitle.setAlpha(scrollProgress == 1.0f ? 1 : 0);
            mIvBack.setImageResource(scrollProgress == 0.0f ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
            mIvTitleService.setVisibility(scrollProgress == 0.0f ? View.GONE : View.VISIBLE);
            mLayoutTitleDownloadManager.setVisibility(scrollProgress == 0.0f ? View.GONE : View.VISIBLE);
            // setSystemUiVisibility replaces the flags each time: immersive at 0, and a light
            // status bar with dark icons once the white bar starts showing.
            if (scrollProgress == 0.0f) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Handles header and bottom-bar views, the three popup-menu items forwarded by
        // showCommentMenu, and the report and live entries.
        switch (v.getId()) {
            //开始游戏按钮
            case R.id.btn_start_to_play:
                // Starting play needs a play URL.
                if (!TextUtils.isEmpty(gameDetail.getPlayUrl())) {
                    ActivityLauncher.startPlayGame(gameDetail.getPlayUrl());
                }
                break;
            case R.id.iv_recharge_tip: {
                // Logs the tap, then requests coupons with false; the result opens the coupon
                // dialog in onGetCouponListSuccess.
                if (gameDetail != null) {
                    Analytics.onEvent("ACTION_CLICK_FIRST_PAY_GET", gameDetail.getAppId());
                    mPresenter.loadCouponList(false, gameDetail.getAppId());
                }
                break;
            }
            case R.id.layout_share:
                if (shareData != null) {
                    ShareDialog dialog = new ShareDialog(this, shareData);
                    dialog.show();
                }
                break;
            case R.id.layout_more_activity:
                ActivityLauncher.startGameActivityListActivity(gameDetail.getAppId());
                break;
            case R.id.layout_more_server:
                ActivityLauncher.startOpenServerListActivity(gameDetail.getAppId());
                Analytics.onEvent("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                break;
            case R.id.layout_public:
                showCommentMenu();
                break;
            case R.id.layout_public_comment:
                // Commenting requires login: when not logged in, the login screen and a toast
                // appear and the method returns; otherwise canPublishComment may block with a
                // dialog.
                if (!UserManager.isLogin()) {
                    ActivityLauncher.startLoginActivity();
                    showToast("请先登录");
                    return;
                }
                if (canPublishComment()) {
                    // Opens a game-type comment for appId with the two trailing arguments null,
                    // then logs the event.
                    ActivityLauncher.startPublishCommentActivity(CommentType.TYPE_GAME, appId, null, null);
                    Analytics.onEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
                break;
            case R.id.layout_public_strategy:
                ActivityLauncher.startStrategyActivity(gameDetail.getAppId());
                break;
            case R.id.layout_public_qa:
                // Opens the Q&A screen with an empty second argument.
                ActivityLauncher.startQaActivity(gameDetail.getAppId(), "");
                break;
            case R.id.layout_report_discount:
                // Reporting a discount is login-gated the same way and passes the whole game.
                if (!UserManager.isLogin()) {
                    ActivityLauncher.startLoginActivity();
                    showToast("请先登录");
                    return;
                }
                ActivityLauncher.startReportDiscountActivity(gameDetail);
                break;
            case R.id.layout_game_video_live:
                // The live entry opens the video player with only the live URL set on a new
                // VideoInfo.
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setUrl(gameDetail.getLiveUrl());
                ActivityLauncher.startVideoPlayActivity(videoInfo);
                break;
            default:
                break;
        }

    }

}
