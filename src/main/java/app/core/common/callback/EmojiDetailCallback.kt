/*
 * Declares a callback delivering an emoji detail bean, which may be null.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface EmojiDetailCallback {

    fun onEmojiDetail(emoji: OnLineEmojiDetailBean?)
}
