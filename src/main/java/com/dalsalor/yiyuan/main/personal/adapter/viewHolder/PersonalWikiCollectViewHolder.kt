/*
 * Binds one collected wiki entry into a list row: it fills the data-binding layout, shows a
 * horizontal tag strip only when the entry has tags, switches the divider and sets a row click. A
 * click opens the entry's site URL in the wiki web activity with a hand-built card string and
 * track data, then reports the click with an owner label. The label depends on whether the
 * personal center being viewed is the user's own. Each bind resets visibility, adapter and
 * listener, so a recycled row shows nothing left over from its previous entry.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalWikiCollectTagAdapter
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import app.core.logic.web.WikiWebHelper
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class PersonalWikiCollectViewHolder(val binding: ItemPersonalWikiCollectLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Static, so it reads the context and tracking values from the holder passed in, which
         * must be the one bound to bean.
         */
        private fun onItemClick(
            holder: PersonalWikiCollectViewHolder,
            bean: PersonalWikiCollectBean,
            it: View
        ) {
            // The card string is built by hand from id and title, so id 7 with title A gives
            // {'contentcard_id':'7','contentcard_name':'A'}.
            WikiWebActivity.jump(
                holder.binding.root.context,
                false,
                bean.siteUrl,
                WikiWebHelper.TYPE_DEFAULT,
                "{" +
                        "'contentcard_id':'${bean.id}'," +
                        "'contentcard_name':'${bean.title}'" +
                        "}",
                holder.getTrackData()
            )
            // The entry id fills two argument positions of the tracking call.
            EventTracker.trackWikiCollectClick("百科", "${bean.id}", "${bean.id}", bean.siteUrl, holder.getOwnerLabel())
        }
    }

    fun bind(dataBean: PersonalWikiCollectBean, hideDivider: Boolean) {
        binding.setWikiCollectBean(dataBean)
        binding.titleText.paint.isFakeBoldText = true

        // A new tag adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous entry's tags.
        if (dataBean.tagName.isNotEmpty()) {
            binding.tagList.visibility = View.VISIBLE
            val tagAdapter = PersonalWikiCollectTagAdapter(dataBean.tagName)
            binding.tagList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.tagList.adapter = tagAdapter
            // Recycled holders are bound again; add the spacing only once
            if (binding.tagList.itemDecorationCount == 0) {
                binding.tagList.addItemDecoration(
                    MarginDecoration(
                        left = 0,
                        top = 0,
                        right = DensityUtils.dp2px(binding.root.context, 16),
                        bottom = 0
                    )
                )
            }
        } else {
            // GONE rather than INVISIBLE, so a row without tags takes no space for the strip.
            binding.tagList.visibility = View.GONE
        }

        // Both branches set visibility because a recycled holder may still carry the other state.
        if (hideDivider) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        // The listener is replaced on each bind and captures this dataBean, so a click always
        // reports the entry now shown.
        binding.clRoot.setOnClickListener {
            onItemClick(this, dataBean, it)
        }
    }

    /**
     * Read when the click happens, not when the row is bound.
     */
    private fun getOwnerLabel() = if (PersonalCenterActivity.isSelf()) "自己" else "他人"

    private fun getTrackData() = TrackData.createTrackData("个人中心", "收藏")
}
