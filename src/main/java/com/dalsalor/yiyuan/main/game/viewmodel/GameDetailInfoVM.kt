package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.FollowGameResult
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.utils.ShareUtil

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.logic.web.ErrorCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 游戏详情信息页 ViewModel
 */
class GameDetailInfoVM : BaseVM<GameInfoResult>() {

    /**
     * 预约结果
     */
    val reserveGameResult by lazy { MutableLiveData<Int>() }
    /**
     * 关注结果
     */
    val followTypeResult by lazy { MutableLiveData<Int>() }

    val priceProtectToken by lazy { MutableLiveData<String>() }
    val shareInfo by lazy { MutableLiveData<ShareInfoResult>() }

    /**
     * 预约游戏
     *
     * @param errorCallback 异常回调
     * @param id            游戏id
     */
    fun reserveGame(errorCallback: ErrorCallback<String>?, id: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = id
        // Disposing a still-running request under the same key means only the latest call's result
        // reaches the callbacks.
        val disposable = subscriptionMap["game/reserve"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        // params is passed to addGetParams before the request is built from it.
        BasePresenter.addGetParams(params)
        subscriptionMap["game/reserve"] = httpServer.reserveGame(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onReserveResult(this, errorCallback, it) }
            ) { onReserveError(this, errorCallback, it) }
    }

    /**
     * 获取游戏详情
     *
     * @param errorCallback 异常回调
     * @param gameId        游戏id
     */
    fun fetchGameDetail(errorCallback: ErrorCallback<String>?, gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        val disposable = subscriptionMap["game/getGameDetail"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        subscriptionMap["game/getGameDetail"] = httpServer.getGameDetail(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onGameDetailResult(this, errorCallback, it) }
            ) { onGameDetailError(this, errorCallback, it) }
    }

    fun share(id: String, gameId: Int) {
        // The result is delivered through shareInfo.
        ShareUtil.getInstanceHolder().fetchShareGroupInfo(id, gameId, shareInfo)
    }

    /**
     * 自动下载预约
     */
    fun autoDownloadReserve(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        params["flag"] = 1
        val disposable = subscriptionMap["autoDownloadGame/reserve"]
        // Any earlier auto-download request is disposed before the new one replaces it in the map.
        RxResponseTransformers.disposeQuietly(disposable)
        val autoDownloadGaemDisposable = BTApp.getInstances().httpServer
            .reserveAutoDownload(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAutoDownloadSuccess(it) }
            ) { onAutoDownloadError(it) }
        subscriptionMap["autoDownloadGame/reserve"] = autoDownloadGaemDisposable
    }

    /**
     * 关注游戏
     *
     * @param errorCallback 异常回调
     * @param gameId        游戏id
     */
    fun followGame(errorCallback: ErrorCallback<String>?, gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        val disposable = subscriptionMap["game/follow"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        subscriptionMap["game/follow"] = httpServer.followGame(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onFollowResult(this, errorCallback, it) }
            ) { onFollowError(this, errorCallback, it) }
    }

    companion object {
        // 预约游戏结果
        private fun onReserveResult(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            reserveRusult: ReserveRusult
        ) {
            // Destructuring is positional. ReserveRusult yields code, message, followType, while
            // FollowGameResult yields code, followType, message, so each order must match its
            // class.
            val (code, message, followType) = reserveRusult
            // Clearing the key marks the request as finished for the next call's dispose check.
            viewModel.subscriptionMap["game/reserve"] = null
            if (code == 0) {
                viewModel.reserveGameResult.postValue(followType)
            } else {
                errorCallback?.showErrorMsg(message)
            }
        }

        // 预约游戏失败
        private fun onReserveError(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            throwable: Throwable
        ) {
            viewModel.subscriptionMap["game/reserve"] = null
            errorCallback?.showErrorMsg("发生错误$throwable")
        }

        // 自动下载预约成功
        private fun onAutoDownloadSuccess(baseDataModel: BaseDataModel<Any>) {}

        // 自动下载预约失败
        private fun onAutoDownloadError(e: Throwable) {}

        // 获取游戏详情结果
        private fun onGameDetailResult(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            gameDetailDataModel: GameInfoResult?
        ) {
            viewModel.subscriptionMap["game/getGameDetail"] = null
            // A null response leaves the data unset, so observers receive nothing.
            if (gameDetailDataModel == null) {
                return
            }

            // Both branches publish the result. A non-zero code shows the message and still
            // delivers the data.
            if (gameDetailDataModel.code == 0) {
                viewModel.setData(gameDetailDataModel)
            } else {
                errorCallback?.showErrorMsg(gameDetailDataModel.message)
                viewModel.setData(gameDetailDataModel)
            }
        }

        // 获取游戏详情错误
        private fun onGameDetailError(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            t: Throwable
        ) {
            viewModel.subscriptionMap["game/getGameDetail"] = null
            // A failed request publishes a synthetic result with code -1 and an empty DataBean, so
            // observers always get non-null data.
            val errorResult = GameInfoResult()
            errorCallback?.showErrorMsg("发生错误$t")
            errorResult.code = -1
            errorResult.data = GameInfoResult.DataBean()
            viewModel.setData(errorResult)
        }

        // 关注游戏结果
        private fun onFollowResult(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            followGameResult: FollowGameResult
        ) {
            val (code, followType, message) = followGameResult
            viewModel.subscriptionMap["game/follow"] = null
            // The message is shown whatever the code is. followTypeResult updates only when the
            // code is 0.
            errorCallback?.showErrorMsg(message)
            if (code == 0) {
                viewModel.followTypeResult.postValue(followType)
            }
        }

        // 关注游戏错误
        private fun onFollowError(
            viewModel: GameDetailInfoVM,
            errorCallback: ErrorCallback<String>?,
            t: Throwable
        ) {
            viewModel.subscriptionMap["game/follow"] = null
            errorCallback?.showErrorMsg("发生错误$t")
        }
    }
}
