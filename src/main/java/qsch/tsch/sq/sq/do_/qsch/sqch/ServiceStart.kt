/*
 * Starts the service on try__2. It reports a deferred event and runs initConfig. It then applies
 * screenshot and watermark settings read from stech(), installs through ServiceInstaller and
 * notifies the listener. Afterwards it may load an IAppJsonHandler by class name and pass it
 * initParams. initConfig runs before the two apply methods, which read stech() flags.
 */
package qsch.tsch.sq.sq.do_.qsch.sqch

import android.view.WindowManager
import android.widget.RelativeLayout
import app.runtime.host.lifecycle.state.report.EventReporter
import app.ui.this_.ServiceInstaller
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler

class ServiceStart(
    activity: FinAppHomeActivity,
    val eventListener: OnEventListener,
    val initParams: String?
) : ServiceBase(activity) {

    fun startService() {
        EventReporter.report(tch(), "on_service_start", immediately = false)

        // 初始化应用相关配置
        stech().initConfig(qtech(), initParams)
        // 应用开发者设置屏幕截屏权限
        applyScreenshotPolicy()
        // 应用开发者设置是否显示水印
        applyWatermark()
        ServiceInstaller.install(qtech(), sqch(), stech())

        eventListener.onServiceStart()
    }

    fun applyScreenshotPolicy() {
        // FLAG_SECURE blocks screenshots and screen recording of the window. It is cleared when
        // enableScreenShot is true and set otherwise.
        if (stech().enableScreenShot) {
            qtech().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            qtech().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun applyWatermark() {
        try {
            if (stech().enableWatermark) {
                // With no configured factory class name, the method returns and no watermark is
                // added.
                val factoryClz = ech().watermarkFactoryClass ?: return
                // The class needs a public no-argument constructor. A missing class or a failed
                // cast is caught below.
                val factory = Class.forName(factoryClz).newInstance() as IFinWatermarkFactory
                val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                qsech().static__2(
                    factory.createWatermarkView(
                        qtech(),
                        lp,
                        ste().finAppInfo,
                        stech().watermarkExtra
                    )
                )
                qsech().qsch()?.let {
                    // A view without layout params gets the full-size lp. A view that already has
                    // params keeps them.
                    if (it.layoutParams == null) {
                        new__3().addView(it, lp)
                    } else {
                        new__3().addView(it)
                    }
                }
            } else {
                // With watermarks disabled, any view returned by qsech().qsch() is removed from
                // new__3().
                qsech().qsch()?.let {
                    new__3().removeView(it)
                }
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so startService still goes on to
            // ServiceInstaller.install.
            e.printStackTrace()
        }
    }

    override fun try__2() {
        super.try__2()
        startService()

        try {
            val jsonHandleClz =
                qtech().appContext.finAppConfig.appJsonHandlerClass ?: return
            val appJsonHandler = Class.forName(jsonHandleClz).newInstance() as IAppJsonHandler
            // A null or empty initParams creates the handler but skips onAppJsonInit.
            if (initParams?.isNotEmpty() == true) {
                appJsonHandler.onAppJsonInit(qtech().mFinAppInfo, initParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
