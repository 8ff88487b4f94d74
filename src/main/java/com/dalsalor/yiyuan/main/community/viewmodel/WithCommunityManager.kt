/*
 * Returns a copy of the paging item that holds a copy of the given manager, or null when there is
 * no manager.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

suspend fun withCommunityManager(
    paging: CommunityBeanPaging,
    manager: CommunityManagerBean?,
): CommunityBeanPaging {
    return paging.copy(userManager = manager?.copy())
}
