package zennorio.monitor.perf;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import qsch.for_.sq.sq.ConfigSetters;
import app.common.util.HttpHelper;
import sdk.core.util.IdUtils;
import app.common.util.Logs;

/**
 * Two-step upload: ask the service for a signed URL, then PUT the file to it.
 */
public final class ObsHelper {
    /**
     * Connect, read and write timeouts are each 6000 ms.
     */
    public static final OkHttpClient httpClient = buildClient(6000);

    /**
     * Headers from the signed object are copied unchanged, and the body is always sent as
     * text/plain. The result is the response JSON plus rspCode, or just rspCode when the body is
     * empty. Checked exceptions are rethrown unchecked, and the response is closed either way.
     */
    public static JSONObject putToSignedUrl(JSONObject signedObject, File file) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(signedObject.getString("signedUrl"));
            JSONObject headers = signedObject.getJSONObject("headers");
            Iterator<String> iterator = headers.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.header(key, headers.getString(key));
            }

            Request request = builder.put(RequestBody.create(MediaType.parse("text/plain"), file)).build();
            Response response = httpClient.newCall(request).execute();
            try {
                if (response.body() != null) {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        return new JSONObject(string).put("rspCode", response.code());
                    }
                }
                return new JSONObject().put("rspCode", response.code());
            } finally {
                response.close();
            }
        } catch (Throwable throwable) {
            throw lombok.Lombok.sneakyThrow(throwable);
        }
    }

    /**
     * Redirects, connection retries and caching are off, so each call is exactly one attempt and
     * retrying is left to upload.
     */
    public static OkHttpClient buildClient(int timeoutMs) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .followRedirects(false)
                .retryOnConnectionFailure(false)
                .cache(null)
                .build();
    }

    public static boolean hasSignedUrl(JSONObject signedObject) {
        return signedObject != null && signedObject.has("signedUrl") && signedObject.has("headers");
    }

    /**
     * Times out after 3000 ms. A non-200 status or an empty body gives null. Without a box id, a
     * fresh 6-length id goes out as phone_id and no deviceId is sent. Otherwise the box id fills
     * both.
     */
    public static JSONObject requestSignedUrl(String uploadObsInfoUrl, String accessToken, String objectName) {
        try {
            HttpHelper.Request2 request = new HttpHelper.Request2(uploadObsInfoUrl, 3000);
            request.headers = new HashMap<>();
            request.headers.put("ACCESS_TOKEN", accessToken);
            request.headers.put("os", "android");
            request.params = new HashMap<>();
            request.params.put("objectPath", objectName);
            String boxId = ConfigSetters.getBoxId();
            if (TextUtils.isEmpty(boxId)) {
                String phoneId = IdUtils.generateId(6);
                request.headers.put("phone_id", phoneId);
            } else {
                request.params.put("deviceId", boxId);
                request.headers.put("phone_id", boxId);
            }
            HttpHelper.Result response = HttpHelper.execute(request);
            if (response.code == 200 && !TextUtils.isEmpty(response.body)) {
                return new JSONObject(response.body);
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            throw lombok.Lombok.sneakyThrow(throwable);
        }
    }

    /**
     * At most 3 signed-URL requests, then at most 3 PUTs. A failed try is followed by a 1 s wait,
     * but a try that threw skips the wait.
     */
    public static boolean upload(String uploadObsInfoUrl, String accessToken, String objectName, File file) {
        JSONObject signedObject = null;
        // Up to three attempts to obtain a signed upload URL
        int cnt = 3;
        while (cnt-- > 0) {
            try {
                signedObject = requestSignedUrl(uploadObsInfoUrl, accessToken, objectName);
                if (signedObject != null) {
                    signedObject = signedObject.getJSONObject("data");
                    break;
                }
                Thread.sleep(1000);
            } catch (Exception e) {
                Logs.error("OBSHelper", e.toString());
                e.printStackTrace();
            }
        }
        // Guards against all three requests failing, or a "data" object without signedUrl and
        // headers.
        if (hasSignedUrl(signedObject)) {
            // Up to three attempts to upload the file to the signed URL
            cnt = 3;
            while (cnt-- > 0) {
                try {
                    JSONObject result = putToSignedUrl(signedObject, file);
                    // Only HTTP 200 counts as success, and any other code is retried.
                    if (result != null && 200 == result.getInt("rspCode")) {
                        return true;
                    }
                    Thread.sleep(1000);
                } catch (Exception e) {
                    Logs.error("OBSHelper", e.toString());
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
