package com.game.sdk.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asks whether to switch the game to the chosen sub account; the answer goes to onResult.
 */
object SwitchSubAccountDialog {

    fun jump(context: Context, nickName: String?, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("切换小号")
            .setMessage("确定切换到小号“${nickName ?: ""}”吗？")
            .setCancelable(false)
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                onResult(true)
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                onResult(false)
            }
            .show()
    }
}
