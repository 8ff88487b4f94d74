/*
 * Shows the link description of a topic notice message in the notice layout.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.bean.chart.attachment.TranTopicNoticeAttachment
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.netease.nimlib.sdk.msg.model.IMMessage

class TopicNoticeViewHolder(
    messageBinding: LayoutTopicNoticeBinding
) : BaseViewHolder(messageBinding){
    var noticeBinding = messageBinding

    fun bindMessage(message:IMMessage){
        val attachment = message.attachment
        // Messages with other attachment types leave the current text as it is. A null data or
        // link_desc shows an empty string.
        if (attachment is TranTopicNoticeAttachment){
            val topicAttachment = attachment as? TranTopicNoticeAttachment
            noticeBinding.content.text = topicAttachment?.data?.link_desc ?:""
        }
    }
}
