/*
 * Loads pages for Jetpack Paging. It writes the page number and size into the shared requestParams
 * map before calling request, which must read that map. A successful result, optionally
 * transformed, becomes a Page, a failed one becomes a PagingLoadError, and anything thrown becomes
 * LoadResult.Error.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData

/** 通过 [request] 分页加载数据，页码和页大小写入 [requestParams] */
open class PagingRequestSource<T : Any>(
    private val requestParams: MutableMap<String, Any>,
    private val transform: ((PageData<T>) -> PageData<T>?)? = null,
    private val request: suspend () -> BaseDataModel<PageData<T>>
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val source = params.key ?: 1
            requestParams["pageNo"] = source
            requestParams["pageSize"] = params.loadSize
            val result = request()
            if (result.isSuccess) {
                val data = transform?.invoke(result.data) ?: result.data
                val pageNo = data?.pageNo ?: 0
                val isLast = data?.isLast ?: true
                val list = data?.result
                // With pageNo 3 and isLast false the keys are 2 and 4; with no data, pageNo is 0
                // and isLast is true, which gives an empty page with no keys.
                val prevKey = if (pageNo > 1) pageNo - 1 else null
                val nextKey = if (!isLast) pageNo + 1 else null

                LoadResult.Page(
                    data = list.orEmpty(),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(PagingLoadError(result.code, result.message))
            }
        } catch (t: Throwable) {
            LoadResult.Error(t)
        }
    }
}
