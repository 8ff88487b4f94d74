/*
 * Each emitted pair opens the admin dialog, with the paging bean first and the status second,
 * until the flow completes.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.flow.Flow

suspend fun CommunityDetailFragment.observePaging(flow: Flow<Pair<CommunityBeanPaging, CommunityStatusBean>>) {
    flow.collect {
        showAdminMoreDialog(it.first, it.second)
    }
}
