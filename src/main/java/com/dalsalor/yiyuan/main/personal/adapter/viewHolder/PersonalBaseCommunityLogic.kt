/*
 * Binds the shared header and text area of a personal-page community item. bind sets the body's
 * line limit and the circle entry's visibility, then bindContent draws the bold, emoji-replaced
 * title and parses the body into tvContent. A community click is reported when a parsed link
 * resolves to jump type 5.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.SpannableString
import android.view.View
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

interface PersonalBaseCommunityLogic {

    fun bind(binding: ItemPersonalCommunityBaseLayoutBinding, data: PersonalPublishArticleResult, picList: List<String>) {
        // An empty title leaves its space to the body: a title of "" gives 3 body lines, and any
        // other title gives 2.
        binding.tvContent.maxLines = if (data.title.isEmpty()) 3 else 2
        binding.communityLayout.apply {
            setOnClickListener { }
            // Hidden when circleId is empty, so an article without a circle shows no community
            // entry.
            visibility = if (data.circleId.isEmpty()) View.GONE else View.VISIBLE
        }
        bindContent(binding, data)
    }

    private fun bindContent(binding: ItemPersonalCommunityBaseLayoutBinding, data: PersonalPublishArticleResult) {
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvTitle.text = EmojiReplaceUtil.replaceEmoji(binding.root.context, SpannableString(data.title))
        // The callback receives the type of the clicked link, and only type 5 is reported, with
        // the article's ids.
        ArticleContentParse.parseContent(data.showComment, binding.tvContent) { type ->
            // 跳转类型为 5 时上报点击
            if (JumpKit.parseJumpType(type) == 5) {
                EventTracker.trackCommunityClick(data.gameId.toString(),
                    data.communityId,
                    data.circleId,
                    data.commentId)
            }
        }

    }
}
