/*
 * Declares callbacks for a community manager result or an error message.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

interface CommunityManagerCallback {

    fun onManagerSuccess(data: CommunityManagerBean)
    fun onManagerError(message: String)

}
