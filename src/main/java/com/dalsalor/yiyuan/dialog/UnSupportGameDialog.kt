/*
 * Full-screen dialog that loads a web page into its WebView, with a JsApi bridge attached. The
 * companion show builds the page address from a type number. When the page asks to close, the
 * bridge's close callback dismisses the dialog and unregisters the bridge.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogUnSupportGameBinding
import com.dalsalor.yiyuan.main.web.JsApi
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils

 class UnSupportGameDialog(private val activity: Activity, private val url: String): BaseFullScreenDialog<DialogUnSupportGameBinding>(activity) {

    companion object {
        fun show(activity: Activity, type: Int) {
            // The type is appended raw as the last query parameter; for example, type 3 ends the
            // address with "type=3".
            UnSupportGameDialog(activity, "https://share.example/notGame/modal?type=${type}").show()
        }

        /**
         * The dialog is dismissed before the bridge is unregistered, and both happen only when the
         * page invokes the close callback.
         */
        private fun closeWeb(dialog: UnSupportGameDialog, jsApi: JsApi) {
            dialog.dismiss()
            jsApi.unregister()
        }
    }

    override fun createBinding(): DialogUnSupportGameBinding {
        return DialogUnSupportGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        }

        MimeTypeUtils.configureSettings(binding.web)
        // The bridge is created after the settings are configured and before the page loads, so
        // scripts on the page can reach it.
        val jsApi = JsApi.addJavascriptObject(binding.web, activity, null)
        jsApi.setCloseWeb {
            closeWeb(this, jsApi)
        }

        // Without this, the WebView's default white background would show wherever the page is
        // transparent.
        binding.web.setBackgroundColor(Color.TRANSPARENT)
        binding.web.loadUrl(url)
    }
}
