/*
 * Suspend block that reports a read state for one article, sending its gameId and articleId to the
 * server's community read-stat call.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.CoroutineScope

class PostReadStateRequest(
    private val valid: Boolean,
    private val communityDetailBean: CommunityDetailBean
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // type is derived from valid: true sends 1 and false sends 0, so valid=false with gameId g
        // and articleId a sends type 0, g and a.
        val map = arrayMapOf<String, Any>(
            "type" to if (valid) 1 else 0,
            "gameId" to communityDetailBean.gameId,
            "articleId" to communityDetailBean.articleId
        )
        // the common parameters are added to the map itself, which is then sent
        BTApp.getInstances().httpServerKt.readCommunityStat(map.also { BasePresenter.addGetParams(it) })
    }
}
