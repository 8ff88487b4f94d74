package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.databinding.DialogSplashBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.webgame.R
import app.base.core.net.UrlConfig
import qsch.qtech.qtech.user.KeyValueStore

/**
 * The privacy consent shown on the first start. Nothing past the splash screen runs until the
 * user agrees: agreeing stores the accepted protocol version and calls onClickListener, declining
 * closes the app's splash. Back and outside touches do not close it.
 */
class SplashTipDialog(
    val activity: Activity,
    private val onClickListener: View.OnClickListener,
    private val bean: ProtocolBean?,
) : BaseDialog<DialogSplashBinding>(activity) {

    companion object {
        const val KEY_PROTOCOL_VERSION = "first_open_private_1"

        /**
         * Never agreed: the consent dialog. Agreed to an older version than the server's: the
         * protocol-update dialog. Otherwise onClickListener runs at once.
         */
        @JvmStatic
        fun show(bean: ProtocolBean?, activity: Activity, onClickListener: View.OnClickListener) {
            val agreedVersion = KeyValueStore.getInt2(activity, KEY_PROTOCOL_VERSION, -1)
            if (agreedVersion == -1) {
                SplashTipDialog(activity, onClickListener, bean).show()
            } else if (bean != null && bean.ysVersionCode > agreedVersion) {
                SplashUpdateDialog(activity, onClickListener, bean).show()
            } else {
                onClickListener.onClick(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setupAgreementText()

        binding.agreeText.setOnClickListener {
            // Stored before the listener runs, so the next start skips the dialog.
            KeyValueStore.saveInt(activity, KEY_PROTOCOL_VERSION, bean?.ysVersionCode ?: 0)
            dismiss()
            onClickListener.onClick(it)
        }

        binding.disagreeText.setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    override fun createBinding(): DialogSplashBinding {
        return DialogSplashBinding.inflate(layoutInflater)
    }

    fun setupAgreementText() {
        val content = binding.contentText.text.toString()
        val spannableString = SpannableString(content)
        linkSpan(spannableString, content, "《用户协议》", UrlConfig.servicesUrl)
        linkSpan(spannableString, content, "《隐私政策》", UrlConfig.privacyUrl)
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = spannableString
    }

    private fun linkSpan(spannable: SpannableString, content: String, title: String, url: String?) {
        val start = content.indexOf(title)
        if (start < 0) {
            return
        }
        val color = ContextCompat.getColor(context, R.color.appColor)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(activity, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
