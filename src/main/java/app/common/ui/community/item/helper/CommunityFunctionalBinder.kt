/*
 * Fills the post's action bar from a CommunityDetailBean and connects five click targets to the
 * matching FunctionalModuleCallback method. Every handler uses the same gate: a time window per
 * view, tracked through the lastClickTime extension, then SessionUtils.ensureLogin. The bean
 * reaches the callback only if both checks pass.
 */
package app.common.ui.community.item.helper

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import app.core.logic.web.lastClickTime
import common.lib.base.widget.community.reply.FunctionalModuleCallback
import qsch.qtech.qtech.user.SessionUtils

/**
 * 社区功能模块绑定器
 * 绑定收藏、点赞状态与计数，并为各按钮设置防重复点击且需登录的点击处理
 */
object CommunityFunctionalBinder {
    fun bindFunctionalModule(
        binding: LayoutCommunityFunctionalModuleBinding,
        bean: CommunityDetailBean,
        callback: FunctionalModuleCallback<CommunityDetailBean>
    ) {
        // 绑定数据到UI
        binding.llFollowRoot.visibility = View.VISIBLE
        // Only the value 1 counts as selected, so 0, null or any other value shows the icon
        // unselected.
        binding.ivCollect.isSelected = bean.collectStatus == 1
        binding.ivPraise.isSelected = bean.praiseSelf == 1
        // A null count falls back to zero, so the view shows "0" and not "null".
        binding.tvCollectCount.text = "${bean.collectTotal ?: 0L}"
        binding.tvReplyCount.text = "${bean.replayCountStr ?: 0}"
        binding.tvLikeCount.text = "${bean.likeCountStr ?: 0}"

        binding.tvAction.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A click passes if more than 400 ms have gone by since this view's last accepted
            // click, and always passes if the view is Checkable. Example: a click at 1000 is
            // accepted, a tap at 1300 is dropped and a tap at 1500 passes, because only accepted
            // clicks move the window.
            if (currentTime - it.lastClickTime > 400 || it is Checkable) {
                it.lastClickTime = currentTime
                // The time stamp is updated before the login check, so a tap that fails
                // ensureLogin still starts a new window.
                if (SessionUtils.ensureLogin(it.context)) {
                    callback.onComment(bean)
                }
            }
        }

        // 关注按钮点击
        binding.llFollowRoot.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Uses an 800 ms window, twice the action button's, and passes the bean to onCollect.
            if (currentTime - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTime
                if (SessionUtils.ensureLogin(it.context)) {
                    callback.onCollect(bean)
                }
            }
        }

        binding.llReplyRoot.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTime
                if (SessionUtils.ensureLogin(it.context)) {
                    callback.onReply(bean)
                }
            }
        }

        binding.ivPraise.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTime
                if (SessionUtils.ensureLogin(it.context)) {
                    callback.onLike(bean)
                }
            }
        }

        binding.llShareRoot.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTime
                if (SessionUtils.ensureLogin(it.context)) {
                    callback.onShare(bean)
                }
            }
        }
    }
}
