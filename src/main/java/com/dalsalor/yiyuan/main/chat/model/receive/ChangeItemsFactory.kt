/*
 * Returns a new empty ArrayList of IMMessage on each invoke, so it can be passed as a function
 * value.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

object ChangeItemsFactory : () -> ArrayList<IMMessage>{
    override fun invoke(): ArrayList<IMMessage> {
        return ArrayList()
    }

}
