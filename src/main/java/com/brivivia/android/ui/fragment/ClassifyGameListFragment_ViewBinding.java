/*
 * Binds the fragment's sort tabs and options layout from the given root view, and routes clicks on
 * the three tabs to the fragment's onClick. unbind undoes both and throws if it is called again.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Fills the fragment's sort tab fields from its view and sends the tabs' clicks to onClick;
 * unbind clears them and may run only once.
 */
public class ClassifyGameListFragment_ViewBinding implements Unbinder {
  private ClassifyGameListFragment target;
  /**
   * Kept so that unbind can remove exactly the listeners set in the constructor.
   */
  private View[] sortTabs;

  public ClassifyGameListFragment_ViewBinding(final ClassifyGameListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // without these ids fails here, at binding time.
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    target.mTvHottest = Utils.findRequiredViewAsType(source, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
    target.mTvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'mTvRec'", TextView.class);
    target.mLayoutOptions = Utils.findRequiredView(source, R.id.layout_options, "field 'mLayoutOptions'");
    sortTabs = new View[]{target.mTvNewest, target.mTvRec, target.mTvHottest};
    for (View tab : sortTabs) {
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled, so a quick double tap reaches onClick once.
      tab.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ClassifyGameListFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewest = null;
    target.mTvHottest = null;
    target.mTvRec = null;
    target.mLayoutOptions = null;

    for (View tab : sortTabs) {
      tab.setOnClickListener(null);
    }
    sortTabs = null;
  }
}
