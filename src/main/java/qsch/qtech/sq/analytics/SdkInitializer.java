/*
 * Starts the AppLog analytics SDK only in the main process and only when channel JSON is present,
 * then optionally binds the device UUID as the user's unique id. init is the entry point. It logs
 * and returns early only when the package name is empty.
 */
package qsch.qtech.sq.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.yiyuan.manager.UUIDManager;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.ProcessUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class SdkInitializer {
    /**
     * With uuiFlag false nothing is set; initIfMainProcess calls this only after AppLog.init.
     */
    public static void uploadDeviceToken(boolean uuiFlag) {
        if (!uuiFlag) {

            return;
        } else {
            String uuid = UUIDManager.Companion.getInstance().getUuid();
            AppLog.setUserUniqueID(uuid);

        }
    }

    /**
     * 初始化头条SDK
     */
    @SuppressLint({"LogNotTimber"})
    public static void init(Application application, boolean uuiFlag) {
        String currentProcessName = application.getPackageName();
        if (TextUtils.isEmpty(currentProcessName)) {
            Logger2.log("TAG", "其他包啥都不干");
            return;
        }

        Logger2.info("头条SDK", "初始化头条sdk,包名：" + currentProcessName);
        initIfMainProcess(application, uuiFlag);
    }

    /**
     * 在主进程初始化头条SDK
     */
    @SuppressLint({"WrongConstant"})
    public static void initIfMainProcess(Application application, boolean uuiFlag) {
        if (ProcessUtils.isMainProcess()) {
            // getChannel runs first, and the SDK starts only if getChannelJson is non-empty
            // afterwards; otherwise neither init nor the UUID upload happens.
            SessionUtils.getChannel(application);
            if (!TextUtils.isEmpty(SessionUtils.getChannelJson())) {
                InitConfig config = new InitConfig("", "yy");
                config.setUriConfig(0);
                config.setAutoStart(true);
                AppLog.init(application, config);
                uploadDeviceToken(uuiFlag);

            }
        }
    }
}
