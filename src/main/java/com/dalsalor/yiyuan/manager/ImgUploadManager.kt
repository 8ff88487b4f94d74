/*
 * Image upload helpers in which the literal string "uploading" marks an entry that is still being
 * uploaded. uploadImages sends the list as a multipart body through the app's HTTP server and
 * posts either the server model or a failure model to the caller's LiveData. Only the latest
 * upload subscription is kept. The remaining methods count, remove and comma-join entries, and
 * notifyAdapter refreshes the whole adapter.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.disposables.Disposable
import org.apache.commons.lang.StringUtils

/**
 * 图片上传管理类
 */
class ImgUploadManager private constructor() {
    companion object {
        private val holder by lazy {
            ImgUploadManager()
        }

        @JvmStatic
        fun getInstance(): ImgUploadManager = holder
    }

    /**
     * Refers to the most recent upload and is replaced on every uploadImages call.
     */
    private var uploadSubscription: Disposable? = null

    /**
     * 传入图片列表，返回不在上传中的图片数量
     */
    fun countPendingImages(imgList: List<String>): Int {
        // Counts the entries that are not "uploading": ["a","uploading","b"] gives 2, and an empty
        // list gives 0.
        val list = ArrayList<String>()
        for (item in imgList) {
            if (item != "uploading") {
                list.add(item)
            }
        }
        return list.size
    }

    /**
     * 上传图片接口
     * @param imgList 图片list
     * @param upLoadImgResult 上传结果回调
     */
    fun uploadImages(
        imgList: List<String>?,
        upLoadImgResult: MutableLiveData<BaseDataListModel<String>>,
    ) {
        // Ends the previous upload's subscription before starting a new one.
        RxResponseTransformers.disposeQuietly(uploadSubscription)
        // postValue lets the result be delivered from whatever thread the callback runs on. An
        // error becomes a failure model that carries the throwable's message.
        uploadSubscription = BTApp.getInstances().getHttpServer()
            .uploadImages(BasePresenter.buildMultipartBodySimple(imgList, 2))
            .subscribe({ baseModel ->
                upLoadImgResult.postValue(baseModel)
            }, { throwable ->
                upLoadImgResult.postValue(
                    BaseDataListModel.onFail(throwable.message)
                )
            })
    }

    /**
     * 拼接图片url
     */
    fun joinImageUrls(imgList: List<String>): String {
        val buffer = StringBuffer()
        // Empty entries are skipped, but the comma choice depends on position in the original
        // list, so a trailing empty entry leaves an extra comma, which the check below removes.
        // For example, ["a","b",""] builds "a,b," and returns "a,b", while ["a","","b"] gives
        // "a,b" directly and an empty list gives "".
        for (i in imgList.indices) {
            if (StringUtils.isEmpty(imgList[i])) {
                continue
            }
            if (i < imgList.size - 1) {
                buffer.append(imgList[i] + ",")
            } else {
                buffer.append(imgList[i])
            }
        }
        var path = buffer.toString()
        path = if (path.endsWith(",")) {
            buffer.toString().substring(0, buffer.toString().length - 1)
        } else {
            buffer.toString()
        }
        return path
    }

    /**
     * 修改 adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(adapter: RecyclerView.Adapter<*>, urlList: ArrayList<String>, status: Int) {
        //不管在哪个位置，修改以后都刷新一遍
        adapter.notifyDataSetChanged()
    }

    /**
     * 删除符合条件的url
     */
    fun removeUploadingUrls(urlList: ArrayList<String>) {
        // Removing through the iterator deletes every "uploading" entry in place without a
        // ConcurrentModificationException.
        val iterator = urlList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item == "uploading") {
                iterator.remove()
            }
        }
    }
}
