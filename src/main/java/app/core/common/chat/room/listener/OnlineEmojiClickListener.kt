/*
 * Callback contract that hands over the online emoji detail bean a user selected.
 */
package app.core.common.chat.room.listener

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface OnlineEmojiClickListener {
    fun onEmojiDetailSelected(data: OnLineEmojiDetailBean)
}
