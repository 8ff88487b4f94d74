/*
 * Loads a list of game users, submits recycle and exchange requests for a single game user id, and
 * loads exchange guide data. Each public method follows one pattern: dispose any still-active
 * request under its subscriptionMap key, send the request on the IO scheduler, handle the reply on
 * the main thread, and clear the key when a reply arrives. The list result goes to setData, and
 * recycle and exchange successes go to their LiveData. Guide data, or null on any failure, goes to
 * guideGame. Recycle and exchange outcomes are also reported to EventTracker, with 1 on success
 * and 2 on failure as the last argument.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import java.util.HashMap
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.schedulers.Schedulers

class XHVM :BaseVM<XHBean>(){
    //兑换结果
    private val exchangeResult = MutableLiveData<ApiResponse2>()

    /**
     * Holds the guide data, or null after a failed, non-zero or null guide reply, so observers
     * must handle null.
     */
    private val guideGame = MutableLiveData<GuideGameBean>()
    //回收结果
    private val recycleResult = MutableLiveData<ApiResponse2>()


    //小号信息
    fun loadRecycleList(error:ErrorCallback<String>?){
        // The form map stays empty, so no page number or page size is sent with this list request.
        val formBody =
            HashMap<String, Any>()
        // A newer call under this key cancels an older one still in flight, so only the latest
        // list reply reaches setData.
        var  disposable = subscriptionMap["gameuser/recyclelist"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.getGameUserList(setGetParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> onRecycleList(this,error,t) },
                { t -> onRecycleListError(error, t) })
        subscriptionMap["gameuser/recyclelist"] = disposable
    }

    /**
     * Only gameUserId is sent to the server. gameId, gameName and recyclePtb are carried into the
     * result handlers for the EventTracker report.
     */
    fun recycleGame(gameUserId:String,gameId:String,gameName:String,recyclePtb:String,error:ErrorCallback<String>?){
        val formBody =
            HashMap<String, Any>()
        formBody["gameUserId"] = gameUserId


        var  disposable = subscriptionMap["gameuser/recycle"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.recycleAccount(setPostParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> onRecycleResult(this,gameId,gameName,recyclePtb,error,t) },
                { t -> onRecycleError(error, gameId, gameName, recyclePtb,t) })
        subscriptionMap["gameuser/recycle"] = disposable
    }

    //加载兑换游戏引导信息
    fun loadGuide(){
        val formBody =
            HashMap<String, Any>()
        // Cancelling an in-flight guide request means guideGame only receives the reply to the
        // latest loadGuide call.
        var  disposable = subscriptionMap["exchangegame/getExchangeGameGuide"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.getExchangeGameGuide(setGetParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> onGuideResult(this,t) },
                { t -> onGuideError(this, t) })
        subscriptionMap["exchangegame/getExchangeGameGuide"] = disposable
    }

    /**
     * As with recycleGame, only gameUserId is sent; gameId, gameName and exchangeScore feed the
     * EventTracker report.
     */
    fun exchange(gameUserId:String,gameId:String,gameName:String,exchangeScore:String,errorCallback:ErrorCallback<String>?){
        val formBody =
            HashMap<String, Any>()
        formBody["gameUserId"] = gameUserId
        var  disposable = subscriptionMap["exchangegame/exchangescore"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        // Params here are built with setGetParams, while recycleGame uses setPostParams.
        disposable = BTApp.getInstances().httpServer.exchangeScore(setGetParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> onExchangeResult(this,gameId,gameName,exchangeScore,errorCallback,t) },
                { t -> onExchangeError(errorCallback, gameId, gameName, exchangeScore,t) })
        subscriptionMap["exchangegame/exchangescore"] = disposable
    }

    private fun onRecycleListError(error: ErrorCallback<String>?, t: Throwable?) {
        error?.showErrorMsg("error")
    }

    /**
     * Code 0 hands the whole bean to setData. Other codes show the server message, and a null
     * reply shows the fixed text error.
     */
    private fun onRecycleList(vm:XHVM,error: ErrorCallback<String>?, t: XHBean?) {
        vm.subscriptionMap["gameuser/recyclelist"] = null
        if (t != null){
            if (t.code == 0){
                vm.setData(t)
            }else{
                error?.showErrorMsg(t.message)
            }
        }else{
            error?.showErrorMsg("error")
        }
    }

    /**
     * A transport failure counts as a failed recycle: the generic message is shown and the event
     * is recorded with last argument 2.
     */
    private fun onRecycleError(error: ErrorCallback<String>?,gameId:String,gameName:String,recyclePtb:String, t: Throwable?) {
        error?.showErrorMsg("error")
        EventTracker.trackRecycle(gameId,gameName,1,recyclePtb,2)
    }

    /**
     * Each of the three branches records exactly one recycle event. Code 0 posts t to
     * recycleResult and records with last argument 1, while a non-zero code or a null reply shows
     * a message and records with 2. Example: code 0 gives one trackRecycle call ending in 1 and
     * shows no message.
     */
    private fun onRecycleResult(vm:XHVM,gameId:String,gameName:String,recyclePtb:String,errorCallback:ErrorCallback<String>?,t:ApiResponse2?) {
        vm.subscriptionMap["gameuser/recycle"] = null
        if (t != null){
            if (t.code == 0){
                vm.recycleResult.postValue(t)
                EventTracker.trackRecycle(gameId,gameName,1,recyclePtb,1)
            }else{
                errorCallback?.showErrorMsg(t.message)
                EventTracker.trackRecycle(gameId,gameName,1,recyclePtb,2)
            }
        }else{
            errorCallback?.showErrorMsg("error")
            EventTracker.trackRecycle(gameId,gameName,1,recyclePtb,2)
        }
    }

    /**
     * Only code 0 publishes guideBean.data, which may itself be null. Any other code or a null
     * reply posts null, and no error callback exists for the guide.
     */
    private fun onGuideResult(vm:XHVM ,guideBean:BaseDataModel<GuideGameBean>?) {
        vm.subscriptionMap["exchangegame/getExchangeGameGuide"] = null
        if (guideBean != null){
            if (guideBean.code == 0){
                vm.guideGame.postValue(guideBean.data)
            }else{
                vm.guideGame.postValue(null)
            }
        }else{
            vm.guideGame.postValue(null)
        }
    }

    /**
     * Posts null on a throwable, the same value the failed-reply branches of onGuideResult post.
     */
    private fun onGuideError(vm:XHVM ,t: Throwable) {
        vm.guideGame.postValue(null)
    }


    private fun onExchangeError(error: ErrorCallback<String>?,gameId:String,gameName:String,exchangeScore:String, t: Throwable?) {
        error?.showErrorMsg("error")
        EventTracker.trackExchange(gameId,gameName,1,exchangeScore,2)
    }

    /**
     * Follows the same branches as onRecycleResult. Code 0 posts t to exchangeResult and records
     * trackExchange with last argument 1, while any other code or a null reply shows a message and
     * records with 2.
     */
    private fun onExchangeResult(vm:XHVM ,gameId:String,gameName:String,exchangeScore:String,errorCallback:ErrorCallback<String>?,t:ApiResponse2?) {
        vm.subscriptionMap["exchangegame/exchangescore"] = null
        if (t != null){
            if (t.code == 0){
                vm.exchangeResult.postValue(t)
                EventTracker.trackExchange(gameId,gameName,1,exchangeScore,1)
            }else{
                errorCallback?.showErrorMsg(t.message)
                EventTracker.trackExchange(gameId,gameName,1,exchangeScore,2)
            }
        }else{
            errorCallback?.showErrorMsg("error")
            EventTracker.trackExchange(gameId,gameName,1,exchangeScore,2)
        }
    }

    /**
     * Each accessor returns the mutable holder itself, so callers may both observe it and write to
     * it.
     */
    fun exchangeResultLiveData():MutableLiveData<ApiResponse2>{
        return exchangeResult
    }

    fun guideGameLiveData():MutableLiveData<GuideGameBean>{
        return guideGame
    }
    fun recycleResultLiveData():MutableLiveData<ApiResponse2>{
        return recycleResult
    }


}
