/*
 * Binds a ranking tag chip. It works like the plain tag chip but uses different fallback colour
 * strings. It also loads the bean's icon when one is present and hides the icon otherwise. A tap
 * opens the tag's ranking page and logs a rank-tag click with the current game's id and name.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagRankActivity
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class GameInfoRankTagViewHolder(val binding: LayoutGameInfoRankTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoTypeTagBean, gameId: String, gameName: String) {

        binding.bean = bean

        binding.layoutTag.setBackgroundColor(ColorUtils.colorFromStringOrDefault(bean.backgroundColor,  "FAEED2"))

        // Both branches set visibility because holders are recycled. Without the GONE branch, an
        // icon bound for an earlier tag would stay visible on a tag without one. GONE also removes
        // the icon's space from the chip.
        if (StringUtils2.isNotEmpty(bean.icon)) {
            Glide.with(binding.root.context).load(bean.icon).into(binding.ivIcon)
            binding.ivIcon.visibility = View.VISIBLE
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        binding.tvTagName.setTextColor(ColorUtils.colorFromStringOrDefault(bean.wordColor, "C37535"))

        ContextCompat.getDrawable(binding.root.context, R.drawable.icon_arrow_svg)?.let { d ->
            val drawable = DrawableCompat.wrap(d)
            // The arrow falls back to the same colour string as the text, so by default the arrow
            // and label match.
            DrawableCompat.setTint(drawable, ColorUtils.colorFromStringOrDefault(bean.arrowsColor, "C37535"))
            binding.ivArrow.setImageDrawable(drawable)
        }

        binding.root.setOnClickListener {
            // The ranking page title is taken from bean.title, while the click event below records
            // bean.name.
            GameInfoTagRankActivity.start(binding.root.context, bean.title, bean.tagId.toString())

            EventTracker.trackRankTagClick(bean.name, gameId, gameName)
        }
    }
}
