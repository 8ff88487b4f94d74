package com.dalsalor.yiyuan.main.category.viewmodel

import app.core.logic.web.ErrorCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.category.TimeType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 分类页开服 / 开测列表：按日期分页拉取游戏
 */
class ClassSubViewModel : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    /**
     * @param isOpenServer true 为开服列表，false 为开测列表
     */
    fun loadGames(pageNo: Int, isOpenServer: Boolean, timeType: TimeType, errorCallback: ErrorCallback<String>?) {
        val key = if (isOpenServer) "getStartServiceCategoryGames" else "getKcCategoryGames"
        subscriptionMap[key]?.takeIf { !it.isDisposed }?.dispose()
        // Same mapping as RecentOpenServerVM: today 1, tomorrow 2, yesterday 3.
        val params = HashMap<String, Any>().apply {
            put("timeType", when (timeType) {
                TimeType.today -> 1
                TimeType.tomorrow -> 2
                TimeType.yesterday -> 3
            })
            put("pageNo", pageNo)
            put("pageSize", 20)
        }
        BasePresenter.addGetParams(params)
        val httpServer = BTApp.getInstances().httpServer
        val request = if (isOpenServer) httpServer.getStartServiceCategoryGames(params)
        else httpServer.getKcCategoryGames(params)
        subscriptionMap[key] = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGamesLoaded(key, it, errorCallback) }) {
                subscriptionMap.remove(key)
                errorCallback?.showErrorMsg("发生错误$it")
                setData(BaseDataModel.onFail(it.message ?: ""))
            }
    }

    private fun onGamesLoaded(key: String, model: BasePageModel<CategoryGameBean>, errorCallback: ErrorCallback<String>?) {
        subscriptionMap.remove(key)
        if (model.code == 0 && model.hasDataPageInit()) {
            setData(BaseDataModel.onSuccess(model.dataPage))
        } else {
            errorCallback?.showErrorMsg(model.message)
            setData(BaseDataModel.onFail(model.message ?: ""))
        }
    }
}
