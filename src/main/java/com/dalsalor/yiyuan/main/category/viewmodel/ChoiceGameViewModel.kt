package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 精选页：分页拉取推荐卡片
 */
class ChoiceGameViewModel : BaseViewModel() {

    val recommendResult = MutableLiveData<RecommendListResult>()

    fun loadRecommendList(pageNo: Int) {
        subscriptionMap["home/gethomecardpage"]?.takeIf { !it.isDisposed }?.dispose()
        val params = HashMap<String, Any>().apply {
            put("pageNo", pageNo)
            put("pageSize", 10)
        }
        subscriptionMap["home/gethomecardpage"] = BTApp.getInstances().httpServer
            .getHomeCardPage(setPostParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap.remove("home/gethomecardpage")
                recommendResult.value = it
            }) {
                subscriptionMap.remove("home/gethomecardpage")
                // a failed page reaches the screen as an answer with an error code and message
                recommendResult.value = RecommendListResult().apply {
                    code = -1
                    message = "发生错误$it"
                }
            }
    }
}
