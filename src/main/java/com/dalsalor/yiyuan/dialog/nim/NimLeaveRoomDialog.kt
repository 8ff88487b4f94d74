/*
 * An OKDialog for leaving a room. It shows a bold title and a visible body text in a fixed dark
 * color from a resource. The confirm button gets the app color. Confirm and cancel handling comes
 * from OKDialog.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalsalor.yiyuan.dialog.OKDialog
import com.welvezo.youxiaofugdtyz01.R

import cloud.talrolor.common.user.ext.ColorUtil2

class NimLeaveRoomDialog(context: Context, ok: OKDialog.OkListener, private val title: String, private val content: String) : OKDialog(context, ok) {
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            titleText.text = title
            titleText.typeface = Typeface.DEFAULT_BOLD
            contentText.visibility = View.VISIBLE
            contentText.text = content
            // The body color comes from this module's R, while the confirm color below uses the
            // other package's R.
            contentText.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))

            confirmButton.text = "确定"
            confirmButton.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
            cancelButton.text = "取消"
        }
    }

}
