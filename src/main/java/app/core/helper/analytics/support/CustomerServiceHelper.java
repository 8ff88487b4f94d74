/*
 * Opens in-app customer support either through the Unicorn chat SDK or as a web page, after
 * building the user's info as a JSON array of key/value/label items. Both paths take the server's
 * user-info array from TokenRequester, add one item carrying the caller's label and another naming
 * the app variant, and serialise the result. The web path first fetches an encoded token, then the
 * user info. It then builds a query string, stores it in the shared static kefuUrl and launches
 * WebActivity. When ensureLoggedIn() is false, the SDK path makes no network call and sends only
 * the two local items.
 */
package app.core.helper.analytics.support;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.lib.core.http.RetrofitClient;
import qsch.qtech.qtech.qtech.else_.FlagProvider;
import qsch.qtech.qtech.user.SessionUtils;
import cloud.talrolor.common.user.report.ErrorReporter;
import qsch.qtech.sq.analytics.Constants2;

/**
 * 在线客服帮助类
 */
public class CustomerServiceHelper {

    //客服h5页面地址
    public static String kefuUrl = "";


    /**
     * 在线客服
     * @param appendLabel 自定义label的值
     */
    public static void openKefuFromActivity(Activity activity, String appendLabel) {
        // With no session, the array holds only the label item and the source item, and the user
        // id is the device UUID rather than a session id.
        if (!SessionUtils.ensureLoggedIn()) {
            ConsultSource source = new ConsultSource("", "联系客服", "");
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            JSONArray stuffs = new JSONArray();
            JSONObject info = buildSourceItem("0", appendLabel, "页面来源");
            stuffs.put(info);
            appendSourceEntry(stuffs);
            ysfUserInfo.data = stuffs.toString();
            ysfUserInfo.userId =  UUIDManager.Companion.getInstance().getUuid();
            Unicorn.setUserInfo(ysfUserInfo, new ConsultCallback(activity, source));
            return;
        }
        // The server's user-info JSON must parse as an array; a malformed response throws
        // JSONException, which is reported, and support is not opened.
        TokenRequester.requestUserInfo(jsonStr -> {
            ConsultSource source = new ConsultSource("", "联系客服", "");
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId =  SessionUtils.getUserId();
            ysfUserInfo.authToken = SessionUtils.getToken();
            try {
                JSONArray stuffs = new JSONArray(jsonStr);
                JSONObject info = buildSourceItem("0", appendLabel, "页面来源");
                stuffs.put(info);
                appendSourceEntry(stuffs);
                ysfUserInfo.data = stuffs.toString();
                Unicorn.setUserInfo(ysfUserInfo, new ConsultCallback(activity, source));
            }catch (JSONException e){
                e.printStackTrace();
                ErrorReporter.INSTANCE.reportException(e);
                return;
            }
        });
    }


    /**
     * 在线客服
     * @param appendLabel 自定义label的值
     */
    public static void openKefu(Context context, String appendLabel, int type) {
        // Forwards straight to the web path, where type becomes sourceEnterType in the URL.
        openKefuWeb(context, appendLabel, type);
    }

    public static void appendSourceEntry(JSONArray stuffs) {
        String watermark = "";
        // The source item's value names the app variant chosen by FlagProvider; the same flag also
        // picks platformId in Constants2.
        if (FlagProvider.isFlagOff()){
            watermark = "搜服神器-APP";
        }else {
            watermark = "游小福-APP";
        }
        JSONObject info = buildSourceItem("0", watermark, "来源");
        try {
            // buildSourceItem sets index to 88; this overwrites it with 0, so the source item's
            // index differs from the label item's.
            info.put("index",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stuffs.put(info);
    }


    //以h5的打开客服
    public static void openKefuWeb(Context context, String appendLabel, int sourceEnterType) {
        // Each guard returns silently: a null context, a failed login check, missing user data or
        // an empty user id opens nothing.
        if (context == null) return;
        if(!SessionUtils.ensureLogin(context)) return;
        if (SessionUtils.getUserData() == null) return;

        if(TextUtils.isEmpty(SessionUtils.getUserData().getId())) return;

        // The calls are nested so the user-info request starts only after the token arrives; if
        // either request fails or returns a nonzero code, its callback never runs and nothing
        // opens.
        TokenRequester.requestTokenEncode(token -> {
            TokenRequester.requestUserInfo(jsonStr -> {
                try {
                    JSONArray stuffs = new JSONArray(jsonStr);
                    JSONObject info = buildSourceItem("0", appendLabel, "页面来源");
                    stuffs.put(info);
                    appendSourceEntry(stuffs);
                    String paraUsrInfo = "";
                    // Only when logged in are uid, name, the mobile number (as both phone and
                    // mobile), the JSON data and sourceEnterType appended, each Uri-encoded;
                    // otherwise the URL carries only platformId and token.
                    if(SessionUtils.ensureLoggedIn()) {
                        UserData userData = SessionUtils.getUserData();
                        paraUsrInfo = "&uid=" + Uri.encode(String.valueOf(userData.getId())) + "&name=" + Uri.encode(String.valueOf(userData.getNickname())) + "&phone=" + Uri.encode(String.valueOf(userData.getMobile()))+ "&mobile=" + Uri.encode(String.valueOf(userData.getMobile())) + "&data=" + Uri.encode(stuffs.toString()) + "&sourceEnterType=" + sourceEnterType;
                    }

                    // kefuUrl is a shared static that each successful open overwrites.
                    kefuUrl = "https://kefu.example/qiyu/target?platformId="+ Constants2.platformId +"&token=" + Uri.encode(String.valueOf(token)) + paraUsrInfo;
                    TrackData trackData = createTrackData();
                    WebActivity.jumpShowClose(context, kefuUrl, true,trackData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrorReporter.INSTANCE.reportException(e);
                }
            });
        });
    }

    public static void openKefuWithCheck(Activity activity, String appendLabel) {
        // openKefuWeb repeats this login check; this copy just returns earlier.
        if(!SessionUtils.ensureLogin(activity)) return;
        openKefuWeb(activity, appendLabel, 0);
    }

    /**
     * Uses the same guards as openKefuWeb, but the given URL is opened unchanged, with no token or
     * user parameters added.
     */
    public static void openUrlWithTrack(Context context, String url) {
        if (context == null) return;
        if(!SessionUtils.ensureLogin(context)) return;
        if (SessionUtils.getUserData() == null) return;

        if(TextUtils.isEmpty(SessionUtils.getUserData().getId())) return;

        TrackData trackData = createTrackData();
        WebActivity.jumpShowClose(context, url, true,trackData);
    }

    /**
     * Whether a link is on the customer service page's host or the app's server's host, the only
     * hosts that are given the user's token.
     */
    public static boolean isOwnHost(String url) {
        // Hosts are compared exactly, so a subdomain of either host does not match; a URL with no
        // host yields null, which equals neither.
        String host = Uri.parse(url).getHost();
        return "kefu.example".equals(host) || Uri.parse(RetrofitClient.getBaseUrl()).getHost().equals(host);
    }

    public static TrackData createTrackData() {
        // Both tracking fields take this class's simple name.
        return TrackData.createTrackData(CustomerServiceHelper.class.getSimpleName(),CustomerServiceHelper.class.getSimpleName());
    }

    /**
     * Parameters are stored crosswise: index goes under key, label under value, and value under
     * label, with index fixed at 88. Example: ("0", "首页", "页面来源") gives {key:"0", value:"首页",
     * label:"页面来源", index:88}.
     */
    public static JSONObject buildSourceItem(String index, String label, String value) {
        JSONObject itemJson = new JSONObject();
        try {
            itemJson.put("key", index);
            itemJson.put("value", label);
            itemJson.put("label", value);
            itemJson.put("index", 88);
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorReporter.INSTANCE.reportException(e);
        }

        return itemJson;
    }
}
