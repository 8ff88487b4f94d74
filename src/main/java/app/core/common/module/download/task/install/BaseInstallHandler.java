/*
 * Abstract base for install interceptors that keeps the Context and the concrete class's simple
 * name for subclasses to use.
 */
package app.core.common.module.download.task.install;

import android.content.Context;

import sdk.core.common.module.download.handler.Interceptor2;

/**
 * 安装处理基类
 */
public abstract class BaseInstallHandler implements Interceptor2 {

    public Context context;
    public String simpleName;

    public BaseInstallHandler(Context context) {
        this.context = context;
        // getClass() returns the runtime subclass, so InstallInterceptor logs under
        // "InstallInterceptor".
        this.simpleName = getClass().getSimpleName();
    }
}
