/*
 * Extensions that reach a tab's name text through the LayoutNewCustomTabBinding kept in its custom
 * view's tag, to read the text's width or set its text and colour.
 */
@file:JvmName("TabLayoutExtKt")

package qsch.qtech.qtech.tabs

import android.content.res.ColorStateList
import qsch.qtech.qtech.user.DensityUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBinding
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.getTabTextWidth(): Int {
    // The let block runs even on a null tag; the as? cast then yields null. A missing binding or
    // an unmeasured view both give 34 dp instead of a measured width.
    return customView?.tag.let {
        (it as? LayoutNewCustomTabBinding)?.tvTabName?.let {
            if (it.measuredWidth <= 0) {
                //尚未测量时使用默认宽度
                DensityUtils.dp2px(it.context, 34)
            } else {
                it.measuredWidth
            }
        }
    } ?: DensityUtils.dp2px(BTApp.getContext(), 34)

}

fun TabLayout.Tab.setTabText(text:String){
    // Tabs whose tag is not that binding are left unchanged.
    customView?.tag.let {
        (it as? LayoutNewCustomTabBinding)?.tvTabName?.let {
            it.text = text
        }
    }
}

fun TabLayout.Tab.setTabTextColor(textColor: ColorStateList) {
    customView?.tag.let {
        (it as? LayoutNewCustomTabBinding)?.tvTabName?.let {
            it.setTextColor(textColor)
        }
    }
}

/**
 * Shows the count in the tab's badge. Does nothing unless the tag holds a LayoutNewCustomTabBinding.
 */
fun TabLayout.Tab.setTabCount(count: String) {
    (customView?.tag as? LayoutNewCustomTabBinding)?.tvTabBadge?.text = count
}
