/*
 * Suspend block that sends the stored comment id to the server's view-count increase call, using
 * the app-wide HTTP client.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.CoroutineScope

class IncreaseViewNumRequest(private val commentId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val httpServerKt = BTApp.getInstances().httpServerKt
        val map = ArrayMap<String, Any>()
        map["commentId"] = commentId
        // buildPostBody turns the one-entry map into the post body; the response is not read, and
        // the scope argument goes unused.
        httpServerKt.increaseViewNum(BasePresenter.buildPostBody(map))
    }
}
