/*
 * A dialog listener that recalls the given message through the model on confirm; cancelling does
 * nothing.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.dialog.OKDialog
import com.netease.nimlib.sdk.msg.model.IMMessage

class MorePopConfirmListener(
    private val model: ChartReceiverModel,
    private val imMessage : IMMessage
) : OKDialog.OkListener {
    override fun onCancel() {
    }

    override fun onConfirm()=
        model.recallMessage(imMessage)

}
