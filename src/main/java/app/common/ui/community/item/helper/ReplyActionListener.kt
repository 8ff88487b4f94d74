/*
 * Declares the callbacks for actions on a CommunityDetailReplyBean: reply, praise, reward and
 * user-info taps tagged with a ReplyUserInfoType. It also has a more-menu callback that takes a
 * CommunityBeanPaging and a nullable CommunityMoreType.
 */
package app.common.ui.community.item.helper

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType

interface ReplyActionListener {
    fun onReply(reply: CommunityDetailReplyBean)
    fun onPraise(reply: CommunityDetailReplyBean)
    fun onUserInfoClick(reply: CommunityDetailReplyBean, type: ReplyUserInfoType)
    fun onMoreClick(bean: CommunityBeanPaging, isAdmin: CommunityMoreType?)
    fun onReward(reply: CommunityDetailReplyBean)
}
