/*
 * Declares a callback delivering a community reason, plus a cancel callback.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.share.CommunityReasonBean

interface CommunityReasonCallback {

    fun onCommunityReason(data: CommunityReasonBean)

    fun cancel()
}
