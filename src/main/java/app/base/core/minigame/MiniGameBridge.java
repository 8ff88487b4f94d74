/*
 * Connects mini-program applets to the host app. registerApi installs one process-call handler on
 * the applet client, and each call is dispatched by its name string to init, close or exit,
 * redirect, open-info, sub-account and tip-status actions. Results go back through the callback as
 * JSON or plain strings, though several branches send no reply. Tip records and the hide-tip flag
 * persist in KeyValueStore between calls. After dispatch, a call with non-empty name and params is
 * also sent as a tracking event, whichever branch ran. Nothing here is reachable from applets
 * until registerApi has been called.
 */
package app.base.core.minigame;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.SubAccountRecord;
import com.game.sdk.bean.TipRecordBean;
import com.game.sdk.bean.TipType;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.game.sdk.utils.TokenKit;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.GioEventReporter;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import app.core.logic.web.H5GameInfo;
import qsch.qtech.sq.analytics.JumpKit;

/**
 * 小游戏桥接类，处理前端小程序与Android客户端之间的通信
 */

public class MiniGameBridge {
    /**
     * Shared instance, created on first use by getInstance.
     */
    public static volatile MiniGameBridge instance;
    /**
     * JSON key read from sdkInit params; optInt yields 0 when the key is absent or its value is
     * not numeric.
     */
    public String gameIdKey = "gameId";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MiniGameBridge getInstance() {
        if (instance == null) {
            instance = new MiniGameBridge();
        }
        return instance;
    }


    /**
     * The raw params string goes to JumpKit unchanged, and success with an empty string is replied
     * right after, without regard to what the redirect did.
     */
    public final void handleH5Redirect(String params, FinCallback<String> callback) {
        JumpKit.openH5GameRedirect(params);
        callback.onSuccess("");
    }

    /**
     * Null or empty params return null before any parsing or storage. A parsed record is persisted
     * through TokenKit only when it is non-null, and it is returned so switch_sub_account can read
     * its game id.
     */
    public final SubAccountRecord saveSubAccount(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        SubAccountRecord subAccountRecord = GsonUtils.Companion.fromJson(params, SubAccountRecord.class);
        if (subAccountRecord != null) {
            TokenKit.saveLoginInfo(BTApp.getContext(), subAccountRecord);
        }
        return subAccountRecord;
    }

    /**
     * 注册小程序与应用通信接口
     */
    public void registerApi() {

        // Every branch runs only when callback is non-null, but the tracking report at the end is
        // reached either way.
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler((name, params, callback) -> {
            Log.e("FloatManager", " registerApi name:" + name + " params:" + params + ",callback:" + callback);
            if (callback != null) {
                if (name.equals("sdkInit")) {
                    // 处理SDK初始化逻辑
                    try {
                        // Empty params get error code 1 and an early return, which also skips the
                        // tracking report.
                        if (params == null || params.isEmpty()){
                            callback.onError(1, "传过来的参数为空~");
                            return;
                        }
                        JSONObject parseObject = new JSONObject(params);
                        // A missing or non-numeric gameId becomes 0, and that 0 is still passed on
                        // to the base-info lookup.
                        int gId = parseObject.optInt(gameIdKey);
                        Logger2.info("----InfoFromApp----", "获取参数传入的gameId = " + gId);

                        // A null bean means base info for this id is not ready, answered with
                        // error code 1 instead of JSON.
                        BoxBaseInfoBean boxBaseInfo = GetBaseInfoUtils.getInstance(gId).getBoxBaseInfo();
                        if (boxBaseInfo != null) {
                            callback.onSuccess(GsonUtils.Companion.toJsonString(boxBaseInfo));
                        } else {
                            callback.onError(1, "请先初始化基础参数");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed JSON body is answered with the parser's message, and control
                        // then falls through to tracking.
                        callback.onError(1, e.getMessage());
                    }
                } else if (name.equals("closeMiniGame")) {
                    // 关闭指定的小游戏
                    if (StringUtils2.isNotEmpty(params)) {
                        // Closing is followed by showing the floating entry for the same applet
                        // id.
                        OpenMiniGameUtils.Companion.getINSTANCE().closeMiniGame(params);
                        MiniGameManager.getInstance().showFloatGame(params);
                    }

                } else if (name.equals("exitMiniGame")) {
                    // 销毁指定的小游戏
                    if (StringUtils2.isNotEmpty(params)) {
                        // Exiting finishes the applet through the float helper instead of just
                        // closing it.
                        WebGameEntranceFloatHelper.getInstance().finishMiniGame(params);
                    }
                } else if (name.equals("closeAllMiniGame")) {
                    // 关闭全部的小游戏
                    OpenMiniGameUtils.Companion.getINSTANCE().closeAllMiniGame();
                } else if (name.equals("exitAllMiniGame")) {
                    // 销毁全部的小游戏
                    OpenMiniGameUtils.Companion.getINSTANCE().finishAllMiniGame();
                } else if (name.equals("openGift")
                        || name.equals("openVoucher")
                        || name.equals("openRebate")
                        || name.equals("openQiyukefu")) {
                    //赠送礼包  领取代金券  副盒子返利  联系客服

                    handleH5Redirect(params, callback);

                } else if (name.equals("save_open_info")) {
                    // 打开小游戏
                    if (StringUtils2.isNotEmpty(params)) {
                        // Params is the applet id; an unknown id leads to error code -1.
                        H5GameInfo gameInfo = MiniGameManager.getInstance().getGame(params);

                        if (gameInfo != null) {
                            //查询当前的账号信息
                            String username = UserManager.Companion.getInstance().getUserData().getUsername();
                            // The stored sub-account is looked up by the current username together
                            // with the game's numeric id.
                            SubAccountRecord subAccount = TokenKit.getSubAccount(BTApp.getContext(), username, gameInfo.getGameId());

                            // Both stay -1 when no sub-account has been saved for this user and
                            // game, and the -1 values are passed on as they are.
                            int lastUsed = -1;
                            int defaultAccountId = -1;
                            if (subAccount != null) {
                                lastUsed = subAccount.getLast_used();
                                defaultAccountId = subAccount.getDefault_account_id();
                            }


                            //需要把当前标签显示的一些状态传递进去
                            Set<String> shortCutGuide = KeyValueStore.getStringSet2("key_tip_record_short_cut_guide");
                            // Both sets hold game ids as strings, so membership uses gameId + "",
                            // e.g. id 123 checks "123", the same form save_tip_record_status
                            // writes.
                            Set<String> shortCutAgain = KeyValueStore.getStringSet2("key_tip_record_short_cut_again");

                            // Ends up with zero, one or two entries, one for each tip set that
                            // holds this game.
                            List<TipRecordBean> tipRecordBeanList = new ArrayList<>();
                            if (shortCutGuide.contains(gameInfo.getGameId() + "")) {
                                TipRecordBean tipRecordBean = new TipRecordBean(gameInfo.getGameId(), TipType.TIP_SHORT_CUT_GUIDE_BG.getType());
                                tipRecordBeanList.add(tipRecordBean);
                            }
                            if (shortCutAgain.contains(gameInfo.getGameId() + "")) {
                                TipRecordBean tipRecordBean = new TipRecordBean(gameInfo.getGameId(), TipType.TIP_SHORT_CUT_GUIDE_AGAIN.getType());
                                tipRecordBeanList.add(tipRecordBean);
                            }

                            // The raw params applet id is passed alongside the numeric game id.
                            MiniGameInfo miniGameInfo = new MiniGameInfo(gameInfo.getGameId(),
                                    gameInfo.getGameName(),
                                    gameInfo.getGameIcon(),
                                    params,
                                    gameInfo.getGameType(),
                                    lastUsed,
                                    defaultAccountId,
                                    tipRecordBeanList
                            );

                            callback.onSuccess(GsonUtils.Companion.toJsonString(miniGameInfo));
                        } else {
                            callback.onError(-1, "数据为空");
                        }
                    }
                } else if (name.equals("update_open_info")) {
                    // Only persists the record and never replies.
                    saveSubAccount(params);

                } else if (name.equals("switch_sub_account")) {
                    //处理切换子账号回调
                    SubAccountRecord subAccountRecord= saveSubAccount(params);
                    if (subAccountRecord != null) {
                        // Maps the numeric game id back to the applet id; a null result skips the
                        // reopen entirely.
                        String resGameId = MiniGameManager.getInstance().findAppIdByGameId(subAccountRecord.getGame_id()); //转换为小程序需要的gameId
                        if (resGameId != null) {
                            // The running applet is finished first, then reopened on the top
                            // activity so it picks up the newly saved account; with no top
                            // activity it stays closed.
                            WebGameEntranceFloatHelper.getInstance().finishMiniGame(resGameId);
                            Activity topActivity = AppManager.getTopActivity();
                            if (topActivity != null) {
                                MiniGameManager.getInstance().openMiniGame(topActivity, resGameId);
                            }
                        }
                    }
                } else if (name.equals("save_hide_tip_status")) {
                    // parseBoolean returns true only for "true" in any case; every other value,
                    // null included, stores false.
                    boolean b = Boolean.parseBoolean(params);
                    KeyValueStore.saveBoolean("key_hide_float_tip", b);
                } else if (name.equals("get_hide_tip_status")) {
                    // Replies false when the flag has never been saved.
                    boolean hideTip = KeyValueStore.getBoolean("key_hide_float_tip", false);
                    callback.onSuccess(String.valueOf(hideTip));
                } else if (name.equals("save_tip_record_status")) {
                    if (StringUtils2.isNotEmpty(params)) {
                        TipRecordBean tipRecordBean = GsonUtils.Companion.fromJson(params, TipRecordBean.class);

                        if (tipRecordBean != null) {
                            // Only the two short-cut tip types are stored; any other type is
                            // ignored.
                            if (tipRecordBean.getType() == TipType.TIP_SHORT_CUT_GUIDE_BG.getType()) {
                                //第一次后台引导
                                KeyValueStore.addToStringSet("key_tip_record_short_cut_guide", tipRecordBean.getGameId() + "");
                            } else if (tipRecordBean.getType() == TipType.TIP_SHORT_CUT_GUIDE_AGAIN.getType()) {
                                //后台再次提醒
                                KeyValueStore.addToStringSet("key_tip_record_short_cut_again", tipRecordBean.getGameId() + "");
                            }
                        }
                    }
                }
            }

            // 名称或参数为空时不上报
            if (!StringUtils2.isNotEmpty(name) || !StringUtils2.isNotEmpty(params)) {
                // Null or empty name or params skip the tracking report.
                return;
            }

            //上报打点事件
            GioEventReporter.INSTANCE.trackGioEvent(name, params);


        });
    }
}
