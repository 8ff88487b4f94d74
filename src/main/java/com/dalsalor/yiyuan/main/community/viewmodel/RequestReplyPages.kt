/*
 * Requests one page of nested comment replies from the HTTP service, adding a jump target on the
 * first page only.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

suspend fun requestReplyPages(
    request: Triple<String, Int, Int>,
    params: Map<String, Any>,
): BaseDataModel<PageData<CommunityDetailReplyBean>> {

    return BTApp.getInstances().httpServerKt.getCommentReplyNestList(
        params = if (request.third > 0 && params["pageNo"] == 1) {
            params.toMutableMap().apply {
                this["jumpArticleId"] = request.third
            }
        } else {
            params
        }
    )
}
