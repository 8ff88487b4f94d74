/*
 * Fills a tag container with one clickable tag per hot search entry. Each tag opens the entry's
 * post page in WebActivity and then passes the chosen entry back to the caller. Clicks go through
 * a debouncing listener that compares the current time with a last-click time kept on the tag
 * view.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.TagHotCommunityBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import qsch.qtech.qtech.user.ColorUtils
import app.core.logic.web.lastClickTime

class ArticleSearchViewHolder(val binding: ItemArticleSearchBinding): RecyclerView.ViewHolder(binding.root) {

    fun setHotSearchList(list: List<HotSearchBean>, hotSearchBack: (HotSearchBean) -> Unit) {
        val context = binding.root.context
        // Clearing first keeps a holder that is bound again from stacking tags from its previous
        // list; an empty list leaves the container empty.
        binding.tagLayout.removeAllViews()
        list.forEachIndexed { _, item ->
            val tagLayoutBinding = TagHotCommunityBinding.inflate(LayoutInflater.from(context))
            tagLayoutBinding.run {
                titleText.text = item.title
                titleText.setTextColor(ColorUtils.colorFromStringOrDefault(item.color, "7E5134"))
                root.setOnClickListener(object : ClickDebounceListener(root, 800L) {
                    override fun onClickListener() {
                        WebActivity.jump(context, "https://web.example/game/community/post/detail/${item.commentId}")
                        hotSearchBack(item)
                    }
                })
            }
            binding.tagLayout.addView(tagLayoutBinding.root)
        }
    }

    // Ignores clicks that come within [interval] ms of the last accepted one, except on checkable views.
    private abstract class ClickDebounceListener(private val target: View, private val interval: Long) :
        View.OnClickListener {

        open fun onClickListener() {}

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime
            // With the last accepted click at 1000 ms and an interval of 800, a click at 1500 is
            // dropped, while one at 1900 goes through and becomes the new reference time.
            if (currentTime - lastClickTime > interval || target is Checkable) {
                target.lastClickTime = currentTime
                onClickListener()
            }
        }
    }
}
