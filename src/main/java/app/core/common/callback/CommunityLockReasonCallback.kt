/*
 * Declares callbacks for receiving community lock reasons or an error message.
 */
package app.core.common.callback

import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean

interface CommunityLockReasonCallback {

    fun onLockReasons(data: List<LockCommunityReasonBean>)

    fun onLockReasonError(message: String)
}
