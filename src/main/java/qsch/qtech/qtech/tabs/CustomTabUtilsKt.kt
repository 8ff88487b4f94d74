/*
 * Sets a tab's text colour through the LayoutCustomTabBinding stored in its custom view's tag.
 */
package qsch.qtech.qtech.tabs

import android.content.res.ColorStateList
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.tabs.TabLayout

/**
 * Tab 设置文字颜色
 * @receiver Tab
 * @param textColor ColorStateList
 */
fun TabLayout.Tab.setCustomTabTextColor(textColor: ColorStateList) {
    // Any other tag, or no custom view at all, leaves the tab unchanged.
    customView?.tag?.let {
        (it as? LayoutCustomTabBinding)?.text1?.let {
            it.setTextColor(textColor)
        }
    }
}
