/*
 * Drives the network actions of a comment detail screen: it loads a comment with its replies, and
 * deletes, collects, praises and posts comments or replies. Most actions build a parameter map and
 * dispose of any request still running under the same key in subscriptionMap. They then subscribe
 * on the io scheduler, observe on the main thread, and store the new Disposable under that key, so
 * a newer call cancels an older one for the same action. Results reach the UI through setData, the
 * LiveData fields or a callback. Failures become objects with code -1, so observers handle success
 * and failure on one path. fetchComment is the exception: it keeps no Disposable.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ApiResponse2

class MessageReplayViewModel : BaseVM<MessageReplayBean>() {
    /**
     * loadCommentDetail sends pageNo exactly as it is, so callers must set it before each call;
     * the page size stays at 10.
     */
    var pageNo = 1
    private var pageSize = 10

    //评论结果
    val commentResult = MutableLiveData<BaseDataModel<CommentIdBean>>()

    //点赞开关
    val praiseResult = MutableLiveData<TopicLikeBean>()

    //收藏评论
    val collectResult = MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String>>()

    //删除评论
    val deleteResult = MutableLiveData<ApiResponse2>()

    /**
     * 加载评论详情
     */
    fun loadCommentDetail(commentId: Int) {
        val params = mutableMapOf<String, Any>()
        params["commentId"] = commentId
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        val key = "comment/getcommentdetail"
        // Cancelling the earlier detail load stops a late response for an older page or comment
        // from overwriting newer data.
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.getCommentDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({bean ->
                subscriptionMap[key] = null
                // A null body leaves the current data unchanged.
                bean?.let {
                    setData(bean)
                }
            }, { throwable ->
                subscriptionMap[key] = null
                // On error an empty MessageReplayBean is published, so observers still receive a
                // value instead of waiting.
                setData(MessageReplayBean())
            })
        // The Disposable is stored after subscribe; each callback resets the slot to null once it
        // runs.
        subscriptionMap[key] = disposable
    }

    /**
     * 删除评论
     */
    /**
     * With onResult the answer goes only to it (deleting the top comment); without, to deleteResult.
     */
    fun deleteComment(commentId: Int, onResult: ((ApiResponse2) -> Unit)? = null) {
        val params = mutableMapOf<String, Any>()
        params["commentId"] = commentId
        val key = "comment/deletecomment"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.deleteComment(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({bean ->
                    subscriptionMap[key] = null
                    bean?.let {
                        if (onResult != null) onResult(bean) else deleteResult.postValue(bean)
                    }
                },{ throwable ->
                    subscriptionMap[key] = null
                    // A failure is reported as a response with code -1, sent to the same target a
                    // success would go to.
                    val failed = ApiResponse2().also { it.code = -1 }
                    if (onResult != null) onResult(failed) else deleteResult.postValue(failed)
                })
        subscriptionMap[key] = disposable
    }

    /**
     * The Disposable returned by subscribe is discarded, so this request is not tracked in
     * subscriptionMap and a later call does not cancel it.
     */
    @SuppressLint("CheckResult")
    fun fetchComment(commentId: Int, listener:(ApiResponse2)->Unit){
        val params = mutableMapOf<String, Any>()
        params["commentId"] = commentId
        // Issues the same deleteComment request with the same commentId parameter that
        // deleteComment uses, but it answers only through the listener.
        BTApp.getInstances().httpServer.deleteComment(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    invokeListener(listener,it)
                },{
                    invokeListenerError(listener,it)
                })

    }

    /**
     * 收藏评论
     */
    fun collectComment(commentId :Int, isCollect :String ){
        val params = mutableMapOf<String, Any>()
        params["businessType"] = "1"
        params["businessId"] = commentId
        // isCollect is sent verbatim as status. It is also paired with the response below, so the
        // observer knows which action the result belongs to.
        params["status"] = isCollect
        val key = "community/userBusinessCollect"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.collectUserBusiness(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({bean ->
                    subscriptionMap[key] = null
                    bean?.apply {
                        collectResult.postValue(Pair(bean,isCollect))
                    }
                },{ throwable ->
                    subscriptionMap[key] = null
                    val errorData = BaseDataModel<GameCommentCollectBean>()
                    errorData.code = -1
                    collectResult.postValue(Pair(errorData,isCollect))
                })
        subscriptionMap[key] = disposable
    }

    /**
     * 点赞评论
     */
    fun praiseComment(commentId :Int){
        val params = mutableMapOf<String, Any>()
        params["commentId"] = commentId
        val key = "comment/praise"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.praiseComment(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({bean ->
                    subscriptionMap[key] = null
                    bean?.apply {
                        praiseResult.postValue(bean)
                    }
                },{ throwable ->
                    subscriptionMap[key] = null
                    // The failure placeholder carries code -1, and its data is built from an empty
                    // string and -1.
                    praiseResult.postValue(TopicLikeBean(TopicLikeBean.Data("",-1)).also { it.code = -1 })
                })
        subscriptionMap[key] = disposable
    }

    /**
     * 评论或回复评论
     *
     * @param objType 1.话题评论 0.游戏评论
     * @param subjectId 话题id或者评论id
     * @param content 评论内容
     * @param relaCommentid 评论id
     * @param replayNickname 评论昵称
     */
    fun addOrUpdateComment(
        content: String,
        subjectId: String,
        relaCommentid: Int,
        replayNickname: String,
        objType: Int,
        relaReplyCommentid: String,
        picList: List<String>,
        enterType: Int
    ) {
        val params = mutableMapOf<String, Any>()
        // Any objType of 0 is sent as 1, and every other value is sent as 2. For example, a topic
        // comment passed with objType 1 goes out as objType 2.
        if (objType == 0) {
            //游戏评论
            params["objType"] = 1
        } else {
            //话题(帖子)评论
            params["objType"] = 2
        }

        params["objId"] = subjectId
        params["comment"] = content
        params["relaCommentid"] = relaCommentid
        params["replyNickname"] = replayNickname
        // The picture list is sent as one value built by ImgUploadManager.joinImageUrls.
        params["picList"] = ImgUploadManager.getInstance().joinImageUrls(picList)
        // TextUtils.isEmpty is true for null or "", so in that case the relaReplyCommentid key is
        // left out of the request entirely.
        if(!TextUtils.isEmpty(relaReplyCommentid)){
            params["relaReplyCommentid"] = relaReplyCommentid
        }
        val key = "comment/addorupdatecomment"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Unlike the other actions here, this request uses POST parameters.
        val disposable = BTApp.getInstances().httpServer.addOrUpdateComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({bean ->
                subscriptionMap[key] = null
                bean?.apply {
                    // The caller's enterType is copied into the returned data before it is posted,
                    // so observers get it with the result; if data is null, nothing is set.
                    data?.enterType = enterType
                    commentResult.postValue(bean)
                }
            }, { throwable ->
                subscriptionMap[key] = null
                val bean = BaseDataModel<CommentIdBean>()
                bean.code = -1
                bean.data?.enterType = enterType
                commentResult.postValue(bean)
            })
        subscriptionMap[key] = disposable
    }
    /**
     * The throwable is ignored; the listener always receives a fresh response with code -1.
     */
    private fun invokeListenerError(listener: (ApiResponse2)->Unit, throwable :Throwable) {
        val apiResponse = ApiResponse2()
        apiResponse.code = -1
        listener.invoke(apiResponse)
    }

    /**
     * A null response is also turned into code -1, so the listener is always invoked with a
     * non-null value.
     */
    private fun invokeListener(listener: (ApiResponse2)->Unit, it :ApiResponse2?){
        it.apply {
            if(this != null){
                listener.invoke(this)
            }else{
                val apiResponse = ApiResponse2()
                apiResponse.code = -1
                listener.invoke(apiResponse)
            }
        }
    }
}
