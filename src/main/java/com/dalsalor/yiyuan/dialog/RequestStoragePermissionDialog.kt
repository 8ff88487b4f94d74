/*
 * Reuses OKDialog's layout and listener to ask for storage access. It replaces the title, body and
 * button texts after the base setup and disables closing with the back key or an outside tap.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle

class RequestStoragePermissionDialog(context: Context, listener: OKDialog.OkListener) : OKDialog(context, listener) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // These texts are assigned after super.onCreate, so they overwrite whatever the base class
        // put into the same views.
        binding.apply {
            titleText.text = "游戏的下载安装，需要存储权限哦"
            contentText.text = "请在“手机应用管理-权限-存储”，存储权限改为允许"
            confirmButton.text = "前往"
        }
    }

}
