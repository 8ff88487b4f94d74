package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class GameTopicBean : ApiResponse2() {
    var data: DataBeanX? = null

    class DataBeanX {
        var contentList: List<ContentListBean> = emptyList()

        class ContentListBean {
            var data: DataBean? = null

            class DataBean
        }

        class SubjectLabel
    }
}
