/*
 * Declares a callback giving a list position and a nullable emoji item.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

interface EmojiUpdateListener {

    fun onEmojiUpdate(position: Int, item: NetworkEmojiBean?)
}
