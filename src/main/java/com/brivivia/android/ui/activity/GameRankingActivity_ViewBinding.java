/*
 * Looks up the ranking activity's view pager, tab indicator and underline indicator in the given
 * layout and stores them into its fields. unbind nulls those fields and detaches this binding from
 * the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.indicator.TabPageIndicator;
import com.brivivia.sdk.ui.widget.indicator.UnderlinePageIndicatorEx;

/**
 * Fills the activity's pager and indicator fields from the inflated layout; unbind clears them
 * and may run only once.
 */
public class GameRankingActivity_ViewBinding implements Unbinder {
  private GameRankingActivity target;

  public GameRankingActivity_ViewBinding(GameRankingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted field name is what that error reports.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'mTabindicator'", TabPageIndicator.class);
    target.mUnderlineindicator = Utils.findRequiredViewAsType(source, R.id.underlineindicator, "field 'mUnderlineindicator'", UnderlinePageIndicatorEx.class);
  }

  @Override
  public void unbind() {
    GameRankingActivity target = this.target;
    // The target is nulled on the first call, so any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabindicator = null;
    target.mUnderlineindicator = null;
  }
}
