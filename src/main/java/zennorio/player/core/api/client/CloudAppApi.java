package zennorio.player.core.api.client;

import android.os.Bundle;

import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.request.IRequest;

import app.common.util.AppContext;
import app.common.util.Logs;
import app.common.util.TaskExecutor;
import qsch.ste.sq.ste.PlayerRequests;

/**
 * Cloud-app calls made on behalf of the running session: the phone id in use, the first key frame
 * time and file uploads.
 */
public final class CloudAppApi {

    public static volatile String userPhoneId;
    public static volatile long launchTime;
    public static volatile long firstKeyFrameTime;

    public static void setUserPhoneId(String phoneId) {
        userPhoneId = phoneId;
    }

    public static String getUserPhoneId() {
        return userPhoneId;
    }

    public static void prepareLaunch(Bundle bundle) {
        launchTime = System.currentTimeMillis();
        firstKeyFrameTime = 0;
        if (bundle != null && bundle.getString("userPhoneId") != null) {
            userPhoneId = bundle.getString("userPhoneId");
        }
    }

    public static void onFirstKeyFrame() {
        firstKeyFrameTime = System.currentTimeMillis();
        Logs.info("CloudAppApi", "first key frame after " + (firstKeyFrameTime - launchTime) + "ms");
    }

    /**
     * Only APKs can be sent; they are installed on the cloud phone. The listener hears the
     * server's answer.
     */
    public static void uploadFile(String name, String filePath, String deviceId, FileMimeType mimeType, IRequestListener listener) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mimeType != FileMimeType.APK) {
                        listener.onError("unsupported file type " + mimeType);
                        return;
                    }
                    Logs.info("CloudAppApi", "uploadFile " + name + " to " + deviceId);
                    String result = PlayerRequests.getRequest().installApk(AppContext.getContext(), filePath);
                    if (IRequest.isOk(result)) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(result);
                    }
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
