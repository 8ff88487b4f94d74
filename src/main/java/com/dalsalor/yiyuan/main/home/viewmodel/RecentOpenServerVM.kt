/*
 * Drives a paged list of games for one chosen day (today, tomorrow or yesterday) and an optional
 * tag, and hands the results to the UI through LiveData. On creation and on each day change, it
 * fetches the tag list, puts an "all" entry with a null id in front, and starts a Pager. That
 * Pager's TagPagingSource calls back into fetchGamePage for each page. setTimeType and setTag
 * cancel their earlier jobs, and getGamePageData cancels the previous paging job, so only the
 * newest query feeds pagingData. The selected tag is kept in the mutable check flag on the tag
 * beans, and setTag reports the old and new positions through exposureRange.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
import android.util.ArrayMap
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
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.main.category.TimeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume

class RecentOpenServerVM(application: Application) : AndroidViewModel(application) {

    /**
     * 记录点击了哪个标签
     */
    private val exposureRange = MutableLiveData<SelectTag>()
    /**
     * Internal so that TagPagingSource can set it after loading page 1. It is true when that first
     * page came back empty.
     */
    internal val emptyState = MutableLiveData<Boolean>()

    /**
     * 时间类型
     */
    private val timeType = MutableLiveData(TimeType.today)

    /**
     * Fired by checkSelectedTag when no tag is checked or when the checked tag has a non-null id.
     */
    private val noTagEvent = MutableLiveData<Unit>()

    /**
     * 标签列表
     */
    private val tagList = MutableLiveData<List<NewGameListTagBean>>()
    /**
     * Reset to PagingData.empty() before each new pager, so items from the previous query
     * disappear right away.
     */
    private val pagingData = MutableLiveData<PagingData<CategoryGameBean>>()


    /**
     * Kept so that a new request can cancel the one still running.
     */
    private var timeTypeJob: Job? = null
    private var tagJob: Job? = null
    private var gamePageJob: Job? = null

    init {
        // 首次加载标签列表和游戏列表
        viewModelScope.launch {
            // timeType starts as today, so the !! cannot fail here.
            val type = timeType.value!!
            // A failed fetch returns null, which becomes an empty tag list here.
            val tags = getOpenTag(type).orEmpty()
            withContext(Dispatchers.Main) {
                tagList.value = tags
            }
            // Launched in this coroutine's scope, so the paging job is a child of the init
            // coroutine.
            getGamePageData(this, type, null)
        }
    }

    fun getExposureRangeLiveData(): LiveData<SelectTag> = exposureRange

    fun getTimeTypeLiveData(): LiveData<TimeType> = timeType


    /**
     * 标签列表
     */
    fun getTagListLiveData(): LiveData<List<NewGameListTagBean>> = tagList

    /**
     * 检测是否选择了标签
     */
    fun checkSelectedTag() {
        // Does nothing until the tag list has been loaded once.
        val list = tagList.value ?: return
        if (list.isNotEmpty()) {
            val tag = list.firstOrNull { it.check }
            // A null tag means nothing is checked, and a non-null tagId means a specific tag is
            // checked. In both cases the event fires. The data is reloaded only when the null-id
            // "all" entry is checked or the list is empty.
            if (tag == null || tag.tagId != null) {
                noTagEvent.value = Unit
                return
            }
        }

        // 标签没有选择 重新加载游戏列表
        setTimeType(null)
    }

    fun getNoTagEventLiveData(): LiveData<Unit> = noTagEvent

    fun getPagingDataLiveData(): LiveData<PagingData<CategoryGameBean>> = pagingData

    /**
     * 标签页加载数据
     */
    suspend fun fetchGamePage(
        pageNo: Int,
        pageSize: Int,
        timeType: TimeType,
        tagId: Int?
    ) = suspendCancellableCoroutine<PageData<CategoryGameBean>?> {

        // The day is sent to the server as the codes 1, 2 or 3. Because this when is an exhaustive
        // expression, adding a TimeType value will not compile until it is mapped here.
        val time = when (timeType) {
            TimeType.today -> 1
            TimeType.tomorrow -> 2
            TimeType.yesterday -> 3
        }

        val params = HashMap<String, Any>().apply {
            put("timeType", time)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            if (tagId != null) {
                put("tagId", tagId)
            }
        }

        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        // Success and failure both resume on the main thread. An error resumes with null instead
        // of throwing, so the paging source sees an empty page.
        val disposable = httpServer
            .getStartServiceCategoryGames(params)
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                it.resume(data)
            }, { e ->
                it.resume(null)

                e.printStackTrace()
            })

        // Cancelling the coroutine, for example through gamePageJob, disposes the Rx request.
        it.invokeOnCancellation {
            disposable.dispose()
        }
    }


    /**
     * 获取标签列表
     */
    private suspend fun getOpenTag(timeType: TimeType): List<NewGameListTagBean>? {

        val time = when (timeType) {
            TimeType.today -> 1
            TimeType.tomorrow -> 2
            TimeType.yesterday -> 3
        }

        val params = ArrayMap<String, Any>().apply {
            put("timeType", time)
        }

        // Any exception from the request is treated like a failed response and gives null.
        val res = try {
            val httpServerKt = BTApp.getInstances().httpServerKt
            BasePresenter.addGetParams(params)
            httpServerKt.getKfGameTag(params)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        if (res == null || res.isFail) {
            return null
        }

        // Null entries are dropped, and a checked "all" entry with a null tagId goes first. For
        // example, a server list of [A, B] becomes [全部, A, B], with 全部 selected.
        val list = res.data.orEmpty().filterNotNull()
        val result = list.toMutableList()
        val item = NewGameListTagBean(
            tagId = null,
            tagName = "全部",
            check = true
        )
        result.add(0, item)
        return result
    }


    /**
     * @param type TimeType
     * @param tagId 标签id
     */
    private fun getGamePageData(scope: CoroutineScope, type: TimeType, tagId: Int?) {
        // Cancelling the old job stops its collect, so an outdated pager cannot overwrite
        // pagingData.
        gamePageJob?.cancel()
        // The job is launched in the caller's scope, so cancelling timeTypeJob or tagJob also
        // stops this paging.
        gamePageJob = scope.launch {
            pagingData.value = PagingData.empty()

            Pager(
                config = PagingConfig(pageSize = 12, initialLoadSize = 12),
                pagingSourceFactory = {
                    TagPagingSource(this@RecentOpenServerVM, type, tagId)
                }
            ).flow
                .cachedIn(viewModelScope)
                .collect {
                    pagingData.value = it
                }
        }
    }


    /**
     * 设置时间选项
     */
    fun setTimeType(type: TimeType?) {
        timeTypeJob?.cancel()
        timeTypeJob = viewModelScope.launch {
            // Passing null reloads the current day.
            val t = type ?: timeType.value!!
            // The games start loading before the tags are fetched. timeType changes only after the
            // new tag list is set, so observers see the new day after the tags have been replaced.
            getGamePageData(this, t, null)

            val gameTag = getOpenTag(t)
            tagList.value = gameTag.orEmpty()

            timeType.value = t
        }
    }

    /**
     * 设置标签选项
     */
    fun setTag(tag: NewGameListTagBean) {
        tagJob?.cancel()
        // Also cancels any day change still in flight, so it cannot replace the tags or start
        // another pager after a tag has been chosen.
        timeTypeJob?.cancel()
        tagJob = viewModelScope.launch{
            val time = timeType.value!!
            getGamePageData(this, time, tag.tagId)
            // 标题选中
            val list = tagList.value ?: return@launch

            // 旧标签
            val oldIndex = list.indexOfFirst { it.check }
            // 选择标签
            val newIndex = list.indexOf(tag)
            // The check flags are flipped in place on the shared beans, and tagList is not
            // reassigned, so observers learn of the change only through exposureRange. Moving from
            // "all" at 0 to a tag at 2 posts SelectTag(0, 2). If the tag is not found in the list,
            // the games still reload but no flags change.
            if (oldIndex != -1 && newIndex != -1) {
                list[oldIndex].check = false
                list[newIndex].check = true

                exposureRange.value = SelectTag(oldIndex, newIndex)
            }
        }
    }

    fun getEmptyStateLiveData(): LiveData<Boolean> {
        return emptyState
    }

    /**
     * Both fields are positions in the current tag list.
     */
    data class SelectTag(
        val oldIndex: Int,
        val newIndex: Int
    )
}
