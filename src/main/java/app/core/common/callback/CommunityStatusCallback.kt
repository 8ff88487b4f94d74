/*
 * Declares a single callback that delivers a community status bean.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

interface CommunityStatusCallback {

    fun onCommunityStatus(status: CommunityStatusBean)
}
