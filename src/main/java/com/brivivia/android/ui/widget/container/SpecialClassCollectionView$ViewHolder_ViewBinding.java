/*
 * Fills a SpecialClassCollectionView.ViewHolder's name TextView and LinearLayout fields from views
 * found by id in the item view. unbind nulls both fields. A missing id or a view of another type
 * makes findRequiredViewAsType throw, so the item layout must contain both views.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SpecialClassCollectionView$ViewHolder_ViewBinding implements Unbinder {
  private SpecialClassCollectionView.ViewHolder target;

  public SpecialClassCollectionView$ViewHolder_ViewBinding(SpecialClassCollectionView.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLayoutClass = Utils.findRequiredViewAsType(source, R.id.layout_class, "field 'mLayoutClass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialClassCollectionView.ViewHolder target = this.target;
    // The target is dropped before its fields are cleared, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mLayoutClass = null;
  }
}
