/*
 * Binds a title text view and two title icons of one fragment's layout into its fields and sends
 * taps on both icons to the fragment's onViewClicked(View), using Butter Knife's runtime helpers.
 * unbind() later clears the fields and detaches both listeners, and may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class HomeRebateFragment_ViewBinding implements Unbinder {
  public HomeRebateFragment target;

  public View viewTitleService;

  public View viewTitleApplyRecord;

  /**
   * Throws IllegalStateException if any of the three ids is missing under source or has an
   * incompatible view class.
   */
  public HomeRebateFragment_ViewBinding(final HomeRebateFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onViewClicked'");
    target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    viewTitleService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both icons share onViewClicked, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord' and method 'onViewClicked'");
    target.mIvTitleApplyRecord = Utils.castView(view, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord'", AlphaImageView.class);
    viewTitleApplyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRebateFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarName = null;
    target.mIvTitleService = null;
    target.mIvTitleApplyRecord = null;

    // Detaching drops the listeners that capture the fragment, so the icons can no longer call
    // into it.
    viewTitleService.setOnClickListener(null);
    viewTitleService = null;
    viewTitleApplyRecord.setOnClickListener(null);
    viewTitleApplyRecord = null;
  }
}
