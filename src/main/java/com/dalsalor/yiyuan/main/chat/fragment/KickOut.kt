/*
 * When kicked out, toasts the string_another_path_login text through the application context, then
 * finishes the activity.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.app.BTApp
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.ToastUtils2

private fun ChatRoomFragment.onKickOut() {
    ToastUtils2.showToastWithContext(BTApp.getContext(), getString(R.string.string_another_path_login))
    finishActivity()
}
