/*
 * Holds one shared copy of the new-user gift state, fetched from the server and exposed read-only
 * through liveGift. Loading starts when the lazy singleton is first created, and a successful load
 * schedules another load on the main handler for when the current stage ends. An isLoading flag
 * drops any load requested while one is running. Claiming the gift and reporting a game download
 * each keep their own disposable, which is cleared in both result callbacks. A successful claim
 * marks the cached bean as got, and a successful download report triggers a reload.
 */
package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.RxResponseTransformers

class NewUserGiftManager private constructor() {

    private val giftLiveData: MutableLiveData<NewUserGiftBean> = MutableLiveData()

    val liveGift: LiveData<NewUserGiftBean>
        get() = giftLiveData
    private var joinDisposable: Disposable? = null
    private var receiveDisposable: Disposable? = null
    /**
     * Set before each request and cleared in both result paths; while it is true, further loadGift
     * calls return at once.
     */
    private var isLoading: Boolean = false

    /**
     * One shared Runnable, so removeCallbacks can cancel a pending reload before a new one is
     * scheduled.
     */
    private val refreshTask = Runnable {
        loadGift()
    }

    init {
        loadGift()
    }

    fun loadGift() {
        if(isLoading){
            return
        }
        isLoading = true
        val map = HashMap<String, Any>()
        val httpServer = BTApp.instances.httpServer
        BasePresenter.addGetParams(map)
        httpServer.getNewPersonGift(map).subscribe(
            {
                      onLoadResult(it)
            },
            {
                 onLoadFailure(it)
            }
        )
    }


    private fun onLoadFailure(error: Throwable?) {
        isLoading = false
    }

    private fun onLoadResult(result: BaseDataModel<NewUserGiftBean>?) {
        if (result?.isSuccess == true) {
            result.data?.initData()
            giftLiveData.postValue(result.data)
            // Cancel any earlier reload so only one stays pending.
            TaskUtils.mainHandler.removeCallbacks(refreshTask)
            val currentTime = System.currentTimeMillis()
            // Example: if bigEndTime is 10 s after now, the reload runs in 10 s; if bigEndTime has
            // passed but endTime is 5 s away, it runs in 5 s; if both have passed, no reload is
            // scheduled.
            val bigCircleDelay = result.data?.bigEndTime!! - currentTime
            // reload when the current stage of the gift ends
            if (currentTime < result.data?.bigEndTime!!) {
                TaskUtils.postDelayed2(refreshTask, bigCircleDelay)
            } else if (currentTime < result.data?.endTime!!) {
                TaskUtils.postDelayed2(refreshTask, result.data?.endTime!! - currentTime)
            }
        } else {
            // A failed response still posts its data, possibly null, which replaces the earlier
            // state.
            giftLiveData.postValue(result?.data)
        }
        isLoading = false
    }

    fun resetGift() {
        // Does nothing, not even a reload, when no gift has been loaded yet.
        val giftBean = giftLiveData.value?: return
        if (giftBean.isGet) {
            // A claimed gift is cleared first, so observers see null until the fresh load arrives.
            giftLiveData.postValue(null)
        }
        loadGift()
    }

    fun hasNotJoinedGame(gameId: Int): Boolean {
        val giftBean = giftLiveData.value?: return false
        for (bean in giftBean.notJoinGameList) {
            if (gameId == bean.gameId) {
                return true
            }
        }
        return false
    }

    fun isDownloadEnabled(): Boolean {
        val giftBean = giftLiveData.value?: return false
        // Only a downStatus of 1 counts as enabled, and a missing gift gives false.
        return giftBean.downStatus == 1
    }

    fun receiveGift(): LiveData<BaseDataModel<Any>> {
        // Each call returns a new LiveData that receives only this claim's outcome.
        val result: MutableLiveData<BaseDataModel<Any>> = MutableLiveData()
        // Any claim still in flight is dropped before a new one starts.
        RxResponseTransformers.disposeQuietly(receiveDisposable)
        receiveDisposable = BTApp.instances.httpServer.drawNewPersonGift(
            BasePresenter.buildPostBody(HashMap())
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> onGiftResult(result, data) },
                { throwable -> postFailure(result, throwable) }
            )
        return result
    }

    private fun postFailure(
        result: MutableLiveData<BaseDataModel<Any>>,
        throwable: Throwable?
    ) {
        receiveDisposable = null
        result.postValue(BaseDataModel.onFail(throwable?.message))
    }

    private fun onGiftResult(
        result: MutableLiveData<BaseDataModel<Any>>,
        data: BaseDataModel<Any>?
    ) {
        receiveDisposable = null
        if (data?.isSuccess == true) {
            // The cached bean is changed in place without posting, so observers of liveGift are
            // not notified.
            giftLiveData.value?.isGet = true
        }else{
            EventTracker.report(data?.message)
        }
        result.postValue(data)
    }

    fun joinGame(gameId: Int?) {
        // A report already in flight blocks new ones, as do a missing gameId and disabled
        // downloads.
        if (isDownloadEnabled() && joinDisposable == null && gameId != null) {
            // games still listed as not joined are not reported
            if (hasNotJoinedGame(gameId)) {
                return
            }
            RxResponseTransformers.disposeQuietly(joinDisposable)
            val param = HashMap<String, Any>()
            param["gameId"] = gameId
            joinDisposable = BTApp.instances.httpServer.reportDownloadGameEvent(
                BasePresenter.buildPostBody(param)
            )
                .subscribe(
                    { data -> onJoinSuccess(data) },
                    { onJoinFailure(it) })
        }
    }

    private fun onJoinFailure(throwable: Throwable?) {
        joinDisposable = null
    }

    private fun onJoinSuccess(data: BaseDataModel<*>?) {
        // Reload the gift state after a successful report.
        loadGift()
        joinDisposable = null
    }

    companion object {
        @JvmStatic
        val instance: NewUserGiftManager by lazy { NewUserGiftManager() }
    }

}
