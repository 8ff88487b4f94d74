package com.dalsalor.yiyuan.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * The review editor's rules: a review needs a score and at least 15 characters; a refused one shows
 * why, stays open and reaches no server; a review sent shows in the game's reviews with its date; a
 * reply deleted from its menu on the review's replies page leaves the review.
 */
@RunWith(RobolectricTestRunner.class)
public class GameReviewRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private ActivityController<GameCommentActivity> controller;
    private ActivityController<GameInfoActivity> page;
    private ActivityController<MessageReplayActivity> replies;

    @After
    public void close() {
        local.settle();
        if (controller != null) controller.pause().stop().destroy();
        // what the page posted while it was shown runs before it closes, as on a device
        shadowOf(Looper.getMainLooper()).idle();
        if (page != null) page.pause().stop().destroy();
        if (replies != null) replies.pause().stop().destroy();
        SessionUtils.logout(RuntimeEnvironment.getApplication());
    }

    /** The editor as the review tab starts it for game 1001. */
    private GameCommentActivity editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommentActivity.class)
                .putExtra("title", "评价《星海远征》").putExtra("game_id", 1001).putExtra("game_name", "星海远征")
                .putExtra("comment_id", -1).putExtra("send_comment_type", 0);
        controller = Robolectric.buildActivity(GameCommentActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void reviewWithoutScoreIsRefused() throws Exception {
        GameCommentActivity editor = editor();
        editor.binding.etContent.setText("星海远征的舰队玩法很有深度，推荐给喜欢策略的玩家");

        editor.binding.tvCommit.performClick();
        GamePageTest.waitFor(() -> latestToast() != null);

        assertEquals("请打分~", latestToast());
        assertFalse(editor.isFinishing());
        assertEquals(1, reviewsOfGame1001());
    }

    @Test
    public void reviewShorterThanFifteenCharactersIsRefused() throws Exception {
        GameCommentActivity editor = editor();
        long now = SystemClock.uptimeMillis();
        editor.binding.sourceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1000, 1, 0));
        editor.binding.etContent.setText("画面不错，值得一玩");

        editor.binding.tvCommit.performClick();
        GamePageTest.waitFor(() -> latestToast() != null);

        assertEquals("评论至少15个字", latestToast());
        assertFalse(editor.isFinishing());
        assertEquals(1, reviewsOfGame1001());
    }

    @Test
    public void sentReviewShowsItsDateInItsRow() throws Exception {
        ShadowChoreographer.setPaused(true);
        page = Robolectric.buildActivity(GameInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GameInfoActivity.class).putExtra("gameId", 1001)).setup();
        page.get().binding.tabLayout.getTabAt(1).select();
        GamePageTest.waitFor(() -> page.get().commentFragment.getView() != null
                && GamePageTest.rowShowing(page.get().commentFragment.getView(), "画面很棒") != null);
        GameCommentActivity editor = editor();
        long now = SystemClock.uptimeMillis();
        editor.binding.sourceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1000, 1, 0));
        String text = "星海远征的舰队玩法很有深度，推荐给喜欢策略的玩家";
        editor.binding.etContent.setText(text);

        editor.binding.tvCommit.performClick();
        View reviews = page.get().commentFragment.requireView();
        GamePageTest.waitFor(() -> GamePageTest.rowShowing(reviews, text) != null);
        TextView date = GamePageTest.rowShowing(reviews, text).findViewById(R.id.dateText);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), date.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replyDeletedFromItsMenuLeavesTheReview() throws Exception {
        ShadowChoreographer.setPaused(true);
        LoginData login = new LoginData();
        login.setToken("token-game");
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), login);
        // the replies of game 1001's review 8001, as the review list opens them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageReplayActivity.class)
                .putExtra("message_id", 8001).putExtra("message_type", 1).putExtra("game_name", "星海远征")
                .putExtra("typd_id", "1001");
        replies = Robolectric.buildActivity(MessageReplayActivity.class, intent).setup();
        View thread = replies.get().getWindow().getDecorView();
        GamePageTest.waitFor(() -> GamePageTest.rowShowing(thread, "同感，配乐也好听") != null);

        // a long press opens the reply's menu, whose button deletes it
        View reply = GamePageTest.rowShowing(thread, "同感，配乐也好听");
        reply.performLongClick();
        reply.findViewById(R.id.llOther).performClick();
        GamePageTest.waitFor(() -> "删除成功".equals(latestToast()));

        assertEquals("删除成功", latestToast());
        Map<String, Object> query = new HashMap<>();
        query.put("commentId", 8001);
        Map<String, Object> review = (Map<String, Object>) ((Map<String, Object>) local.server.answer("comment/getcommentdetail", query)).get("data");
        assertEquals(0, ((List<Object>) review.get("replyList")).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reviewWithOnePictureShowsItsPictureOnItsRepliesPage() throws Exception {
        ShadowChoreographer.setPaused(true);
        LoginData login = new LoginData();
        login.setToken("token-game");
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), login);
        // a review of game 1001 sent with one picture
        String text = "星海远征的舰队玩法很有深度，附上一张舰队截图";
        Map<String, Object> sent = new HashMap<>();
        sent.put("objId", 1001);
        sent.put("objType", 2);
        sent.put("starNum", 5);
        sent.put("comment", text);
        sent.put("picList", "http://127.0.0.1/img/c8101.png");
        Map<String, Object> answer = (Map<String, Object>) local.server.answer("comment/addorupdatecomment", sent);
        int reviewId = ((Number) ((Map<String, Object>) answer.get("data")).get("commentId")).intValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageReplayActivity.class)
                .putExtra("message_id", reviewId).putExtra("message_type", 1).putExtra("game_name", "星海远征")
                .putExtra("typd_id", "1001");
        replies = Robolectric.buildActivity(MessageReplayActivity.class, intent).setup();
        View thread = replies.get().getWindow().getDecorView();
        GamePageTest.waitFor(() -> GamePageTest.rowShowing(thread, text) != null);

        View review = GamePageTest.rowShowing(thread, text);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ivSingle).getVisibility());
    }

    /** The text of the app's last toast (drawn in its own toast layout). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(androidx.work.R.id.text)).getText().toString();
    }

    /** How many reviews the server lists for game 1001. */
    @SuppressWarnings("unchecked")
    private int reviewsOfGame1001() {
        Map<String, Object> query = new HashMap<>();
        query.put("objId", 1001);
        query.put("objType", 2);
        Map<String, Object> answer = (Map<String, Object>) local.server.answer("comment/getgamecomment", query);
        Map<String, Object> page = (Map<String, Object>) ((Map<String, Object>) answer.get("data")).get("dataPage");
        return ((List<Object>) page.get("result")).size();
    }
}
