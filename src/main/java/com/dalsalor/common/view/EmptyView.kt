/*
 * Inflates a message-only empty-state layout and sets its text from the first attribute of the
 * EmptyView styleable. Callers can change the text, its margins and gravity, and the top padding.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.ViewEmptyBinding

class EmptyView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defAttrStyle: Int = 0
) : LinearLayout(context, attributeSet, defAttrStyle) {
    private val binding: ViewEmptyBinding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    private var message: String? = null

    fun setContentHorMargin(margin: Int) {
        // Margins are written in place on the text view's existing params and take effect at the
        // next layout.
        val layoutParams = (binding.tvContent.layoutParams) as LayoutParams
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
    }

    fun setContentGravity(gravity: Int) {
        binding.tvContent.gravity = gravity
    }

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        // A missing attribute gives null, which leaves the text empty; setMessage later replaces
        // the text but not this field.
        message = typeArray.getString(0)
        binding.tvContent.text = message
        typeArray.recycle()
    }

    fun setMessage(msg: String) {
        binding.tvContent.text = msg
    }

    fun setPaddingTop(paddingTop: Int) {
        binding.layoutRoot.setPadding(0, paddingTop, 0, 0)
    }
}
