/*
 * Declares callbacks for a community config list loading or failing.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean

interface CommunityConfigCallback {

    fun onConfigLoaded(data: CommunityConfigListBean)
    fun onConfigError(message: String)
}
