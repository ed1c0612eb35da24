/*
 * Binds the fragment's tab indicator, underline indicator and view pager from the given root view,
 * and unbind sets them back to null. Each lookup throws if the id is missing or the view has
 * another type, so a mismatched layout fails at binding time.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.indicator.TabPageIndicator;
import com.brivivia.sdk.ui.widget.indicator.UnderlinePageIndicatorEx;

public class OpenServerFragment_ViewBinding implements Unbinder {
  private OpenServerFragment target;

  public OpenServerFragment_ViewBinding(OpenServerFragment target, View source) {
    this.target = target;

    target.mTabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'mTabindicator'", TabPageIndicator.class);
    target.mUnderlineindicator = Utils.findRequiredViewAsType(source, R.id.underlineindicator, "field 'mUnderlineindicator'", UnderlinePageIndicatorEx.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpenServerFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabindicator = null;
    target.mUnderlineindicator = null;
    target.mViewpager = null;
  }
}
