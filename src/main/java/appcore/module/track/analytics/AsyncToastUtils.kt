package appcore.module.track.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dalsalor.yiyuan.app.BTApp

/**
 * Toasts that may be asked for from any thread; they are shown on the main thread.
 */
object AsyncToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToastAsync(message: String?) {
        if (message.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(BTApp.getContext(), message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
