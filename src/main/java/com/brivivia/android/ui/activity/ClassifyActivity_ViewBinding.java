/*
 * Connects the activity's annotated fields to views: the constructor finds each required view in
 * source by id, casts it to the field's type and assigns it. unbind clears the fields once and
 * throws IllegalStateException if called again.
 */
package com.brivivia.android.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;

public class ClassifyActivity_ViewBinding implements Unbinder{
  private ClassifyActivity target;

  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AvoidVerticalScrollRecycleView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    // The indicator is bound as a plain View, so no cast is needed.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mViewpager = null;
    target.mLlContent = null;
    target.mHorizontalScrollView = null;
    target.mViewIndicator = null;
  }
}
