/*
 * Inflates an empty-state layout with a message and a login button, and reads the initial message
 * from the EmptyView styleable. It exposes setters for margins, gravity, padding, text and button
 * visibility. A tap outside the debounce window calls SessionUtils.ensureLogin and then the
 * callback set through setOnLoginClickCallBack.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.ViewEmptyLoginBinding
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.SessionUtils

class EmptyLoginView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : LinearLayout(context, attributeSet, defAttrStyle) {
    /**
     * Null until setOnLoginClickCallBack is called; until then a tap only runs ensureLogin.
     */
    private var loginCallBack: (() -> Unit)? = null
    private val binding: ViewEmptyLoginBinding =
        ViewEmptyLoginBinding.inflate(LayoutInflater.from(context), this, true)
    private var message: String? = null

    fun setContentHorMargin(margin: Int) {
        // Margins are written into the existing params without setLayoutParams, so they show on
        // the next layout pass.
        val layoutParams = binding.tvContent.layoutParams as LayoutParams
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
    }

    fun setContentGravity(gravity: Int) {
        binding.tvContent.gravity = gravity
    }

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        message = typeArray.getString(0)
        binding.tvContent.text = message
        binding.tvLogin.setOnClickListener {
            // ignore repeated taps within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the debounce. With taps at 1000 and 1500 ms, the second comes
            // 500 ms after the first and is dropped.
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                SessionUtils.ensureLogin(context)
                loginCallBack?.invoke()
            }
        }
        typeArray.recycle()
    }

    fun setMessage(msg: String) {
        binding.tvContent.text = msg
    }

    fun setOnLoginClickCallBack(callBack: () -> Unit) {
        this.loginCallBack = callBack
    }

    fun setPaddingTop(paddingTop: Int) {
        binding.layoutRoot.setPadding(0, paddingTop, 0, 0)
    }

    fun setLoginVisible(visible: Boolean) {
        binding.tvLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
