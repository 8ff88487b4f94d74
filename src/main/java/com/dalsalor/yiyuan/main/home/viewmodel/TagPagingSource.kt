/*
 * Loads pages of games for one fixed day and optional tag by calling
 * RecentOpenServerVM.fetchGamePage, with 1-based page numbers as keys. It also reports, from the
 * first page, whether the whole result is empty.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.category.TimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagPagingSource(
    private val vm: RecentOpenServerVM,
    private val timeType: TimeType,
    private val tagId: Int?
) : PagingSource<Int, CategoryGameBean>() {

    override fun getRefreshKey(state: PagingState<Int, CategoryGameBean>): Int? {
        // Returning null makes each refresh start again from page 1.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryGameBean> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        val size = params.loadSize

        val res = vm.fetchGamePage(page, size, timeType, tagId)
        // A failed request gives null, which becomes an empty page and ends the paging.
        val list = res?.result.orEmpty()

        if (page == 1) {
            // Only page 1 sets the empty state. It is switched to the main thread because a
            // LiveData value must be set there.
            withContext(Dispatchers.Main) {
                vm.emptyState.value = list.isEmpty()
            }
        }

        // Paging stops at the first empty page. For example, an empty page 3 gives prevKey 2 and
        // nextKey null.
        return LoadResult.Page(list,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (list.isNotEmpty()) page + 1 else null
        )
    }
}
