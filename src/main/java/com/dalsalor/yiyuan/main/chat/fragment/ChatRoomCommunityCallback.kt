/*
 * Keeps NimManager's singleton community-manager data in step with each manager lookup, replacing
 * it on both success and failure.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.manager.NimManager
import app.core.common.callback.CommunityManagerCallback

/**
 * 圈子管理员回调接口实现：
 * - onManagerError：获取失败时重置NimManager中的管理员信息
 * - onManagerSuccess：获取成功时的处理，更新NimManager中管理员信息
 */
class ChatRoomCommunityCallback : CommunityManagerCallback {
    override fun onManagerError(massage: String) {
        // The error text is ignored; a new empty CommunityManagerBean replaces the stored value,
        // so earlier data does not survive a failed lookup.
        NimManager.getInstance().communityManager = CommunityManagerBean()
    }

    override fun onManagerSuccess(dataBean: CommunityManagerBean) {
        NimManager.getInstance().communityManager = dataBean
    }
}
