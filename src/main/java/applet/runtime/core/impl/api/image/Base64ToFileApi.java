package applet.runtime.core.impl.api.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvonix.lib.applet.listener.ApiListener;
import applet.runtime.core.impl.utils.ImageFileUtils;

public class Base64ToFileApi extends BaseApi {

    /**
     * Gives access to the app config that places the pending temp file.
     */
    public ApiListener appConfigHolder;

    public Base64ToFileApi(Context context, @NonNull ApiListener appConfigHolder) {
        super(context);
        this.appConfigHolder = appConfigHolder;
    }

    @Override
    public String[] apis() {
        return new String[]{"base64ToTempFilePath"};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        String base64Data = param.optString("base64Data");
        // Only jpg and png, compared case-insensitively, are accepted; fileType defaults to png,
        // and any other value fails with an errMsg.
        String fileType = param.optString("fileType", "png");

        if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)) {
            // The name hashes the data together with the whole param object, so an identical
            // request maps to the same file and rewrites it.
            String fileName = "tmp_" + md5Hex(base64Data + param) + "." + fileType;
            File pendingFile = appConfigHolder.getAppConfig().getMiniAppTempPendingFile(getContext(), fileName);

            FileOutputStream os = null;
            try {
                // Malformed base64 makes decode throw IllegalArgumentException, which the outer
                // catch turns into a plain onFail.
                byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
                pendingFile.createNewFile();
                os = new FileOutputStream(pendingFile);
                os.write(data);
                os.close();
                // Decoding the written file checks that the payload is an image; a null bitmap
                // fails without an errMsg.
                Bitmap srcBitmap = BitmapFactory.decodeFile(pendingFile.getAbsolutePath());
                if (srcBitmap == null) {
                    callback.onFail();
                    return;
                }
                Bitmap bitmap = srcBitmap;
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();

                if (imageWidth != 0 && imageHeight != 0) {
                    // Offsets below zero are clamped to 0. Width and height default to what is
                    // left right of x and below y, and are capped at that remainder: for a 100x80
                    // image with x=30 and width=200, width becomes min(70, 200) = 70.
                    int x = Math.max(0, param.optInt("x", 0));
                    int y = Math.max(0, param.optInt("y", 0));
                    int maxTailoringWidth = imageWidth - x;
                    int width = Math.min(maxTailoringWidth, Math.max(0, param.optInt("width", maxTailoringWidth)));
                    int maxTailoringHeight = imageHeight - y;
                    int height = Math.min(maxTailoringHeight, Math.max(0, param.optInt("height", maxTailoringHeight)));

                    // When x or y lies at or past the edge, the remainder is zero or negative, so
                    // the crop is skipped and the whole image is kept.
                    if (width > 0 && height > 0) {
                        try {
                            bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
                        } catch (Throwable e) {
                            // A failing crop reports its own exception message through errMsg, not
                            // the generic failure.
                            JSONObject json = new JSONObject();
                            json.put("errMsg", "base64ToTempFilePath:fail - " + e.getMessage());
                            callback.onFail(json);
                            return;
                        }
                    }

                    if (bitmap == null) {
                        callback.onFail();
                        return;
                    }

                    int newWidth = bitmap.getWidth();
                    int newHeight = bitmap.getHeight();

                    if (newWidth != 0 && newHeight != 0) {
                        // optInt defaults these to 0, so scaling runs only when both target sizes
                        // are positive, and it does not keep the aspect ratio.
                        int destWidth = Math.max(0, param.optInt("destWidth"));
                        int destHeight = Math.max(0, param.optInt("destHeight"));

                        if (destWidth > 0 && destHeight > 0) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, true);
                        }

                        // The transformed bitmap overwrites the raw decoded bytes at quality 100,
                        // in the format that fileType names.
                        ImageFileUtils.saveBitmap(pendingFile, bitmap, "jpg".equalsIgnoreCase(fileType) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100);

                        JSONObject json = new JSONObject();
                        json.put("errMsg", "base64ToTempFilePath:ok");
                        json.put("tempFilePath", String.format("%s%s", "finfile://", fileName));
                        callback.onSuccess(json);
                    } else {
                        callback.onFail();
                    }
                } else {
                    callback.onFail();
                }
            } catch (IOException | JSONException | IllegalArgumentException e) {
                e.printStackTrace();
                callback.onFail();
            }
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("errMsg", "base64ToTempFilePath:fail - fileType must be jpg or png");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onFail(json);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes into 32 lowercase characters. Masking with
     * 0xFF maps a negative byte into 0 to 255, and values under 0x10 get a leading zero, so byte
     * 0x0A becomes "0a". Returns null if MD5 is unavailable.
     */
    public final String md5Hex(String str) {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            byte[] array = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(array.length << 1);
            for (byte item : array) {
                int i = item & 0xFF;
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
