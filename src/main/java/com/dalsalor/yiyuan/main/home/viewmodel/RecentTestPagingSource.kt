/*
 * Loads numbered pages of games through RecentTestVM and puts a date string before each run of
 * games that share a dateStr, so the list mixes String headers with CategoryGameBean items. The
 * shared lastDate holder carries the last header across pages, so a run that continues from the
 * previous page gets no second header.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentTestPagingSource(private val vm: RecentTestVM, private val lastDate :  Ref.ObjectRef<String>) :
    PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageNo = params.key ?: 1
        val loadSize = params.loadSize
        val gameList =
            vm.requestPageOf(pageNo, loadSize)?.result ?: emptyList<CategoryGameBean>()
        val prevKey = if (pageNo > 1) pageNo - 1 else null
        val nextKey = if (gameList.isNotEmpty()) pageNo + 1 else null
        if (pageNo == 1) {
                withContext(Dispatchers.Main) {
                    // LiveData's value setter must run on the main thread, so the load switches
                    // there.
                    vm.emptyState.value = gameList.isEmpty()
                }
            }

        // 此处完成插入日期
        val result = gameList.toMutableList<Any>()
        val tmpList = mutableListOf<String>()
        // Page 1 ignores the stored date, so a refresh starts its headers over.
        val prevDate: String? = if (pageNo == 1) null else lastDate.element
        gameList.forEachIndexed { index, bean ->
            val lastStr = if (index == 0) prevDate else tmpList.lastOrNull() ?: prevDate
            if(bean.dateStr != lastStr) {
                // Each earlier header on this page shifts the bean right by one. With prevDate "A"
                // and beans [A, B, B], the result is [A, "B", B, B].
                val insertIndex = index + tmpList.size
                result.add(insertIndex, bean.dateStr)
                tmpList.add(bean.dateStr)
            }
        }
        // 更新日期记录
        lastDate.element = tmpList.lastOrNull() ?: lastDate.element

        return LoadResult.Page(result, prevKey, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }
}
