/*
 * Binds the views of one fragment's layout into the fragment's fields and routes clicks on fifteen
 * of them to the fragment's single onClick(View) handler, using Butter Knife's runtime helpers.
 * The constructor looks up every view by id under the given source view and casts it to the type
 * the field needs. For each clickable view it also keeps the View in a field of this class and
 * attaches a debouncing listener. unbind() reverses this: it clears the fragment's fields first,
 * then detaches and drops each stored listener view. The binding is single-use: construction binds
 * everything at once, and unbind may run only once afterwards.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Holds the fragment plus one View per click-bound id, because unbind() needs those exact views to
 * detach their listeners after the fragment's own fields are cleared.
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind() sets it to null and uses null as the marker that
   * bindings are already released.
   */
  public HomeMineFragment target;

  /**
   * The constructor sets each of these fifteen fields and unbind() reads them to remove listeners,
   * so unbind relies on all of them being non-null.
   */
  public View viewHead;

  public View viewCloseEditTip;

  public View viewLogin;

  public View viewEdit;

  public View viewVipOperate;

  public View viewVipTip;

  public View viewCharge;

  public View viewTask;

  public View viewMedalStrategy;

  public View viewMsg;

  public View viewSetting;

  public View viewMoneyRankingMore;

  public View viewIntegralRankingMore;

  public View viewSignRankingMore;

  public View viewSaveMoneyCard;

  /**
   * All lookups run eagerly against source, the root of the inflated layout. An id not found
   * beneath it, or found with an incompatible class, makes Butter Knife throw
   * IllegalStateException naming the quoted field, leaving the fragment partly bound. target is
   * final so the anonymous listeners can capture it.
   */
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: found as a plain View, cast into the
    // fragment's field, stored in this class, then given a listener.
    View view;
    // Bound without a cast, so the layout may use any View subclass for this id; only a missing id
    // can fail here.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView checks the found view against RoundedImageView, so a layout that uses another class
    // fails at bind time rather than later in fragment code.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    // Kept separately from target.mIvHead so unbind() can still reach the view after it nulls the
    // fragment's field.
    viewHead = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing that lets the shared onClick tell the fifteen
        // views apart. The call goes to the captured constructor parameter, not this.target, so
        // nulling this.target alone would not stop clicks.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType is the lookup and cast in one step, used for views that get no
    // listener.
    target.mTvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'mTvEditTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alpha_image_view_close_edit_tip, "field 'mAlphaImageViewCloseEditTip' and method 'onClick'");
    target.mAlphaImageViewCloseEditTip = Utils.castView(view, R.id.alpha_image_view_close_edit_tip, "field 'mAlphaImageViewCloseEditTip'", AlphaImageView.class);
    viewCloseEditTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutEditTip = Utils.findRequiredViewAsType(source, R.id.layout_edit_tip, "field 'mLayoutEditTip'", LinearLayout.class);
    // Same four-step pattern as the head image: lookup, typed cast into the fragment, stored here,
    // listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.alpha_button_login, "field 'mAlphaButtonLogin' and method 'onClick'");
    target.mAlphaButtonLogin = Utils.castView(view, R.id.alpha_button_login, "field 'mAlphaButtonLogin'", AlphaButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", AlphaImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alpha_button_vip_operate, "field 'mAlphaButtonVipOperate' and method 'onClick'");
    target.mAlphaButtonVipOperate = Utils.castView(view, R.id.alpha_button_vip_operate, "field 'mAlphaButtonVipOperate'", AlphaButton.class);
    viewVipOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here a container layout itself is clickable. Taps inside it that no child view consumes
    // reach onClick with this layout as the argument.
    view = Utils.findRequiredView(source, R.id.layout_vip_tip, "field 'mLayoutVipTip' and method 'onClick'");
    target.mLayoutVipTip = Utils.castView(view, R.id.layout_vip_tip, "field 'mLayoutVipTip'", LinearLayout.class);
    viewVipTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoCoinCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count_txt, "field 'mTvGoCoinCountTxt'", TextView.class);
    target.mTvGoCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count, "field 'mTvGoCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onClick'");
    target.mBtnCharge = Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", AlphaButton.class);
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'mTvPointCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'mBtnTask' and method 'onClick'");
    target.mBtnTask = Utils.castView(view, R.id.btn_task, "field 'mBtnTask'", AlphaButton.class);
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_medal_strategy, "field 'mLayoutMedalStrategy' and method 'onClick'");
    target.mLayoutMedalStrategy = Utils.castView(view, R.id.layout_medal_strategy, "field 'mLayoutMedalStrategy'", LinearLayout.class);
    viewMedalStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMedalRich = Utils.findRequiredViewAsType(source, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    target.mIvMedalGame = Utils.findRequiredViewAsType(source, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    target.mIvMedalSign = Utils.findRequiredViewAsType(source, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    target.mIvMedalComment = Utils.findRequiredViewAsType(source, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    // This binding sets no adapter or layout manager on the recycler views; it only fills the
    // fields.
    target.mRecyclerViewCommon = Utils.findRequiredViewAsType(source, R.id.recycler_view_common, "field 'mRecyclerViewCommon'", RecyclerView.class);
    target.mLayoutCommonServices = Utils.findRequiredViewAsType(source, R.id.layout_common_services, "field 'mLayoutCommonServices'", LinearLayout.class);
    target.mRecyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'mRecyclerViewMore'", RecyclerView.class);
    target.mLayoutMoreServices = Utils.findRequiredViewAsType(source, R.id.layout_more_services, "field 'mLayoutMoreServices'", LinearLayout.class);
    // Cast to the project's own scroll view class, so the layout must use that class or a subclass
    // at this id.
    target.mCanListenScrollNestedScrollView = Utils.findRequiredViewAsType(source, R.id.can_listen_scroll_nested_scroll_view, "field 'mCanListenScrollNestedScrollView'", CanListenScrollNestedScrollView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'mTvMineTitle'", TextView.class);
    // Like mViewStatus, bound as a plain View with no cast.
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", AlphaImageView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewMsgRedPoint = Utils.findRequiredView(source, R.id.view_msg_red_point, "field 'mViewMsgRedPoint'");
    // Requires a TextView or subclass at this id, whatever the layout's naming.
    target.mViewMsgNum = Utils.findRequiredViewAsType(source, R.id.view_msg_num, "field 'mViewMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", AlphaImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar and its divider are bound as plain Views, so their layout classes can change
    // without touching this binding.
    target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'");
    target.mViewDividerTitleBar = Utils.findRequiredView(source, R.id.view_divider_title_bar, "field 'mViewDividerTitleBar'");
    target.mRecyclerViewMoneyRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_money_ranking, "field 'mRecyclerViewMoneyRanking'", RecyclerView.class);
    target.mLayoutMoneyRanking = Utils.findRequiredViewAsType(source, R.id.layout_money_ranking, "field 'mLayoutMoneyRanking'", LinearLayout.class);
    target.mRecyclerViewIntegralRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_integral_ranking, "field 'mRecyclerViewIntegralRanking'", RecyclerView.class);
    target.mLayoutIntegralRanking = Utils.findRequiredViewAsType(source, R.id.layout_integral_ranking, "field 'mLayoutIntegralRanking'", LinearLayout.class);
    target.mRecyclerViewSignRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_sign_ranking, "field 'mRecyclerViewSignRanking'", RecyclerView.class);
    target.mLayoutSignRanking = Utils.findRequiredViewAsType(source, R.id.layout_sign_ranking, "field 'mLayoutSignRanking'", LinearLayout.class);
    // The three ranking "more" layouts share the same onClick handler; each arrives as the p0
    // argument, which is what distinguishes them.
    view = Utils.findRequiredView(source, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore' and method 'onClick'");
    target.mLayoutMoneyRankingMore = Utils.castView(view, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore'", LinearLayout.class);
    viewMoneyRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore' and method 'onClick'");
    target.mLayoutIntegralRankingMore = Utils.castView(view, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore'", LinearLayout.class);
    viewIntegralRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore' and method 'onClick'");
    target.mLayoutSignRankingMore = Utils.castView(view, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore'", LinearLayout.class);
    viewSignRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoneyRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_money_ranking_more, "field 'mTvMoneyRankingMore'", TextView.class);
    target.mTvIntegralRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_more, "field 'mTvIntegralRankingMore'", TextView.class);
    target.mTvSignRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_sign_ranking_more, "field 'mTvSignRankingMore'", TextView.class);
    target.mTvSaveCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_card_title, "field 'mTvSaveCardTitle'", TextView.class);
    target.mTvSaveCardTips = Utils.findRequiredViewAsType(source, R.id.tv_save_card_tips, "field 'mTvSaveCardTips'", TextView.class);
    // Bound as a TextView with no listener of its own; in this binding only layout_save_money_card
    // gets a click handler.
    target.mBtnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'mBtnSaveCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard' and method 'onClick'");
    target.mLayoutSaveMoneyCard = Utils.castView(view, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", RelativeLayout.class);
    viewSaveMoneyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding; it must follow construction and may run only once.
   */
  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of nulling
    // fields or touching listener views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above rejects later calls even if a step below
    // throws.
    this.target = null;

    // Nulling each bound field drops the fragment's references to views of the old layout, so they
    // can be collected while the fragment instance lives on. Fragment code must not read these
    // fields after unbind.
    target.mViewStatus = null;
    target.mIvHead = null;
    target.mTvEditTip = null;
    target.mAlphaImageViewCloseEditTip = null;
    target.mLayoutEditTip = null;
    target.mAlphaButtonLogin = null;
    target.mTvNickname = null;
    target.mTvAccount = null;
    target.mIvGrade = null;
    target.mLayoutUserInfo = null;
    target.mIvEdit = null;
    target.mRlHeader = null;
    target.mTvVipTip = null;
    target.mAlphaButtonVipOperate = null;
    target.mLayoutVipTip = null;
    target.mTvGoCoinCountTxt = null;
    target.mTvGoCoinCount = null;
    target.mBtnCharge = null;
    target.mTvPointCount = null;
    target.mBtnTask = null;
    target.mLayoutMedalStrategy = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mRecyclerViewCommon = null;
    target.mLayoutCommonServices = null;
    target.mRecyclerViewMore = null;
    target.mLayoutMoreServices = null;
    target.mCanListenScrollNestedScrollView = null;
    target.mLayoutRefresh = null;
    target.mTvMineTitle = null;
    target.mViewBg = null;
    target.mIvMsg = null;
    target.mViewMsgRedPoint = null;
    target.mViewMsgNum = null;
    target.mIvSetting = null;
    target.mLayoutTitleBar = null;
    target.mViewDividerTitleBar = null;
    target.mRecyclerViewMoneyRanking = null;
    target.mLayoutMoneyRanking = null;
    target.mRecyclerViewIntegralRanking = null;
    target.mLayoutIntegralRanking = null;
    target.mRecyclerViewSignRanking = null;
    target.mLayoutSignRanking = null;
    target.mLayoutMoneyRankingMore = null;
    target.mLayoutIntegralRankingMore = null;
    target.mLayoutSignRankingMore = null;
    target.mTvMoneyRankingMore = null;
    target.mTvIntegralRankingMore = null;
    target.mTvSignRankingMore = null;
    target.mTvSaveCardTitle = null;
    target.mTvSaveCardTips = null;
    target.mBtnSaveCard = null;
    target.mLayoutSaveMoneyCard = null;

    // Removing each listener drops the anonymous object that captures the fragment, so a view that
    // outlives the binding no longer holds or calls into it. The stored view is then dropped too.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewCloseEditTip.setOnClickListener(null);
    viewCloseEditTip = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewVipOperate.setOnClickListener(null);
    viewVipOperate = null;
    viewVipTip.setOnClickListener(null);
    viewVipTip = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewMedalStrategy.setOnClickListener(null);
    viewMedalStrategy = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMoneyRankingMore.setOnClickListener(null);
    viewMoneyRankingMore = null;
    viewIntegralRankingMore.setOnClickListener(null);
    viewIntegralRankingMore = null;
    viewSignRankingMore.setOnClickListener(null);
    viewSignRankingMore = null;
    // The constructor set all fifteen listener-view fields, so every setOnClickListener(null) in
    // this sequence has a view to act on.
    viewSaveMoneyCard.setOnClickListener(null);
    viewSaveMoneyCard = null;
  }
}
