/*
 * Static helpers that turn request parameters into OkHttp bodies, query strings and headers, each
 * stamped with the same device and session fields by addGetParams(params, encode). The JSON-body
 * paths and buildHeaders add those fields with expandJson raw, while buildUrlWithParams uses the
 * one-argument overload so expandJson arrives already URL-encoded. setPostParams_encode also wraps
 * the JSON in a PostEntry produced by DataSign before sending. Each instance keeps
 * requestHandlers, a name-to-Disposable map that starts empty.
 */
package com.dalsalor.yiyuan.base;

import android.text.TextUtils;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.utils.GsonUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.lib.core.http.RetrofitClient;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.sq.analytics.Constants2;

import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V> {


    /**
     * Created empty in the constructor; nothing in this class adds to it or disposes its entries.
     */
    public Map<String, Disposable> requestHandlers;

    public BasePresenter() {
        requestHandlers = new HashMap<>();
    }

    /**
     * Wall-clock milliseconds since the epoch; addGetParams reads it once per call for the
     * timestamp field.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 多文件/图片上传
     * @param type 为0时不提交type字段
     * @param suffixName 文件后缀名
     */
    public static RequestBody buildMultipartBody(List<String> strings, int type, String suffixName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < strings.size(); i++) {
            String s = strings.get(i);
            // Each non-empty path becomes a "files" part whose filename is the URL-encoded path,
            // e.g. "/sdcard/a b.jpg" becomes "%2Fsdcard%2Fa+b.jpg"; empty or null entries are
            // skipped.
            if(!TextUtils.isEmpty(s)){
                try {
                    builder.addFormDataPart("files", URLEncoder.encode(s, "UTF-8"), RequestBody.create(MediaType.parse("multipart/form-data"), new File(s)));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        if (type != 0) {
            // e.g. type 2 adds a form field named type with the value "2".
            builder.addFormDataPart("type", "" + type);
        }
        if(StringUtils2.isNotEmpty(suffixName)){
            builder.addFormDataPart("suffixName", suffixName);
        }
        return  builder.build();
    }

    public static RequestBody buildMultipartBodySimple (List<String> strings, int type) {
        // The empty suffix makes buildMultipartBody leave out the suffixName field.
        return buildMultipartBody(strings, type,"");
    }

    /**
     * 公共参数加密签名后作为请求体
     * @param params
     * @return
     */
    public static RequestBody setPostParams_encode(Map<String, Object> params) {
        // Common fields are added unencoded because the whole map is serialized to JSON rather
        // than placed in a URL.
        addGetParams(params, false);
        //for 加密
        DataSign dataSign = new DataSign();
        N.getInstance().init("YOUR_SIGN_KEY");
        // The server receives the signed PostEntry as JSON, not the plain parameter map.
        PostEntry postEntry = dataSign.encodePost(GsonUtils.Companion.toJsonString(params));
        Logger2.log("", "YiYuan PostBody:" + GsonUtils.Companion.toJsonString(postEntry));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.Companion.toJsonString(postEntry));
    }

    /**
     * The common fields as request headers, for the endpoints that take them beside the body.
     * Header values must be plain ASCII, so each value is URL-encoded.
     */
    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A fresh map means the headers carry only the common fields; entries whose value is null
        // are left out rather than sent as "null".
        for (Map.Entry<String, Object> entry : addGetParams(new HashMap<>(), false).entrySet()) {
            if (entry.getValue() != null) {
                try {
                    // e.g. a model value "Pixel 7" is sent as "Pixel+7".
                    headers.put(entry.getKey(), URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return headers;
    }

    /**
     * Where a game's SDK login token is asked for (user/getsdklogintoken, the same call as
     * SdkTokenPresenter's), as a full URL on the app's server.
     */
    public static String getRequestUrl() {
        // No separator is inserted, e.g. a base of "B/" gives "B/user/getsdklogintoken".
        return RetrofitClient.getBaseUrl() + "user/getsdklogintoken";
    }

    /**
     * Post请求的参数
     */
    public static Map<String, Object> createParams() {
        return new HashMap<>();
    }

    public static String buildUrlWithParams(String url, Map<String, Object> params) {
        StringBuffer paramStr = new StringBuffer(url);
        // This changes the caller's map. expandJson is URL-encoded by addGetParams and other values
        // are URL-encoded below; keys are appended as they are.
        addGetParams(params);
        // A "?" is added only when absent and every pair starts with "&", e.g. "list" becomes
        // "list?&os=1&clientType=1..." in HashMap order; a URL that already has a query just gets
        // more "&" pairs.
        if (!paramStr.toString().contains("?")) {
            paramStr.append("?");
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Pairs whose value is null are left out of the URL entirely.
            if (entry.getValue() != null) {
                String value = String.valueOf(entry.getValue());
                // expandJson is already encoded by addGetParams; encoding it again would escape
                // its "%" signs a second time.
                if (!"expandJson".equals(entry.getKey())) {
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                paramStr.append(String.format("&%s=%s", entry.getKey(), value));
            }
        }
        return paramStr.toString();
    }


    public static RequestBody buildPostBody(Map<String, Object> params) {
        // Same common fields as the signed path, but the map itself is sent as plain JSON.
        addGetParams(params, false);
        Logger2.log("", "YiYuan PostBody:" + GsonUtils.Companion.toJsonString(params));
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.Companion.toJsonString(params));
    }

    //编码后的参数
    public static Map<String, Object> addGetParams(Map<String, Object> params) {
        addGetParams(params, true);
        Logger2.log("", "YiYuan GetMap:" + params.toString());
        return params;
    }

    public static Map<String, Object> addGetParams(Map<String, Object> params, boolean encode) {
        // One timestamp per call; calling again on the same map overwrites the fields it sets,
        // refreshing the timestamp.
        long time = getTimestamp();
        params.put("os", 1);
        params.put("clientType", 1);
        params.put("timestamp", time);
        params.put("androidId", SessionUtils.getAndroidId(SessionUtils.getAppContext()));
        params.put("wexinChannel", KeyValueStore.getString2(BTApp.getContext(), Constants2.wxAppIdKey, ""));
        params.put("versionName", BTApp.version);
        // version and versionCode carry the same value.
        params.put("version", BTApp.versionCode);
        params.put("versionCode", BTApp.versionCode);
        params.put("mac", "");
        params.put("manufacturer", android.os.Build.MANUFACTURER);
        params.put("ua",BTApp.getUa());
        params.put("model", android.os.Build.MODEL);
        params.put("systemVersion", android.os.Build.VERSION.RELEASE);
        params.put("packageName", AppUtils.getPackageName());
        params.put("networkType", NetworkUtils.getNetworkType(BTApp.getContext()));
        // true is for query strings; false is for JSON bodies and for buildHeaders, which encodes
        // every value itself.
        if (encode) {
            try {
                params.put("expandJson", URLEncoder.encode(SessionUtils.getChannelJson(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            params.put("expandJson", SessionUtils.getChannelJson());
        }
        params.put("oaid", KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, ""));
        //唯一标识guestid
        String guestid = UUIDManager.Companion.getInstance().getUuid();

        // The same UUID fills guestId, guestid and imei.
        params.put("guestId",guestid);
        params.put("guestid",guestid);
        params.put("pcguestid",ChannelManager.Companion.getInstance().getPcGuestId());
        params.put("imei", guestid);

        // userid is added only when the session has a user id, so requests without one omit the
        // key entirely.
        if (!TextUtils.isEmpty(SessionUtils.getUserId())) {
            params.put("userid", SessionUtils.getUserId());
        }

        //判断是否是模拟器
        params.put("isEmulator",SessionUtils.isEmulator(BTApp.getContext())?0:1);
        return params;
    }
}
