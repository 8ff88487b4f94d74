package common.base.core.view

import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * 游戏卡片上的人数文字：在线人数、预约人数；没有人数时隐藏。
 */
object ViewTextHelper {

    /** 12345 显示为 "1.2w人在玩"，不是正整数时隐藏。 */
    @JvmStatic
    fun setPlayersText(textView: TextView, playersNum: String?) {
        val number = playersNum?.trim()?.toIntOrNull() ?: 0
        if (number <= 0) {
            textView.visibility = View.GONE
            return
        }
        textView.text = "${formatCount(number)}人在玩"
    }

    @JvmStatic
    fun setReserveText(textView: TextView, reserveNum: String?) {
        val number = reserveNum?.trim()?.toIntOrNull() ?: 0
        if (number <= 0) {
            textView.visibility = View.GONE
            return
        }
        textView.text = "${formatCount(number)}人已预约"
    }

    private fun formatCount(number: Int): String {
        return if (number >= 10000) String.format(Locale.ENGLISH, "%.1fw", number / 10000.0) else number.toString()
    }
}
