/*
 * Finds the name of the current process and compares it with the package name to tell whether code
 * runs in the app's main process. Above API 28 it uses Application.getProcessName; older versions
 * call ActivityThread.currentProcessName through reflection.
 */
package qsch.qtech.qtech.user;

import android.annotation.SuppressLint;
import android.app.Application;

import com.dalsalor.yiyuan.app.BTApp;

import java.lang.reflect.Method;

/**
 * 用于获取当前进程的名字
 */
public final class ProcessUtils {

    public static Boolean isMainProcess() {
        String packageName = BTApp.getInstances().getPackageName();
        // Another process of the same app, named like package:suffix, gives false, and so does the
        // empty name a failed reflective lookup returns.
        if (packageName.equals(getProcessName())) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static String getProcessName() {
        if (android.os.Build.VERSION.SDK_INT > 28) {
            return Application.getProcessName();
        }

        return getProcessNameFromActivityThread();
    }

    public static String getProcessNameFromActivityThread() {
        /** 通过反射调用隐藏接口，系统更改实现时可能会失败*/
        String processName = "";
        try {
            @SuppressLint("PrivateApi") final Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread", false,Application.class.getClassLoader());
            final Method methodCurrentProcessName =
                    activityThreadClass.getDeclaredMethod("currentProcessName");
            methodCurrentProcessName.setAccessible(true);
            // currentProcessName is static, so invoke takes a null receiver; any failure is
            // swallowed and leaves the empty name.
            final Object bindProcessName = methodCurrentProcessName.invoke(null);
            if (bindProcessName instanceof String) {
                processName = (String) bindProcessName;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

}
