/*
 * Assigns HomeFragment's pager and indicator fields from views found by id under the given root,
 * and sets both fields back to null in unbind. findRequiredViewAsType throws when an id is missing
 * or the view has a different type.
 */
package com.brivivia.android.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeViewIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIndicator'", HomeViewIndicator.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mIndicator = null;
  }
}
