/*
 * Callback contract that hands over the emoji bean a user picked.
 */
package app.core.common.chat.room.listener

import com.dalsalor.yiyuan.bean.chart.EmojiBean

interface EmojiClickListener {
    fun onEmojiSelected(data: EmojiBean)
}
