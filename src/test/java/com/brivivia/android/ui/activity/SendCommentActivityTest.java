/*
 * Drives the comment composer, configured by the comment type, content id and reply target extras.
 * The main test signs in, attaches a gallery picture and a camera photo across a recreation of the
 * screen, sets a score, publishes, and reads the comment list back through Await.request to
 * compare text, score, nickname and both images byte for byte. The other tests check the order of
 * the input checks, that a reply needs no score but does need sign-in, the score and label shown
 * for a star mark, and which parts a strategy comment hides.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.data.net.request.CommentType;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.test.Await;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendCommentActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /**
     * The controller is returned so a test can recreate the activity; a null toCommentId opens a
     * new comment, while a value makes it a reply.
     */
    private static ActivityController<SendCommentActivity> controller(int type, String contentId, String toCommentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCommentActivity.class)
                .putExtra("KEY_COMMENT_TYPE", type).putExtra("KEY_CONTENT_ID", contentId)
                .putExtra("KEY_TO_COMMENT_ID", toCommentId);
        return Robolectric.buildActivity(SendCommentActivity.class, intent).setup();
    }

    private static SendCommentActivity open(int type, String contentId, String toCommentId) {
        return controller(type, contentId, toCommentId).get();
    }

    /**
     * The title bar's text button is the publish action.
     */
    private static void publish(SendCommentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.tv_title_text_btn).performClick();
    }

    @Test
    public void reviewIsStoredAndReadBack() throws Exception {
        // player02's nickname is compared with the stored comment later.
        LoginActivityTest.login("player02", "pass02");
        ActivityController<SendCommentActivity> controller = controller(CommentType.TYPE_GAME, "1002", null);
        SendCommentActivity activity = controller.get();
        assertEquals("写评价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The grid's add cell opens the photo dialog; the gallery hands back the picked file.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 0, 7, 42};
        // The file is written to the cache directory and handed back as a file URI; its bytes are
        // later compared with the stored image.
        File file = new File(activity.getCacheDir(), "review.png");
        Files.write(file.toPath(), picture);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // With no image attached yet, child 0 is the add cell.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo).performClick();
        // receiveResult delivers the started picker intent back as RESULT_OK with the file URI as
        // its data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // The screen is recreated while the camera is open; the camera writes to the path it was given.
        grid.measure(0, 0);
        // After one picture is attached, the grid is laid out again so the add cell, now child 1,
        // exists.
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 9};
        // The camera intent carries MediaStore.EXTRA_OUTPUT; the photo bytes are written to that
        // path as the camera would.
        Files.write(new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).toPath(), photo);
        // The result arrives at the new instance, so it must still hold the picked picture and the
        // camera's output path, since both images are stored.
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ((StarBar) activity.findViewById(R.id.starbar_score)).setStarMark(4);
        publish(activity, "操作流畅，值得一玩");
        // The screen finishes once publishing succeeds, hence the wait before the toast check.
        Await.until(activity::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        // The newest comment is expected first in the list for game 1002.
        JsonObject page = Await.request(false, "comment/list", "type", CommentType.TYPE_GAME, "content_id", "1002");
        JsonObject newest = page.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("操作流畅，值得一玩", newest.get("content").getAsString());
        assertEquals(8.0, newest.get("score").getAsDouble(), 0);
        assertEquals("阿花", newest.get("nickname").getAsString());
        assertEquals(2, newest.get("image_count").getAsInt());
        // Images come back Base64-encoded in the order they were attached: the gallery picture,
        // then the camera photo.
        assertArrayEquals(picture, Base64.getDecoder().decode(newest.getAsJsonArray("images").get(0).getAsString()));
        assertArrayEquals(photo, Base64.getDecoder().decode(newest.getAsJsonArray("images").get(1).getAsString()));
    }

    @Test
    public void emptyTextAndMissingScoreAreRefused() {
        SendCommentActivity activity = open(CommentType.TYPE_GAME, "1002", null);
        // Empty text is refused before the score is checked.
        publish(activity, "");
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        // With text but no score, the score toast shows and the screen stays open.
        publish(activity, "不错");
        assertEquals("请填上评分~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void replyNeedsNoScoreButSignIn() throws Exception {
        // A reply target of "1" makes this a reply, which changes the title and skips the score
        // check.
        SendCommentActivity activity = open(CommentType.TYPE_GAME, "1002", "1");
        assertEquals("回复", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        publish(activity, "同意");
        // Publishing while signed out leads to the sign-in toast, which appears asynchronously,
        // hence the wait.
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scoreLabels() {
        SendCommentActivity activity = open(CommentType.TYPE_GAME, "1002", null);
        StarBar bar = activity.findViewById(R.id.starbar_score);
        TextView score = activity.findViewById(R.id.tv_score);
        TextView label = activity.findViewById(R.id.tv_score_result);
        // Five stars show 10.0, twice the star mark, with the top label.
        bar.setStarMark(5);
        assertEquals("10.0", score.getText().toString());
        assertEquals("力荐", label.getText().toString());
        bar.setStarMark(1);
        assertEquals("很差", label.getText().toString());
        // A mark of 2.3 shows 6.0, which is three stars doubled rather than 4.6.
        bar.setStarMark(2.3f);
        assertEquals("6.0", score.getText().toString());
        assertEquals("还行", label.getText().toString());
    }

    @Test
    public void strategyCommentHasNoRuleOrScore() {
        // A strategy comment hides the rule text and the score block but keeps the image grid.
        SendCommentActivity activity = open(CommentType.TYPE_STRATEGY, "55", null);
        assertEquals("评论", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_comment_rule).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.layout_score).getVisibility());
        assertTrue(activity.findViewById(R.id.recycler_view).isShown());
    }
}
