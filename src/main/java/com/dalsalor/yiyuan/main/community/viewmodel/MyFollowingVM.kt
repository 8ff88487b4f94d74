/*
 * Loads the user's followed members as paged data and publishes each page snapshot plus an
 * empty-state flag through LiveData. Each call to loadMyFollowingMembers cancels the previous job,
 * clears the list, and builds a new Pager whose PagingSource calls getMembersFansList with type 0
 * and an optional nickname filter. The Pager flow is cached in viewModelScope and its latest value
 * is pushed into pagingLiveData. The nickname, fromPage and keyword properties are read only for
 * search tracking when clickSearch is true, so they should be set before the call.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MembersFansBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qsch.qtech.sq.analytics.EventTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MyFollowingVM(app: Application) : AndroidViewModel(app) {
    private val pagingLiveData = MutableLiveData<PagingData<MembersFansBean>>()
    /**
     * Set on each successful page load, and true only when no nickname filter is given and the
     * server reports totalCount 0, so a search with no hits never shows the empty state.
     */
    internal val emptyLiveData = MutableLiveData<Boolean>()

    fun getPagingData(): LiveData<PagingData<MembersFansBean>> = pagingLiveData
    fun getEmptyLiveData(): LiveData<Boolean> = emptyLiveData

    /**
     * Failures in the load job are printed here instead of going to the thread's default
     * uncaught-exception handler.
     */
    private class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    var nickname: String? = null
    var fromPage: String? = null

    var keyword: String? = null

    private var loadJob: Job? = null

    /**
     * 获取我的关注列表
     */
    fun loadMyFollowingMembers(nickname: String?, clickSearch: Boolean) {
        // Cancelling first stops the older collector, so results from a previous query cannot
        // overwrite pagingLiveData after the new one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler)) {
            // Clears the shown list at once, so old results do not stay visible while the first
            // new page loads.
            pagingLiveData.value = PagingData.empty()
            val pager = Pager(
                PagingConfig(pageSize = 12, initialLoadSize = 12),
                pagingSourceFactory = {
                    object : PagingSource<Int, MembersFansBean>() {
                        /**
                         * With a null refresh key, every refresh restarts from page 1.
                         */
                        override fun getRefreshKey(state: PagingState<Int, MembersFansBean>): Int? {
                            return null
                        }

                        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MembersFansBean> {
                            // Pages are numbered from 1, and the first load has no key; loadSize
                            // is 12 on the first load because of initialLoadSize.
                            val pageNo = params.key ?: 1
                            val pageSize = params.loadSize
                            val paramsMap = ArrayMap<String, Any>().apply {
                                put("pageNo", pageNo)
                                put("pageSize", pageSize)
                                put("type", 0)
                                // This is the method parameter, which shadows the nickname
                                // property.
                                if (nickname != null) put("nickname", nickname)
                            }

                            val model = try {
                                val httpServerKt = BTApp.getInstances().httpServerKt
                                BasePresenter.addGetParams(paramsMap)
                                val data = httpServerKt.getMembersFansList(paramsMap)
                                data
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (model == null || model.code != 0) {
                                // Both a thrown exception and a non-zero code end up as an Error
                                // carrying a new empty Exception, so Paging never sees the
                                // original cause.
                                return LoadResult.Error(Exception())
                            } else {
                                // 埋点
                                if (clickSearch) {
                                    // Reads the properties through this@MyFollowingVM rather than
                                    // the parameter; it fires on every successful page while
                                    // clickSearch is true, not only on the first.
                                    EventTracker.trackSearch(this@MyFollowingVM.nickname, fromPage, this@MyFollowingVM.keyword, model.dataPage.totalCount)
                                }
                                val dataPage = model.dataPage
                                emptyLiveData.value = nickname.isNullOrEmpty() && dataPage.totalCount == 0
                                val prevKey = if (pageNo > 1) pageNo - 1 else null
                                // For example, page 1 gives prevKey null and nextKey 2, unless
                                // dataPage.isLast is true, which ends paging.
                                val nextKey = if (!dataPage.isLast) pageNo + 1 else null
                                return LoadResult.Page(dataPage.result, prevKey, nextKey)
                            }
                        }
                    }
                }
            )
            pager
                .flow
                .cachedIn(viewModelScope)
                .collectLatest {
                    pagingLiveData.value = it
                }
        }
    }
}
