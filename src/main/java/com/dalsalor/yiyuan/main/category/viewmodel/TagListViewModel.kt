package com.dalsalor.yiyuan.main.category.viewmodel

import app.core.logic.web.ErrorCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 分类页左侧的标签列表
 */
class TagListViewModel : BaseVM<BaseDataListModel<GameTagBean>>() {

    fun loadTags(errorCallback: ErrorCallback<String>?) {
        subscriptionMap["getCategoryTagList"]?.takeIf { !it.isDisposed }?.dispose()
        val params = BasePresenter.addGetParams(HashMap<String, Any>())
        subscriptionMap["getCategoryTagList"] = BTApp.getInstances().httpServer
            .getCategoryTagList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.remove("getCategoryTagList")
                if (!it.isSuccess()) {
                    errorCallback?.showErrorMsg(it.message)
                }
                setData(it)
            }) {
                subscriptionMap.remove("getCategoryTagList")
                errorCallback?.showErrorMsg("发生错误$it")
                // observers get a null result and keep the tags they show
                setData(null)
            }
    }
}
