package com.dalsalor.yiyuan.main.home;

import static com.dalsalor.yiyuan.main.home.Screens.list;
import static com.dalsalor.yiyuan.main.home.Screens.scrollThrough;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.tap;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;
import com.dalsalor.yiyuan.main.home.adapter.TopicFullAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * The home tab's recommended feed: home/getTemplates gives the pages (one tab a template), and the
 * recommended page draws the cards of getHomeCardPage with their games as rows; the guess-you-like card
 * takes the user's feedback; a topic page's list loses its footer with its last comment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Before
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
    }

    @Test
    public void homeTabShowsTheTemplatePagesAndTheCardsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> list(root, RecommendListAdapter.class) != null
                && texts(list(root, RecommendListAdapter.class)).contains("星海远征 全新赛季"));
        assertTrue(texts(root).toString(), shows(root, "推荐", "排行", "新游预约", "新游"));

        // the page's first banner, then its cards with their games as the user scrolls down
        Set<String> seen = scrollThrough(list(root, RecommendListAdapter.class));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("星海远征 全新赛季",
                "热门推荐", "星海远征", "剑影江湖", "极速赛道", "轻松休闲", "萌宠农场", "星际矿工", "新游抢先", "江湖夜雨")));
    }

    @Test
    public void guessYouLikeCardShowsItsGamesAndTakesFeedback() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> list(root, RecommendListAdapter.class) != null
                && texts(list(root, RecommendListAdapter.class)).contains("星海远征 全新赛季"));
        RecyclerView feed = list(root, RecommendListAdapter.class);
        scrollThrough(feed);

        // the card's rows: the first four of the server's five games
        waitFor(() -> feed.findViewById(R.id.btn_feedback) != null
                && texts((View) feed.findViewById(R.id.btn_feedback).getParent()).contains("星际矿工"));
        View card = (View) feed.findViewById(R.id.btn_feedback).getParent();
        assertTrue(texts(card).toString(), texts(card).containsAll(Arrays.asList("反馈", "剑影江湖", "萌宠农场", "极速赛道", "星际矿工")));

        tap(card, "反馈");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.feedbackInput) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.feedbackInput)).setText("想玩更多武侠游戏");
        tap(sheet, "提交");

        // the server's answer (userLikeTag/userLikeTagSuggest keeps the suggestion and answers with its row)
        waitFor(() -> shows(sheet, "感谢您的反馈，我们会据此为您推荐更合适的游戏"));
        assertTrue(texts(sheet).toString(), shows(sheet, "感谢您的反馈，我们会据此为您推荐更合适的游戏"));
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_feedback).getVisibility());

        // closed, the row is marked as answered: its feedback entry is gone, its games stay
        sheet.findViewById(R.id.closeResult).performClick();
        waitFor(() -> !dialog.isShowing() && feed.findViewById(R.id.btn_feedback).getVisibility() == View.GONE);
        assertFalse(dialog.isShowing());
        // the redrawn card grows below the screen's end as its games come back: the user scrolls down to it
        scrollThrough(feed);
        assertEquals(View.GONE, feed.findViewById(R.id.btn_feedback).getVisibility());
        View marked = (View) feed.findViewById(R.id.btn_feedback).getParent();
        assertTrue(texts(marked).toString(), texts(marked).containsAll(Arrays.asList("剑影江湖", "萌宠农场", "极速赛道", "星际矿工")));
        local.settle();
    }

    @Test
    public void deletingATopicsOnlyCommentTakesItsFooterAway() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a topic page's list, comments open: the header, the comments' header, one comment, the footer
        TopicFullAdapter adapter = new TopicFullAdapter(main, main, false, null);
        RecyclerView topic = new RecyclerView(main);
        topic.setLayoutManager(new LinearLayoutManager(main));
        topic.setAdapter(adapter);
        main.addContentView(topic, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GameTopicBean.DataBeanX bean = new GameTopicBean.DataBeanX();
        bean.setOpenComment(1);
        adapter.setPageTag("501");
        adapter.setTopicBean(bean);
        ArrayList<TopicCommentBean.DataPage.Result> comments = new ArrayList<>();
        TopicCommentBean.DataPage.Result only = new TopicCommentBean.DataPage.Result();
        only.setReplyNum("0");
        only.setComment("专题很实用");
        comments.add(only);
        adapter.setComments(comments, true);
        layOut(topic);
        assertEquals(4, adapter.getItemCount());

        // the server confirms the delete: the page drops the comment and tells the adapter
        comments.remove(0);
        adapter.notifyContentChanged(0, false);
        layOut(topic);
        assertTrue(topic.findViewHolderForAdapterPosition(1) instanceof MessageTopFullViewHolder);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void theRecommendedPageTellsItsObserversWhenItsViewGoesAway() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        waitFor(() -> list(root, RecommendListAdapter.class) != null);
        BaseFragment<?> page = FragmentManager.findFragment(list(root, RecommendListAdapter.class));
        List<Object> told = new ArrayList<>();
        page.observable.addObserver((observable, arg) -> told.add(observable));

        main.pause().stop().destroy();
        assertEquals(1, told.size());
    }

    @Test
    public void aTopicsTextRowTakesATapOnAPhoneLinkWithoutCrashing() throws Exception {
        AppCompatActivity topic = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewHolder row = new WebViewHolder(ItemWebFullBinding.inflate(LayoutInflater.from(topic)));
        row.loadContent(false, "<p>客服 <a href=\"tel:10086\">10086</a></p>", topic);
        WebView text = (WebView) row.binding.webContainer.getChildAt(0);

        // the link is no http link and not relative to the content's base, so no page of the app opens
        assertTrue(shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, "tel:10086"));
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    @Test
    public void loadedPagesOfTopicCommentsReachTheListAsInsertedRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopicFullAdapter adapter = new TopicFullAdapter(main, main, false, null);
        RowCount rows = new RowCount(adapter);
        GameTopicBean.DataBeanX bean = new GameTopicBean.DataBeanX();
        bean.setOpenComment(1);
        adapter.setTopicBean(bean);

        // the first page: one comment under the comments' header, then the footer
        ArrayList<TopicCommentBean.DataPage.Result> comments = new ArrayList<>();
        comments.add(comment("专题很实用"));
        adapter.setComments(comments, true);
        assertEquals(4, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows.count);

        // the next page goes into the same list, after the first comment and ahead of the footer
        comments.add(comment("期待更新"));
        comments.add(comment("已收藏"));
        adapter.setComments(comments, false);
        assertEquals(6, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows.count);
        assertEquals(3, rows.lastInsertStart);
    }

    @Test
    public void anAppendedPageOfCardsReachesTheFeedAsInsertedRowsAheadOfTheFooter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendListAdapter adapter = new RecommendListAdapter(main, null, null, null);
        RowCount rows = new RowCount(adapter);
        adapter.updateRecommendList(page(card("热门推荐")), true);
        assertEquals(adapter.getItemCount(), rows.count);

        adapter.updateRecommendList(page(card("新游抢先"), card("轻松休闲")), false);
        assertEquals(4, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows.count);
        assertEquals(1, rows.lastInsertStart);
    }

    @Test
    public void aVideoRowKeepsItsOwnPlayerWhenAHeaderRowAppearsAboveIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendListAdapter adapter = new RecommendListAdapter(main, null, null, null);
        RecyclerView feed = new RecyclerView(main);
        feed.setLayoutManager(new LinearLayoutManager(main));
        // a new-game card with two video games: the card's row, then one row each
        RecommendResultBean card = card("新游抢先");
        card.setType(9);
        card.getCardGameList().add(videoGame("星海远征", "http://127.0.0.1/video/starsea.mp4"));
        card.getCardGameList().add(videoGame("剑影江湖", "http://127.0.0.1/video/sword.mp4"));
        adapter.updateRecommendList(page(card), true);
        NewGameVideoInfoViewHolder first = (NewGameVideoInfoViewHolder) bind(adapter, feed, 1);
        DkPlayerView firstPlayer = (DkPlayerView) first.getDkVideoContainer().getChildAt(0);
        bind(adapter, feed, 2);

        // the new-user gift's row comes in above the cards and moves the first video row down one
        adapter.setTopResult(new RecomTopResult());
        adapter.setNewUserGift(new NewUserGiftBean(), null);
        NewGameVideoInfoViewHolder moved = (NewGameVideoInfoViewHolder) bind(adapter, feed, 2);
        assertSame(firstPlayer, moved.getDkVideoContainer().getChildAt(0));
    }

    private static RecyclerView.ViewHolder bind(RecommendListAdapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static TopicCommentBean.DataPage.Result comment(String text) {
        TopicCommentBean.DataPage.Result comment = new TopicCommentBean.DataPage.Result();
        comment.setReplyNum("0");
        comment.setComment(text);
        return comment;
    }

    private static RecommendResultBean card(String title) {
        RecommendResultBean card = new RecommendResultBean();
        card.setType(1);
        card.setTitle(title);
        return card;
    }

    private static RecommendResultBean.CardGameListBean videoGame(String name, String video) {
        RecommendResultBean.CardGameListBean game = new RecommendResultBean.CardGameListBean();
        game.setGameName(name);
        game.setVideo(video);
        return game;
    }

    private static RecommendListResult page(RecommendResultBean... cards) {
        RecommendListResult result = new RecommendListResult();
        result.getDataPage().setResult(Arrays.asList(cards));
        return result;
    }

    /** The row count a list keeps from what its adapter tells it. */
    private static class RowCount extends RecyclerView.AdapterDataObserver {
        final RecyclerView.Adapter<?> adapter;
        int count;
        int lastInsertStart = -1;

        RowCount(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            count += itemCount;
            lastInsertStart = positionStart;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            count -= itemCount;
        }
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
    }

    @Test
    public void loggedInUserSeesTheFloatAdvertAndItsTapOpensItsPage() throws Exception {
        LoginData login = new LoginData();
        login.setToken("token-float");
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the server's sy_buff_home advert fills the float above the bottom bar
        waitFor(() -> main.mBinding.bigFloatView.getChildCount() > 0);
        assertEquals(View.VISIBLE, main.mBinding.bigFloatContainer.getVisibility());
        assertEquals("新人福利", main.mBinding.bigFloatView.getItemBean().getAdvertTitle());

        main.mBinding.bigFloatView.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/welfare/newcomer", page.getStringExtra("url"));
        assertEquals(View.GONE, main.mBinding.bigFloatContainer.getVisibility());
    }

    @Test
    public void downloadIconShowsBesideTheSearchAndOpensTheDownloadList() throws Exception {
        // nothing downloads: the icon keeps its normal look in the header's row, at the search button's side
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.downTipView) != null && root.findViewById(R.id.downTipView).getHeight() > 0);
        HomeDownTipView icon = root.findViewById(R.id.downTipView);
        View search = root.findViewById(R.id.searchButton);
        assertNotNull(icon.getDrawable());
        assertEquals(search.getParent(), icon.getParent());
        assertEquals(search.getTop(), icon.getTop());
        assertTrue(icon.getRight() <= search.getLeft());

        icon.performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitInstallTipShowsUnderTheDownloadIcon() throws Exception {
        // a downloaded package waits for its install, and no tip was seen yet in this process
        Field seen = HomeDownTipView.class.getDeclaredField("waitInstallTipShown");
        seen.setAccessible(true);
        seen.set(null, false);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        List<DownloadEntity> tasks = DownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).tasks;
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(loader) && loader.getName().startsWith("Thread-")) loader.join(20_000);
        }
        DownloadEntity waiting = new DownloadEntity();
        waiting.setStatus(2);
        tasks.add(waiting);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = main.getWindow().getDecorView();
            waitFor(() -> shows(root, "待安装"));
            int[] icon = new int[2];
            int[] tip = new int[2];
            View iconView = root.findViewById(R.id.downTipView);
            View tipView = root.findViewById(R.id.tipText);
            iconView.getLocationOnScreen(icon);
            tipView.getLocationOnScreen(tip);
            assertEquals(icon[1] + iconView.getHeight(), tip[1]);
            assertEquals(icon[0] + iconView.getWidth() / 2, tip[0] + tipView.getWidth() / 2, 2);
        } finally {
            tasks.remove(waiting);
        }
    }
}
