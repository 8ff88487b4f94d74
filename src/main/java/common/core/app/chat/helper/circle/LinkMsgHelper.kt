package common.core.app.chat.helper.circle

import android.util.Log
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.sq.analytics.JumpKit
import java.net.URL
import org.apache.commons.lang.StringEscapeUtils

object LinkMsgHelper {

    @JvmStatic
    fun isHttpLink(link: String): Boolean {
        // Any string that URL cannot parse, such as one with no scheme, counts as not an http
        // link.
        return try {
            val protocol = URL(link).protocol
            protocol == "http" || protocol == "https"
        } catch (e: Exception) {
            false
        }
    }

    fun buildTrackData(): TrackData {
        return TrackData.newListTrackBuilder().build().apply {
            withName(NimManager.getInstance().roomName)
            withId(NimManager.getInstance().roomId)
        }
    }

    fun openLink(link: String?): Boolean {
        if (link == null) return false
        Log.d("LinkMsgHolder", "link: $link")
        val growingData = GrowingData.createNimGameData(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            19
        )
        return JumpKit.jumpToUrl(link, buildTrackData(), growingData)
    }

    fun getLinkType(link: String?): Int? {
        if (link == null) return null
        // Only non-http links are read as parameter strings, so http and https links always give
        // null.
        if (isHttpLink(link)) return null
        return parseLinkParams(link)["type"]?.toIntOrNull()
    }

    // Splits "key=value&key=value" into a map; returns an empty map on malformed input.
    fun parseLinkParams(link: String): Map<String, String> {
        return try {
            // HTML entities are decoded first, so "&amp;" separators also split. A piece with no
            // "=" throws on destructuring, and then the whole result is empty. For "a=b=c" the
            // value is "b", and for a repeated key the last pair wins.
            StringEscapeUtils.unescapeHtml(link).split("&".toRegex()).map { it.split("=".toRegex()) }
                .associate { (k, v) -> k to v }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap<String, String>()
        }
    }

}
