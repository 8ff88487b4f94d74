/*
 * Backs a post editor screen: it loads the editing context, saves and removes local drafts, and
 * publishes the post. initPost stores the ids, then loads either the local draft for the community
 * or the existing post's detail. After that it fetches the module list and the sync-status flag at
 * the same time. commit reads the same ids, the selected module, the syncIm flag and the loaded
 * draft, so it relies on initPost having run first. Both flows share one loading counter through
 * beginLoading and endLoading, which every exit path must balance.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.text.Spannable
import android.text.style.ImageSpan
import android.text.style.URLSpan
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.enums.EditPostType
import android.text.Html
import common.core.app.chat.helper.circle.LinkMsgHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class EditPostVM(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the latest commit coroutine so that a new commit can cancel one that is still running.
     */
    private var job: Job? = null
    private val completion = MutableLiveData<Unit>()
    /**
     * Holds the continuation captured by awaitContinuation; an observer must resume it for the
     * suspended caller to continue.
     */
    private val pendingContinuation = MutableLiveData<Continuation<Unit>>()
    /**
     * Set by initPost to the first local draft for the community, or null; removeDraft deletes
     * exactly this draft.
     */
    internal val draft = MutableLiveData<PostDraftAndEmbedded?>()
    fun commit(
        editPostType: EditPostType, title: String, spannable: Spannable,
        syncIm: Boolean, vote: CommunityVoteBean?, picList: List<String>? = null
    ) {
        // A cancelled job never reaches its own endLoading, and cancellation is not passed to the
        // exception handler, so the count is lowered here to balance that job's beginLoading.
        job?.let {
            if (it.isActive) {
                it.cancel()
                endLoading()
            }
        }
        // If the body throws, CommitExceptionHandler lowers the loading count in place of the
        // endLoading at the end.
        job = viewModelScope.launch(CommitExceptionHandler(this@EditPostVM)) {
            beginLoading()

            val content = withContext(Dispatchers.IO) {
                // Html.toHtml writes non-ASCII characters as decimal entities, and this turns them
                // back into characters, e.g. "&#20320;" becomes "你". Char(Int) throws above
                // 0xFFFF, so a code point such as 128512 keeps its original "&#128512;" text. A
                // number too big for Int also stays as it was.
                Html.toHtml(spannable).replace(Regex("&#(\\d+);")) {
                    it.groups[1]?.value?.toIntOrNull()?.let { uniCode ->
                        try {
                            Char(uniCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.let { c ->
                        c.toString()
                    } ?: it.groups[0]?.value ?: ""
                }
            }

            // 图片列表全部上传
            val picList = picList?.takeIf { it.isNotEmpty() }?.mapNotNull {
                // A path that exists on disk is uploaded on its own and replaced by the first URL
                // returned; a path that does not exist is passed on unchanged. If an upload
                // returns no URL, mapNotNull drops that entry, so the joined picList can be
                // shorter than the input.
                if (File(it).exists()) {
                    val picListFile = listOf(it)
                    val resultModel = picListFile.uploadImages()
                    if (resultModel.isFail()) {
                        ToastUtils2.showToast(resultModel.message)
                    }
                    resultModel.dataList.firstOrNull()
                } else {
                    it
                }
            }

            // 分享到社区openId
            val openIdList = ArrayList<String>()
            // Every link span in the text is parsed, and its openid parameter, when present, is
            // sent in openidList.
            val urlSpanList = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            urlSpanList.forEach {
                LinkMsgHelper.parseLinkParams(it.url)["openid"]?.let { openId ->
                    openIdList.add(openId)
                }
            }

            // Read once so that the request body and the analytics report use the same module even
            // if the selection changes during the request.
            val moduleId: Long? = selectedModuleId

            // 发布动态或发布文章
            val params = HashMap<String, Any>().apply {
                // The id fields are added only when they are non-null, so absent ids are left out
                // of the body rather than sent as null.
                getObjId()?.apply {
                    put("objId", this)
                }
                getCircleId()?.apply {
                    put("circleId", this)
                }
                getCommunityId()?.apply {
                    put("communityId", this)
                }
                articleId?.apply {
                    put("articleId", this)
                }
                put("content", content)
                put("title", title)
                put("isVote", if (vote == null) 0 else 1)//是否有投票
                // Sync is sent as 1 only when the caller asks for it and the server-driven syncIm
                // flag, set in initPost, is also true.
                put("syncIm", if (syncIm && this@EditPostVM.syncIm.value == true) 1 else 0)//是否同步IM状态
                put("publishType", editPostType.publishType)//发布类型
                moduleId?.apply {
                    put("moduleId", moduleId)//模块ID
                }
                vote?.apply {
                    put("communityVote", this)//投票内容
                }
                put("picList", picList?.joinToString(",") ?: "")
                put("openidList", openIdList)
            }.run { BasePresenter.buildPostBody(this) }
            val commentModel = BTApp.getInstances().httpServerKt.publishPost(params)


            // For Daily the image count is the number of picture entries after upload; for
            // Strategy it is the number of inline image spans in the text.
            val imgCount = when (editPostType) {
                EditPostType.Daily -> {
                    picList?.size ?: 0
                }

                EditPostType.Strategy -> {
                    spannable.getSpans(0, spannable.length, ImageSpan::class.java).size
                }
            }
            // The first matching branch decides the reported state: code 0 gives 1, code 103 gives
            // 3, any other code with no module selected gives 2, and otherwise null. For example,
            // code 5 with moduleId 7 reports null.
            val state = when {
                commentModel.code == 0 -> 1
                commentModel.code == 103 -> 3
                moduleId == null -> 2
                else -> null
            }
            EventTracker.reportPublishPost(
                getCommunityId(), getObjId(), getCircleId(),
                editPostType.publishTopicType, state, if (hasArticleId()) 2 else 1,
                if (syncIm) 1 else 0, imgCount, moduleId, if (vote == null) 0 else 1
            )
            // The result is posted whatever the response code; the draft is removed only on success.
            commentResult.value = Pair(title, commentModel)

            // removeDraft runs only on success, and it also checks that the draft's type matches
            // this post type.
            if (!commentModel.isFail) removeDraft(editPostType.postDraftType)

            endLoading()
        }
    }

    /**
     * Installed on the commit coroutine so that a thrown exception still lowers the loading count.
     */
    class CommitExceptionHandler(
        private val viewModel: EditPostVM
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.endLoading()
            exception.printStackTrace()
        }
    }

    internal var objId: String? = null
    internal var circleId: String? = null
    internal var communityId: String? = null
    private var articleId: String? = null
    fun observeDraft(): LiveData<PostDraftAndEmbedded?> = draft
    internal val postDetail = MutableLiveData<CommunityDetailBean?>()
    private val moduleList = MutableLiveData<List<CommunityModule>>(emptyList())
    internal val loading = MutableLiveData<Boolean>()
    fun observePostDetail(): LiveData<CommunityDetailBean?> = postDetail
    fun observeCompletion(): LiveData<Unit> = completion
    /**
     * Carries the title together with the raw publish response, so observers see failures as well
     * as successes.
     */
    internal val commentResult = MutableLiveData<Pair<String, BaseDataModel<CommentIdBean>>>()
    internal val syncEnabled = MutableLiveData<Boolean>()
    internal val initialized = MutableLiveData<Any>()
    fun observeInitialized(): LiveData<Any> = initialized
    fun observePendingContinuation(): LiveData<Continuation<Unit>> = pendingContinuation

    private val syncIm = MutableLiveData(false)
    fun observeSyncIm(): LiveData<Boolean> = syncIm

    fun observeCommentResult(): LiveData<Pair<String, BaseDataModel<CommentIdBean>>> {
        return commentResult
    }

    fun observeSyncEnabled(): LiveData<Boolean> {
        return syncEnabled
    }

    open fun setSyncEnabled(isSync: Boolean) {
        syncEnabled.value = isSync
    }

    fun observeLoading(): LiveData<Boolean> = loading
    /**
     * The ids are stored before the coroutine starts, so commit and saveDraft can read them even
     * while loading is in progress.
     */
    fun initPost(
        objId: String?, circleId: String?, communityId: String?,
        articleId: String?, modules: ArrayList<CommunityModule>?
    ) {
        this.objId = objId
        this.circleId = circleId
        this.communityId = communityId
        this.articleId = articleId

        viewModelScope.launch(InitExceptionHandler(this@EditPostVM)) {
            beginLoading()
            val moduleId: Long? = when {
                // With no articleId this is a new post: the first stored draft for the community
                // is read on IO and posted to draft. Its moduleId, or null, becomes the module to
                // preselect. With no communityId there is no draft.
                articleId == null -> withContext(Dispatchers.IO) {
                    communityId?.let {
                        CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
                            .getPostDraftAndEmbeddedByCommunityId(it).firstOrNull()
                    }
                }.also {
                    draft.value = it
                }?.postDraft?.moduleId

                else -> {
                    //否则显示帖子细节
                    val params = ArrayMap<String, Any>().apply {
                        put("articleId", articleId)
                    }
                    val model = BTApp.getInstances().httpServerKt.getPostDetail(params)
                    // If the detail request fails, loading ends and the modules and sync flag are
                    // not fetched at all.
                    if (model.isFail) return@launch endLoading()
                    model.data.apply {
                        this@EditPostVM.postDetail.value = this
                    }.moduleId
                }
            }

            // Both async blocks are started before either is awaited, so the config request and
            // the room-info request run at the same time.
            val moduleDefer = async {
                // Modules passed in by the caller skip the network request; a failed request
                // yields null.
                if (modules != null) modules else {
                    val params = ArrayMap<String, Any>().apply {
                        objId?.apply { put("objId", this) }
                        circleId?.apply { put("circleId", this) }
                        communityId?.apply { put("communityId", this) }
                    }
                    BasePresenter.addGetParams(params)
                    BTApp.getInstances().httpServerKt.getCommunityConfigList(params)
                        .run { if (isFail) null else data.communityModule }
                }
            }

            val syncEnableDefer = async {
                val params = arrayMapOf<String, Any?>(
                    "communityId" to communityId
                ).run { BasePresenter.buildPostBody(this) }
                BTApp.getInstances().httpServerKt.getCommunityRoomInfo(params)
                    .run { if (isFail) null else data.showSyncStatus == 1 }
            }

            val l = moduleDefer.await()
            // A null result falls back to the current list, which starts out empty. Only modules
            // with showStatus 1 are kept. A module is selected when its id equals the draft or
            // post moduleId, and a single visible module is always selected. For example, three
            // modules with showStatus 1, 0, 1 and moduleId 9 matching the third leave two entries,
            // with the second of them selected.
            val newModules = (l ?: moduleList.value!!)
                .filter { it.showStatus == 1 }.apply {
                    forEach {
                        it.isSelected = when {
                            moduleId == null -> false
                            else -> it.moduleId == moduleId
                        }
                    }
                    if (size == 1) {
                        get(0).apply {
                            isSelected = true
                        }
                    }
                }
            moduleList.value = newModules

            val isShowSyncStatus = syncEnableDefer.await()
            // A failed room-info request keeps the previous syncIm value instead of resetting it.
            syncIm.value = isShowSyncStatus ?: syncIm.value!!

            endLoading()
        }
    }

    private fun loadPostDetail() {
        viewModelScope.launch {
            val params = ArrayMap<String, Any>().apply {
                put("articleId", "80446")
            }
            val model = BTApp.getInstances().httpServerKt.getPostDetail(params)
            if (model.isFail) return@launch
            postDetail.value = model.data
        }
    }

    fun hasArticleId(): Boolean = articleId != null

    /**
     * Lowers the loading count when initPost throws, the same way CommitExceptionHandler does for
     * commit.
     */
    class InitExceptionHandler(
        private val viewModel: EditPostVM
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.endLoading()
            exception.printStackTrace()
        }
    }

    fun observeModules(): LiveData<List<CommunityModule>> {
        return moduleList
    }

    /**
     * Returns the id of the first selected module, or null when none is selected or the list is
     * unset.
     */
    val selectedModuleId: Long?
        get() = moduleList.value?.firstOrNull { it.isSelected }?.moduleId

    /**
     * Counts overlapping operations so that the loading flag switches only at the first start and
     * the last end.
     */
    private var loadingCount = 0

    fun beginLoading() {
        // For example, two overlapping operations post true once; the flag goes back to false only
        // after both have called endLoading.
        if (loadingCount++ == 0) {
            loading.value = true
        }
    }

    fun endLoading() {
        // Clamped at zero so that an extra endLoading, such as the one in commit after a cancel,
        // cannot push the count below zero.
        loadingCount = (loadingCount - 1).coerceAtLeast(0)
        if (loadingCount == 0) {
            loading.value = false
        }
    }

    open fun signalCompletion() {
        completion.value = Unit
    }

    open fun ensureInitialized() {
        // Only the first call posts a value; later calls leave the LiveData unchanged.
        if (initialized.value != null) return
        initialized.value = Any()
    }

    fun getCommunityId() = communityId

    fun getArticleId() = articleId

    fun getCircleId() = circleId

    fun getObjId() = objId

    suspend fun saveDraft(
        postType: Int,
        title: String? = null,
        spannable: Spannable? = null,
        syncIm: Boolean? = null,
        voteResult: VoteResultEntity? = null,
        picPathList: List<String>? = null
    ) {
        withContext(Dispatchers.IO) {
            val postDraftDao = CommunityDataBase.INSTANCE.postDraftDao()
            val voteResultDao = CommunityDataBase.INSTANCE.voteResultDao()
            //删除所有流
            val postDraftAndEmbeddedDao = CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
            // Every stored draft for the community is deleted, together with its vote results,
            // before the new one is inserted, so the new draft replaces them. With no communityId
            // nothing is deleted.
            getCommunityId()?.apply {
                postDraftAndEmbeddedDao.getPostDraftAndEmbeddedByCommunityId(this)
                    .forEach { postDraftAndEmbedded ->
                        //delete postDraft
                        postDraftAndEmbedded.postDraft?.apply {
                            postDraftDao.delete(this)
                        }
                        //delete vote summary
                        postDraftAndEmbedded.voteResults?.forEach {
                            voteResultDao.delete(it)
                        }
                    }
            }

            // The HTML is stored as Html.toHtml produces it, without the entity decoding that
            // commit applies.
            val content = spannable?.run { Html.toHtml(this) }
            val insert = postDraftDao.insert(
                PostDraftEntity(
                    postType, title, content,
                    getCommunityId(), selectedModuleId,
                    syncIm, picPathList
                )
            )
            voteResult?.apply {
                // The row id returned by insert links the vote result to the new draft.
                postDraftId = insert
                voteResultDao.insertAll(this)
            }
        }
    }

    suspend fun awaitContinuation() {
        // Suspends until a holder of the published continuation resumes it, or until the caller is
        // cancelled.
        suspendCancellableCoroutine<Unit> {
            pendingContinuation.value = it
        }
    }

    /**
     * Sends the paths in this list as one multipart request and returns the server's list model;
     * commit calls it with one path at a time.
     */
    suspend fun List<String>.uploadImages(): BaseDataListModel<String> {
        val body = BasePresenter.buildMultipartBodySimple(this, 2)
        return BTApp.getInstances().httpServerKt.uploadCommunityImg(body)
    }

    suspend fun removeDraft(postType: Int) {
        val draft = draft.value ?: return
        // Nothing is deleted unless initPost loaded a draft and its type matches the given
        // postType.
        if (draft.postDraft?.postType != postType) return
        withContext(Dispatchers.IO) {
            draft.postDraft?.let {
                CommunityDataBase.INSTANCE.postDraftDao()
                    .delete(it)
            }
            draft.voteResults?.let {
                CommunityDataBase.INSTANCE.voteResultDao()
                    .deleteAll(it)
            }
        }
    }
}
