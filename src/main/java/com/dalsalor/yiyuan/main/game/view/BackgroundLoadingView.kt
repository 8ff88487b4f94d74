package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.welvezo.youxiaofugdtyz01.R

class BackgroundLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 1
) : LinearLayout(context, attributeSet, defaultStyle) {

    init {
        // Passing this as root attaches the inflated layout's contents directly as children of
        // this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }
}
