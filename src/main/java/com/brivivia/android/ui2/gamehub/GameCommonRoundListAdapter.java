/*
 * Binds each AppInfo into a game list row: the icon through Glide, the name, tags and summary
 * through GameInfoBinder, three flag icons, an optional rank badge, a label, extra tags and an
 * optional inline video player. When a RecyclerView is supplied, a scroll listener calls
 * VideoPlayerView.stopAll() as soon as the user drags. Once scrolling settles, it waits 500 ms and
 * then starts the player in the first completely visible row. The listener and onBindViewHolder
 * read the video setting from different places, so both must agree for playback to match what is
 * shown.
 */
package com.brivivia.android.ui2.gamehub;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCommonRoundGameListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.AppRankInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import core.Navigator;
import core.AppConfig;

import util.AppSettings;
import util.GameInfoBinder;
import util.VideoUtils;

import image.ImageOptions;

public class GameCommonRoundListAdapter extends BaseRecyclerAdapter<AppInfo, GameCommonRoundListAdapter.AppViewHolder> {
    public BaseLifeCycleFragment fragment;
    public RecyclerView recyclerView;
    public boolean showDivider;
    public boolean videoEnabled;
    public boolean selectable;
    /**
     * Taken once from AppConfig.isVip() in the constructor, so it does not follow later changes to
     * VIP status.
     */
    public boolean vipUser;
    /**
     * Shorthand for the full constructor with video and selection both turned off.
     */
    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean showDivider) {
        this(recyclerView, fragment, showDivider, false, false);
    }

    public GameCommonRoundListAdapter(RecyclerView recyclerView,
                                      BaseLifeCycleFragment fragment,
                                      boolean showDivider,
                                      boolean videoEnabled,
                                      boolean selectable) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.showDivider = showDivider;
        this.videoEnabled = videoEnabled;
        this.selectable = selectable;
        vipUser = AppConfig.isVip();
        // With a null RecyclerView no listener is added, and playFirstVisibleVideo also returns
        // early, so autoplay never runs.
        if (this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // This videoEnabled is the captured constructor argument, not the
                            // public field, so assigning the field later does not change how the
                            // listener reacts.
                            if (videoEnabled) {
                                //停止滚动后延迟播放第一个完整可见的视频
                                playVideo();
                            }
                            break;
                        // Players are stopped the moment a drag begins, so nothing keeps playing
                        // while rows move; the next idle state picks a new row.
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (videoEnabled) {
                                VideoPlayerView.stopAll();
                            }
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                private void playVideo() {
                    // The Handler is tied to the looper of the thread that creates it, which is
                    // the main thread for scroll callbacks. Each idle event posts its own delayed
                    // task and none are cancelled, so several quick settles each lead to a
                    // playFirstVisibleVideo call.
                    new Handler().postDelayed(() -> playFirstVisibleVideo(), 500);
                }
            });
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemCommonRoundGameListBinding binding = AppItemCommonRoundGameListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AppInfo appInfo = getItem(position);
        // A null item skips all binding for this row.
        if (appInfo == null) {
            return;
        }
        Glide.with(BaseApplication.getContext()).load(appInfo.getIcon()).apply(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(holder.binding.ivIcon);
        GameInfoBinder.bindName(holder.binding.layoutName, holder.binding.tvName, appInfo);
        holder.binding.tvIntro.setText(appInfo.getIntro());
        GameInfoBinder.bindTags(holder.binding.layoutTags, appInfo.getTags());
        GameInfoBinder.bindSummary(holder.binding.tvSummary, appInfo.getSummary());
        // A flag icon shows only when its value is exactly 1; for example, 0 or 2 both hide it.
        holder.binding.ivFirstFlag.setVisibility(appInfo.getFirstFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.ivSecondFlag.setVisibility(appInfo.getSecondFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.ivThirdFlag.setVisibility(appInfo.getThirdFlag() == 1 ? View.VISIBLE : View.GONE);
        //排行榜
        bindRankTag(holder, appInfo);
        // A null or empty label hides the view, but the text is still set so the view never keeps
        // an old row's label.
        holder.binding.tvLabel.setVisibility(TextUtils.isEmpty(appInfo.getLabel()) ? View.GONE : View.VISIBLE);
        holder.binding.tvLabel.setText(appInfo.getLabel());
        holder.binding.layoutExtraTags.setTags(appInfo.getExtraTags());
        //视频相关
        if (!TextUtils.isEmpty(appInfo.getVideoUrl()) && !AppSettings.isVideoDisabled() && videoEnabled) {
            holder.binding.layoutVideo.setVisibility(View.VISIBLE);
            // Copies the video fields of AppInfo into the ImageInfo shape that the player takes.
            ImageInfo imgInfo = new ImageInfo();
            imgInfo.setThumbUrl(appInfo.getVideoThumb());
            imgInfo.setImageUrl(appInfo.getVideoImage());
            imgInfo.setHeight(appInfo.getVideoHeight());
            imgInfo.setVideoUrl(appInfo.getVideoUrl());
            imgInfo.setWidth(appInfo.getVideoWidth());
            holder.binding.videoPlayer.setCurrBaseLifeCycleFragment(fragment);
            holder.binding.videoPlayer.setImageInfo(imgInfo);
            holder.binding.videoPlayer.setOnPlayerListener(VideoUtils::onPlayerStateChanged);
        } else {
            holder.binding.layoutVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the badge when there is no rank info or its text is null or empty. Otherwise it shows
     * the text and makes the badge open the rank tab.
     */
    public final void bindRankTag(AppViewHolder holder, AppInfo appInfo) {
        AppRankInfo appRankInfo = appInfo.getRankInfo();
        if (appRankInfo == null) {
            holder.binding.layoutRank.setVisibility(View.GONE);
            return;
        }

        String appRankStr = appRankInfo.getRankText();
        if(TextUtils.isEmpty(appRankStr)){
            holder.binding.layoutRank.setVisibility(View.GONE);
            return;
        }

        holder.binding.layoutRank.setVisibility(View.VISIBLE);
        holder.binding.tvRank.setText(appRankStr);
        holder.binding.layoutRank.setOnClickListener(view -> openAppRank(appRankInfo, view));
    }

    /**
     * Opens tab 1 with subTabType 4 and the rank class id; a null rank info sends -1 as the class
     * id.
     */
    public static void openAppRank(AppRankInfo appRankInfo, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("subTabType", 4);
        bundle.putInt("appRankClassId", appRankInfo == null?-1:appRankInfo.getClassId());
        Navigator.openTab(1, bundle);
    }

    /**
     * Does nothing unless the videoEnabled field is set, a RecyclerView exists and
     * VideoUtils.canPlay() allows it.
     */
    public void playFirstVisibleVideo() {
        if (!videoEnabled) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if (VideoUtils.canPlay()) {
            try {
                // The cast expects a LinearLayoutManager. Any other manager, or a null one, throws
                // inside the try and is only printed.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns RecyclerView.NO_POSITION when no row is fully visible. No holder is
                // found for that position, so nothing starts.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(firstCompletelyVisibleItemPosition);
                if (holder != null) {
                    holder.binding.videoPlayer.startPlay();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the inflated binding so onBindViewHolder and playFirstVisibleVideo can reach the row's
     * views directly.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemCommonRoundGameListBinding binding;

        public AppViewHolder(@NonNull AppItemCommonRoundGameListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
