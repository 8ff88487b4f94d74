/*
 * Resolves dimension, color, drawable and string resources through BTApp.getContext(), so callers
 * need no Context of their own; one getDimenPixelSize overload takes an optional Context and
 * prefers its resources.
 */
package cloud.talrolor.common.user.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

/**
 * 颜色扩展工具类
 */
object ColorUtil2 {
    /**
     * 获取尺寸像素值
     */
    fun getDimenPixelSize(res: Int): Int {
        return BTApp.getContext().getResources().getDimensionPixelSize(res)
    }

    /**
     * 获取颜色值
     */
    fun getColorValue(colorin: Int): Int {
        return ContextCompat.getColor(BTApp.getContext(), colorin)
    }

    /**
     * 获取图片
     */
    fun getDrawable(imgRes: Int): Drawable? {
        return ContextCompat.getDrawable(BTApp.getContext(), imgRes)
    }

    /**
     * 获取文字
     */
    fun getStringRes(res: Int): String {
        return BTApp.getContext().getString(res)
    }

    /**
     * 获取尺寸像素值，优先使用传入 context 的资源
     */
    fun getDimenPixelSize(res: Int, context: Context?): Int {
        // A null context falls back to the app context; otherwise the passed context's resources
        // are used, and these can differ from the app's in configuration.
        val resources = context?.resources
        return if (resources == null) {
            BTApp.getContext().getResources().getDimensionPixelSize(res)
        } else {
            resources.getDimensionPixelSize(res)
        }
    }
}
