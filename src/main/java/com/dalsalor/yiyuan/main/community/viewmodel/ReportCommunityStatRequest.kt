/*
 * Suspend block that reports the time spent on an article, sending its articleId, gameId and
 * communityId with the given time.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.CoroutineScope

class ReportCommunityStatRequest(
    private val communityDetailBean: CommunityDetailBean,
    private val time: Long
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // page is always sent as 1, whatever the article; only time and the bean fields vary
        // between calls.
        val map = arrayMapOf<String, Any>(
            "page" to 1,
            "articleId" to communityDetailBean.articleId,
            "time" to time,
            "gameId" to communityDetailBean.gameId,
            "communityId" to communityDetailBean.communityId
        )
        // Subscribing starts the request. The empty callbacks drop both the result and any error,
        // so a failed report is not passed on to this block.
        BTApp.getInstances().httpServer.reportAppStatTime(map.also { BasePresenter.addGetParams(it) })
            .subscribe({ }, { })
    }
}
