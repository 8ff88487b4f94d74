/*
 * Collects reward responses inside the block yyRepeatOnLifecycle runs for minActiveState, toasting
 * each message and reporting it through CommunityDetailGioHelper. The report uses the adapter's
 * selected reward type and, when set, a reply bean. The dialog's reply fields are read as each
 * response arrives.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import qsch.qtech.sq.analytics.ToastUtils2
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeRewardMessages(
    dialog: CommunityRewardDialog,
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<BaseDataModel<*>>
) {
    owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
        flow.collectLatest {
            ToastUtils2.showToast(it.message)
            CommunityDetailGioHelper.apply {
                // Without a selected type the toast still shows but nothing is tracked; the
                // labelled return ends only this emission's handler, so collection continues.
                val rewardTypeBean = dialog.switchAdapter.getSelectedItem() ?: return@collectLatest
                // When both replies are set, the second one is reported.
                when {
                    dialog.firstReplyBean == null && dialog.secondReplyBean == null ->
                        trackReward(rewardTypeBean, it)
                    dialog.firstReplyBean != null && dialog.secondReplyBean != null ->
                        trackRewardWithReply(rewardTypeBean, dialog.secondReplyBean, it)
                    // Reached only when just the first reply is set; if only secondReplyBean is
                    // set, no branch matches and nothing is reported.
                    dialog.firstReplyBean != null ->
                        trackRewardWithReply(rewardTypeBean, dialog.firstReplyBean, it)
                }
            }
        }
    }
}
