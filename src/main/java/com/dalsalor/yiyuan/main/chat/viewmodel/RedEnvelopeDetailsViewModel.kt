/*
 * Requests one page of red-envelope claim records using the given tid, hbId, pollingId and paging
 * values. It passes the response's data to the base class's setData, or null when the request
 * errors. Requests use the URL as their key in subscriptionMap, so starting a new fetch disposes
 * the one still running.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import qsch.qtech.qtech.user.RxResponseTransformers

/**
 * @name 红包记录
 */
class RedEnvelopeDetailsViewModel : BaseVM<RedEnvelopeDetailsBean>() {

    /**
     * 红包记录
     * @param tid   String
     * @param hbId   String	红包id
     * @param pollingId String	领取红包唯一标识
     * @param pageNo	Int	页码
     * @param pageSize	Int	每页显示条数（默认20）
     */
    fun fetchRedEnvelopeRecord(
        tid: String,
        hbId: String,
        pollingId: String,
        pageNo: Int,
        pageSize: Int = 20
    ) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "tid" to tid,
            "hbId" to hbId,
            "pollingId" to pollingId
        )
        val url = "yunXinImApp/getImHbRecord"
        RxResponseTransformers.disposeQuietly(subscriptionMap[url])
        val disposable = BTApp.getInstances().httpServer.getImHbRecord(
            setGetParams(params)
        ).subscribe({
            setData(it?.data)
        }, {
            setData(null)
        })
        // Stored so the next call can cancel this request.
        subscriptionMap[url] = disposable
    }
}
