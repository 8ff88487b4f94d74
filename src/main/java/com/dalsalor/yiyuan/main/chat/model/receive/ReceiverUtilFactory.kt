/*
 * Builds a new ReceiverUtil on every invoke, usable wherever a factory function is expected.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

object ReceiverUtilFactory  : () -> ReceiverUtil{
    override fun invoke(): ReceiverUtil {
        return ReceiverUtil()
    }

}
