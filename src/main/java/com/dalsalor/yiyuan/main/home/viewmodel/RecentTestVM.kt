/*
 * Wraps a callback-based RxJava game-list request in a suspend function and exposes it as a Paging
 * flow of pages with date headers. requestPageOf suspends until SuccessHandler or ErrorHandler
 * resumes it, and disposes the subscription if the coroutine is cancelled. getRecentTestPaging
 * builds a Pager whose sources share one lastDate holder. emptyState reports whether the first
 * page came back empty.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import qsch.qtech.qtech.user.RxResponseTransformers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class RecentTestVM(application: Application) : AndroidViewModel(application) {

    val emptyState = MutableLiveData<Boolean>()

    suspend fun requestPageOf(pageNo: Int, pageSize: Int): PageData<CategoryGameBean>? {
        return suspendCancellableCoroutine { continuation ->
            val map = HashMap<String, Any>().apply {
                put("pageSize", pageSize)
                put("pageNo", pageNo)
            }
            BasePresenter.addGetParams(map)

            // Results are observed on the main thread, so the handlers resume the continuation
            // from there.
            val disposable = BTApp.getInstances().httpServer.getKcCategoryGames(map)
                .compose(RxResponseTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessHandler(continuation), ErrorHandler(continuation))

            // If the load is cancelled, the network subscription is disposed so it does not
            // outlive the coroutine.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
            
        }
    }

    fun getRecentTestPaging(): Flow<PagingData<Any>> {
        // One holder per call: every PagingSource this Pager creates, including those made after
        // invalidation, reads and writes the same last date.
        var lastDate : Ref.ObjectRef<String> = Ref.ObjectRef()
        return Pager(
            config = PagingConfig(
                pageSize = 12,
                initialLoadSize = 12,
            ),
            pagingSourceFactory = {
                RecentTestPagingSource(this, lastDate)
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun emptyStateData(): LiveData<Boolean> {
        return emptyState
    }

}
