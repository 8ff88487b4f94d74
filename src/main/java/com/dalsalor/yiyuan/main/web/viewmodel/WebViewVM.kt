package com.dalsalor.yiyuan.main.web.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.logic.web.ApiResponse2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.utils.ShareUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 网页 JS 桥的请求：社区页面停留时长上报、分享前取可分享的群
 */
class WebViewVM : BaseVM<Any>() {

    /**
     * @param time 停留毫秒数
     * @param result 上报的应答；网络错误时为 null
     */
    fun reportCommunityStatTime(
        page: String,
        articleId: String,
        circleId: String,
        time: String,
        gameId: String,
        result: MutableLiveData<ApiResponse2>
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["page"] = page
        map["articleId"] = articleId
        map["communityId"] = circleId
        map["time"] = time
        map["gameId"] = gameId
        // Several pages can report at once, so each report keeps its own key.
        val key = "community/reportAppStatTime/$articleId/$time"
        subscriptionMap[key] = BTApp.getInstances().httpServer.reportAppStatTime(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                result.value = it
            }, {
                subscriptionMap[key] = null
                result.value = null
            })
    }

    /**
     * @param objType 分享对象类型（3 帖子）
     */
    fun getShareGroupInfo(id: String, objType: Int, result: MutableLiveData<ShareInfoResult>) {
        ShareUtil.getInstanceHolder().fetchShareGroupInfo(id, objType, result)
    }
}
