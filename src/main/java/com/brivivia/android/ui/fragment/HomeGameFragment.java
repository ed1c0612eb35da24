/*
 * Builds the home games page: a sticky header with a banner carousel, a rolling message flipper,
 * five entrance shortcuts and a welfare recommendation list, above three child tabs (hot, new,
 * subscribe) that share one container. onViewCreated calls initView and then asks the presenter
 * for home data, and the presenter answers through showLoading, showHomeData or showError.
 * Pull-to-refresh and the error retry both call reloadData, which reloads the header and refreshes
 * each child tab. Tab clicks call switchTab, which hides all three children and shows one, then
 * point the StickyNavLayout at the visible child's list for nested scrolling. Red dots are
 * registered with RedDotManager in initView, redrawn by refreshRedDots and unregistered in
 * onDestroyView.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.entity.RollMessageInfo;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.common.helper.SettingsManager;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.presenter.HomeGamePresenter;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.HomeWelFareRecGameListAdapter;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.NoviceGuideView;
import com.brivivia.android.ui.widget.bannerlayout.BannerLayout;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.helper.TabLayoutHelper;
import com.brivivia.sdk.common.utils.DeviceUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

/**
 * 首页游戏
 */
public class HomeGameFragment extends BaseMvpFragment implements
        View.OnClickListener,
        HomeGamePresenter.ViewCallback,
        RedDotManager.RedDotListener {
    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    LinearLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    FrameLayout mIdStickynavlayoutViewgroup;
    @BindView(R.id.btn_hot_rec)
    Button mBtnHotRec;
    @BindView(R.id.btn_new_grounding)
    Button mBtnNewGrounding;
    @BindView(R.id.btn_subscribe)
    Button mBtnSubscribe;
    @BindView(R.id.rl_root_container)
    RelativeLayout mRlRootContainer;
    @BindView(R.id.stickynavlayout)
    StickyNavLayout mStickynavlayout;
    @BindView(R.id.layout_banner)
    FitGridRelativeLayout mLayoutBanner;
    @BindView(R.id.layout_message)
    LinearLayout mLayoutMessage;
    @BindView(R.id.banner)
    BannerLayout mBannerlayout;
    @BindView(R.id.vf_flipper)
    ViewFlipper mVfFlipper;
    @BindView(R.id.iv_bugle)
    ImageView mIvBugle;
    @BindView(R.id.layout_entrance1)
    LinearLayout mLayoutEntrance1;
    @BindView(R.id.layout_entrance3)
    LinearLayout mLayoutEntrance3;
    @BindView(R.id.layout_entrance4)
    LinearLayout mLayoutEntrance4;
    @BindView(R.id.layout_entrance5)
    LinearLayout mLayoutEntrance5;
    @BindView(R.id.layout_entrance2)
    LinearLayout mLayoutEntrance2;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.swipe_refresh_layout)
    CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    AvoidVerticalScrollRecycleView mRecyclerViewWelfareRec;
    @BindView(R.id.layout_welfare_rec)
    LinearLayout mLayoutWelfareRec;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.view_red_dot_entrance1)
    View mViewRedDotEntrance1;
    @BindView(R.id.view_red_dot_entrance2)
    View mViewRedDotEntrance2;
    @BindView(R.id.view_red_dot_entrance3)
    View mViewRedDotEntrance3;
    @BindView(R.id.view_red_dot_entrance4)
    View mViewRedDotEntrance4;
    @BindView(R.id.view_red_dot_entrance5)
    View mViewRedDotEntrance5;
    @BindView(R.id.view_red_dot_new_grounding)
    View mViewRedDotNewGrounding;
    @BindView(R.id.view_red_dot_subscribe)
    View mViewRedDotSubscribe;
    @BindView(R.id.view_divider_welfare_rec)
    View mViewDividerWelfareRec;
    /**
     * Child tab fragments; each is null until initView creates it or picks up the instance the
     * child fragment manager already holds under its tag.
     */
    private HotRecGameFragment hotFragment;
    private NewGroundingGameFragment newFragment;
    private SubscribeGameFragment subscribeFragment;
    /**
     * Drives the loading and error states shown over mViewCover.
     */
    private TabLayoutHelper coverLoader;
    private HomeWelFareRecGameListAdapter welfareRecAdapter;
    /**
     * These strings are both the child fragment tags and the keys switchTab uses to find the
     * fragment to show.
     */
    private final String hotTab = "hot";
    private final String newTab = "new";
    private final String subscribeTab = "subscribe";
    /**
     * Written by switchTab each time a tab is shown.
     */
    private String currentTab = hotTab;
    /**
     * Maps tab position 0, 1, 2 to the hot, new and subscribe tags; filled in initView.
     */
    private HashMap<Integer, String> tabNames = new HashMap<>();

    @Override
    public BasePresenter createPresenter() {
        // Other methods cast mPresenter to HomeGamePresenter, which holds because this is the
        // presenter created here.
        return newPresenter();
    }

    public HomeGamePresenter newPresenter() {
        return new HomeGamePresenter(this);
    }

    public static HomeGameFragment newInstance() {
        return new HomeGameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_home_game;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks are needed because this hint can arrive before the view and child
        // fragments exist.
        if (isVisibleToUser) {
            // 统计：打开游戏TAB
            Analytics.onEvent("OPEN_TAB_GAME");

            // Scrolling back to the top only happens while the header is still showing; once the
            // top view is hidden the user's list position is kept.
            if (mStickynavlayout != null && !mStickynavlayout.isTopHidden() && hotFragment != null
                    && newFragment != null && subscribeFragment != null) {
                // Posting defers the scroll to a later pass of the message queue instead of
                // running it inside the visibility change.
                mStickynavlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView recyclerView = null;
                        // The selected button decides which list to reset; when neither hot nor
                        // new is selected the subscribe list is used.
                        if (mBtnHotRec.isSelected()) {
                            recyclerView = hotFragment.getRecyclerView();
                        } else if (mBtnNewGrounding.isSelected()) {
                            recyclerView = newFragment.getRecyclerView();
                        } else {
                            recyclerView = subscribeFragment.getSubscribeRecyclerView();
                        }
                        if (recyclerView != null) {
                            // scrollToPositionWithOffset(0, 0) also lines the first item's top up
                            // with the list top; the cast assumes the list uses a
                            // LinearLayoutManager.
                            recyclerView.scrollToPosition(0);
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because loadHomeData leads to showLoading, which uses
        // coverLoader created in initView.
        initView();
        ((HomeGamePresenter) mPresenter).loadHomeData();
    }

    @Override
    public void onDestroyView() {
        // The listener is dropped before the views are released so a later red dot change cannot
        // reach unbound views.
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    private void initView() {
        // 配置下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R
                .color.holo_green_light, android.R.color.holo_red_light, android.R.color
                .holo_purple);
        // The refresh spinner moves from offset 0 to 250 pixels while pulling.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that starts while the activity is finishing or the fragment is
                // detached is ignored.
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                reloadData();
            }
        });

        // 根据滚动位置控制下拉刷新
        mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isBottom) {

            }

            @Override
            public void onScroll(int lastY) {
                // Pull-to-refresh is only allowed at the very top: lastY 0 gives
                // setCanChildScrollUp(false) so the swipe can start, while any lastY above 0
                // blocks it.
                mSwipeRefreshLayout.setCanChildScrollUp(lastY > 0);
            }
        });
        coverLoader = new TabLayoutHelper(mViewCover);
        // Scrolling stays enabled, and the sticky layout is told a specific nested scrolling child
        // will be set; the tab clicks supply it.
        mStickynavlayout.setDisableScroll(false);
        mStickynavlayout.setHasSpecifyNestedScrollingChildView(true);
        Animation inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_in);
        Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_out);
        mVfFlipper.setInAnimation(inAnimation);
        mVfFlipper.setOutAnimation(outAnimation);
        // Registering and then drawing once shows the current dot state now, not only after the
        // next change.
        RedDotManager.getInstance().addListener(this);
        updateRedDots();

        // 福利推荐游戏
        welfareRecAdapter = new HomeWelFareRecGameListAdapter();
        mRecyclerViewWelfareRec.setAdapter(welfareRecAdapter);

        // All missing children are added in one transaction; when the child manager already holds
        // a fragment under a tag, that instance is reused so no second copy is stacked in the
        // container.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        tabNames.put(0, hotTab);
        tabNames.put(1, newTab);
        tabNames.put(2, subscribeTab);

        if (fragmentManager.findFragmentByTag(hotTab) == null) {
            hotFragment = HotRecGameFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, hotFragment, hotTab);
        } else if (hotFragment == null) {
            if (fragmentManager.findFragmentByTag(hotTab) instanceof HotRecGameFragment) {
                hotFragment = (HotRecGameFragment) fragmentManager.findFragmentByTag(hotTab);
            }
        }

        if (fragmentManager.findFragmentByTag(newTab) == null) {
            newFragment = NewGroundingGameFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, newFragment, newTab);
        } else if (newFragment == null) {
            if (fragmentManager.findFragmentByTag(newTab) instanceof NewGroundingGameFragment) {
                newFragment = (NewGroundingGameFragment) fragmentManager.findFragmentByTag
                        (newTab);
            }
        }

        if (fragmentManager.findFragmentByTag(subscribeTab) == null) {
            subscribeFragment = SubscribeGameFragment.newInstance();
            transaction.add(R.id.id_stickynavlayout_viewgroup, subscribeFragment, subscribeTab);
        } else if (subscribeFragment == null) {
            if (fragmentManager.findFragmentByTag(subscribeTab) instanceof SubscribeGameFragment) {
                subscribeFragment = (SubscribeGameFragment) fragmentManager.findFragmentByTag
                        (subscribeTab);
            }
        }
        // The hot tab is selected 200 ms later through performClick, so it runs the same onClick
        // path as a tap: switchTab, button selection and nested child; it is skipped if the
        // fragment is no longer active.
        transaction.commit();
        // 延时选中热门TAB
        mBtnHotRec.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DisplayUtils.isFragmentActive(HomeGameFragment.this)) {
                    mBtnHotRec.performClick();
                }
            }
        }, 200);
    }

    @OnClick({
            R.id.btn_hot_rec,
            R.id.btn_new_grounding,
            R.id.btn_subscribe,
            R.id.layout_entrance1,
            R.id.layout_entrance2,
            R.id.layout_entrance3,
            R.id.layout_entrance4,
            R.id.layout_entrance5,
            R.id.view_flipper_item,
            R.id.iv_sign
    })
    @Override
    public void onClick(View view) {
        // The three tab cases share one guard and each leaves exactly one button selected, which
        // setUserVisibleHint reads later; the entrance cases launch a page, clear the dot id that
        // updateRedDots reads for that entrance and log an event.
        switch (view.getId()) {
            case R.id.btn_hot_rec:
                if (mBtnHotRec != null && mStickynavlayout != null && DisplayUtils.isFragmentActive(this)) {
                    switchTab(hotTab);
                    mBtnHotRec.setSelected(true);
                    mBtnNewGrounding.setSelected(false);
                    mBtnSubscribe.setSelected(false);
                    if (hotFragment != null) {
                        // The sticky layout follows the visible tab's list; a missing child sets
                        // null so the layout is not tied to a list that is hidden.
                        mStickynavlayout.setSpecifyNestedScrollingChildView(hotFragment.getRecyclerView());
                    } else {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                    }
                }
                break;
            case R.id.btn_new_grounding:
                if (mBtnHotRec != null && mStickynavlayout != null && DisplayUtils.isFragmentActive(this)) {
                    switchTab(newTab);
                    mBtnHotRec.setSelected(false);
                    mBtnNewGrounding.setSelected(true);
                    mBtnSubscribe.setSelected(false);
                    if (newFragment != null) {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(newFragment.getRecyclerView());
                    } else {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                    }
                    // 重置红点
                    RedDotManager.getInstance().clearRedDot(22);
                }
                break;
            case R.id.btn_subscribe:
                if (mBtnHotRec != null && mStickynavlayout != null && DisplayUtils.isFragmentActive(this)) {
                    switchTab(subscribeTab);
                    mBtnHotRec.setSelected(false);
                    mBtnNewGrounding.setSelected(false);
                    mBtnSubscribe.setSelected(true);
                    if (subscribeFragment != null) {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(subscribeFragment.getSubscribeRecyclerView());
                    } else {
                        mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                    }
                    // 重置红点
                    RedDotManager.getInstance().clearRedDot(23);
                }
                break;
            case R.id.layout_entrance1:
                // 首页-开服入口
                ActivityLauncher.startOpenServerActivity();
                // 重置红点
                RedDotManager.getInstance().clearRedDot(6);
                Analytics.onEvent("ACTION_CLICK_HOME_OPEN_SERVER");
                break;
            case R.id.layout_entrance2:
                // 首页-分类入口
                ActivityLauncher.startClassifyActivity();
                // 重置红点
                RedDotManager.getInstance().clearRedDot(12);
                Analytics.onEvent("ACTION_CLICK_HOME_CLASSIFY");
                break;
            case R.id.layout_entrance3:
                // 首页-GM入口
                ActivityLauncher.startGmGameActivity();
                // 重置红点
                RedDotManager.getInstance().clearRedDot(15);
                Analytics.onEvent("ACTION_CLICK_HOME_GM_GAME");
                break;
            case R.id.layout_entrance4:
                // 首页-快折专区入口
                ActivityLauncher.startQuickenGameActivity();
                // 重置红点
                RedDotManager.getInstance().clearRedDot(16);
                Analytics.onEvent("ACTION_CLICK_HOME_QUICKEN_GAME");
                break;
            case R.id.layout_entrance5:
                // 首页-活动攻略入口
                ActivityLauncher.startActivityStrategyActivity(0);
                // 重置红点
                RedDotManager.getInstance().clearRedDot(17);
                Analytics.onEvent("ACTION_CLICK_HOME_ACTIVITY_AND_STRATEGY");
                break;
            case R.id.view_flipper_item:
                // showRollMessages stores each item's JumpInfo under the item view's own id, and
                // this case is only reached when that id is view_flipper_item, so reading by
                // view.getId() finds the same tag.
                JumpInfo msg = (JumpInfo) view.getTag(view.getId());
                ActivityLauncher.jump(msg);
                Analytics.onEvent("ACTION_CLICK_ROLL_MSG");
                break;
            case R.id.iv_sign:
                // 首页-签到入口点击
                ActivityLauncher.startSignInActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        mViewCover.setVisibility(View.VISIBLE);
        // During a pull-to-refresh the swipe spinner is the only indicator; the full cover loading
        // text appears only for other loads.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            coverLoader.showLoading("正在加载中...");
        }
    }

    @Override
    public void showHomeData(final List<BannerInfo> banners, final List<RollMessageInfo> rollMessages,
                             final List<GameClassifyItem> welfareList) {
        // A result that comes back after the activity has finished or the fragment is detached is
        // dropped.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // 显示banner
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (banners != null && banners.size() > 0) {
                mLayoutBanner.setVisibility(View.VISIBLE);
                mBannerlayout.setViewBannerInfos(banners);
                // The click listener keeps the banners list it was given and bounds-checks the
                // index, so an index outside that list does nothing.
                mBannerlayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (banners != null && index >= 0 && index < banners.size()) {
                            BannerInfo bannerInfo = banners.get(index);
                            // 通过协议跳转到相应页面
                            ActivityLauncher.jump(bannerInfo.getJumpInfo());
                            // 统计：点击Banner位
                            Analytics.onEvent("ACTION_CLICK_HOME_BANNER", bannerInfo.getId());
                        }
                    }
                });
            } else {
                mLayoutBanner.setVisibility(View.GONE);
            }
        }
        // 显示头条信息
        showRollMessages(rollMessages);

        // 福利推荐游戏显示
        if (welfareList == null || welfareList.size() == 0) {
            mRecyclerViewWelfareRec.setVisibility(View.GONE);
            mLayoutWelfareRec.setVisibility(View.GONE);
        } else {
            mRecyclerViewWelfareRec.setVisibility(View.VISIBLE);
            mLayoutWelfareRec.setVisibility(View.VISIBLE);
            // Clearing first makes the adapter hold exactly the new list, so a reload does not
            // append to the old items.
            welfareRecAdapter.getData().clear();
            welfareRecAdapter.addData(welfareList);
            welfareRecAdapter.notifyDataSetChanged();

            // The guide is shown 700 ms later, after layout, because showWelfareGuide places
            // itself from the list's on-screen position; it is posted only from this non-empty
            // branch.
            mRecyclerViewWelfareRec.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWelfareGuide();
                }
            }, 700);
        }

        // The divider copies the list's visibility, so it disappears with an empty welfare list.
        mViewDividerWelfareRec.setVisibility(mRecyclerViewWelfareRec.getVisibility());

        // Success hides the cover, stops the spinner and clears the loading state.
        mViewCover.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        coverLoader.hide();
    }

    @Override
    public void showError() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // The cover keeps the visibility showLoading gave it and now shows a retry message;
        // tapping it runs the same reloadData as a pull.
        coverLoader.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData();
            }
        });
        // Stops the spinner so a failed pull does not keep spinning.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void reloadData() {
        ((HomeGamePresenter) mPresenter).loadHomeData();
        // 刷新子TAB
        if (hotFragment != null) {
            hotFragment.refresh();
        }
        if (newFragment != null) {
            newFragment.refresh();
        }
        if (subscribeFragment != null) {
            subscribeFragment.refresh();
        }
    }

    @Override
    public void refreshRedDots() {
        // Called by RedDotManager when dot state changes, after registration in initView.
        updateRedDots();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 200 ms, if the fragment is still active, the welfare items are redrawn so they
        // reflect any change made while the page was away.
        mLayoutWelfareRec.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DisplayUtils.isFragmentActive(HomeGameFragment.this)) {
                    welfareRecAdapter.notifyDataSetChanged();
                }
            }
        }, 200);
    }

    /**
     * 切换TAB
     *
     * @param tabName
     */
    private void switchTab(String tabName) {
        // Each switch runs one transaction that hides all three tagged children and then shows the
        // requested one, so only one is visible at a time.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragmentManager.findFragmentByTag
                (hotTab));
        transaction.hide(fragmentManager.findFragmentByTag
                (newTab));
        transaction.hide(fragmentManager.findFragmentByTag
                (subscribeTab));
        transaction.show(fragmentManager.findFragmentByTag(tabName));
        currentTab = tabName;
        transaction.commit();
    }

    /**
     * 滚动消息
     *
     * @param dataList*/
    private void showRollMessages(final List<RollMessageInfo> dataList) {
        FragmentActivity fragmentActivity = getActivity();
        // The message bar is hidden when there are no messages or no activity to inflate with.
        if (dataList == null || dataList.size() <= 0 || fragmentActivity == null) {
            mLayoutMessage.setVisibility(View.GONE);
            return;
        }
        mLayoutMessage.setVisibility(View.VISIBLE);
        // Old items are removed first so a reload replaces the messages instead of adding to them.
        mVfFlipper.removeAllViews();
        for (RollMessageInfo item : dataList) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.app_item_roll_msg,
                    null);
            ImageView ivAppLogo = itemView.findViewById(R.id.iv_app_icon);
            TextView tvTitle1 = itemView.findViewById(R.id.tv_title1);
            TextView tvTitle2 = itemView.findViewById(R.id.tv_title2);
            // Item clicks go to this fragment's onClick, which handles them in the
            // view_flipper_item case.
            itemView.setOnClickListener(this);
            // Keyed by the item view's id so onClick can read it back with view.getId().
            itemView.setTag(itemView.getId(), item.getJumpInfo());

            // Titles are parsed as HTML; an empty title leaves the layout's own text in place.
            if (!TextUtils.isEmpty(item.getTitle1())) {
                tvTitle1.setText(Html.fromHtml(item.getTitle1()));
            }

            if (!TextUtils.isEmpty(item.getTitle2())) {
                tvTitle2.setText(Html.fromHtml(item.getTitle2()));
            }

            // The icon is cached on disk with the DATA strategy and shows the default icon until
            // it loads.
            ImageLoader.with(getActivity()).
                    load(item.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable
                    .app_img_default_icon).into(ivAppLogo);
            mVfFlipper.addView(itemView);
        }
        // Flipping starts only with two or more messages; a single message stays still.
        if (dataList.size() > 1) {
            mVfFlipper.startFlipping();
        }
    }

    /**
     * 福利推荐新手专用指引
     */
    private void showWelfareGuide() {
        // The guide runs only when the global switch is 1, both the novice and welfare guide
        // settings are on, this fragment is visible and the host is MainActivity.
        if (AppConfig.noviceGuideSwitch != 1 || !SettingsManager.getInstance().isNoviceGuideEnabled()
                || !SettingsManager.getInstance().isWelfareGuideEnabled() || !DeviceUtil.isFragmentVisible(this)
                || !(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        NoviceGuideView noviceGuideView = mainActivity.getNoviceGuideView();
        // It is also skipped unless MainActivity's current tab index is 0.
        if (mainActivity.getCurrentTabIndex() != 0) {
            return;
        }

        // The guide top is the list's screen y minus the status bar height plus 10 dp; with the
        // list at y 600 px, a 60 px status bar and dp2px(10) giving 30, it is 570, and the image
        // top 84 dp above it is 570 - 252 = 318.
        final int[] recyclerViewLoc = new int[2];
        mRecyclerViewWelfareRec.getLocationOnScreen(recyclerViewLoc);
        int welfareCardMarginTop = (recyclerViewLoc[1] - DisplayUtils.getStatusBarHeight(getActivity())) +
                DisplayUtils.dp2px(10.0f);
        // Tapping the guide turns the welfare guide setting off, so it will not be shown again,
        // and opens the detail page of the first welfare item.
        noviceGuideView.showGuide(0, DisplayUtils.dp2px(70.0f), DisplayUtils
                        .dp2px(120.0f), welfareCardMarginTop, DisplayUtils.dp2px(7.5f),
                R.drawable.app_ic_guide1, DisplayUtils.dp2px(276.0f), DisplayUtils.dp2px(78.0f),
                welfareCardMarginTop - DisplayUtils.dp2px(84.0f), DisplayUtils.dp2px(40.0f), true, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 设置指引不再响应
                        SettingsManager.getInstance().setWelfareGuideEnabled(false);
                        // 直接跳转到第一个福利游戏详情页
                        GameClassifyItem gameItem = welfareRecAdapter.getItem(0);
                        ActivityLauncher.startGameDetailActivity(gameItem.getAppId(), gameItem.getAppName(),
                                0, true);

                    }
                });
        // 设置指引响应
        HomeFragment.isGuideShowing = true;
        noviceGuideView.setVisibility(View.VISIBLE);
    }

    /**
     * 入口红点处理
     */
    private void updateRedDots() {
        // Each dot is shown only while RedDotManager reports its id, and uses the same id that
        // onClick clears for that entrance or tab.
        if (mViewRedDotEntrance1 != null) {
            mViewRedDotEntrance1.setVisibility(RedDotManager.getInstance().hasRedDot(6) ?
                    View.VISIBLE : View.GONE);
        }
        if (mViewRedDotEntrance2 != null) {
            mViewRedDotEntrance2.setVisibility(RedDotManager.getInstance().hasRedDot(12) ?
                    View.VISIBLE : View.GONE);
        }
        if (mViewRedDotEntrance3 != null) {
            mViewRedDotEntrance3.setVisibility(RedDotManager.getInstance().hasRedDot(15) ? View
                    .VISIBLE :
                    View.GONE);
        }
        if (mViewRedDotEntrance4 != null) {
            mViewRedDotEntrance4.setVisibility(RedDotManager.getInstance().hasRedDot(16) ? View
                    .VISIBLE :
                    View.GONE);
        }
        if (mViewRedDotEntrance5 != null) {
            mViewRedDotEntrance5.setVisibility(RedDotManager.getInstance().hasRedDot(17) ?
                    View.VISIBLE : View.GONE);
        }
        mViewRedDotNewGrounding.setVisibility(RedDotManager.getInstance().hasRedDot(22) ?
                View.VISIBLE : View.GONE);
        mViewRedDotSubscribe.setVisibility(RedDotManager.getInstance().hasRedDot(23) ?
                View.VISIBLE : View.GONE);
    }
}
