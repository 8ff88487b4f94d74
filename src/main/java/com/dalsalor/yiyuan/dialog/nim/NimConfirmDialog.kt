/*
 * An OKDialog with a title, an optional subtitle and optional confirm text. The confirm button
 * gets the app color and a default label. A non-null confirmText replaces that label. A null
 * subtitle hides the body text.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import com.dalsalor.yiyuan.dialog.OKDialog
import com.norteria.webgame.R

import cloud.talrolor.common.user.ext.ColorUtil2

class NimConfirmDialog(context: Context, ok: OKDialog.OkListener, private val title: String, private val subtitle: String? = null,
                       private val confirmText: String? = null) :
    OKDialog(context, ok) {
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            titleText.text = title
            confirmButton.text = "确定"
            confirmButton.setTextColor(ColorUtil2.getColorValue(R.color.appColor))
            cancelButton.text = "取消"
            // Runs after the default label is set, so a given confirmText always wins.
            confirmText?.apply { confirmButton.text = this }
            // Only null hides the body; an empty subtitle still makes contentText visible with
            // blank text.
            subtitle?.apply {
                contentText.text = this
                contentText.visibility = View.VISIBLE
            } ?: kotlin.run { contentText.visibility = View.GONE }
        }
    }
}
