/*
 * Declares a single callback reporting the chosen circle name bean.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

interface SearchCircleSelectCallback {
    fun onSearchCircleSelected(bean: SearchCircleNameBean)
}
