/*
 * Function object yielding the message list view's resource id.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.welvezo.youxiaofugdtyz01.R

object MessageListViewId : () -> Int {
    override fun invoke(): Int {
        return R.id.messageListView
    }

}
