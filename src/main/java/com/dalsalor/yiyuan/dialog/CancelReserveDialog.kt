/*
 * An OKDialog variant for cancelling a reservation. It shows the given title, hides the content
 * text and relabels the buttons as confirm and cancel, with the confirm text in the app color.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.norteria.webgame.R
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * 取消预约的弹框
 */
class CancelReserveDialog(context: Context, ok: OKDialog.OkListener, var title: String) : OKDialog(context, ok) {
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super runs first so that the texts and styles set below replace the ones OKDialog sets.
        super.onCreate(savedInstanceState)
        binding.titleText.text = "$title"
        binding.contentText.setTextColor(Color.parseColor("#141C20"))
        binding.contentText.text = ""
        binding.contentText.visibility = View.GONE
        binding.contentText.textSize = 15f
        binding.confirmButton.text = "确定"
        binding.confirmButton.setTextColor(ColorUtil2.getColorValue(R.color.appColor))
        binding.cancelButton.text = "取消"
    }
}
