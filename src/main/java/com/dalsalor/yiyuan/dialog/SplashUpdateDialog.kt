/*
 * Shows a full-width dialog about an updated agreement, whose content text gets a coloured,
 * tappable range that opens a web page at UrlConfig.servicesUrl. The dialog can't be cancelled, so
 * it closes only through its two click handlers. Tapping the title view stores bean.ysVersionCode
 * under "first_open_private_1", dismisses the dialog, then calls the supplied listener. Tapping
 * the hint view finishes the host activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.webgame.R
import app.base.core.net.UrlConfig
import qsch.qtech.qtech.user.KeyValueStore

/**
 * onClickListener is called only on the title path, and it receives null as its view, so it must
 * not rely on that argument.
 */
class SplashUpdateDialog(
    val activity: Activity,
    private val onClickListener: View.OnClickListener,
    private val bean: ProtocolBean,
) : BaseDialog<DialogProtocolUpdateBinding>(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Back presses and outside taps are both ignored, which leaves the title and hint handlers
        // as the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setupAgreementText()

        binding.titleText.setOnClickListener {
            // The version code is saved before dismiss and before the listener runs, so anything
            // the listener reads from KeyValueStore already sees the new value.
            KeyValueStore.saveInt("first_open_private_1", bean.ysVersionCode)
            dismiss()
            onClickListener.onClick(null)
        }

        binding.hintText.setOnClickListener {
            // Only the activity is finished here; the dialog is not dismissed first.
            activity.finish()
        }
    }

    override fun createBinding(): DialogProtocolUpdateBinding {
        return DialogProtocolUpdateBinding.inflate(layoutInflater)
    }

    fun setupAgreementText() {
        val content = binding.contentText.text
        val spannableString = SpannableString(content)
        // The end index is exclusive, so characters 10 to 15 (six characters) are styled. The
        // layout text must be at least 16 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        val policyTitleStart = 10 // 链接文字开始位置
        val policyTitleEnd = 16 // 链接文字结束位置

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(activity, UrlConfig.servicesUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so neither the default link colour nor the underline is
                // applied; the colour comes from the ForegroundColorSpan over the same range.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
            policyTitleStart,
            policyTitleEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpan.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        spannableString.setSpan(clickableSpan, policyTitleStart, policyTitleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.text = spannableString
    }
}
