/*
 * Stacks a hidden VideoView, a cover image and a centred play icon in a FrameLayout. setImageInfo
 * stores the video and loads its cover with Glide. startPlay hides the cover and icon, shows the
 * VideoView and starts the stream. startPlay may also be called from code, and then the listener
 * is not told; only a tap on the icon calls onPlay.
 */
package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.VideoInfo;
import com.bumptech.glide.Glide;

/**
 * A video's cover with a play button; playing swaps the cover for the video. A tap on the play
 * button is a play by the user and is reported to the listener.
 */
public class VideoPlayerView extends FrameLayout {

    public interface OnPlayerListener {
        void onPlay();
    }

    private final VideoView videoView;
    private final ImageView coverView;
    private final ImageView playView;
    private VideoInfo videoInfo;
    private OnPlayerListener listener;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        // Added first, so the cover and play icon added after it draw on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playView = new ImageView(context);
        // The icon gets a fixed resource id, so findViewById on this view can reach it.
        playView.setId(R.id.iv_video_play);
        playView.setImageResource(R.drawable.app_ic_video_play);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play starts before the listener is told, and the listener is told even when
                // startPlay returned early for lack of a URL.
                startPlay();
                if (listener != null) {
                    listener.onPlay();
                }
            }
        });
    }

    public void setImageInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        // Showing the view here undoes any earlier hiding by the caller.
        setVisibility(VISIBLE);
        Glide.with(getContext()).load(videoInfo.getImageUrl()).centerCrop().into(coverView);
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        // Without a video or URL nothing changes, and the cover stays up.
        if (videoInfo == null || videoInfo.getUrl() == null) {
            return;
        }
        // Nothing in this class shows the cover or icon again once play starts.
        coverView.setVisibility(GONE);
        playView.setVisibility(GONE);
        videoView.setVisibility(VISIBLE);
        videoView.setVideoURI(Uri.parse(videoInfo.getUrl()));
        videoView.start();
    }
}
