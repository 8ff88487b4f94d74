/*
 * Records one analytics event under a fixed event key and description each time it is invoked.
 */
package com.dalsalor.yiyuan.main.community.fragment

import qsch.qtech.sq.analytics.EventTracker

internal object FollowLoginClickTracker : Function0<Unit> {
    override fun invoke() {
        EventTracker.trackEvent(
            "appBottomBar_follow_login_view",
            "APP底部栏社区-关注页-登录按钮-点击量"
        )
    }
}
