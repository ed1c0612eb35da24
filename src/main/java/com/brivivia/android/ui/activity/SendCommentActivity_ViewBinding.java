/*
 * Finds the comment screen's score row, star bar, score texts, content field, list and rule link
 * in the layout and stores each into the activity's fields. Clicks on the rule link are routed to
 * the activity's onViewClicked. The link's view is kept in view_comment_rule so that unbind can
 * remove its listener after nulling every field.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;

/**
 * Fills the activity's view fields from the inflated layout and wires the rule link's click;
 * unbind clears them and may run only once.
 */
public class SendCommentActivity_ViewBinding implements Unbinder {
  private SendCommentActivity target;
  private View view_comment_rule;

  public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
    this.target = target;

    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view is looked up as a plain View first so that the same instance both fills
    // mTvCommentRule through castView and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
    target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
    view_comment_rule = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutScore = null;
    target.mStarbarScore = null;
    target.mTvScore = null;
    target.mTvScoreResult = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mTvCommentRule = null;

    // Detaching the listener drops the anonymous class's hold on target, which would otherwise
    // keep the activity reachable from the view.
    view_comment_rule.setOnClickListener(null);
    view_comment_rule = null;
  }
}
