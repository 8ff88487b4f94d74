/*
 * Passes the collected manager bean unchanged to the view model's bindCommunityManager.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

fun CommunityDetailFragment.onManagerCollected(it: CommunityManagerBean) {
    getViewModel().bindCommunityManager(it)
}
