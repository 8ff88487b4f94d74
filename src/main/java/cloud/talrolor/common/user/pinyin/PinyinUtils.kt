/*
 * Converts Chinese text to pinyin through the Pinyin library one character at a time, after a
 * one-time init.
 */
package cloud.talrolor.common.user.pinyin

import com.github.promeg.pinyinhelper.Pinyin
import qsch.qtech.qtech.user.StringUtils2

/**
 * PinyinUtils - 拼音工具类
 *
 * 提供中文字符到拼音的转换功能。
 */
internal object PinyinUtils {
    /**
     * Set before Pinyin.init runs, so each later call to init returns at once.
     */
    var initialized = false

    /**
     * 初始化拼音库，只执行一次
     */
    @JvmStatic
    fun init() {
        if (initialized) return
        initialized = true
        Pinyin.init(Pinyin.newConfig())
    }

    /**
     * 获取首个字符的拼音
     *
     * @param text 输入字符串
     * @return 首个字符的拼音，输入为空时返回空字符串
     */
    fun toPinyinInitial(text: String?): String {
        // Only text[0] is converted; a null input, or one StringUtils2.isEmpty rejects, gives an
        // empty string.
        if (text == null || StringUtils2.isEmpty(text)) return ""
        return Pinyin.toPinyin(text[0])
    }

    /**
     * 获取完整拼音
     *
     * @param text 输入字符串
     * @return 完整拼音
     */
    fun toPinyin(text: String?): String {
        if (text == null || StringUtils2.isEmpty(text)) return ""
        val sb = StringBuilder()
        // Each character is converted on its own and the results are joined with no separator, so
        // the syllables run together.
        for (i in 0 until text.length) {
            val py = Pinyin.toPinyin(text[i])
            sb.append(py)
        }
        return sb.toString()
    }
}
