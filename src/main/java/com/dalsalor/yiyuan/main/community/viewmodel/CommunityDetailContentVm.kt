/*
 * Turns article HTML into a display-ready Spanned with resized inline images and emoji
 * replacement, and loads reward-ranking and game details, publishing each result through LiveData.
 * Each operation keeps its own Job, and a new call cancels the previous run of the same kind
 * before starting. All work runs in viewModelScope with a handler that only prints exceptions, so
 * a failed run leaves its LiveData unchanged. reserveGame edits the game bean loaded by
 * getGameDetail, so it only has an effect after a detail load has delivered a value.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.bumptech.glide.Glide
import qsch.qtech.sq.analytics.ToastUtils2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommunityDetailContentVm(
    application: Application,
) : AndroidViewModel(application) {

    internal val htmlContent = MutableLiveData<Spanned>()
    private val gameInfoLiveData = MutableLiveData<GameInfoResult.DataBean>()
    private val rewardRankingLiveData = MutableLiveData<RewardRankingSimpleInfoBean>()

    private var rewardRankingJob: Job? = null
    private var reserveJob: Job? = null
    private var gameDetailJob: Job? = null
    private var parseJob: Job? = null

    /**
     * Shared by every launch here; failures are logged and nothing is posted to observers.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    val htmlContentData: LiveData<Spanned>
        get() = htmlContent

    /**
     * maxWidth is the width that wide images are scaled to, with the image's aspect ratio kept.
     */
    fun parseHtml(html: String, maxWidth: Int) {
        parseJob?.cancel()
        parseJob = viewModelScope.launch(exceptionHandler) {
            // Images wider than this are stretched to maxWidth
            val isPicSize = maxWidth * 0.4
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
            val spannableString = SpannableStringBuilder(spanned)
            // Removes trailing newlines one character at a time so the text does not end in blank
            // lines; the isNotEmpty check ends the loop when the input is nothing but newlines.
            while (spannableString.isNotEmpty() && spannableString.last().toString() == "\n") {
                spannableString.replace(
                    spannableString.lastIndex,
                    spannableString.lastIndex + 1,
                    ""
                )
            }
            val imageSpans =
                spannableString.getSpans(0, spannableString.length, ImageSpan::class.java)
            // All image loads start at once on the IO dispatcher, and each blocks its IO thread in
            // get(). A load that throws yields null.
            val drawables = imageSpans.map { imageSpan ->
                async(Dispatchers.IO) {
                    runCatching {
                        Glide.with(getApplication<Application>()).load(imageSpan.source).submit().get()
                    }.getOrNull()
                }
            }
            // Results are awaited in span order, so each drawable is matched to its own span
            // whatever order the loads finish in. A span whose load gave null keeps its original
            // ImageSpan.
            imageSpans.forEachIndexed { index, imageSpan ->
                drawables[index].await()?.let { drawable ->
                    val drawableWidth = drawable.intrinsicWidth
                    val drawableHeigh = drawable.intrinsicHeight
                    val ratio = 1f * drawableWidth / drawableHeigh
                    val isLongPic = drawableWidth > isPicSize
                    // For example, with maxWidth 1000 the limit is 400: a 500x250 image has ratio
                    // 2 and becomes 1000x500, while a 300x300 image keeps its 300x300 size.
                    val realDrawableWidth = if (isLongPic) maxWidth else drawableWidth
                    val realDrawableHeigh = (realDrawableWidth / ratio).toInt()
                    drawable.setBounds(0, 0, realDrawableWidth, realDrawableHeigh)
                    val start = spannableString.getSpanStart(imageSpan)
                    val end = spannableString.getSpanEnd(imageSpan)
                    // The span is replaced over the same range because the drawable has new
                    // bounds.
                    spannableString.removeSpan(imageSpan)
                    spannableString.setSpan(
                        ImageSpan(drawable, imageSpan.source ?: ""),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Set directly with value because viewModelScope runs this coroutine on the main
            // thread.
            htmlContent.value = EmojiReplaceUtil.replaceEmoji(spannableString)
        }
    }

    fun getRewardRankingSimpleInfo(articleId: String) {
        rewardRankingJob?.cancel()
        rewardRankingJob = viewModelScope.launch(exceptionHandler) {
            val param = ArrayMap<String, Any>().apply {
                // The article id is sent under the key commentId.
                put("commentId", articleId)
            }
            val httpServerKt = BTApp.getInstances().httpServerKt
            BasePresenter.addGetParams(param)
            val rewardRankingModel = httpServerKt.getSimpleRewardRankingInfo(param)
            // A non-success response publishes null, so observers see the previous ranking
            // cleared.
            val bean = if (rewardRankingModel.isSuccess) rewardRankingModel.data else null
            rewardRankingLiveData.value = bean
        }
    }

    fun getRewardRanking(): LiveData<RewardRankingSimpleInfoBean> {
        return rewardRankingLiveData
    }

    fun reserveGame(gameId: Long) {
        reserveJob?.cancel()
        reserveJob = viewModelScope.launch(exceptionHandler) {
            val arrayMap = ArrayMap<String, Any>()
            arrayMap["gameId"] = gameId
            val httpServerKt = BTApp.getInstances().httpServerKt
            BasePresenter.addGetParams(arrayMap)
            val result = httpServerKt.reserveGame(arrayMap)
            // A null result ends silently. A nonzero code shows the server message and leaves the
            // game info as it is.
            if (result == null) {
                return@launch
            }
            if (result.code != 0) {
                ToastUtils2.showToast(result.message)
                return@launch
            }
            val gameInfo = gameInfoLiveData.value
            // With no game detail loaded yet, the reservation result is dropped.
            if (gameInfo == null) {
                return@launch
            }
            // This mutates the bean observers already hold, then posts it again so they are
            // notified.
            gameInfo.reserve = result.data
            gameInfoLiveData.postValue(gameInfo)
        }
    }

    fun getGameDetail(gameId: Long) {
        gameDetailJob?.cancel()
        gameDetailJob = viewModelScope.launch(exceptionHandler) {
            val arrayMap = ArrayMap<String, Any>()
            arrayMap["gameId"] = gameId
            val httpServerKt = BTApp.getInstances().httpServerKt
            BasePresenter.addGetParams(arrayMap)
            val result = httpServerKt.getGameDetail(arrayMap)
            // A null result or null data returns without touching the LiveData, so earlier game
            // info stays.
            gameInfoLiveData.value = result?.data ?: return@launch
        }
    }

    fun getGameInfo(): LiveData<GameInfoResult.DataBean> {
        return gameInfoLiveData
    }

    /**
     * viewModelScope cancels all four jobs when the ViewModel is cleared, so nothing more is done
     * here.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
