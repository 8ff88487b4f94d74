package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel of the like / reply list (DianzanHuifuFragment): pages of one message type go through
 * setData, a tapped row's detail goes to detailData.
 */
class DZHFViewModel : BaseVM<MessageBean>() {

    private val pageSize = 10
    private var pageNo = 1
    private val detailLiveData = MutableLiveData<MessageDetailBean>()

    fun currentPage() = pageNo

    fun detailData() = detailLiveData

    fun loadData(fragment: DianzanHuifuFragment, type: Int) {
        pageNo = 1
        loadPage(fragment, type)
    }

    fun refresh(fragment: DianzanHuifuFragment, type: Int) {
        pageNo = 1
        loadPage(fragment, type)
    }

    fun loadMore(fragment: DianzanHuifuFragment, type: Int) {
        pageNo += 1
        loadPage(fragment, type)
    }

    private fun loadPage(fragment: DianzanHuifuFragment, type: Int) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "type" to type)
        val busyApi = "message/listv3"
        subscriptionMap[busyApi]?.takeIf { !it.isDisposed }?.dispose()
        val subscribe = BTApp.getInstances().getHttpServer().messageListV3(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            subscriptionMap[busyApi] = null
                            if (it.code == 0) {
                                pageNo = it.data.page.pageNo
                                setData(it)
                            } else {
                                // A failed next page steps back, so the next load-more asks for it again.
                                if (pageNo > 1) pageNo -= 1
                                fragment.showErrorMsg(it.message)
                                fragment.finishRefreshAndLoad()
                            }
                        },
                        {
                            subscriptionMap[busyApi] = null
                            if (pageNo > 1) pageNo -= 1
                            fragment.showErrorMsg("服务器连接超时，请检查网络是否可用")
                            fragment.finishRefreshAndLoad()
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }

    /**
     * 请求消息详情；msgType is kept on the bean as its list type.
     */
    fun getMessageDetail(id: Int, fragment: DianzanHuifuFragment, msgType: Int) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        val busyApi = "messageInfo"
        subscriptionMap[busyApi]?.takeIf { !it.isDisposed }?.dispose()
        val subscribe = BTApp.getInstances().getHttpServer().messageInfo(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            subscriptionMap[busyApi] = null
                            if (it.code == 0) {
                                it.data.msgListType = msgType
                                detailLiveData.postValue(it)
                            } else {
                                fragment.showErrorMsg(it.message)
                            }
                        },
                        {
                            subscriptionMap[busyApi] = null
                            fragment.showErrorMsg("服务器连接超时，请检查网络是否可用")
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }
}
