/*
 * Declares a callback reporting an emoji detail and its selected state.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface EmojiSelectCallback {

    fun onEmojiSelected(emoji: OnLineEmojiDetailBean, selected: Boolean)
}
