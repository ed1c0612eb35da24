/*
 * Wires three views of HomeFragment's layout, the title download area, the auto download icon and
 * the search icon, to the fragment's onClick. Each click goes through a DebouncingOnClickListener,
 * and the views are kept so unbind can detach them later.
 */
package com.brivivia.android.ui2.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View viewTitleDownload;

  public View viewAutoDownload;

  public View viewSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.layout_title_download, "method 'onClick'");
    viewTitleDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_auto_download, "method 'onClick'");
    viewAutoDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    viewTitleDownload.setOnClickListener(null);
    viewTitleDownload = null;
    viewAutoDownload.setOnClickListener(null);
    viewAutoDownload = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
