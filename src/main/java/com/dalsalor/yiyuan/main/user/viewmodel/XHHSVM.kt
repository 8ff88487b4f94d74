/*
 * Fetches a paged list over the network and submits a recycle request for one game user id,
 * turning each reply into published state or an error message. Each public call first disposes any
 * still-active request stored under its key in subscriptionMap. It then runs the new request on
 * the IO scheduler, handles the reply on the main thread, and clears that key when a reply
 * arrives. List pages go to setData, and recycle successes go to the recycleResult LiveData.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import java.util.HashMap
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback
import io.reactivex.schedulers.Schedulers
class XHHSVM:BaseVM<XHHSBean>() {
    /**
     * Receives only recycle replies whose code is 0; other outcomes go to the error callback or
     * the caller's lambda instead.
     */
    private val recycleResult = MutableLiveData<ApiResponse2>()


    //小号信息
    fun loadRecycleList(pageNo:Int,error:ErrorCallback<String>?){
        val formBody =
            HashMap<String, Any>()
        formBody["pageNo"] = pageNo
        // The page size is fixed at 20 on every request; the caller picks only the page number.
        formBody["pageSize"] = 20
        // Disposing a still-active request under the same key means only the latest page request
        // can deliver; e.g. asking for page 2 and then quickly for page 3 drops the page-2 reply.
        var  disposable = subscriptionMap["gameuser/recyclelist"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.getRecycleList(setGetParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> handleRecycleList(this,pageNo,error,t) },
                { t -> showRecycleListError(error, t) })
        subscriptionMap["gameuser/recyclelist"] = disposable
    }


    fun recycleUser(gameUserId:String, error:ErrorCallback<String>?, callback:(Int)->Unit){
        val formBody =
            HashMap<String, Any>()
        formBody["gameUserId"] = gameUserId


        var  disposable = subscriptionMap["gameuser/recycle"]
        if (disposable != null && !disposable.isDisposed){
            disposable.dispose()
        }
        // The id is sent with POST params, while the list request uses GET params.
        disposable = BTApp.getInstances().httpServer.recycleGameUser(setPostParams(formBody))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t -> handleRecycle(this,callback,error,t) },
                { t -> showRecycleError(error, t) })
        subscriptionMap["gameuser/recycle"] = disposable
    }

    /**
     * vm is always this instance, as passed by loadRecycleList. A reply with code 0 is tagged with
     * the page number it was asked for before setData, so that number travels with the data. Any
     * other code shows the server message, and a null reply shows the fixed text error.
     */
    private fun handleRecycleList(
        vm:XHHSVM,
        pageNum:Int,
        error: ErrorCallback<String>?,
        t: XHHSBean?
    ) {
        vm.subscriptionMap["gameuser/recyclelist"] = null
        if (t != null){
            if (t.code == 0){
                t.requestPage = pageNum
                vm.setData(t)
            }else{
                error?.showErrorMsg(t.message)
            }
        }else{
            error?.showErrorMsg("error")
        }
    }

    /**
     * Any throwable, whatever its kind, shows the same fixed message.
     */
    private fun showRecycleListError(error: ErrorCallback<String>?, t: Throwable?) {
        error?.showErrorMsg("error")
    }

    /**
     * Code 0 is published through recycleResult. Codes 3 and 4 first pass the code to callback and
     * then show the server message, and every other code only shows the message. Example: a reply
     * with code 4 calls callback(4) and shows its message, while code 5 only shows the message.
     */
    private fun handleRecycle(
        vm:XHHSVM,
        callback:(Int)->Unit,
        error: ErrorCallback<String>?,
        result:ApiResponse2?
    ) {
        vm.subscriptionMap["gameuser/recycle"] = null
        if (result != null){
            if (result.code == 0 ){
                vm.recycleResult.postValue(result)
            }else if (result.code == 3 || result.code == 4){
                callback(result.code)
                error?.showErrorMsg(result.message)
            }else{
                error?.showErrorMsg(result.message)
            }
        }else{
            error?.showErrorMsg("error")
        }
    }

    private fun showRecycleError(error: ErrorCallback<String>?, t: Throwable?) {
        error?.showErrorMsg("error")
    }

    /**
     * Returns the mutable holder itself, so callers can both observe it and write to it.
     */
    fun recycleResultLiveData():MutableLiveData<ApiResponse2>{
        return recycleResult
    }
}
