/*
 * Fetches a game's details by ID and, when the request succeeds, shows a floating panel with the
 * game's icon over the top activity. showFloat launches a main-thread coroutine that suspends in
 * fetchGameInfo, which connects an RxJava request to the coroutine through the two consumer
 * classes. A nonzero code and a request error both resolve to null, so nothing is shown. The
 * subscription, pending continuation and showing flag are shared across calls on one instance.
 */
package com.dalsalor.yiyuan.main.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogSdkBackBinding
import com.dalsalor.yiyuan.manager.FloatDialogManager
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SdkFloatHelper {

    /**
     * Only the latest request is kept; each new fetch disposes the previous one before
     * subscribing.
     */
    private var subscription: Disposable? = null
    /**
     * The continuation of the fetch in progress; a newer fetch cancels it, so the earlier
     * showFloat coroutine ends instead of waiting on a disposed request.
     */
    private var pendingContinuation: CancellableContinuation<GameInfoResult?>? = null
    private var floatShowing: Boolean = false

    // ---- 挂起封装：获取游戏详情 ----

    private suspend fun fetchGameInfo(gameId: String): GameInfoResult? {
        return suspendCancellableCoroutine { continuation ->
            subscription?.let {
                if (!it.isDisposed) it.dispose()
            }
            pendingContinuation?.cancel()
            pendingContinuation = continuation
            val params: MutableMap<String, Any> = HashMap()
            params["gameId"] = gameId
            val mHttpServer = BTApp.getInstances().httpServer
            BasePresenter.addGetParams(params)
            // Results are observed on the main thread, so the continuation resumes there, matching
            // the Dispatchers.Main coroutine.
            subscription = mHttpServer.getGameDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(continuation), ErrorConsumer(continuation))
        }
    }

    private class ResultConsumer(
        private val continuation: CancellableContinuation<GameInfoResult?>
    ) : Consumer<Any> {
        /**
         * The response is cast to GameInfoResult. Any nonzero code resumes with null, the same as
         * an error, so callers cannot tell a rejection from a failure.
         */
        override fun accept(t: Any) {
            onResult(t as GameInfoResult)
        }

        private fun onResult(model: GameInfoResult) {
            if (model.code != 0) {
                continuation.resume(null)
            } else {
                continuation.resume(model)
            }
        }
    }

    private class ErrorConsumer(
        private val continuation: CancellableContinuation<GameInfoResult?>
    ) : Consumer<Any> {
        override fun accept(t: Any) {
            onError(t as Throwable)
        }

        private fun onError(e: Throwable) {
            continuation.resume(null)
        }
    }

    // ---- 浮框创建 ----

    private fun createFloatView(
        context: Context,
        bean: GameInfoResult.DataBean,
        gameId: String
    ): Pair<View, (MotionEvent) -> Any> {
        val binding = DialogSdkBackBinding.inflate(LayoutInflater.from(context), null, false)
        binding.ivClose.setOnClickListener {
            floatShowing = false
            FloatDialogManager.getInstance().dismiss()
        }
        Glide.with(BTApp.getContext()).load(bean.gameIcon).into(binding.ivIcon)
        val helper = this
        // The back area's bounds are read in screen coordinates to match rawX and rawY. For
        // example, an area at (100, 200) of size 50x40 accepts points strictly inside 100..150 by
        // 200..240, with the edges excluded. The event itself is returned in every case.
        val touchHandler: (MotionEvent) -> Any = { event: MotionEvent ->
            val iconLoc = IntArray(2)
            binding.backArea.getLocationOnScreen(iconLoc)
            if (event.rawX > iconLoc[0] && event.rawX < (iconLoc[0] + binding.backArea.width)
                && event.rawY > iconLoc[1] && event.rawY < (iconLoc[1] + binding.backArea.height)) {
                try {
                    Glide.get(BTApp.getContext()).clearMemory()
                    EventTracker.trackSdkBackClick(bean.gameName, gameId)
                    helper.floatShowing = false
                    FloatDialogManager.getInstance().dismiss()
                    // The loop runs over a copy, so any change to AppManager.activities while
                    // activities finish does not disturb the iteration.
                    val list = mutableListOf<Activity>()
                    val activityList = AppManager.activities
                    list.addAll(activityList)
                    list.forEach { if (!it.isFinishing) { it.finish() } }
                } catch (e: Exception) {
                    // ignore
                }
            }
            event
        }
        return Pair(binding.root, touchHandler)
    }

    // ---- 入口方法 ----

    fun showFloat(context: Context, gameId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = fetchGameInfo(gameId)
            if (result == null) return@launch
            val data = result.data ?: return@launch
            val activity = AppManager.getTopActivity()
            // The top activity is preferred as the panel's context; the passed context is only the
            // fallback.
            val previewContext: Context = activity ?: context

            val floatData = createFloatView(previewContext, data, gameId)
            FloatDialogManager.getInstance().show(previewContext, floatData.first, floatData.second)
            floatShowing = true
        }
    }

}
