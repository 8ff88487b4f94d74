/*
 * Throttles clicks using a last-click timestamp stored on targetView, and on each accepted click
 * asks SessionUtils to ensure the user is logged in.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.SessionUtils

/**
 * 防抖点击监听器
 *
 * @property targetView 目标视图
 * @property intervalMs 防抖间隔，单位毫秒
 * @property fragment 所在的聊天室页面
 */
class DebouncedClickListener(private val targetView: View, private val intervalMs: Long, private val fragment: ChatRoomFragment) :
    View.OnClickListener {
      override fun onClick(v: View) {
          val now = System.currentTimeMillis()
          val lastClickTime = targetView.lastClickTime

          // Checkable views skip the interval; e.g. with intervalMs 500, a click 300 ms after the
          // last accepted one is dropped.
          if (now - lastClickTime > intervalMs || targetView is Checkable) {
              targetView.lastClickTime = now
              SessionUtils.ensureLogin(fragment.requireContext())
          }
      }
}
