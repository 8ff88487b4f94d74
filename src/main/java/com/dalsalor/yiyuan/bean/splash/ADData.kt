package com.dalsalor.yiyuan.bean.splash

data class ADData(
    var screenTemplate: ScreenTemplateInfo? = null,
    var image: String = "",
    var interactionType: Int = 0,
    var linkType: Int = 0,
    var videoUrl: String = "",
    var jumpurl: String = "",
    var gameOs: String = "",
    var isFullClickType: Boolean = false,
    var title: String = "",
    var id: Int = 0,
    var jumpContent: String = "",
    var isMovUpType: Boolean = false,
    var clickDetailTip: String = "",
    var isVideoType: Boolean = false,
    var bottomJumpTip: String = "",
    var isSharkType: Boolean = false
) {
    fun showBottomTitle(): Boolean = bottomJumpTip.isNotEmpty()
    fun showClickDetail(): Boolean = clickDetailTip.isNotEmpty()
}
