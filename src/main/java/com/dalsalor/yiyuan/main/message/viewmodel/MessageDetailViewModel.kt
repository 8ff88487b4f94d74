/*
 * Drives a message-detail screen by sending HTTP requests through BTApp's server and reporting the
 * results in two ways: through BaseVM's setData for paged message lists, and through four separate
 * LiveData fields for details, removals, the fan-message count and comment posts. Every request
 * follows one pattern. It builds a parameter map, disposes any earlier subscription stored under
 * the request's key in subscriptionMap, subscribes, and stores the new Disposable under that key;
 * callbacks set the entry back to null when they finish. loadMessageDetail and removeMessage use
 * the same key, so starting one disposes a still-pending call of the other.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import qsch.qtech.qtech.user.RxResponseTransformers

/**
 * The type argument is the payload delivered through setData, which only loadMessageTypeList uses.
 */
class MessageDetailViewModel : BaseVM<BaseDataModel<PageData<NewMessageDetailBean>>>() {

    /**
     * Holds the page number from the last successful loadMessageTypeList response and stays 1
     * until one arrives.
     */
    private var pageNo = 1
    /**
     * Receives both outcomes of loadMessageDetail: the whole response bean when code is 0,
     * otherwise a message string, so observers must check the runtime type.
     */
    private var errorLiveData = MutableLiveData<Any>()
    /**
     * Receives onSuccess wrapping the caller's own message object rather than the server response,
     * or onFail with the error text.
     */
    private var removeMessageLiveData = MutableLiveData<BaseDataModel<NewMessageDetailBean>>()
    private var fansMsgNumLiveData = MutableLiveData<Int>()
    /**
     * Shared by addComment and addOrUpdateCommunity, so a value here does not say which of the two
     * produced it.
     */
    private var commentLiveData = MutableLiveData<BaseDataModel<CommentIdBean>>()

    /**
     * The pageNo parameter only sets what is requested and shadows the field; the field is written
     * from the response, e.g. requesting page 3 sets the field to whatever page number the
     * returned PageData reports.
     */
    fun loadMessageTypeList(pageNo: Int, type: Int) {
        val param = hashMapOf<String, Any>()
        param["type"] = type
        param["pageNo"] = pageNo
        param["pageSize"] = 10
        val key = "messageType/getSpecificMessageTypeList"
        // Disposing the previous load under the same key stops its callbacks, so only the latest
        // request can reach setData.
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val subscribe = BTApp.getInstances().getHttpServer()
                .getSpecificMessageTypeList(setGetParams(param))
                .subscribe(
                        {
                            subscriptionMap[key] = null
                            if (it.isSuccess) {
                                // pageNo changes only on success, so after a failed load
                                // getPageNo still returns the last page received. The cast
                                // assumes data is a PageData.
                                this@MessageDetailViewModel.pageNo = (it.data as PageData<NewMessageDetailBean>).pageNo
                            }
                            // Unsuccessful responses are passed to setData too, so observers must
                            // check the model's own status.
                            setData(it)
                        },
                        {
                            // Exceptions are wrapped into a failure model carrying the throwable's
                            // message, so setData observers always get the same model type.
                            setData(BaseDataModel.onFail(it.message))
                            subscriptionMap[key] = null
                        }
                )
        // Storing the Disposable lets the next call with this key cancel this one.
        subscriptionMap[key] = subscribe
    }

    fun removeMessage(message: NewMessageDetailBean) {
        val param = hashMapOf<String, Any>()
        param["id"] = message.id
        val key = "message/remove"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val subscribe = BTApp.getInstances().getHttpServer()
                .messageRemove(setGetParams(param))
                .subscribe(
                        {
                            subscriptionMap[key] = null
                            // Success here is tested by code == 0, not by isSuccess as in
                            // loadMessageTypeList.
                            if (it.code == 0) {
                                // Posting the caller's message object lets the observer identify
                                // which item was removed.
                                removeMessageLiveData.postValue(BaseDataModel.onSuccess(message))
                            } else {
                                removeMessageLiveData.postValue(BaseDataModel.onFail(it.message))
                            }
                        },
                        {
                            removeMessageLiveData.postValue(BaseDataModel.onFail(it.message))
                        }
                )
        subscriptionMap[key] = subscribe
    }

    /**
     * 请求粉丝数
     */
    fun loadMessageList() {
        // Requests a single type-2 entry; only data.fansMsgNum from the response is used.
        val map = mapOf<String, Any>("pageNo" to 1, "pageSize" to 1, "type" to 2)
        val key = "message/listv3"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val subscribe = BTApp.getInstances().getHttpServer().messageListV3(setGetParams(map))
                .subscribe(
                        {
                            // The error lambda below is empty, so on failure fansMsgNumLiveData
                            // keeps its previous value.
                            postFansMsgNumData(it)
                        },
                        {
                        }
                );
        subscriptionMap[key] = subscribe;
    }
    private fun postFansMsgNumData(it: MessageBean) {
        subscriptionMap["message/listv3"] = null
        // Non-zero codes post nothing.
        if (it.code == 0) {
            fansMsgNumLiveData.postValue(it.data.fansMsgNum)
        }
    }
    /**
     * 请求消息详情
     */
    fun loadMessageDetail(id: String, typeId: Int, clickOrigin: Int = 0) {
        val param = hashMapOf<String, Any>()
        param["id"] = id
        // This key is the same one removeMessage uses, so a detail load cancels a pending removal
        // and vice versa.
        val key = "message/remove"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val subscribe = BTApp.getInstances().getHttpServer()
                .messageInfo(setGetParams(param))
                .subscribe(
                        {
                            subscriptionMap[key] = null
                            if (it.code == 0) {
                                it.data.msgListType = typeId
                                it.data.clickOrigin = clickOrigin
                                errorLiveData.postValue(it)
                            } else {
                                errorLiveData.postValue(it.message)
                            }
                        },
                        {
                            errorLiveData.postValue(it.message)
                            subscriptionMap[key] = null
                        }
                )
        subscriptionMap[key] = subscribe
    }

    /**
     * The comment is sent as a POST; its result or failure arrives on commentLiveData.
     */
    fun addComment(
            content: String,
            subjectId: String,
            postType: Int,
            replayNickname: String,
            objType: String,
            relaReplyCommentid: String,
            type: String,
            picList: List<String>
    ) {
        val param = hashMapOf<String, Any>()
        param["objType"] = objType
        param["objId"] = subjectId
        param["comment"] = content
        // postType is sent under the relaCommentid key.
        param["relaCommentid"] = postType
        param["replyNickname"] = replayNickname
        param["type"] = type
        // ImgUploadManager joins the picture list into a single value before it is sent.
        param["picList"] = ImgUploadManager.getInstance().joinImageUrls(picList)
        // relaReplyCommentid is included only when non-empty, so requests without it omit the key
        // entirely.
        if (!TextUtils.isEmpty(relaReplyCommentid)) {
            param.put("relaReplyCommentid", relaReplyCommentid);
        }
        val key = "comment/addorupdatecomment"
        val old = subscriptionMap[key]
        // An earlier comment post still running under this key is disposed, so only the newest one
        // reports a result.
        old?.takeIf { !it.isDisposed }?.dispose()
        val subscribe = BTApp.getInstances().getHttpServer().addOrUpdateComment(setPostParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ data -> onCommentAddSuccess(data) }) { onCommentAddFailure(it) }
        subscriptionMap[key] = subscribe
    }

    private fun onCommentAddFailure(it: Throwable) {
        subscriptionMap["comment/addorupdatecomment"] = null
        val commentBean = BaseDataModel<CommentIdBean>()
        // A failure posts a model with only code -1 set and no message.
        commentBean.code = -1
        commentLiveData.postValue(commentBean)
    }

    private fun onCommentAddSuccess(data: BaseDataModel<CommentIdBean>?) {
        subscriptionMap["comment/addorupdatecomment"] = null
        // A null response body posts nothing, so observers get no callback in that case.
        data?.run {
            commentLiveData.postValue(this)
        }
    }

    /**
     * Follows the same flow as addComment but against the community endpoint, and reports into the
     * same commentLiveData.
     */
    fun addOrUpdateCommunity(
        content: String, objId: String, communityId: String, relaArticleId: String, relaReplyArticleId: String,
        moduleId: String, replyCommentid: String, type: String, picList: List<String>, circleId: String, isSyncIm:Boolean
    ) {
        val param = hashMapOf<String, Any>()
        param.put("content", content)
        param.put("objId", objId)
        param.put("communityId", communityId);
        param.put("relaArticleId", relaArticleId);
        param.put("relaReplyArticleId", relaReplyArticleId);
        param.put("moduleId", moduleId);
        param["replyCommentid"] = replyCommentid
        param["type"] = type
        param["picList"] = ImgUploadManager.getInstance()
            .joinImageUrls(picList)
        // The boolean flag is sent as 1 or 0.
        param["syncIm"] = if (isSyncIm) 1 else 0
        param["circleId"] = circleId //要发送的圈子id
        val key = "community/addorupdatecommunity"
        val old = subscriptionMap[key]
        old?.takeIf { !it.isDisposed }?.dispose()
        val subscribe = BTApp.getInstances().getHttpServer().addOrUpdateCommunity(setPostParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ data -> onCommunityAddSuccess(data) }) { onCommunityAddFailure(it) }
        subscriptionMap[key] = subscribe
    }

    private fun onCommunityAddFailure(it: Throwable) {
        subscriptionMap["community/addorupdatecommunity"] = null
        // Uses the same code -1 failure convention as onCommentAddFailure.
        val commentBean = BaseDataModel<CommentIdBean>()
        commentBean.code = -1
        commentLiveData.postValue(commentBean)
    }

    private fun onCommunityAddSuccess(data: BaseDataModel<CommentIdBean>?) {
        subscriptionMap["community/addorupdatecommunity"] = null
        data?.run {
            commentLiveData.postValue(this)
        }
    }

    /**
     * The getters return the MutableLiveData fields themselves, so callers can post values to them
     * as well as observe them.
     */
    fun getPageNo() = pageNo
    fun getErrorLiveData() = errorLiveData
    fun getRemoveMessageLiveData() = removeMessageLiveData
    fun getFansMsgNumLiveData() = fansMsgNumLiveData
    fun getCommentLiveData() = commentLiveData


}
