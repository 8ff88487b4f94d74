package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class GameTopicBean(
    var data: DataBeanX = DataBeanX()
) : ApiResponse2() {
    data class DataBeanX(
        var contentList: List<ContentListBean> = emptyList(),
        var title: String = "",
        var id: Int = 0,
        var type: Int = 0,
        var pic: String = "",
        var picExt: String = "",
        var imgLoadingFinish: Boolean = false,
        var spreadType: Int = 0,
        var videoPath: String = "",
        var backgroundColor: String = "",
        var openComment: Int = 0,
        var isLoadFinish: Boolean = false,
        var praiseType: Int = 0,
        var likeShow: Int = 0,
        var subjectLabelList: List<SubjectLabel> = emptyList(),
        var moreLabel: Int = 0,
        var fontColor: String = ""
    ) {
        data class ContentListBean(
            var type: String = "",
            var data: Any? = null,
            var isShowBottom: Boolean = false
        ) {
            data class DataBean(
                var top: Boolean = false,
                var tagList: List<String> = emptyList(),
                var shortdesc: String = "",
                var gameId: Int = 0,
                var gameName: String = "",
                var isAppointGame: Boolean = false,
                var h5Game: Int = 0,
                var miniGame: Int = 0,
                var status: Int = 0,
                var reserve: Int = 0,
                var reserveStatus: Int = 0,
                var gameIcon: String = "",
                var h5url: String = "",
                var miniGameAppid: String = "",
                var gameScreens: List<String> = emptyList(),
                var gameOs: Int = 0,
                var gameNameSuffix: String = "",
                var score: Float = 0f,
                var openServerFirst: Int = 0,
                var gameNamePrefix: String = "",
                var openServerTimeStr: String = "",
                var isShowBg: Boolean = false,
                var isShowBottomSpace: Boolean = false,
                var gameTagList: List<String> = emptyList()
            )
        }
        data class SubjectLabel(
            var subjectId: String = "",
            var subjectLabelId: String = "",
            var labelName: String = ""
        )
    }
    data class Data(
        var title: String = "",
        var type: Int = 0,
        var id: Int = 0,
        var openComment: Int = 0,
        var praiseType: Int = 0,
        var likeShow: Int = 0,
        var subjectLabelList: List<DataBeanX.SubjectLabel> = emptyList(),
        var moreLabel: Int = 0,
        var backgroundColor: String = "",
        var fontColor: String = "",
        var contentList: List<String> = emptyList()
    )
}
