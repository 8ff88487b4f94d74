/*
 * Converts between hex color strings, color resources and packed color ints. The string parsers
 * fall back to a default color instead of throwing when input cannot be parsed. They accept input
 * with or without a leading '#'. The resource helpers resolve ids through the context from BTApp.
 */
package qsch.qtech.qtech.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

/**
 * 颜色转换工具
 */
@SuppressLint("LogNotTimber")
class ColorUtils {

    companion object {

        /**
         * 十六进制颜色转 int
         */
        fun colorFromString(colorHex: String?): Int {
            return try {
                if (!TextUtils.isEmpty(colorHex)) {
                    // A leading '#' is kept only when something follows it. A bare "#" goes to the
                    // else branch, becomes "##", fails to parse, and ends in the catch with the
                    // "#ffffff" result.
                    if (colorHex?.startsWith("#") == true && colorHex.length > 1) {
                        Color.parseColor(colorHex)
                    } else {
                        // Input without '#' gets one prepended, so "ff8800" parses as "#ff8800".
                        val parseColor = Color.parseColor("#$colorHex")
                        if (parseColor == -1) {
                            Color.parseColor("#ffffff")
                        } else {
                            parseColor
                        }
                    }
                } else {
                    Color.parseColor("#ffffff")
                }
            } catch (e: Exception) {
                // Any parse failure is logged and answered with the "#ffffff" parse rather than
                // rethrown.
                Logger2.log("ColorCovertUtils", "covertByString: " + e.message)
                Color.parseColor("#ffffff")
            }
        }

        /**
         * 十六进制颜色转 int
         */
        fun colorFromStringOrDefault(colorHex: String?, defaultColor: String): Int {
            return try {
                if (!TextUtils.isEmpty(colorHex)) {
                    if (colorHex?.startsWith("#") == true && colorHex.length > 1) {
                        Color.parseColor(colorHex)
                    } else {
                        Color.parseColor("#$colorHex")
                    }
                } else {
                    // defaultColor must be hex digits without '#', because one is prepended here
                    // and in the catch. If defaultColor itself fails to parse, the parse in the
                    // catch throws out of the method.
                    Color.parseColor("#$defaultColor")
                }
            } catch (e: Exception) {
                Logger2.log("ColorCovertUtils", "covertByString: " + e.message)
                Color.parseColor("#$defaultColor")
            }
        }

        /**
         * color转16进制字符
         */
        fun colorToHex(colorId: Int): String {
            // colorId is a color resource id, not a color int. It is resolved to a packed color
            // before the channels are split out.
            val color = BTApp.getContext().getResources().getColor(colorId)
            val sb = StringBuffer()
            sb.append("#")
            // Channels are written with zero padding, so a channel value of 10 appends "0a".
            // The result is always nine characters.
            sb.append(String.format("%02x", Color.alpha(color)))
            sb.append(String.format("%02x", Color.red(color)))
            sb.append(String.format("%02x", Color.green(color)))
            sb.append(String.format("%02x", Color.blue(color)))
            return sb.toString()
        }

        /**
         * 获取资源文件中颜色
         */
        @JvmStatic
        fun colorFromResource(colorIds: Int): Int {
            return ContextCompat.getColor(BTApp.getContext(), colorIds)
        }
    }
}
