package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.manager.NimManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import qsch.qtech.qtech.user.RxResponseTransformers

/**
 * The user's collected emoji (收藏表情): the list, uploading a picture and adding it, deleting,
 * pinning to the top and reordering. Each operation reports through its own LiveData; a network
 * error arrives as a failed model.
 */
class CollectionEmojiVM : BaseVM<Any>() {

    val collectListResult = MutableLiveData<BaseDataListModel<CollectEmojiBean>>()
    val uploadResult = MutableLiveData<BaseDataListModel<String>>()
    val addResult = MutableLiveData<BaseDataModel<CollectEmojiBean>>()
    val deleteResult = MutableLiveData<BaseDataModel<String>>()
    val topResult = MutableLiveData<BaseDataModel<String>>()

    /** 排序结果 */
    val delResult = MutableLiveData<BaseDataModel<String>>()

    /** 面板内删除的结果 */
    val delResultState = MutableLiveData<BaseDataModel<String>>()

    fun loadCollectList() {
        val key = "yunXinImApp/emojiCollectList"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer
            .getCollectEmojiList(setGetParams(HashMap<String, Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                collectListResult.value = it
            }, {
                subscriptionMap[key] = null
                collectListResult.value = BaseDataListModel.onFail(it.message)
            })
    }

    /** Uploads local pictures; uploadResult carries their server urls. */
    fun uploadImages(paths: List<String>) {
        val key = "upload/uploadImgForBusiness"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer
            .uploadImgForBusiness(BasePresenter.buildMultipartBody(paths, 3, NimManager.getInstance().account ?: ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                uploadResult.value = it
            }, {
                subscriptionMap[key] = null
                uploadResult.value = BaseDataListModel.onFail(it.message)
            })
    }

    /** Adds an uploaded picture to the collection. */
    fun addEmoji(picUrl: String) {
        val key = "yunXinImApp/emojiAdd"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val params = HashMap<String, Any>()
        params["picUrl"] = picUrl
        subscriptionMap[key] = BTApp.getInstances().httpServer
            .emojiAdd(setPostParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                addResult.value = if (it.isSuccess) {
                    BaseDataModel.onSuccess(CollectEmojiBean(url = picUrl)).apply { message = "添加成功" }
                } else {
                    BaseDataModel.onFail(it.message)
                }
            }, {
                subscriptionMap[key] = null
                addResult.value = BaseDataModel.onFail("添加失败${it.message}")
            })
    }

    /** Deletes from the management screen (deleteResult) and from the panel (delResultState). */
    fun deleteEmojis(collectIds: List<Int>) {
        val server = BTApp.getInstances().httpServer
        post("yunXinImApp/emojiCollectDelete", server.deleteCollectEmojis(idsBody(collectIds))) { result ->
            deleteResult.value = result
            delResultState.value = result
        }
    }

    fun topEmojis(collectIds: List<Int>) {
        val server = BTApp.getInstances().httpServer
        post("yunXinImApp/emojiCollectTop", server.topCollectEmojis(idsBody(collectIds))) { topResult.value = it }
    }

    fun updateEmojiPositions(collectIds: List<Int>) {
        val server = BTApp.getInstances().httpServer
        post("yunXinImApp/emojiCollectSort", server.sortCollectEmojis(idsBody(collectIds))) { delResult.value = it }
    }

    private fun idsBody(collectIds: List<Int>): RequestBody {
        val params = HashMap<String, Any>()
        params["collectIds"] = collectIds.joinToString(",")
        return setPostParams(params)
    }

    private fun post(
        key: String,
        request: Observable<BaseDataModel<String>>,
        onResult: (BaseDataModel<String>) -> Unit
    ) {
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        subscriptionMap[key] = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                onResult(it)
            }, {
                subscriptionMap[key] = null
                onResult(BaseDataModel.onFail(it.message))
            })
    }
}
