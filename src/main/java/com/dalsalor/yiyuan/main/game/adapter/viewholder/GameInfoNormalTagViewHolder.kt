/*
 * Binds a plain game tag chip from a GameInfoTypeTagBean. Background, text and arrow colours come
 * from the bean's colour strings, and fixed fallback strings are passed to ColorUtils. A tap opens
 * the tag's game list and records a click event with the current game's id and name.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagActivity
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.sq.analytics.EventTracker

class GameInfoNormalTagViewHolder(val binding: LayoutGameInfoNormalTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoTypeTagBean, gameId: String, gameName: String) {
        
        binding.bean = bean

        // The second argument is the fallback colour string handed to ColorUtils along with the
        // bean's own value.
        binding.layoutTag.setBackgroundColor(ColorUtils.colorFromStringOrDefault(bean.backgroundColor, "F0F0F5"))

        binding.tvTagName.setTextColor(ColorUtils.colorFromStringOrDefault(bean.wordColor, "5E5F66"))

        ContextCompat.getDrawable(binding.root.context, R.drawable.icon_arrow_svg)?.let { d ->
            val drawable = DrawableCompat.wrap(d)
            DrawableCompat.setTint(drawable, ColorUtils.colorFromStringOrDefault(bean.arrowsColor, "5E5F66"))
            binding.ivArrow.setImageDrawable(drawable)
        }

        binding.root.setOnClickListener {
            // The bean's name becomes the page title, and the numeric tagId is passed as a string.
            GameInfoTagActivity.start(binding.root.context, bean.name, bean.tagId.toString())

            EventTracker.trackTagClick(bean.name, gameId, gameName)
        }
    }
}
