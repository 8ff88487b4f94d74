/*
 * Declares callbacks for an empty hot-key list and a selected keyword.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.search.HotKeyBean

interface HotKeyCallback {

    fun onHotKeysEmpty()
    fun onHotKeySelected(position: Int, keyword: HotKeyBean)
}
