/*
 * Singleton that launches mini games. It checks the login, posts a token request over HTTP, checks
 * that the user's identity is verified, and stores device and session data for the game id in the
 * box SDK's base-info holder. It then opens either the scan page or the mini game by appId.
 * openGameWithCallback stores an H5GameInfo in pendingCallback before the asynchronous token
 * request, and openMiniGame reads it when the response arrives and files it in gameMap under the
 * appId. showFloatGame, getGame, findAppIdByGameId and removeGame read or prune that map. Only
 * creation of the instance is synchronized; the two fields are plain shared state.
 */
package app.base.core.minigame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.game.sdk.finclip.activity.ScanStartAppletActivity;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.logic.web.H5GameInfo;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.sq.analytics.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 小游戏管理
 *
 */
public class MiniGameManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to an
     * instance that is only partly built.
     */
    public static volatile MiniGameManager instance;
    /**
     * Game info for the next openMiniGame call; stays null until openGameWithCallback sets it, and
     * nothing here resets it after use.
     */
    public H5GameInfo pendingCallback = null;
    /**
     * Keyed by mini-game appId; filled by openMiniGame, and a second launch of the same appId
     * replaces the earlier entry.
     */
    public Map<String, H5GameInfo> gameMap = new HashMap<>();

    public static MiniGameManager getInstance() {
        // The first null check skips locking on the fast path; the second, inside the lock, stops
        // two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (MiniGameManager.class) {
                if (instance == null) {
                    instance = new MiniGameManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除游戏引用
     */
    public void removeGame(String appId) {
        gameMap.remove(appId);
    }

    /**
     * 请求Token后打开扫码页（不带回调）
     */
    public void openGameById(Activity activity, int gameId) {
        // Proceeds only when ensureLogin returns true; type 1 leads to the scan page, so the empty
        // appId is never used on this path.
        if (SessionUtils.ensureLogin(activity)) {
            requestTokenAndOpen(activity, gameId, "", 1);
        }
    }

    /**
     * 初始化基础数据
     */
    public final void setBaseData(int gameId, String gameToken) {
        // Device id and guest id both take the same UUID; the values are stored per game id, so
        // they must be set before that game's SDK reads them.
        BoxBaseInfoBean boxBaseInfoBean = new BoxBaseInfoBean();
        String uuid = UUIDManager.Companion.getInstance().getUuid();
        boxBaseInfoBean.setDeviceId(uuid);//设备ID
        // The literal text "null" is sent, not a Java null; the same holds for country and SIM
        // operator.
        boxBaseInfoBean.setImsi("null");//SIM的IMSI码
        boxBaseInfoBean.setBrand(Build.BRAND);//手机品牌
        boxBaseInfoBean.setPhoneModel(Build.MODEL);//手机型号
        boxBaseInfoBean.setNetworkCountryIso("null");//国家
        boxBaseInfoBean.setPhoneType(getPhoneType());//手机类型
        // Sends "1" only while Wi-Fi is connected; mobile data and no network both give "0".
        boxBaseInfoBean.setNetworkType(NetworkUtils.isWifiConnected(BTApp.getContext()) ? "1" : "0");//网络类型
        boxBaseInfoBean.setReleaseVersion(getAndroidVersion());//系统版本号
        boxBaseInfoBean.setResolution(getResolution());//分辨率
        boxBaseInfoBean.setSimOperatorName("null");//SIM卡运营商
        boxBaseInfoBean.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));//SDK版本号
        boxBaseInfoBean.setAndroid_id(SessionUtils.getAndroidId(SessionUtils.getAppContext()));// android_id
        boxBaseInfoBean.setDeviceinfo(getDeviceInfo());// 设备信息

        boxBaseInfoBean.setUserip(NetworkUtils.getUserIp(BTApp.getContext()));// 用户ip
        boxBaseInfoBean.setUserua(BTApp.getUa());// 手机ua
        boxBaseInfoBean.setNetType(NetworkUtils.getNetworkType(BTApp.getContext()));//网络类型
        boxBaseInfoBean.setGuestId(uuid);//GUEST_UUID
        boxBaseInfoBean.setAgentid("default");//agentid

        // 设置渠道信息
        boxBaseInfoBean.setChannelInfo(ChannelManager.Companion.getInstance().getChannel());

        // 设置 OAID
        boxBaseInfoBean.setOaid(KeyValueStore.getString2(BTApp.getContext(),
                Constants2.getOaidKey, ""));

        // 获取用户登录数据
        LoginData loginData = SessionUtils.getLoginData();
        // Both token fields are filled only when a login session exists; otherwise the bean is
        // still registered, without tokens.
        if (loginData != null) {
            boxBaseInfoBean.setGameToken(gameToken);
            boxBaseInfoBean.setYyToken(loginData.getYyToken());
        }

        // 设置基础信息
        GetBaseInfoUtils.getInstance(gameId).setBoxBaseInfo(boxBaseInfoBean);
        Logger2.log("----JumpMiniGameUtils----", "初始化参数,setBaseData,gameId = " + gameId);
    }

    /**
     * 获取设备类型
     */
    public final String getPhoneType() {
        // Returns one of two fixed Chinese labels, meaning emulator or real device.
        return SessionUtils.isEmulator(BTApp.getContext()) ? "模拟器" : "真机";
    }

    /**
     * 获取手机分辨率
     */
    public final String getResolution() {
        // A 1080 by 2340 screen gives "1080 x 2340".
        return DensityUtils.getScreenWidth(BTApp.getContext()) + " x " +
                DensityUtils.getScreenHeight(BTApp.getContext());
    }

    /**
     * 获取系统版本号
     */
    public final String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * 获取设备信息
     */
    public final String getDeviceInfo() {
        // Release "13" gives "||android13", with no space, unlike getAndroidVersion's "Android
        // 13".
        return "||android" + Build.VERSION.RELEASE;
    }

    /**
     * 请求Token并打开游戏
     */
    @SuppressLint("CheckResult")
    public final void requestTokenAndOpen(Activity activity, int gameId, String appId, int type) {
        // Without login data the method does nothing: no request, no toast.
        LoginData loginData = SessionUtils.getLoginData();
        if (loginData != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("gameid", gameId);
            map.put("appToken", loginData.getToken());
            map.put("yyToken", loginData.getYyToken());
            // The request runs on the io scheduler and the result is handled on the main thread,
            // so the toasts and activity launches below run on the UI thread.
            BTApp.getInstances()
                    .getHttpServer()
                    .postRequest(BasePresenter.getRequestUrl(),
                            BasePresenter.buildPostBody(map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseDataModel -> {
                        // A response code of 0 is success, and the token in its data becomes the
                        // game token passed on. Any other code shows the "failed" toast; a network
                        // or parse error shows the same text ending in a tilde.
                        if (baseDataModel != null && baseDataModel.getCode() == 0) {
                            checkAuthAndOpen(activity, gameId, appId, baseDataModel.getData().getToken(), type);
                        } else {
                            ToastUtils2.showToastWithContext(activity, "打开游戏失败");
                        }
                    }, throwable -> ToastUtils2.showToastWithContext(activity, "打开游戏失败~"));
        }
    }

    /**
     * 检查认证并打开游戏
     */
    public final void checkAuthAndOpen(Activity activity, int gameId, String appId, String gameToken, int type) {
        // Without user data the open stops silently.
        UserData userData = SessionUtils.getUserData();
        if (userData == null) {
            return;
        }
        // Base data is registered before the screen opens, so the SDK already holds the game
        // token. Unverified users are sent to VerifyIDActivity with 1, and the game is not opened.
        if (userData.isAuth()) {
            setBaseData(gameId, gameToken);
            // Type 1 (openGameById) opens the scan page; any other type (0 from
            // openGameWithCallback) opens the mini game by appId.
            if (type == 1) {
                openScanActivity(activity);
            } else {
                openMiniGame(activity, appId);
            }
        } else {
            VerifyIDActivity.jump(activity, 1);
        }
    }

    /**
     * 通过appId打开小游戏
     */
    public void openMiniGame(Activity activity, String appid) {
        // Without pending info the game opens with id 0, an empty name and an empty icon, and
        // nothing is stored in gameMap.
        int gameId = 0;
        String gameName = "";
        String appIcon = "";

        if (pendingCallback != null) {
            gameId = pendingCallback.getGameId();

            // 检查是否可以添加游戏到悬浮窗
            if (!WebGameEntranceFloatHelper.getInstance().ensureCanAddGame(gameId)) {
                // A refusal from the float helper cancels the whole launch, not just the float
                // entry.
                return;
            }

            // The info is stored under the appId before launch, so showFloatGame and getGame can
            // find it later.
            gameName = pendingCallback.getGameName();
            appIcon = pendingCallback.getGameIcon();

            // 存储游戏信息
            gameMap.put(appid, pendingCallback);
        }

        OpenMiniGameUtils.Companion.getINSTANCE().openMiniGameWithAppId(activity, appid, gameId, gameName, appIcon);
    }

    /**
     * 通过appID显示悬浮窗
     */
    public void showFloatGame(String appid) {
        // Unknown appIds, and keys mapped to null, are ignored without showing anything.
        if (gameMap.containsKey(appid)) {
            H5GameInfo h5GameInfo = gameMap.get(appid);
            if (h5GameInfo == null) return;

            // 添加到悬浮窗
            WebGameEntranceFloatHelper.getInstance().addGame(
                    PlayingH5GameBean.createMiniGameBean(h5GameInfo, appid)
            );

            // 显示悬浮窗
            WebGameEntranceFloatHelper.getInstance().showFloat();
        }
    }

    /**
     * 打开扫码
     */
    public final void openScanActivity(Activity activity) {
        Intent intent = new Intent(activity, ScanStartAppletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 根据appId获取游戏
     */
    public H5GameInfo getGame(String appId) {
        // Returns null for an appId never opened or already removed.
        return gameMap.get(appId);
    }

    /**
     * 根据gameId找到对应的appid
     */
    public String findAppIdByGameId(Integer gameId) {
        // 遍历所有条目，使用 Map.Entry<String, H5GameInfo>
        for (Map.Entry<String, H5GameInfo> entry : gameMap.entrySet()) {
            // 获取当前条目的键和值
            H5GameInfo gameInfo = entry.getValue();

            // 比较 gameId
            if (gameInfo.getGameId() == gameId) {
                // The Integer argument is unboxed for the comparison. If several appIds share a
                // game id, which one comes back depends on HashMap iteration order.
                return entry.getKey(); // 返回找到的 appId
            }
        }
        // 如果未找到，则返回 null
        return null;
    }

    /**
     * 打开游戏
     */
    public void openGameWithCallback(Activity activity, int gameId, H5GameInfo gameInfo, String callBack) {
        // Set before the asynchronous token request, because openMiniGame reads it only when the
        // response arrives. callBack travels as the appId, and type 0 selects the mini-game path.
        pendingCallback = gameInfo;

        if (SessionUtils.ensureLogin(activity)) {
            requestTokenAndOpen(activity, gameId, callBack, 0);
        }

    }
}
