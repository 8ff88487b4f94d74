/*
 * A one-message OKDialog for clearing records. The given content is shown as the bold title and
 * the body text is hidden. The confirm button is tinted with the app color, and the OK/cancel
 * handling comes from OKDialog.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.dalsalor.yiyuan.dialog.OKDialog
import com.norteria.webgame.R

import cloud.talrolor.common.user.ext.ColorUtil2

class NimClearRecordDialog(context: Context, ok: OKDialog.OkListener, private val content: String) : OKDialog(context, ok) {
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            titleText.text = content
            titleText.typeface = Typeface.DEFAULT_BOLD
            contentText.visibility = View.GONE

            confirmButton.text = "确定"
            confirmButton.setTextColor(ColorUtil2.getColorValue(R.color.appColor))
            cancelButton.text = "取消"
        }
    }
}
