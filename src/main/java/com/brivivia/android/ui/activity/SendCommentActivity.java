/*
 * Lets the user write a comment, a game review or a reply, configured by the intent extras for
 * type, content id, replied comment id and hint. The title button checks the input and hands text,
 * image paths and score to the presenter. Game reviews that are not replies need a star score. Up
 * to nine pictures come from the camera or the gallery through a dialog. Their paths and the
 * camera target path survive recreation through the saved state. Presenter callbacks drive the
 * loading dialog, and on success the screen logs an event, sends two local broadcasts and closes.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.net.request.CommentType;
import com.brivivia.android.presenter.CommentPresenter;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.LoadingDialog;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.AppConstants;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.ui.adapter.ImageGridAdapter;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.dialog.CommonDialog;
import com.brivivia.sdk.ui.widget.recyclerview.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SendCommentActivity extends BaseTitleActivity implements CommentPresenter.CommentView
{
    /**
     * 评论类型 {@link CommentType}
     */
    public static String EXTRA_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    /**
     * 内容id
     */
    public static String EXTRA_CONTENT_ID = "KEY_CONTENT_ID";
    /**
     * 回复的评论id
     */
    public static String EXTRA_TO_COMMENT_ID = "KEY_TO_COMMENT_ID";
    /**
     * 回复输入框hint
     */
    public static String EXTRA_REPLY_HINT = "KEY_REPLY_HINT";

    @BindView(R.id.layout_score)
    LinearLayout mLayoutScore;
    @BindView(R.id.starbar_score)
    StarBar mStarbarScore;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_score_result)
    TextView mTvScoreResult;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_rule)
    TextView mTvCommentRule;


    /**
     * File the camera is asked to write to; set before the capture starts and read when request 1
     * returns.
     */
    private String photoPath;

    /**
     * -1 when the extra is missing; that value matches neither type, so no hint, score bar or
     * title is set by initView.
     */
    private int commentType;
    private String contentId;
    private String toCommentId;
    private String replyHint;

    /**
     * Paths of the attached pictures; given to the adapter, submitted with the comment and saved
     * across recreation.
     */
    private List<String> imagePaths = new ArrayList<>();

    private ImageGridAdapter imageAdapter;

    /**
     * -1 until a star is chosen; for a top-level game review, a value of 0 or less blocks sending.
     */
    private float score = -1;

    @Override
    protected int getLayoutId()
    {
        return R.layout.app_activity_send_comment;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return newCommentPresenter();
    }

    @Override
    protected void readIntent()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            commentType = intent.getIntExtra(EXTRA_COMMENT_TYPE, -1);
            contentId = intent.getStringExtra(EXTRA_CONTENT_ID);
            toCommentId = intent.getStringExtra(EXTRA_TO_COMMENT_ID);
            replyHint = intent.getStringExtra(EXTRA_REPLY_HINT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checks run in order: empty text first, then the score only for a game review with no
        // replied comment, so replies never need a score.
        addTitleTextButton(R.id.tv_title_text_btn, "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                } else if(commentType == CommentType.TYPE_GAME &&
                        TextUtils.isEmpty(toCommentId) && score <= 0){
                    showToast("请填上评分~");
                }else{
                    ((CommentPresenter) mPresenter).sendComment(commentType, contentId, toCommentId, content, imagePaths, score);
                }
            }
        });

        // A recreated screen keeps the chosen pictures and the path the camera is writing to.
        if (savedInstanceState != null)
        {
            photoPath = savedInstanceState.getString("photo_path");
            // Restored before initView so the grid is built with the restored pictures.
            imagePaths.addAll(savedInstanceState.getStringArrayList("image_paths"));
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
        // Copied into an ArrayList because putStringArrayList takes that type and the field is
        // declared as List.
        outState.putStringArrayList("image_paths", new ArrayList<>(imagePaths));
    }

    private void initView()
    {
        // Pictures appear in a three-column grid with 5dp gaps.
        GridLayoutManager layoutManager = new GridLayoutManager(BaseApplication.getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(5.0F), DisplayUtils.dp2px(5.0F)));
        imageAdapter = new ImageGridAdapter(this, imageListener);
        imageAdapter.setImagePaths(imagePaths);
        // The adapter is told the limit of nine pictures.
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        // Stays empty for types other than strategy and game.
        String hint = "";
        if (commentType == CommentType.TYPE_STRATEGY)
        {
            mTvCommentRule.setVisibility(View.GONE);
            hint = "说说你的想法";
            setTitleText("评论");
        }
        else if (commentType == CommentType.TYPE_GAME)
        {
            mTvCommentRule.setVisibility(View.VISIBLE);
            hint = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
            setTitleText("写评价");
        }

        // No replied comment id means a top-level comment; otherwise the screen is a reply with
        // its own title and hint.
        if(TextUtils.isEmpty(toCommentId)){
            mEtContent.setHint(hint);
            if (commentType == CommentType.TYPE_GAME)
            {
                mLayoutScore.setVisibility(View.VISIBLE);
                // Integer marks only, so doubling always gives an even score from 0 to 10.
                mStarbarScore.setIntegerMark(true);
                mStarbarScore.setJustShow(false);
                mStarbarScore.setOnStarChangeListener(new StarBar.OnStarChangeListener()
                {
                    @Override
                    public void onStarChange(float mark)
                    {

                        // Stars are doubled to a ten-point score; 4 stars give 8, shown as "8.0"
                        // with the label for case 8.
                        score = mark * 2;
                        mTvScore.setText(new DecimalFormat("#0.0").format(score));
                        switch ((int) score)
                        {
                            case 10:
                                mTvScoreResult.setText("力荐");
                                break;
                            case 8:
                                mTvScoreResult.setText("推荐");
                                break;
                            case 6:
                                mTvScoreResult.setText("还行");
                                break;
                            case 4:
                                mTvScoreResult.setText("一般");
                                break;
                            case 2:
                                mTvScoreResult.setText("很差");
                                break;
                            case 0:
                                mTvScoreResult.setText("");
                                break;
                        }
                    }
                });
            }
        }else{
            setTitleText("回复");
            mTvCommentRule.setVisibility(View.GONE);
            // A missing reply hint becomes an empty hint.
            mEtContent.setHint(replyHint != null ? replyHint : "");
        }
    }

    public CommentPresenter newCommentPresenter()
    {
        return new CommentPresenter(this);
    }


    private ImageGridAdapter.OnAddClickListener imageListener = new ImageGridAdapter.OnAddClickListener()
    {
        @Override
        public void onAddClick()
        {
            showPhotoDialog();
        }
    };

    private void showPhotoDialog()
    {
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        dialog.setTakePhotoListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Names the file by the current time under PHOTO_DIR, and the result comes
                    // back with request code 1.
                    photoPath = AppConstants.PHOTO_DIR + "img_" + System.currentTimeMillis() + ".jpg";
                    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(photoPath)));
                    startActivityForResult(imageCaptureIntent, 1);
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    // If the camera cannot be started, the dialog stays open and the error is only
                    // printed.
                    e.printStackTrace();
                }
            }
        });
        dialog.setPickPhotoListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    // Gallery picks come back with request code 2.
                    startActivityForResult(intent, 2);
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results add nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1)
            {

                // The camera returns no path, so the path set before launching is used.
                imagePaths.add(photoPath);
                imageAdapter.notifyDataSetChanged();

            }
            else if (requestCode == 2 && data != null)
            {
                Uri uri = data.getData();
                // The gallery gives a content URI, which is turned into a file path before it is
                // stored.
                final String path = DisplayUtils.getPathFromUri(uri);
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.tv_comment_rule})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_comment_rule:
                // The rule dialog opens only for game reviews.
                if (commentType == CommentType.TYPE_GAME)
                {
                    CommonDialog commentRuleDialog = new CommonDialog(this, AppConfig.commentRule);
                    commentRuleDialog.setSingleButton(true);
                    commentRuleDialog.setDialogTitle("评价规则");
                    commentRuleDialog.setConfirmText("确定");
                    commentRuleDialog.show();
                }

                break;
        }
    }

    @Override
    public void showSubmitting()
    {
        // LoadingDialog is a single shared instance, so this and hideLoading act on the same
        // dialog.
        LoadingDialog.getInstance().showLoading("正在提交中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().hideLoading();
    }

    @Override
    public void onCommentSuccess()
    {
        LoadingDialog.getInstance().hideLoading();
        showToast("发表成功");
        // 记录发表成功事件
        if (commentType == CommentType.TYPE_STRATEGY) {
            Analytics.onEvent("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        } else if (commentType == CommentType.TYPE_GAME) {
            Analytics.onEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        }
        // Tells other screens that a comment was sent and sends the GET_MINE_INFO action, then
        // closes this screen.
        LocalBroadcast.send(new Intent("com.brivivia.android.SEND_COMMENT_SUCCESS"));
        LocalBroadcast.send(new Intent("com.brivivia.sdk.GET_MINE_INFO"));
        finish();
    }
}
