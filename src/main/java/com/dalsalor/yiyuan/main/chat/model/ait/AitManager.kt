package com.dalsalor.yiyuan.main.chat.model.ait

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welvezo.youxiaofugdtyz01.R

/**
 * 群聊 @ 功能：输入框中已插入的 @ 成员，以及收到的消息是否 @ 了自己（扩展字段 at_list）。
 */
object AitManager {

    /** 消息扩展字段中被 @ 的账号列表 */
    const val KEY_AT_LIST = "at_list"

    private val AIT_PATTERN = Regex("@[^\\s@]+")

    /** 输入框中插入的 @：位置和文字 → 成员 */
    val aitMap = LinkedHashMap<AitBean, MemberInfo>()

    fun hasAit(): Boolean = aitMap.isNotEmpty()

    /** 游客只能浏览，不能 @ 成员 */
    fun canAit(): Boolean {
        val nim = NimManager.getInstance()
        return !nim.account.isNullOrEmpty() && !nim.isPersistent
    }

    /**
     * 删除文字之前调用：去掉原文中已经不存在的 @ 记录，删除时只匹配仍然完整的 @
     */
    fun beforeTextDelete(text: CharSequence?) {
        val content = text?.toString().orEmpty()
        aitMap.keys.removeAll { bean -> !content.contains(bean.content) }
    }

    fun getAitAccounts(message: IMMessage): List<String> {
        return (message.remoteExtension?.get(KEY_AT_LIST) as? List<*>)?.mapNotNull { it?.toString() }.orEmpty()
    }

    fun isAitFor(message: IMMessage, account: String): Boolean = getAitAccounts(message).contains(account)

    /** 消息是否 @ 了当前登录的云信账号 */
    fun isAitMessage(message: IMMessage): Boolean {
        val account = NimManager.getInstance().account ?: return false
        return isAitFor(message, account)
    }

    /** 进入会话后清除该群的 @ 提示 */
    fun clearAit(recentContact: RecentContact?) {
        recentContact?.let { NewAitMessageManager.removeCache(it.contactId) }
    }

    /**
     * 消息文字中的 @ 昵称用主题色显示；没有 @ 任何人的消息原样返回
     */
    fun formatAitContent(content: String?, message: IMMessage): CharSequence {
        val text = SpannableString(content.orEmpty())
        if (getAitAccounts(message).isEmpty()) {
            return text
        }
        val color = ContextCompat.getColor(BTApp.getContext(), R.color.appColor)
        AIT_PATTERN.findAll(text).forEach {
            text.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
