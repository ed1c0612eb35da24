/*
 * Builds the personal-center tab: a user header, balances, VIP and edit tips, a save-money card,
 * two service entrance grids, three horizontal ranking strips and medal icons, all under a title
 * bar that fades in as the page scrolls. onViewCreated first fills the header from locally held
 * UserManager state and asks the presenter to load remote data. It then wires the adapters, the
 * scroll listener, pull-to-refresh and a hidden long-press shortcut. The Callback method
 * onUserInfoLoaded replaces every list's contents and toggles section visibility. The scroll
 * offset is kept in scrollY and turned into titleAlpha, which drives the title, background, icon
 * images, icon alpha and the activity's status bar. The message badge follows MsgCountManager from
 * onViewCreated until onDestroyView, and a shake animation repeats every three seconds while a
 * badge is showing.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.MineEntrancesAdapter;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.CommonItem;
import com.brivivia.android.common.entity.RankingItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.common.helper.MineEntranceHelper;
import com.brivivia.android.common.helper.MsgCountManager;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.data.remote.model.MineInfo;
import com.brivivia.android.presenter.HomeMinePresenter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.manager.ActivityStack;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.helper.Navigator;
import com.brivivia.sdk.common.entity.UserDetail;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.sdk.common.utils.DeviceUtil;

import java.util.List;

/**
 * @说明 个人信息Fragment
 */
public class HomeMineFragment extends BaseMvpFragment<HomeMinePresenter>
        implements HomeMinePresenter.Callback, View.OnClickListener, MsgCountManager.OnMsgCountChangedListener {

    @BindView(R.id.btn_task)
    public AlphaButton mBtnTask;
    @BindView(R.id.alpha_button_login)
    public AlphaButton mAlphaButtonLogin;
    @BindView(R.id.iv_msg)
    public AlphaImageView mIvMsg;
    @BindView(R.id.iv_setting)
    public AlphaImageView mIvSetting;
    @BindView(R.id.view_bg)
    public View mViewBg;
    @BindView(R.id.tv_mine_title)
    public TextView mTvMineTitle;
    @BindView(R.id.layout_title_bar)
    public View mLayoutTitleBar;
    @BindView(R.id.view_msg_red_point)
    public View mViewMsgRedPoint;
    @BindView(R.id.view_msg_num)
    public TextView mViewMsgNum;
    @BindView(R.id.view_divider_title_bar)
    public View mViewDividerTitleBar;
    @BindView(R.id.can_listen_scroll_nested_scroll_view)
    public CanListenScrollNestedScrollView mCanListenScrollNestedScrollView;
    @BindView(R.id.layout_vip_tip)
    public LinearLayout mLayoutVipTip;
    @BindView(R.id.layout_edit_tip)
    public LinearLayout mLayoutEditTip;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.iv_edit)
    public AlphaImageView mIvEdit;
    @BindView(R.id.btn_charge)
    public AlphaButton mBtnCharge;
    @BindView(R.id.rl_header)
    public RelativeLayout mRlHeader;
    @BindView(R.id.layout_save_money_card)
    public RelativeLayout mLayoutSaveMoneyCard;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.tv_vip_tip)
    public TextView mTvVipTip;
    @BindView(R.id.tv_edit_tip)
    public TextView mTvEditTip;
    @BindView(R.id.alpha_button_vip_operate)
    public AlphaButton mAlphaButtonVipOperate;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.tv_go_coin_count)
    public TextView mTvGoCoinCount;
    @BindView(R.id.tv_point_count)
    public TextView mTvPointCount;
    @BindView(R.id.btn_save_card)
    public TextView mBtnSaveCard;
    @BindView(R.id.tv_save_card_title)
    public TextView mTvSaveCardTitle;
    @BindView(R.id.tv_save_card_tips)
    public TextView mTvSaveCardTips;

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.alpha_image_view_close_edit_tip)
    public AlphaImageView mAlphaImageViewCloseEditTip;

    // 常用服务
    @BindView(R.id.recycler_view_common)
    public RecyclerView mRecyclerViewCommon;

    // 常用服务
    @BindView(R.id.layout_common_services)
    public LinearLayout mLayoutCommonServices;

    // 更多服务
    @BindView(R.id.recycler_view_more)
    public RecyclerView mRecyclerViewMore;

    // 更多服务
    @BindView(R.id.layout_more_services)
    public LinearLayout mLayoutMoreServices;

    @BindView(R.id.tv_money_ranking_more)
    public TextView mTvMoneyRankingMore;

    @BindView(R.id.tv_integral_ranking_more)
    public TextView mTvIntegralRankingMore;

    @BindView(R.id.tv_sign_ranking_more)
    public TextView mTvSignRankingMore;

    // 榜单
    @BindView(R.id.layout_money_ranking)
    public LinearLayout mLayoutMoneyRanking;
    @BindView(R.id.recycler_view_money_ranking)
    public RecyclerView mRecyclerViewMoneyRanking;

    // 榜单
    @BindView(R.id.layout_money_ranking_more)
    public LinearLayout mLayoutMoneyRankingMore;
    @BindView(R.id.layout_sign_ranking)
    public LinearLayout mLayoutSignRanking;
    @BindView(R.id.recycler_view_sign_ranking)
    public RecyclerView mRecyclerViewSignRanking;
    @BindView(R.id.layout_sign_ranking_more)
    public LinearLayout mLayoutSignRankingMore;

    @BindView(R.id.layout_integral_ranking)
    public LinearLayout mLayoutIntegralRanking;
    @BindView(R.id.recycler_view_integral_ranking)
    public RecyclerView mRecyclerViewIntegralRanking;
    @BindView(R.id.iv_medal_rich)
    public ImageView mIvMedalRich;
    @BindView(R.id.iv_medal_game)
    public ImageView mIvMedalGame;
    @BindView(R.id.iv_medal_sign)
    public ImageView mIvMedalSign;
    @BindView(R.id.iv_medal_comment)
    public ImageView mIvMedalComment;
    @BindView(R.id.layout_integral_ranking_more)
    public LinearLayout mLayoutIntegralRankingMore;
    @BindView(R.id.layout_medal_strategy)
    public LinearLayout mLayoutMedalStrategy;

    @BindView(R.id.tv_go_coin_count_txt)
    public TextView mTvGoCoinCountTxt;

    @BindView(R.id.layout_refresh)
    public SwipeRefreshLayout mLayoutRefresh;

    // 快速调试版本
    public int debugClickCount;
    /**
     * Start of the current two-press window for the debug shortcut; it is only moved when a new
     * window opens, so the window is measured from the first long press, not the latest one.
     */
    public long lastDebugClickTime;

    /**
     * Set once the user dismisses the edit tip, so later data loads keep that row hidden for the
     * life of this fragment instance.
     */
    public boolean editTipClosed;

    /**
     * Both service grids use the same adapter type and share commonItemListener; their contents
     * are replaced wholesale in onUserInfoLoaded.
     */
    public MineEntrancesAdapter commonServicesAdapter;
    public MineEntrancesAdapter moreServicesAdapter;

    /**
     * Cached in onViewCreated and added to the title bar height so the bar's content sits below
     * the status bar.
     */
    public int statusBarHeight;
    /**
     * Last vertical offset reported by the scroll view, kept so updateTitleBarAlpha can recompute
     * the fade when the tab becomes visible again without a new scroll event.
     */
    public int scrollY;
    /**
     * Fade level of the title bar from 0 to 1, derived from scrollY; values of 0.5 and above also
     * switch the status bar style.
     */
    public float titleAlpha = 0;

    /**
     * The three ranking strips each have their own adapter but share rankingItemListener, so any
     * tapped entry opens that user's detail page.
     */
    public MineUserRankingListAdapter integralRankingAdapter;
    public MineUserRankingListAdapter moneyRankingAdapter;
    public MineUserRankingListAdapter signRankingAdapter;

    public HomeMineFragment() {

    }

    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_personal_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The header is filled from local login state before the remote load so it shows something
        // immediately; the network result later overwrites only the sections it carries.
        refreshUserInfo();
        // 获取个人信息
        mPresenter.loadData();

        // Registration here is paired with removeListener in onDestroyView, so badge callbacks
        // only arrive while the bound views exist.
        MsgCountManager.getInstance().addListener(this);

        // Draws the badge from the counts already held, without waiting for the next change
        // notification.
        refreshMsgBadge();

        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // Title bar height is 48 dp converted by DisplayUtils.dipToPx plus the raw status bar
        // height, matching the mViewStatus spacer set just above.
        mLayoutTitleBar.getLayoutParams().height = DisplayUtils.dipToPx(48.0F) + statusBarHeight;
        // Only a visible tab applies its fade here, because updateTitleBarAlpha also rewrites the
        // activity-wide status bar and would override the style of whichever tab is on screen.
        if (getUserVisibleHint()) {
            updateTitleBarAlpha();
        }

        commonServicesAdapter = new MineEntrancesAdapter();
        moreServicesAdapter = new MineEntrancesAdapter();
        // Both entrance grids use four columns; the row count grows with the number of items
        // delivered.
        mRecyclerViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewCommon.setAdapter(commonServicesAdapter);
        mRecyclerViewMore.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewMore.setAdapter(moreServicesAdapter);
        commonServicesAdapter.setOnItemClickListener(commonItemListener);
        moreServicesAdapter.setOnItemClickListener(commonItemListener);

        // Nested scrolling is turned off on every inner list so the outer scroll view receives all
        // drags and its offset alone drives the title fade; fixed size is off because item counts
        // change with each load.
        mRecyclerViewCommon.setHasFixedSize(false);
        mRecyclerViewCommon.setNestedScrollingEnabled(false);
        mRecyclerViewMore.setHasFixedSize(false);
        mRecyclerViewMore.setNestedScrollingEnabled(false);
        mRecyclerViewIntegralRanking.setHasFixedSize(false);
        mRecyclerViewIntegralRanking.setNestedScrollingEnabled(false);
        mRecyclerViewMoneyRanking.setHasFixedSize(false);
        mRecyclerViewMoneyRanking.setNestedScrollingEnabled(false);
        mRecyclerViewSignRanking.setHasFixedSize(false);
        mRecyclerViewSignRanking.setNestedScrollingEnabled(false);

        // 总榜
        LinearLayoutManager moneyLayoutManager = new LinearLayoutManager(getContext());
        moneyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMoneyRanking.setLayoutManager(moneyLayoutManager);
        moneyRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewMoneyRanking.setAdapter(moneyRankingAdapter);
        moneyRankingAdapter.setOnItemClickListener(rankingItemListener);
        // 签到
        LinearLayoutManager signLayoutManager = new LinearLayoutManager(getContext());
        signLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSignRanking.setLayoutManager(signLayoutManager);
        signRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewSignRanking.setAdapter(signRankingAdapter);
        signRankingAdapter.setOnItemClickListener(rankingItemListener);
        // 积分
        LinearLayoutManager integralLayoutManager = new LinearLayoutManager(getContext());
        integralLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIntegralRanking.setLayoutManager(integralLayoutManager);
        integralRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewIntegralRanking.setAdapter(integralRankingAdapter);
        integralRankingAdapter.setOnItemClickListener(rankingItemListener);


        // Every scroll stores the new offset before recomputing, so the field always holds the
        // latest value for later calls from setUserVisibleHint.
        mCanListenScrollNestedScrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeMineFragment.this.scrollY = scrollY;
                updateTitleBarAlpha();
            }
        });

        mLayoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull-to-refresh repeats the same presenter load as the first open; the spinner is
        // stopped in onUserInfoLoaded.
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadData();
            }
        });

        // 快速切换调试版本入口
        mIvSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Opens the debug screen on two long presses within 4000 ms. Example: a press at
                // 10000 ms with a stored time of 0 opens a window and sets the count to 1; a press
                // at 12000 ms is 2000 ms later, raises the count to 2 and launches the screen. The
                // stored time is then reset to 0, so the next press always opens a fresh window.
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastDebugClickTime > 4000) {
                    lastDebugClickTime = nowTime;
                    debugClickCount = 1;
                } else if (++debugClickCount >= 2) {
                    // The intent is built from the activity on top of ActivityStack rather than
                    // this fragment's own context.
                    startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                    lastDebugClickTime = 0;
                }
                // Returning true consumes the long press, so the plain click handler for the
                // settings icon does not also fire.
                return true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by the hosting pager each time this tab gains or loses visibility; only the
        // visible case does work here.
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar style belongs to the activity, so it is reapplied from this tab's scroll
        // state whenever the tab is shown; a tab shown before its view exists gets it in
        // onViewCreated.
        if (isVisibleToUser) {
            if (getView() != null) {
                updateTitleBarAlpha();
            }
            // refreshData is safe to call before the view exists because it checks its own view
            // reference.
            refreshData();
            Analytics.onEvent("OPEN_TAB_MINE");
        }
    }

    /**
     * 根据渐变色设置顶部标题栏
     */
    public final void updateTitleBarAlpha() {
        // Fade is the scroll offset divided by 60 dp, clamped at 1. Example: if 60 dp is 180 px,
        // scrollY 90 gives 0.5 and scrollY 400 gives 2.2, clamped to 1.
        int totalDistance = DisplayUtils.dipToPx(60.0F);
        titleAlpha = 1.0f * scrollY / totalDistance;
        if (titleAlpha > 1) {
            titleAlpha = 1;
        }
        // The divider appears only at full opacity, that is once the page has scrolled at least
        // the whole 60 dp.
        if (mViewDividerTitleBar != null) {
            mViewDividerTitleBar.setVisibility(titleAlpha == 1.0f ? View.VISIBLE : View.GONE);
        }
        mTvMineTitle.setAlpha(titleAlpha);
        mViewBg.setAlpha(titleAlpha);
        // 透明度大于0.5才切换为深色图标
        mIvMsg.setImageResource(titleAlpha > 0.5 ? R.drawable.app_ic_mine_msg_black : R.drawable.app_ic_mine_msg);
        mIvSetting.setImageResource(titleAlpha > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);

        // 按钮透明度0.25~1
        if (titleAlpha < 0.5) {
            mIvMsg.setAlpha((float) (1 - titleAlpha * 1.5));
            mIvSetting.setAlpha((float) (1 - titleAlpha * 1.5));
        } else {
            mIvMsg.setAlpha((float) ((titleAlpha - 0.5) * 1.5 + 0.25));
            mIvSetting.setAlpha((float) ((titleAlpha - 0.5) * 1.5 + 0.25));
        }

        // 切换状态栏样式
        setStatusBarDark(titleAlpha >= 0.5);
    }

    /**
     * 设置状态栏深色浅色
     */
    public final void setStatusBarDark(boolean dark) {

        // A dark request paints the bar white and sets the light-status-bar flag, which gives dark
        // status icons; otherwise the bar is black with the immersive flag. Each call replaces all
        // system UI flags with the single one passed.
        if (dark) {
            DeviceUtil.setStatusBarColor(R.color.ppx_view_white, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            DeviceUtil.setStatusBarColor(R.color.ppx_view_black, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    @OnClick({R.id.btn_charge, R.id.iv_setting, R.id.btn_task, R.id.iv_msg,
            R.id.layout_save_money_card,
            R.id.layout_vip_tip, R.id.alpha_button_vip_operate,
            R.id.alpha_image_view_close_edit_tip, R.id.iv_head, R.id.iv_edit,
            R.id.layout_medal_strategy, R.id.layout_money_ranking_more,
            R.id.layout_sign_ranking_more, R.id.alpha_button_login,
            R.id.layout_integral_ranking_more})
    public void onClick(View v) {
        // ButterKnife routes every id listed above to this method. Charge, VIP, messages and the
        // head or edit icons require login; the charge and message entries show a toast before
        // opening login, and the head and edit icons open login silently.
        switch (v.getId()) {
            // 查看任务
            case R.id.btn_task:
                ActivityLauncher.startTaskPage();
                break;
            case R.id.alpha_button_login:
                ActivityLauncher.startLoginActivity();
                break;
            // 充值
            case R.id.btn_charge:
                // The early return also skips the analytics event, so ACTION_CLICK_CHARGE is only
                // recorded when the charge page is actually opened.
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    ActivityLauncher.startLoginActivity();
                    return;
                }
                Navigator.openChargePage();

                Analytics.onEvent("ACTION_CLICK_CHARGE");
                break;

            // 省钱卡
            case R.id.layout_save_money_card:
                Navigator.openSaveMoneyCardPage();
                break;

            // 关闭编辑栏提示
            case R.id.alpha_image_view_close_edit_tip:
                mLayoutEditTip.setVisibility(View.GONE);
                // Hiding the view alone would be undone by the next onUserInfoLoaded; the flag
                // keeps it hidden.
                editTipClosed = true;
                break;

            // VIP提示栏
            case R.id.layout_vip_tip:
            case R.id.alpha_button_vip_operate:
                if (!UserManager.isLogin()) {
                    ToastUtil.show("请先登录");
                    ActivityLauncher.startLoginActivity();
                } else {
                    Navigator.openVipPage();
                }
                break;

            // 查看消息
            case R.id.iv_msg:
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    ActivityLauncher.startLoginActivity();
                } else {
                    ActivityLauncher.startMessagePage();
                }
                break;

            // 设置
            case R.id.iv_setting:
                ActivityLauncher.startSettingPage();
                break;

            case R.id.iv_head:
            case R.id.iv_edit:
                if (!UserManager.isLogin()) {
                    ActivityLauncher.startLoginActivity();
                } else {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;

            // 榜单
            case R.id.layout_money_ranking_more:
                // Each ranking's more-link passes its own number to the ranking page: money 1,
                // integral 2, sign 3.
                ActivityLauncher.startUserRankingPage(1);
                break;
            case R.id.layout_integral_ranking_more:
                ActivityLauncher.startUserRankingPage(2);
                break;
            case R.id.layout_medal_strategy:
                // With no strategy URL configured, the click does nothing.
                if (!TextUtils.isEmpty(AppConfig.medalStrategyUrl)) {
                    ActivityLauncher.openUrl(AppConfig.medalStrategyUrl);
                }
                break;
            case R.id.layout_sign_ranking_more:
                ActivityLauncher.startUserRankingPage(3);
                break;

            default:
                break;
        }
    }

    @Override
    public HomeMinePresenter createPresenter() {
        // The presenter is handed this fragment as its Callback, which is how onUserInfoLoaded and
        // onUserInfoChanged are reached.
        return new HomeMinePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume schedules the delayed entrance check again, in addition to the calls made
        // when the tab becomes visible.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener call in onViewCreated so a destroyed view is no longer
        // updated.
        MsgCountManager.getInstance().removeListener(this);
    }

    @Override
    public void onMsgCountChanged() {
        refreshMsgBadge();
    }

    @Override
    public void onUserInfoChanged() {
        // The update is dropped when the host activity is gone or finishing, or this fragment is
        // detached, since refreshUserInfo touches views and Glide.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            refreshUserInfo();
        }
    }

    /**
     * 延时检查常用服务入口
     */
    @Override
    public void refreshData() {
        // Posting to the grid's own view ties the delayed check to that view; the null check
        // covers calls before the view is bound. MineEntranceHelper.check receives this fragment
        // 500 ms later, after the grid has had a chance to lay out new items.
        if (mRecyclerViewCommon != null) {
            mRecyclerViewCommon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MineEntranceHelper.check(HomeMineFragment.this);
                }
            }, 500);
        }
    }

    @Override
    public void onUserInfoLoaded(MineInfo userDetail) {
        // Results that arrive after the host activity is gone or finishing, or after this fragment
        // is detached, are ignored.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // Ends the pull-to-refresh spinner whether this load came from a swipe or from
        // onViewCreated.
        mLayoutRefresh.setRefreshing(false);

        mLayoutVipTip.setVisibility(TextUtils.isEmpty(userDetail.getVipTip()) ? View.GONE : View.VISIBLE);
        // Appending "" keeps a null tip from reaching Html.fromHtml; in that case the row is
        // already hidden by the line above.
        mTvVipTip.setText(Html.fromHtml(userDetail.getVipTip() + ""));

        // 有用户修改或新增的游戏
        mLayoutEditTip.setVisibility(!editTipClosed && !TextUtils.isEmpty(userDetail.getEditTip()) ? View.VISIBLE : View.GONE);
        mTvEditTip.setText(Html.fromHtml(userDetail.getEditTip() + ""));

        // Any exception from the save-card block is printed, and the remaining sections are still
        // updated.
        try {
            if (!TextUtils.isEmpty(userDetail.getSaveCardTitle())) {
                mLayoutSaveMoneyCard.setVisibility(View.VISIBLE);
                mTvSaveCardTitle.setText(Html.fromHtml(userDetail.getSaveCardTitle()));
                mTvSaveCardTips.setText(Html.fromHtml(userDetail.getSaveCardTips()));
                // A state of 1 selects the voucher label; any other value selects the open-now
                // label.
                mBtnSaveCard.setText(userDetail.getSaveCardState() == 1 ? "领取代金券" : "立即开通");
            } else {
                mLayoutSaveMoneyCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Medal icons come from UserManager's stored detail, not from the object delivered here.
        loadMedalImages();

        // Each section is hidden when its list is null or empty, but the adapters below are only
        // refilled for non-null lists, so a null list leaves the previous items inside a hidden
        // grid.
        mLayoutCommonServices.setVisibility(userDetail.getCommonServices() == null || userDetail.getCommonServices().size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutMoreServices.setVisibility(userDetail.getMoreServices() == null || userDetail.getMoreServices().size() == 0 ? View.GONE : View.VISIBLE);
        if (userDetail.getCommonServices() != null) {
            commonServicesAdapter.getData().clear(); // 移除所有数据
            commonServicesAdapter.getData().addAll(userDetail.getCommonServices()); // 添加集合
            commonServicesAdapter.notifyDataSetChanged(); // 刷新数据
            // The entrance check is scheduled again after the common grid changes, so it runs
            // against the new items.
            refreshData();
        }
        if (userDetail.getMoreServices() != null) {
            moreServicesAdapter.getData().clear(); // 移除所有数据
            moreServicesAdapter.getData().addAll(userDetail.getMoreServices()); // 添加集合
            moreServicesAdapter.notifyDataSetChanged(); // 刷新数据
        }


        // A ranking block is shown only when its list has at least one entry.
        mLayoutMoneyRanking.setVisibility(userDetail.getMoneyRanking() == null || userDetail.getMoneyRanking().size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutIntegralRanking.setVisibility(userDetail.getIntegralRanking() == null || userDetail.getIntegralRanking().size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutSignRanking.setVisibility(userDetail.getSignRanking() == null || userDetail.getSignRanking().size() == 0 ? View.GONE : View.VISIBLE);

        // The text link is shown only for a non-null list of at most three entries. Example: 2
        // entries show it, 5 entries hide it, and a null list hides it.
        mTvMoneyRankingMore.setVisibility(userDetail.getMoneyRanking() == null || userDetail.getMoneyRanking().size() > 3 ? View.GONE : View.VISIBLE);
        mTvIntegralRankingMore.setVisibility(userDetail.getIntegralRanking() == null || userDetail.getIntegralRanking().size() > 3 ? View.GONE : View.VISIBLE);
        mTvSignRankingMore.setVisibility(userDetail.getSignRanking() == null || userDetail.getSignRanking().size() > 3 ? View.GONE : View.VISIBLE);

        // Unlike the service grids, the ranking adapters are always cleared, so a null list
        // empties its strip.
        moneyRankingAdapter.getData().clear(); // 移除所有数据
        if (userDetail.getMoneyRanking() != null) {
            moneyRankingAdapter.getData().addAll(userDetail.getMoneyRanking()); // 添加集合
        }
        moneyRankingAdapter.notifyDataSetChanged(); // 刷新数据

        integralRankingAdapter.getData().clear(); // 移除所有数据
        if (userDetail.getIntegralRanking() != null) {
            integralRankingAdapter.getData().addAll(userDetail.getIntegralRanking()); // 添加集合
        }
        integralRankingAdapter.notifyDataSetChanged(); // 刷新数据

        signRankingAdapter.getData().clear(); // 移除所有数据
        if (userDetail.getSignRanking() != null) {
            signRankingAdapter.getData().addAll(userDetail.getSignRanking()); // 添加集合
        }
        signRankingAdapter.notifyDataSetChanged(); // 刷新数据
    }

    /**
     * 刷新用户基本信息
     */
    public final void refreshUserInfo() {
        // Logged in: avatar, nickname and account come from UserManager, and the login button
        // gives way to the info block. Logged out: the default head image and the login button
        // appear instead.
        if (UserManager.isLogin()) {

            //设置头像
            Glide.with(this)
                    .asBitmap()
                    .load(UserManager.getAvatarUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(mIvHead);
            //设置昵称
            mTvNickname.setText(UserManager.getNickname());
            //设置账号
            mTvAccount.setText("账号：" + UserManager.getAccount());
            mAlphaButtonLogin.setVisibility(View.GONE);
            mLayoutUserInfo.setVisibility(View.VISIBLE);
        } else {
            //用户登录后才有个人信息数据，否则显示默认头像
            mIvHead.setImageResource(R.drawable.ppx_ic_head_portrait);

            // Logging out hides both badge views directly; the next refreshMsgBadge call can show
            // them again from MsgCountManager's counts.
            mViewMsgNum.setVisibility(View.GONE);
            mViewMsgRedPoint.setVisibility(View.GONE);

            mAlphaButtonLogin.setVisibility(View.VISIBLE);
            mLayoutUserInfo.setVisibility(View.GONE);
        }

        // Button label by VIP level: logged out always keeps the open label. Logged in, level
        // above 3 gives the enter label, 1 to 3 the upgrade label, and 0 or below the open label.
        // Example: level 2 gives the upgrade label.
        String text = "开通";
        int vipLv = UserManager.getVipLevel();
        if (UserManager.isLogin()) {
            if (vipLv > 3) {
                text = "进入";
            } else if (vipLv > 0) {
                text = "升级";
            }
        }

        mAlphaButtonVipOperate.setText(text);

        // The coin name comes from a string resource passed through DeviceUtil.toDisplayText
        // before being wrapped in the surrounding label.
        mTvGoCoinCountTxt.setText("我的" + DeviceUtil.toDisplayText(getString(R.string.ppx_go_coin)) + "(个)");

        // 币和积分
        refreshGoCoinAndPoint();

        refreshGrade();
    }

    /**
     * 刷新币和积分
     */
    public final void refreshGoCoinAndPoint() {
        // Logged in, the coin count is read from UserManager and the points from its stored
        // UserDetail; logged out, both show 0.
        if (UserManager.isLogin()) {
            UserDetail userDetail = UserManager.getUserDetail();
            mTvGoCoinCount.setText(UserManager.getGoCoinCount());
            mTvPointCount.setText(String.valueOf(userDetail.getPointCount()));
        } else {
            mTvGoCoinCount.setText("0");
            mTvPointCount.setText("0");
        }
    }

    /**
     * 刷新消息角标
     */
    public final void refreshMsgBadge() {
        if (mViewMsgNum == null || mViewMsgRedPoint == null) {
            return;
        }

        // The same category argument is used for the unread count and for the red-point check
        // below.
        int msgCount = MsgCountManager.getInstance().getUnreadCount(4);
        // A positive count shows the number badge and takes precedence over the dot. Counts above
        // 99 are capped: 99 shows as 99 and 100 shows as 99+.
        if (msgCount > 0) {
            // Both badge cases start the delayed shake; the no-badge case does not, and an already
            // scheduled shake stops itself once it sees no badge.
            startMsgShake();
            mViewMsgNum.setVisibility(View.VISIBLE);
            mViewMsgRedPoint.setVisibility(View.GONE);
            String msgCountText = String.valueOf(msgCount);
            if (msgCount > 99) {
                msgCountText = "99+";
            }
            mViewMsgNum.setText(msgCountText);
        } else {
            // With no unread count, a plain dot may still be requested; otherwise both badge views
            // are hidden.
            if (MsgCountManager.getInstance().hasRedPoint(4)) {
                mViewMsgNum.setVisibility(View.GONE);
                mViewMsgRedPoint.setVisibility(View.VISIBLE);
                startMsgShake();
            } else {
                mViewMsgNum.setVisibility(View.GONE);
                mViewMsgRedPoint.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshGrade() {
        int vipFlag = UserManager.getVipFlag();
        // A zero VIP flag hides the grade icon and returns before the level is read.
        if (vipFlag != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
        } else {
            mIvGrade.setVisibility(View.GONE);
            return;
        }
        int gradeLev = UserManager.getVipLevel();
        // The VIP level is mapped to a drawable by DeviceUtil.getGradeIcon.
        mIvGrade.setImageResource(DeviceUtil.getGradeIcon(gradeLev));
    }

    public final void loadMedalImages() {
        // At least four medals are needed; positions 0 to 3 go to the rich, game, sign and comment
        // icons in that order. With fewer than four, the icons keep whatever they already show.
        // Loads use the application context and skip the disk cache, and any exception is printed.
        if (UserManager.isLogin()) {
            try {
                List<MedalInfo> medals = UserManager.getUserDetail().getMedals();
                if (medals != null && medals.size() >= 4) {
                    Glide.with(BaseApplication.getInstance()).load(medals.get(0).getIconUrl()).
                            diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.app_img_medal_rich).into(mIvMedalRich);
                    Glide.with(BaseApplication.getInstance()).load(medals.get(1).getIconUrl()).
                            diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.app_img_medal_game).into(mIvMedalGame);
                    Glide.with(BaseApplication.getInstance()).load(medals.get(2).getIconUrl()).
                            diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.app_img_medal_sign).into(mIvMedalSign);
                    Glide.with(BaseApplication.getInstance()).load(medals.get(3).getIconUrl()).
                            diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.app_img_medal_comment).into(mIvMedalComment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When logged out, every medal is reset to its placeholder image.
            mIvMedalRich.setImageResource(R.drawable.app_img_medal_rich);
            mIvMedalGame.setImageResource(R.drawable.app_img_medal_game);
            mIvMedalSign.setImageResource(R.drawable.app_img_medal_sign);
            mIvMedalComment.setImageResource(R.drawable.app_img_medal_comment);
        }
    }

    public final void startMsgShake() {
        if (mIvMsg == null) {
            return;
        }
        // 延时晃动
        mIvMsg.removeCallbacks(msgShakeRunnable);
        mIvMsg.postDelayed(msgShakeRunnable, 3000);
    }

    /**
     * 查找常用服务中类型为63的入口视图
     */
    public View findSpecialEntranceView() {
        // Returns the grid child for the first common item whose jump type is 63, or null when
        // there are no items or no match. getChildAt indexes the views currently attached to the
        // grid, which lines up with the data index when every item is laid out from the first one;
        // it returns null for an index not yet laid out.
        if (commonServicesAdapter != null && commonServicesAdapter.getItemCount() > 0) {
            List<CommonItem> dataList = commonServicesAdapter.getData();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    CommonItem entrance = dataList.get(i);
                    if (entrance.getJump() != null && entrance.getJump().getType() == 63) {
                        return mRecyclerViewCommon.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (mCanListenScrollNestedScrollView != null) {
            // Only the scroll position changes here; titleAlpha follows through whatever scroll
            // callback the view reports.
            mCanListenScrollNestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * 常用服务监听
     */
    public BaseRecyclerAdapter.OnItemClickListener<CommonItem> commonItemListener = new BaseRecyclerAdapter.OnItemClickListener<CommonItem>() {
        @Override
        public void onItemClick(int position, CommonItem item) {
            // Items without a jump target are ignored; otherwise ActivityLauncher decides the
            // destination from the jump data.
            if (item == null || item.getJump() == null) {
                return;
            }
            ActivityLauncher.jump(item.getJump());
        }
    };

    // 榜单监听
    public BaseRecyclerAdapter.OnItemClickListener<RankingItem> rankingItemListener = new BaseRecyclerAdapter.OnItemClickListener<RankingItem>() {
        @Override
        public void onItemClick(int position, RankingItem entrance) {
            // A non-null entry opens that user's detail page by its id.
            if (null != entrance) {
                ActivityLauncher.startUserDetailPage(entrance.getId());
            }
        }
    };

    /**
     * 晃动消息图标
     */
    public Runnable msgShakeRunnable = new Runnable() {
        @Override
        public void run() {
            // The shake runs only while one of the badge views is visible and then reschedules
            // itself through startMsgShake. This gives a three-second loop that ends on the first
            // run after both badges are hidden.
            if (mViewMsgNum != null
                    && mViewMsgRedPoint != null
                    && (mViewMsgNum.getVisibility() == View.VISIBLE || mViewMsgRedPoint.getVisibility() == View.VISIBLE)) {
                //xml定义的动画
                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.app_shake);
                mIvMsg.startAnimation(shake);
                startMsgShake();
            }
        }
    };

}
