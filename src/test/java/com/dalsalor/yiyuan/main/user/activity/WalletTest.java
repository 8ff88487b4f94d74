package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.appapi.OnScreen.texts;
import static stub.appapi.OnScreen.toasts;
import static stub.appapi.OnScreen.waitFor;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment2;
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity;
import com.dalsalor.yiyuan.main.message.activity.MessageOfficialActivity;
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardSignInFragment;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.appapi.LocalServerRule;
import stub.appapi.OnScreen;
import stub.appapi.PathAnswers;
import support.core.ui.tab.TabFragmentManager;

/**
 * The wallet: recharging keeps to the minimum amount and, as the payment answers unpaid, shows that it
 * is not paid; the vouchers list the server's vouchers, and an official message opens its game's vouchers,
 * where the user's accounts of that game are offered to pick from; the money card screen shows the server's
 * sign-in records, cards and advert, both cards can be picked in the buy popup, and buying a card runs up to
 * the payment's unpaid answer, and a day's platform coins are received; for a user without a card the page
 * itself shows the cards, the picked one told apart; the recharge records list the paid recharges with their times;
 * a sign-in page shows the member info it was made with, whatever page is made after it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final OnScreen screens = new OnScreen();
    private PathAnswers answers;

    @Before
    public void loggedInWithAlipay() {
        TabFragmentManager.getInstance().clearFragments();
        ShadowChoreographer.setPaused(true);
        UserData user = new UserData();
        user.setUsername("starsea9000");
        user.setInvestCardUserStatus(new UserData.InvestCardUserStatus());
        OnScreen.logIn("token-wallet", user);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        ShadowToast.reset();
    }

    @After
    public void cleanUp() {
        screens.closeAll();
        if (answers != null) answers.stop();
    }

    /** The mine tab of the main screen, shown. */
    private MyFragment2 mineTab(MainActivity main) throws InterruptedException {
        main.mBinding.mineNavLayout.performClick();
        waitFor(() -> mine(main) != null);
        return mine(main);
    }

    private static MyFragment2 mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment2 && f.getView() != null) return (MyFragment2) f;
        }
        return null;
    }

    @Test
    public void rechargeBelowTheMinimumIsRefusedAndAnUnpaidOrderShowsNotPaid() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().vgTtb.performClick();
        YYRechargeActivity recharge = screens.next(main, YYRechargeActivity.class);

        recharge.getBinding().etPtb.setText("5");
        recharge.getBinding().tvRecharge.performClick();
        assertTrue(toasts().toString(), toasts().contains("平台币需10个起充"));

        recharge.getBinding().etPtb.setText("100");
        assertEquals("支付10.0元", recharge.getBinding().tvRecharge.getText().toString());
        recharge.getBinding().tvRecharge.performClick();
        waitFor(() -> toasts().contains("充值取消"));
        assertTrue(toasts().toString(), toasts().contains("充值取消"));

        // back from the payment the screen asks the server about the order: it is not paid
        screens.controller(recharge).pause().resume();
        waitFor(() -> toasts().contains("订单未支付"));
        assertTrue(toasts().toString(), toasts().contains("订单未支付"));
        assertFalse(toasts().toString(), toasts().stream().anyMatch(t -> t.contains("成功")));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void clearingATypedAmountLeavesNothingToPay() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().vgTtb.performClick();
        YYRechargeActivity recharge = screens.next(main, YYRechargeActivity.class);

        recharge.getBinding().etPtb.setText("100");
        assertEquals("支付10.0元", recharge.getBinding().tvRecharge.getText().toString());
        recharge.getBinding().etPtb.setText("");
        assertEquals("支付0元", recharge.getBinding().tvRecharge.getText().toString());
        recharge.getBinding().tvRecharge.performClick();
        assertTrue(toasts().toString(), toasts().contains("平台币需10个起充"));
    }

    @Test
    public void weChatRechargeKeepsToItsLimitAndNeedsWeChatInstalled() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().vgTtb.performClick();
        YYRechargeActivity recharge = screens.next(main, YYRechargeActivity.class);
        recharge.getBinding().llWechatPay.performClick();

        recharge.getBinding().etPtb.setText("60010");
        recharge.getBinding().tvRecharge.performClick();
        assertTrue(toasts().toString(), toasts().contains("微信充值单笔限额6000哦"));

        recharge.getBinding().etPtb.setText("100");
        recharge.getBinding().tvRecharge.performClick();
        assertTrue(toasts().toString(), toasts().contains("未安装微信！"));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void vouchersListTheServersVouchers() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().vgVoucher.performClick();
        MyVoucherActivity vouchers = screens.next(main, MyVoucherActivity.class);

        waitFor(() -> texts(vouchers).contains("星海远征 满100减15"));
        assertTrue(texts(vouchers).toString(), texts(vouchers).contains("剑影江湖 满50减5"));
        assertTrue(texts(vouchers).contains("星海远征 满100减15"));
    }

    @Test
    public void anOfficialMessageOpensTheGamesVouchersWhereAnAccountIsPicked() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().btnMsg.performClick();
        MessageCenterActivity centre = screens.next(main, MessageCenterActivity.class);
        tapText(centre, "官方消息");
        MessageOfficialActivity official = screens.next(centre, MessageOfficialActivity.class);
        tapText(official, "代金券上新");
        waitFor(() -> shadowOf(official).peekNextStartedActivity() != null);
        VoucherListActivity list = screens.next(official, VoucherListActivity.class);

        // the message's game's vouchers, each with its amount and threshold
        waitFor(() -> texts(list).contains("星海远征 满30减3"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("星海远征 满100减15", "满100可用", "星海远征 满30减3", "满30可用")));
        assertFalse(texts(list).contains("剑影江湖 满50减5"));

        // the user's accounts of the game: the second, confirmed, becomes the game's default account
        list.findViewById(R.id.tvLoading).performClick();
        View pick = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(pick).contains("星海小号二"));
        assertTrue(texts(pick).toString(), texts(pick).containsAll(List.of("星海小号一", "星海小号二")));
        ((View) OnScreen.withText(pick, "星海小号二").getParent()).performClick();
        pick.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> texts(list).contains("已选小号：星海小号二"));
        assertTrue(toasts().toString(), texts(list).contains("已选小号：星海小号二"));
    }

    /** Taps the shown text once the screen draws it: the nearest view from it up that takes clicks. */
    private static void tapText(android.app.Activity screen, String text) throws InterruptedException {
        waitFor(() -> OnScreen.withText(screen.getWindow().getDecorView(), text) != null);
        View target = OnScreen.withText(screen.getWindow().getDecorView(), text);
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        target.performClick();
    }

    @Test
    public void moneyCardShowsRecordsAndCardsAndBuyingEndsUnpaid() throws Exception {
        AppCompatActivity before = screens.open(AppCompatActivity.class, null);
        MyFragment.Companion.openMoneyCard(before);
        MoneyCardMainActivity card = screens.next(before, MoneyCardMainActivity.class);
        waitFor(() -> texts(card).contains("80平台币") && texts(card).contains("省钱卡专享"));
        assertTrue(texts(card).contains("每日可领取50平台币"));
        // the server's advert, by its title
        assertTrue(texts(card).toString(), texts(card).contains("省钱卡专享"));
        assertTrue(texts(card).contains("累计领取¥150"));
        assertTrue(texts(card).toString(), texts(card).contains("签到"));

        card.findViewById(R.id.tvOpen).performClick();
        PopupWindow buy = shadowOf(app).getLatestPopupWindow();
        waitFor(() -> texts(buy.getContentView()).contains("省钱季卡"));
        assertTrue(texts(buy.getContentView()).toString(), texts(buy.getContentView()).containsAll(List.of("省钱月卡", "省钱季卡")));
        // the second card picked shows its own expiry
        ((View) OnScreen.withText(buy.getContentView(), "省钱季卡").getParent()).performClick();
        String expiry = "预计省钱卡有效期至：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(1901232000000L));
        waitFor(() -> texts(buy.getContentView()).contains(expiry));
        assertTrue(texts(buy.getContentView()).toString(), texts(buy.getContentView()).contains(expiry));
        buy.getContentView().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> toasts().contains("充值取消"));
        assertTrue(toasts().toString(), toasts().contains("充值取消"));

        screens.controller(card).pause().resume();
        waitFor(() -> toasts().contains("订单未支付"));
        assertTrue(toasts().toString(), toasts().contains("订单未支付"));
        assertFalse(toasts().contains("购买成功"));
    }

    @Test
    public void rechargeRecordsListThePaidRecharges() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        mineTab(main).getBinding().vgTtb.performClick();
        YYRechargeActivity recharge = screens.next(main, YYRechargeActivity.class);
        recharge.getBinding().tvRechargedList.performClick();
        RechargedListActivity records = screens.next(recharge, RechargedListActivity.class);
        waitFor(() -> texts(records).contains("+30"));
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertTrue(texts(records).toString(), texts(records).containsAll(List.of("+100", "+30",
                minute.format(new Date(1700400000000L)), minute.format(new Date(1700300000000L)))));
    }

    @Test
    public void moneyCardDaysPlatformCoinsAreReceived() throws Exception {
        AppCompatActivity before = screens.open(AppCompatActivity.class, null);
        MyFragment.Companion.openMoneyCard(before);
        MoneyCardMainActivity card = screens.next(before, MoneyCardMainActivity.class);
        waitFor(() -> texts(card).contains("80平台币"));
        View day = OnScreen.withText(card.getWindow().getDecorView(), "80平台币");
        while (!day.hasOnClickListeners()) day = (View) day.getParent();
        day.performClick();
        waitFor(() -> toasts().contains("领取成功"));
        assertTrue(toasts().toString(), toasts().contains("领取成功"));
    }

    @Test
    public void moneyCardWithoutSignInRecordsOrAdvertDataStillShowsTheCard() throws Exception {
        answers = new PathAnswers(Map.of(
                "investcard/getmemberinfonew", "{\"code\":0,\"message\":\"success\",\"data\":{\"userStatus\":0,"
                        + "\"vaildTime\":1893456000,\"investCardVos\":[{\"cardId\":7001,\"cardName\":\"省钱月卡\"}],\"recordVos\":[]}}",
                "getAdvertByPosition", "{\"code\":0,\"message\":\"success\"}"));
        AppCompatActivity before = screens.open(AppCompatActivity.class, null);
        MyFragment.Companion.openMoneyCard(before);
        MoneyCardMainActivity card = screens.next(before, MoneyCardMainActivity.class);

        waitFor(() -> texts(card).contains("每日可领取0平台币"));
        assertTrue(texts(card).toString(), texts(card).contains("每日可领取0平台币"));
        assertTrue(texts(card).contains("立即续费"));
    }

    @Test
    public void moneyCardPageOfAUserWithoutACardShowsTheCardsAndTheSecondPicked() throws Exception {
        UserData user = new UserData();
        user.setId("9001");
        user.setInvestCardUserStatus(new UserData.InvestCardUserStatus());
        OnScreen.logIn("token-wallet-new", user);
        AppCompatActivity before = screens.open(AppCompatActivity.class, null);
        MyFragment.Companion.openMoneyCard(before);
        MoneyCardMainActivity card = screens.next(before, MoneyCardMainActivity.class);
        waitFor(() -> texts(card).contains("省钱季卡"));
        RecyclerView cards = card.findViewById(R.id.rvPurchasePrice);
        View pager = card.findViewById(R.id.viewPager);
        assertTrue(pager.getHeight() > 0);
        assertTrue(texts(pager).toString(), texts(pager).containsAll(List.of("省钱月卡", "省钱季卡")));

        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> cards.findViewHolderForAdapterPosition(1).itemView.isSelected());
        View first = cards.findViewHolderForAdapterPosition(0).itemView;
        View second = cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(second.isSelected() && !first.isSelected());
        assertTrue(second.getGlobalVisibleRect(new Rect()));
        assertNotEquals(color(first), color(second));
    }

    @Test
    public void signInPageShowsItsOwnMemberInfoWhenAnotherIsMadeAfterIt() {
        MoneyCardMemberInfoBean fifty = new MoneyCardMemberInfoBean();
        fifty.getRecordVos().add(new MoneyCardSignInBean(50));
        MoneyCardMemberInfoBean eighty = new MoneyCardMemberInfoBean();
        eighty.getRecordVos().add(new MoneyCardSignInBean(80));
        MoneyCardSignInFragment first = MoneyCardSignInFragment.Companion.newInstance(fifty);
        MoneyCardSignInFragment.Companion.newInstance(eighty);

        AppCompatActivity host = screens.open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        assertTrue(texts(first.requireView()).toString(), texts(first.requireView()).contains("每日可领取50平台币"));
    }

    /** The colour of the row's background as it is drawn now. */
    private static int color(View row) {
        return ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
