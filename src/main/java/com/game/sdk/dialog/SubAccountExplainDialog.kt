package com.game.sdk.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Explains what sub accounts are.
 */
class SubAccountExplainDialog(private val context: Context) {

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("小号说明")
            .setMessage("小号是同一账号下的游戏角色账号，可在游戏内自由切换；勾选的小号会在下次进入游戏时自动登录。")
            .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
