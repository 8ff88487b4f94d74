package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityReplyDetailViewModel
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import kotlinx.coroutines.flow.Flow

class CommunityReplyDetailDialog {

    /**
     * Must be assigned before deleteFlow emits anything, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CommunityReplyDetailViewModel

    /**
     * Can still be null when a deletion triggers the nested reload; it is passed on without a
     * check.
     */
    private var replyHeaderBean: CommunityDetailReplyBean? = null

    internal suspend fun observerListener(
        owner: LifecycleOwner,
        replyFlow: Flow<CommunityDetailReplyBean>,
        pairFlow: Flow<Pair<*, *>>,
        deleteFlow: Flow<CommunityDetailReplyBean>
    ) {
        // Reply and pair events both end in the same refreshReply call.
        replyFlow.collectAtStarted(owner) {
            refreshReply()
        }
        pairFlow.collectAtStarted(owner) {
            refreshReply()
        }
        // Remove the reply, then reload the nested replies under the header
        deleteFlow.collectAtStarted(owner) {
            viewModel.deleteReplyBean(it)
            viewModel.fetchReplyNestItem(replyHeaderBean)
        }
    }

    private fun refreshReply() {

    }

}
