/*
 * Sends a comment with optional pictures to comment/send as a POST and tells the view how it went.
 * sendComment shows a submitting state and builds a name, value list for HttpClient to encode.
 * Success goes to onCommentSuccess; failure hides the loading state and shows the backend's
 * message.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.ToastUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Posts a comment, a review or a reply to the backend.
 */
public class CommentPresenter extends BasePresenter<CommentPresenter.CommentView> {

    public interface CommentView {
        void showSubmitting();

        void hideLoading();

        void onCommentSuccess();
    }

    public CommentPresenter(CommentView view) {
        super(view);
    }

    public void sendComment(int type, String contentId, String toCommentId, String content,
                            List<String> imagePaths, float score) {
        // Not guarded, so the view must be attached when sending. A null toCommentId or content is
        // left out of the request, because HttpClient skips null values.
        mView.showSubmitting();
        // Each picture goes as its own field: image0, image1, ...
        List<Object> params = new ArrayList<Object>(Arrays.asList("type", type, "content_id", contentId,
                "to_comment_id", toCommentId, "content", content, "score", score));
        // imagePaths must not be null; an empty list sends no picture fields, and two paths give
        // image0 and image1.
        for (int i = 0; i < imagePaths.size(); i++) {
            params.add("image" + i);
            // HttpClient reads each File and sends its content in Base64.
            params.add(new File(imagePaths.get(i)));
        }
        HttpClient.post("comment/send", JsonObject.class, new HttpClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // hideLoading is not called on success, so onCommentSuccess has to end the
                // submitting state.
                if (mView != null) {
                    mView.onCommentSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    ToastUtil.show(msg);
                }
            }
        }, params.toArray());
    }
}
