/*
 * Assigns a TopicAppCollectionView.ViewHolder's two RoundedImageView fields and its
 * MarqueeTextView field from views found by id in the item view. unbind sets all three back to
 * null. findRequiredViewAsType throws when an id is missing or the view has a different type, so
 * the item layout must provide iv_image, iv_icon and tv_app_name with those types.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class TopicAppCollectionView$ViewHolder_ViewBinding implements Unbinder {
  private TopicAppCollectionView.ViewHolder target;

  public TopicAppCollectionView$ViewHolder_ViewBinding(TopicAppCollectionView.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", RoundedImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    TopicAppCollectionView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw at the check above.
    this.target = null;

    target.mIvImage = null;
    target.mIvIcon = null;
    target.mTvAppName = null;
  }
}
