/*
 * Function object that returns a new, empty message list on each call.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

internal object MessageListFactory : Function0<ArrayList<IMMessage>> {
    override fun invoke(): ArrayList<IMMessage> = ArrayList()
}
