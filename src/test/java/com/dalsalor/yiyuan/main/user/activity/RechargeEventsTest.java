package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.norteria.yiyuan.wxapi.WXPay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import stub.appapi.LocalServerRule;

/**
 * The recharge screen hears the WeChat pay result posted on EventBus ("wx_pay_state"): BaseActivity
 * registers it while it lives. A failed payment keeps the screen open with its toast, a paid one closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeEventsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(androidx.work.R.id.text)).getText().toString();
    }

    @Test
    public void wxPayStateReachesTheRechargeScreen() {
        ActivityController<YYRechargeActivity> controller = Robolectric.buildActivity(YYRechargeActivity.class).setup();
        YYRechargeActivity recharge = controller.get();

        EventBus.getDefault().post(new WXPay(false), "wx_pay_state");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信充值失败", latestToast());
        assertFalse(recharge.isFinishing());

        EventBus.getDefault().post(new WXPay(true), "wx_pay_state");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信充值成功", latestToast());
        assertTrue(recharge.isFinishing());

        // once destroyed the screen no longer hears the result
        controller.pause().stop().destroy();
        ShadowToast.reset();
        EventBus.getDefault().post(new WXPay(false), "wx_pay_state");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, latestToast());
    }
}
