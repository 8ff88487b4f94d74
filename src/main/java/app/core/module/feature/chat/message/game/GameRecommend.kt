/*
 * Detects text messages whose remote extension carries a game recommendation under the key
 * nim_discuss_game_recommend, parses that value into a GameInfoBean, and bolds and colors each
 * "#game name" occurrence in the shown text. The three readers share one guard chain: a non-text
 * type, a missing extension or a missing key ends early, and any exception from the cast or the
 * parse becomes false or null. highlightGameName gets its name from getGameName and leaves the
 * content untouched when no name is found.
 */
package app.core.module.feature.chat.message.game

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.webgame.R
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.user.StringUtils2

/**
 * 频道内游戏推荐
 */
object GameRecommend {
    /**
     * 是否是游戏推荐
     */
    fun isGameRecommend(message: IMMessage): Boolean = when {
        // The extension map is read only after the type and null checks pass, so later branches
        // can index it directly.
        message.msgType != MsgTypeEnum.text -> false

        message.remoteExtension == null -> false

        message.remoteExtension["nim_discuss_game_recommend"] == null -> false

        else -> try {
            // A non-String value throws ClassCastException here, which the catch turns into false.
            val gameJson = message.remoteExtension["nim_discuss_game_recommend"] as String
            val gameInfoBean = GsonUtils.fromJson(gameJson, GameInfoBean::class.java)
            // A parse that returns null also counts as not a recommendation.
            gameInfoBean != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取游戏推荐的游戏信息
     */
    fun getGameInfo(message: IMMessage): GameInfoBean? = when {
        message.msgType != MsgTypeEnum.text -> null

        message.remoteExtension == null -> null

        message.remoteExtension["nim_discuss_game_recommend"] == null -> null

        else -> try {
            val gameJson = message.remoteExtension["nim_discuss_game_recommend"] as String
            GsonUtils.fromJson(gameJson, GameInfoBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取游戏推荐的游戏名称
     */
    private fun getGameName(message: IMMessage): String? = when {
        message.msgType != MsgTypeEnum.text -> null

        message.remoteExtension == null -> null

        message.remoteExtension["nim_discuss_game_recommend"] == null -> null

        else -> try {
            val gameJson = message.remoteExtension["nim_discuss_game_recommend"] as String
            val gameInfoBean = GsonUtils.fromJson(gameJson, GameInfoBean::class.java)
            // Either a null bean or a null gameName gives null, which makes highlightGameName
            // return the content without styling.
            gameInfoBean?.gameName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 高亮展示"#游戏名"
     */
    fun highlightGameName(message: IMMessage, content: SpannableString?): SpannableString? {
        // 获取游戏推荐的游戏名称
        val gameName = getGameName(message) ?: return content

        val gameTag = "#${ gameName }"

        // 获取"#游戏名"在内容中的索引
        val gameNameIndexRange = StringUtils2.indexesOf(content.toString(), gameTag)

        // Each returned index is used as a start offset; for content "Try #Chess" and tag "#Chess"
        // (length 6) found at index 4, the spans cover 4 to 10.
        gameNameIndexRange.forEach {
            // New span objects are made per occurrence, since setting one span instance again on a
            // Spannable moves it instead of adding a second range.
            val spanSytle = StyleSpan(Typeface.BOLD)      // Span to make text bold
            val spanColor = ForegroundColorSpan(ColorUtil2.getColorValue(R.color.appColor))
            // SPAN_INCLUSIVE_INCLUSIVE extends the style to text later inserted at either edge of
            // the tag.
            content?.setSpan(spanColor, it, it + gameTag.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            content?.setSpan(spanSytle, it, it + gameTag.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // The same SpannableString is changed in place and returned.
        return content
    }
}
