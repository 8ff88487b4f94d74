/*
 * Declares callbacks for a list of circle names or a failure message.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

interface SearchCircleCallback {
    fun onSearchCircleNames(names: List<SearchCircleNameBean>)
    fun onFail(message: String)
}
