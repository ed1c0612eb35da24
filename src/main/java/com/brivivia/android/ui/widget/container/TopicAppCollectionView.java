/*
 * Shows TopicApp items in a single horizontal row. Each item loads its first image and its icon
 * through ImageLoader and shows the app name in a MarqueeTextView. Tapping an item opens that
 * app's detail page through ActionRouter, using its id and name. ItemCollectionView uses the
 * layout manager, item decoration and adapter returned here.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.bean.ImageInfo;
import com.brivivia.android.common.bean.TopicApp;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.helper.ActionRouter;
import com.brivivia.android.common.utils.CommonUtils;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.decoration.DividerDecoration;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TopicAppCollectionView extends ItemCollectionView<TopicApp, TopicAppCollectionView.ViewHolder> {

	public TopicAppCollectionView(Context context) {
		super(context);
	}

	public TopicAppCollectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopicAppCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		return layoutManager;
	}

	@Override
	protected RecyclerView.ItemDecoration getItemDecoration() {
		// The size is dpToPx(0.0F) and the colour is transparent, so items carry no visible
		// divider.
		return new DividerDecoration(0,
				CommonUtils.dpToPx(0.0F), ContextCompat.getColor(getContext(), R.color.common_transparent));
	}

	@Override
	protected BaseRecyclerAdapter<TopicApp, TopicAppCollectionView.ViewHolder> createAdapter() {
		return new BaseRecyclerAdapter<TopicApp, TopicAppCollectionView.ViewHolder>() {
			@Override
			public TopicAppCollectionView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new TopicAppCollectionView.ViewHolder(
						LayoutInflater.from(getContext())
								.inflate(R.layout.app_item_topic_app_list, parent, false));
			}

			@Override
			public void onBindViewHolder(TopicAppCollectionView.ViewHolder holder, int position) {
				super.onBindViewHolder(holder, position);
				final TopicApp data = getItem(position);

				List<ImageInfo> appImages = data.getImages();
				// Only the first image is shown. With null or empty images no load starts, and
				// mIvImage shows the default icon.
				if (appImages != null && appImages.size() > 0) {
					// DiskCacheStrategy.DATA keeps the downloaded source data on disk rather than
					// resized results. The placeholder shows until the load finishes.
					ImageLoader.with(ThisApplication.getInstance())
							.load(appImages.get(0).getUrl())
							.diskCacheStrategy(DiskCacheStrategy.DATA)
							.placeholder(R.drawable.app_img_default_icon)
							.into(holder.mIvImage);
				} else {
					// Set explicitly so a reused holder does not keep the image from an earlier
					// item.
					holder.mIvImage.setImageResource(R.drawable.app_img_default_icon);
				}

				// The icon is loaded for every item, without the empty check the images get.
				ImageLoader.with(ThisApplication.getInstance())
						.load(data.getIcon())
						.diskCacheStrategy(DiskCacheStrategy.DATA)
						.placeholder(R.drawable.app_img_default_icon)
						.into(holder.mIvIcon);
				holder.mTvAppName.setText(data.getName());

			}
		};
	}


	@Override
	public void onItemClick(int position, TopicApp data) {
		// Passes the tapped item's id and name; the position is not used.
		ActionRouter.openAppDetail(data.getId(),data.getName());
	}

	/**
	 * Fields are package-private so that TopicAppCollectionView$ViewHolder_ViewBinding can assign
	 * them.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_image)
		RoundedImageView mIvImage;
		@BindView(R.id.iv_icon)
		RoundedImageView mIvIcon;
		@BindView(R.id.tv_app_name)
		MarqueeTextView mTvAppName;

		public ViewHolder(View itemView) {
			super(itemView);
			// Binds all three fields when the holder is created, so onBindViewHolder can use them
			// directly.
			ButterKnife.bind(this, itemView);
		}
	}

}
