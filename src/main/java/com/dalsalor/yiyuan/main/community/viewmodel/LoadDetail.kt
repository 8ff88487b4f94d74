/*
 * Fetches an article's detail from the HTTP service and publishes it to the view model's detail
 * LiveData; on failure, the previous value stays.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadDetail(
    viewModel: CommunityDetailViewModel,
    articleId: String,
    clickSource: Int,
) {

    val params = ArrayMap<String, Any?>()

    params["articleId"] = articleId
    // -1 means there is no click source, so the key is left out of the request.
    if (clickSource != -1) {
        params["clickSource"] = clickSource
    }

    val model = BTApp.getInstances().httpServerKt.getCommunityDetail(params)
    if (model.isFail) return

    // Setting LiveData.value is allowed only on the main thread, so this scope must run there.
    viewModel.communityDetailLive.value = model.data
}
