package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import kotlinx.coroutines.flow.Flow

/** 分页请求参数；[getPagingFlow] 按页加载，页码和页大小由 [PagingRequestSource] 写入 */
class PagingRequester(private val pageSize: Int = 20) : HashMap<String, Any>() {

    /** 空值不放入参数 */
    fun addParam(key: String, value: Any?) {
        if (value != null) put(key, value)
    }

    fun <T : Any> getPagingFlow(
        block: suspend (MutableMap<String, Any>) -> BaseDataModel<PageData<T>>
    ): Flow<PagingData<T>> {
        return Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
            PagingRequestSource(this) { block(this) }
        }.flow
    }
}
