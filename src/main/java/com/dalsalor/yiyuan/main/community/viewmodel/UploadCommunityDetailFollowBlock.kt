/*
 * Applies the result of a collect request: a null or failed response shows a toast and stops,
 * otherwise the detail LiveData gets a copy with the collect flag flipped and the server's total.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import qsch.qtech.sq.analytics.ToastUtils2
import kotlinx.coroutines.CoroutineScope

class UploadCommunityDetailFollowBlock(
    private val baseData: BaseDataModel<GameCommentCollectBean>?,
    private val viewModel: CommunityDetailViewModel
) {

    suspend operator fun CoroutineScope.invoke(){
        if (baseData == null) {
            ToastUtils2.showToast("收藏失败！")
            return
        }
        if (baseData.isFail) {
            ToastUtils2.showToast(baseData.message)
            return
        }

        // With no detail loaded there is nothing to update, so a successful response is dropped
        // silently.
        val value = viewModel.communityDetailLive.value ?: return
        val collectStatus = value.collectStatus
        // Toggle the collect state: 1 becomes 0, anything else becomes 1
        val isFollow = (collectStatus != 1)
        val data = baseData.data
        // A null data or collectTotal gives 0, while 12 becomes 12L.
        val collectTotal = data?.collectTotal?.toLong() ?: 0L
        val detailBean = value.copy(collectStatus = if (isFollow) 1 else 0, collectTotal = collectTotal)
        viewModel.communityDetailLive.postValue(detailBean)
    }
}
