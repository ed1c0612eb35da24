/*
 * Shows a game's reviews as a paged list loaded from the comment/list endpoint, with a score
 * summary above it. The score arrives separately through setScoreInfo and is drawn by bindScore.
 * bindScore runs both when the view is created and when the score is set, and whichever comes last
 * does the work. It also reports the review count to the detail activity's tab at index 2.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.android.data.net.request.CommentType;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.GameDetailRowAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * 评价 tab of a game: its score and review count over the game's reviews from the backend.
 */
public class GameCommentFragment extends BaseListFragment {

    private ScoreInfo scoreInfo;

    /**
     * The app id travels in the arguments so it survives the fragment being recreated;
     * getPresenter reads it back.
     */
    public static GameCommentFragment newInstance(String appId) {
        GameCommentFragment fragment = new GameCommentFragment();
        Bundle args = new Bundle();
        args.putString("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_game_comment;
    }

    @Override
    public BasePresenter getPresenter() {
        final String appId = getArguments().getString("key_app_id");
        return new BaseListPresenter<Object, JsonObject>(this) {
            @Override
            protected void requestPage(int page, HttpClient.Callback<ListResult<JsonObject>> callback) {
                // Each page asks for game-type comments on this app, passing the page number that
                // the list presenter supplies.
                HttpClient.get("comment/list", new TypeToken<ListResult<JsonObject>>() {
                }.getType(), callback, "type", CommentType.TYPE_GAME, "content_id", appId, "page", page);
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new GameDetailRowAdapter<JsonObject>() {
            @Override
            protected String[] texts(JsonObject item, int position) {
                // A negative score leaves the third text empty, so a review without a rating shows
                // no score; 4.5 shows "4.5分".
                float score = item.get("score").getAsFloat();
                return new String[]{item.get("nickname").getAsString(), item.get("content").getAsString(),
                        score < 0 ? "" : score + "分"};
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindScore();
    }

    /** Kept until the view exists when it comes first; none is a game without reviews. */
    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
        bindScore();
    }

    private void bindScore() {
        // Before the view exists there is nothing to fill; the score is still kept and is drawn
        // from onViewCreated.
        if (getView() == null) {
            return;
        }
        ((GameDetailActivity) getActivity()).setTabCount(2, scoreInfo == null ? 0 : scoreInfo.getCount());
        ((TextView) getView().findViewById(R.id.tv_score_info)).setText(scoreInfo == null ? "暂无评分"
                : scoreInfo.getScore() + "分 · " + scoreInfo.getCount() + "人评价");
    }
}
