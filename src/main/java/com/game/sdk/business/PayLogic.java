/*
 * Collects payment parameters and opens the recharge web dialog. startPay reads string fields from
 * the caller's map and validates them with Utils.checkPayParam. It then stores them as JSON in
 * SDKAppService.payParams and calls pay. pay checks network, login state and the amount format,
 * and only then opens the dialog, keeping it in payDialog for getPayDialog.
 */
package com.game.sdk.business;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.NetworkImpl;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付的请求参数
 */
public class PayLogic {
    public static final String TAG = "----PayLogic----";
    public static PayLogic mPayLogic = null;

    public FloatWebDialog payDialog = null;

    public static PayLogic getInstance() {
        if (mPayLogic == null) {
            mPayLogic = new PayLogic();
        }
        return mPayLogic;
    }

    /**
     * Of its arguments only the context and money are read; the context is cast to Activity, so a
     * non-Activity context throws ClassCastException.
     */
    private void pay(Context mActivity, String roleId, String money, String serverId, String productName, String productDesc, String attach, String serverOrderNo, String uid) {
        if (!NetworkImpl.isNetWorkConneted(mActivity)) {
            ToastUtils.showToast(mActivity, Tip.NET_WORSE);
            return;
        }

        if (!SDKAppService.isLogin) {
            ToastUtils.showToast(mActivity, "请先登录！");
            return;
        }

        // Only plain digit strings pass: "100" is accepted, while "9.9", "-5" and "" are rejected.
        if (money == null || "".equals(money) || !money.matches("[0-9]+")) {
            ToastUtils.showToast(mActivity, "请输入金额,金额为数字");
            return;
        }
        payDialog = FloatWebDialog.showSDK((Activity) mActivity, Constants.WEBVIEWURL + "/cp/recharge?miniGame=0", Settings.create().isCenter("true").isClip(true).isPay(true).canFinishTouchOutside(false), true);
    }

    /**
     * 参数转换
     */
    private String toPayParams(String serverid, String roleid, String money, String attach, String productname, String productdesc, String payCpSign, String cpUid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serverid", serverid);
            jsonObject.put("roleid", roleid);
            jsonObject.put("money", money);
            jsonObject.put("attach", attach);
            jsonObject.put("productname", productname);
            jsonObject.put("productdesc", productdesc);
            jsonObject.put("payCpSign", payCpSign);
            jsonObject.put("cpUid", cpUid);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public FloatWebDialog getPayDialog() {
        return payDialog;
    }

    public void startPay(Context mActivity, HashMap<String, Object> params) {
        if (mActivity == null) {
            Log.e("djh_p", "context==null");
            return;
        }
        if (params == null) {
            Log.e("djh_p", "params==null");
            return;
        }
        // Missing keys become null, and a value that is not a String throws ClassCastException;
        // checkPayParam decides whether nulls are acceptable.
        String roleId = (String) params.get("roleId");
        String money = (String) params.get("money");
        String serverId = (String) params.get("serverId");
        String productName = (String) params.get("productName");
        String productDesc = (String) params.get("productDesc");
        String attach = (String) params.get("attach");
        String sign = (String) params.get("sign");
        String cpUid = (String) params.get("uId");
        boolean checkPayParam = Utils.checkPayParam(mActivity, roleId, money, serverId, productName, productDesc, attach, sign, cpUid);
        if (!checkPayParam) {
            return;
        }
        LogUtil.getInstance().e(TAG, "pay params = " + params);
        // payParams is overwritten before pay's network, login and amount checks, so it holds the
        // new values even when pay returns early.
        SDKAppService.payParams = toPayParams(serverId, roleId, money, attach, productName, productDesc, sign, cpUid);
        pay(mActivity, roleId, money, serverId, productName, productDesc, attach, sign, cpUid);
    }
}
