/*
 * Labels a chat message as one of two kinds, MSG or EMOJI.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

enum class MsgType {
    MSG,
    EMOJI
}
