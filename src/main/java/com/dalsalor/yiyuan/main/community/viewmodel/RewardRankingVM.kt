/*
 * Builds a paged reward ranking for one comment and exposes it as LiveData. Each getRewardRanking
 * call creates a new Pager whose PagingSource requests pages of getRewardRankingList for the given
 * commentId. Each call therefore gives an independent stream, so callers should keep the returned
 * LiveData rather than call the method again.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.base.BasePageModel

class RewardRankingVM(app: Application) : AndroidViewModel(app) {

    fun getRewardRanking(commentId: String): LiveData<PagingData<RewardRandingBean>> = Pager(
        PagingConfig(pageSize = 12, initialLoadSize = 12),
        pagingSourceFactory = {
            object : PagingSource<Int, RewardRandingBean>() {
                override fun getRefreshKey(state: PagingState<Int, RewardRandingBean>): Int? {
                    return null
                }

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardRandingBean> {
                    // Page numbers start at 1, and the first load uses loadSize 12 from
                    // initialLoadSize.
                    val pageNo = params.key ?: 1
                    val paramsMap = arrayMapOf<String, Any>(
                        "pageSize" to params.loadSize,
                        "pageNo" to pageNo,
                        "commentId" to commentId
                    )
                    val model: BasePageModel<RewardRandingBean> = try {
                        val httpServerKt = BTApp.getInstances().httpServerKt
                        BasePresenter.addGetParams(paramsMap)
                        httpServerKt.getRewardRankingList(paramsMap)
                    } catch (e: Exception) {
                        // The original exception goes to Paging as the Error cause, and the result
                        // is used as returned, with no code check.
                        return LoadResult.Error(e)
                    }
                    val prevKey = if (pageNo > 1) pageNo - 1 else null
                    // For example, page 3 gives prevKey 2, and gives nextKey 4 unless isLast is
                    // true.
                    val nextKey = if (!model.dataPage.isLast) pageNo + 1 else null
                    return LoadResult.Page(model.dataPage.result, prevKey, nextKey)
                }
            }
        }
    ).flow.asLiveData()

}
