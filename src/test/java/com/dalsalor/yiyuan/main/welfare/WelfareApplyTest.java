package com.dalsalor.yiyuan.main.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stub.appapi.OnScreen.texts;
import static stub.appapi.OnScreen.toasts;
import static stub.appapi.OnScreen.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;
import com.dalsalor.yiyuan.dialog.welfare.SelectRoleDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.welvezo.youxiaofugdtyz01.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import stub.appapi.LocalServerRule;
import stub.appapi.OnScreen;
import support.core.ui.tab.TabFragmentManager;
import wendu.dsbridge.DWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Welfare: the welfare tab's page (with the JS bridge) opens a welfare activity, the user applies for
 * it with the fields filled in, and the application's detail shows them from the server; an
 * application the server has handled shows its amount and gift codes; a refused one the server lets again
 * opens the form filled in; one waiting for a choice takes the picked award; a game's page lists the game's
 * welfare activities; a record's row reused for another record does not keep the button of the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareApplyTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final OnScreen screens = new OnScreen();

    @Before
    public void loggedIn() {
        TabFragmentManager.getInstance().clearFragments();
        ShadowChoreographer.setPaused(true);
        UserData user = new UserData();
        user.setUsername("starsea9000");
        OnScreen.logIn("token-welfare", user);
    }

    @After
    public void cleanUp() {
        local.settle();
        screens.closeAll();
    }

    @Test
    public void welfareTabPageLeadsToAnApplicationWhoseDetailShowsTheFilledFields() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        main.mBinding.welfareNavLayout.performClick();
        waitFor(() -> OnScreen.find(main.getWindow().getDecorView(), DWebView.class) != null);
        DWebView page = OnScreen.find(main.getWindow().getDecorView(), DWebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/welfare/center"));

        // the page opens a welfare activity through the bridge
        bridge(page, "1Yuan.redirectPage", new JSONObject().put("name", "welfare_detail")
                .put("params", "{\"welfareId\":4001,\"gameId\":1001,\"gameName\":\"星海远征\"}"));
        WelfareDetailActivity welfare = screens.next(main, WelfareDetailActivity.class);
        waitFor(() -> texts(welfare).contains("首充返利"));
        welfare.binding.tvApply.performClick();
        CommitWelfareActivity form = screens.next(welfare, CommitWelfareActivity.class);
        // the form names the welfare it applies for, with its time
        waitFor(() -> texts(form).contains("首充返利"));
        assertTrue(texts(form).toString(), texts(form).containsAll(Arrays.asList("首充返利", "2023-11-01 - 2030-12-31")));

        // an empty required field is refused before anything is sent
        form.findViewById(R.id.btn_welfare_commit).performClick();
        assertTrue(toasts().contains("请填写游戏账号、区服和角色名"));
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_welfare_account)).setText("starsea9000");
        ((EditText) form.findViewById(R.id.et_welfare_server)).setText("星海2服");
        ((EditText) form.findViewById(R.id.et_welfare_role)).setText("远航者");
        form.findViewById(R.id.btn_welfare_commit).performClick();
        waitFor(form::isFinishing);
        assertTrue(toasts().contains("提交成功"));

        // the application record lists it first; its detail shows what was sent, from the server
        welfare.binding.titleLayout.getLayoutTitleBinding().rightView.performClick();
        ApplyWelfareListActivity records = screens.next(welfare, ApplyWelfareListActivity.class);
        waitFor(() -> texts(records).contains("待平台审核"));
        records.allListFragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(records).getNextStartedActivity();
        ApplyWelfareDetailActivity detail = screens.open(ApplyWelfareDetailActivity.class, opened);
        waitFor(() -> "远航者".contentEquals(detail.binding.roleText.getText()));
        assertEquals("平台正在审核，请耐心等待", detail.binding.statusText.getText().toString());
        assertEquals("星海远征", detail.binding.gameNameText.getText().toString());
        assertEquals("星海2服", detail.binding.serverText.getText().toString());
        assertEquals("首充返利", detail.binding.titleText.getText().toString());
        assertTrue(texts(detail).contains("远航者"));
        // sent now: its time reads as a date
        assertTrue(detail.binding.commitTimeText.getText().toString(),
                detail.binding.commitTimeText.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void gamePagesRebatesListTheGamesWelfareActivities() throws Exception {
        AppCompatActivity from = screens.open(AppCompatActivity.class, null);
        GameInfoActivity.lastClickTime = 0;
        GameInfoActivity.jump(from, 1001, null);
        GameInfoActivity page = screens.next(from, GameInfoActivity.class);
        waitFor(() -> page.findViewById(R.id.rebateCountText) != null
                && "2".contentEquals(((TextView) page.findViewById(R.id.rebateCountText)).getText()));
        assertEquals("2", ((TextView) page.findViewById(R.id.rebateCountText)).getText().toString());

        page.findViewById(R.id.cl_group_rebate).performClick();
        WelfareListActivity list = screens.next(page, WelfareListActivity.class);
        waitFor(() -> texts(list).contains("累充返利"));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("星海远征 福利", "首充返利", "累充返利")));
        // the game page's topic and group links are no welfare activities
        assertFalse(texts(list).toString(), texts(list).contains("本周新游专题") || texts(list).contains("策略游戏合集"));
    }

    @Test
    public void handledApplicationShowsItsAmountAndGiftCodes() throws Exception {
        ApplyWelfareDetailActivity detail = screens.open(ApplyWelfareDetailActivity.class,
                new Intent(app, ApplyWelfareDetailActivity.class).putExtra("id", 4101));
        waitFor(() -> texts(detail).contains("FL4101-SHIP"));

        assertEquals("已为您发放礼包码，需在游戏中兑换", detail.binding.statusText.getText().toString());
        assertEquals("¥328.0", detail.binding.amountText.getText().toString());
        assertEquals("舰长阿星", detail.binding.roleText.getText().toString());
        assertTrue(texts(detail).contains("FL4101-GOLD"));
    }

    @Test
    public void refusedApplicationShowsTheServersReasonAndAnUnknownOneItsMessage() throws Exception {
        ApplyWelfareDetailActivity refused = screens.open(ApplyWelfareDetailActivity.class,
                new Intent(app, ApplyWelfareDetailActivity.class).putExtra("id", 4102));
        waitFor(() -> texts(refused).contains("角色名与游戏内不符"));
        assertEquals("不好意思，您的申请未能通过", refused.binding.statusText.getText().toString());
        assertTrue(texts(refused).contains("角色名与游戏内不符"));

        screens.open(ApplyWelfareDetailActivity.class,
                new Intent(app, ApplyWelfareDetailActivity.class).putExtra("id", 9999));
        waitFor(() -> toasts().contains("申请不存在"));
        assertTrue(toasts().toString(), toasts().contains("申请不存在"));
    }

    @Test
    public void refusedApplicationThatTheServerLetsAgainOpensTheFormFilledIn() throws Exception {
        ApplyWelfareDetailActivity refused = screens.open(ApplyWelfareDetailActivity.class,
                new Intent(app, ApplyWelfareDetailActivity.class).putExtra("id", 4103));
        waitFor(() -> texts(refused).contains("区服填写有误，请核对后重新申请"));
        assertTrue(refused.binding.applyAgainButton.isShown());

        refused.binding.applyAgainButton.performClick();
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        CommitWelfareActivity form = screens.next(refused, CommitWelfareActivity.class);
        assertEquals("starsea9000", ((EditText) form.findViewById(R.id.et_welfare_account)).getText().toString());
        assertEquals("累充返利", ((TextView) form.findViewById(R.id.tv_welfare_title)).getText().toString());
        assertEquals(4003, form.getIntent().getIntExtra("welfareId", 0));
    }

    @Test
    public void applicationWaitingForAChoiceTakesThePickedAwardAndGoesOnToTheGamesReview() throws Exception {
        ApplyWelfareDetailActivity detail = screens.open(ApplyWelfareDetailActivity.class,
                new Intent(app, ApplyWelfareDetailActivity.class).putExtra("id", 4104));
        waitFor(() -> texts(detail).contains("金币x50000"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("星舰皮肤·流光", "金币x50000", "高级招募券x10")));
        assertFalse(detail.binding.confirmButton.isEnabled());

        ((View) OnScreen.withText(detail.getWindow().getDecorView(), "金币x50000").getParent()).performClick();
        assertTrue(detail.binding.confirmButton.isEnabled());
        detail.binding.confirmButton.performClick();
        waitFor(() -> detail.binding.statusText.getText().toString().startsWith("平台已通过"));
        assertTrue(toasts().toString(), toasts().contains("奖励已选择"));
        assertFalse(texts(detail).contains("金币x50000"));
    }

    @Test
    public void recordRowReusedForAnotherRecordDoesNotKeepTheButtonOfTheOneBefore() {
        AppCompatActivity host = screens.open(AppCompatActivity.class, null);
        RebateListResult.DataPageBean.ResultBean waiting = new RebateListResult.DataPageBean.ResultBean();
        waiting.setApplyResultId(4104);
        waiting.setHandleStatus(7);
        RebateListResult.DataPageBean.ResultBean again = new RebateListResult.DataPageBean.ResultBean();
        again.setHandleStatus(9);
        again.setShowApplyAgain(true);
        RebateListAdapter adapter = new RebateListAdapter(host, new ArrayList<>(Arrays.asList(waiting, again)), null);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);

        adapter.convert(row, waiting);
        adapter.convert(row, again);
        TextView button = row.getView(R.id.btn_recharge);
        button.performClick();

        assertEquals("重新申请", button.getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void roleDialogShowsItsTitleWithNothingOfItsTitleBarLeftPending() throws Exception {
        AppCompatActivity host = screens.open(AppCompatActivity.class, null);
        ArrayList<RoleBean> roles = new ArrayList<>(Arrays.asList(new RoleBean("r1", "远航者", "星海2服", false)));
        SelectRoleDialog dialog = new SelectRoleDialog(host, roles, role -> kotlin.Unit.INSTANCE);
        dialog.show();
        waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("远航者（星海2服）"));

        assertEquals("请选择角色", dialog.getBinding().titleBar.tvTitle.getText().toString());
        assertFalse(dialog.getBinding().titleBar.hasPendingBindings());
        dialog.dismiss();
    }

    /** What the page's script does: DSBridge's call(method, {"data": args}) on the "_dsbridge" interface. */
    private static void bridge(DWebView view, String method, JSONObject args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, new JSONObject().put("data", args).toString());
    }
}
