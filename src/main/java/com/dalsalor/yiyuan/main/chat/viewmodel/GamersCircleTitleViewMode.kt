package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * State of the gamer-circle title bar, shared by GamersCircleActivity and its tab fragments
 * (activity scope): circle and room names, the active-member count, the red dots.
 */
class GamersCircleTitleViewMode : ViewModel() {

    /** 当前群聊名称 */
    val roomName = ObservableField<String>("")

    /** 圈子名称（标题栏的 subtitleText） */
    val subtitle = ObservableField<String>("")

    /** 圈子名称：活动写入，标题栏读 subtitle，同一个字段 */
    val titleName get() = subtitle

    /** 活跃人数文案，如 "12人活跃" */
    val onlineCount = ObservableField<String>("")

    /** 标题栏红点 */
    val redDotVisible = ObservableField<Boolean>(false)

    /** 社区签到红点 */
    val showSignRed = ObservableField<Boolean>(false)

    /** 当前页的类型 id（帖子页为 commentId），用于上报 */
    var typeId: String? = null
        private set

    /** 社区 id of the last sign refresh */
    var communityId: Int = 0
        private set

    fun updateTypeId(typeId: String?) {
        this.typeId = typeId
    }

    /**
     * The title red dot follows the community sign-in: it shows while the sign red point is on and
     * the user has not signed in yet.
     */
    fun refreshCommunitySign(communityId: Int, signed: Boolean) {
        this.communityId = communityId
        if (signed) showSignRed.set(false)
        redDotVisible.set(showSignRed.get() == true)
    }
}
