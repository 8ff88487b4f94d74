/*
 * Loads emoji definitions from an XML asset into a file-name-to-tag map, and finds bracketed
 * labels in chat text that name known emoji. One shared instance is reached through INSTANCE.
 * loadAssetXml streams the asset through the inner SAX handler, which fills that instance's map.
 * The three scanning methods share one regex and one lookup: the full match, brackets included, is
 * tried as a regular emoji label first and then as a downloaded one.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.util.Xml
import com.dalsalor.yiyuan.help.EmojiTagManager
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.regex.Pattern

class EmojiXmlLoader {

    private val emojiTag by lazy {
        hashMapOf<String, String>()
    }

    companion object {
        val INSTANCE by lazy {
            EmojiXmlLoader()
        }
    }

    /**
     * use closes the stream even when parsing throws, and a parse error still reaches the caller.
     */
    fun loadAssetXml(context: Context, assetPath: String) {
        context.assets.open(assetPath).use { inputStream ->
            Xml.parse(inputStream, Xml.Encoding.UTF_8, EmojiTagHandler())
        }
    }

    fun containsEmoji(message: String): Boolean {
        val matcher = Pattern.compile(getEmojiPattern()).matcher(message)
        if (matcher.find()) {
            val groupText = message.substring(matcher.start(), matcher.end())
            val bean = EmojiTagManager.getInstance().getBeanByLabel(groupText)
                ?: EmojiTagManager.getInstance().getDownloadedBeanByLabel(groupText)
            if (bean != null) {
                return true
            }
        }
        return false
    }

    /**
     * How many bracketed labels in the message are known emoji; "[a][b][a]" with a and b known
     * counts 3.
     */
    fun countEmojis(message: String): Int {
        val matcher = Pattern.compile(getEmojiPattern()).matcher(message)
        var count = 0
        while (matcher.find()) {
            val groupText = message.substring(matcher.start(), matcher.end())
            val bean = EmojiTagManager.getInstance().getBeanByLabel(groupText)
                ?: EmojiTagManager.getInstance().getDownloadedBeanByLabel(groupText)
            if (bean != null) count++
        }
        return count
    }

    /**
     * Ids keep first-seen order without repeats, so "[a][b][a]" with ids 7 and 9 gives "7,9"; no
     * known emoji gives an empty string.
     */
    fun extractEmojiIds(message: String): String {
        val matcher = Pattern.compile(getEmojiPattern()).matcher(message)
        val arrEmojiId = linkedSetOf<Int>()
        while (matcher.find()) {
            val groupText = message.substring(matcher.start(), matcher.end())
            val bean = EmojiTagManager.getInstance().getBeanByLabel(groupText)
                ?: EmojiTagManager.getInstance().getDownloadedBeanByLabel(groupText)
            if (bean != null) {
                arrEmojiId.add(bean.emojiCommonId)
            }
        }
        return arrEmojiId.joinTo(StringBuffer(), ",").toString()
    }

    /**
     * Matches "[", then 1 to 20 characters other than "[", then "]"; a "]" may sit inside, so
     * "[a]b]" matches as one label.
     */
    private fun getEmojiPattern() = "\\[[^\\[]{1,20}\\]"

    inner class EmojiTagHandler : DefaultHandler() {
        override fun startElement(
            uri: String?,
            localName: String,
            qName: String?,
            attributes: Attributes
        ) {
            if (localName == "Emoticon") {
                val tag = attributes.getValue(uri, "Tag")
                val fileName = attributes.getValue(uri, "File")
                // A later Emoticon with the same File value overwrites the earlier tag.
                emojiTag[fileName] = tag
            }

        }
    }
}
