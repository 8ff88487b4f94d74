/*
 * Lists reserve games with an optional leading title and a fixed footer. The row count is
 * data.size + 1, and the extra row is the footer. A String at index 0 becomes the title, and every
 * other data entry is bound as a HomeReserveGame. View types 1, 2 and 3 link getItemViewType to
 * onCreateViewHolder, so both must change together.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBinding
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveTitleViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.bindTitle
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGamesFootViewHolder
import com.welvezo.youxiaofugdtyz01.R

class GameReserveAdapter(
    private val activity: Activity,
    private var enterType: Int,
    private val data: List<Any>,
    private val titleDescIsEmpty: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // This is checked first, so with empty data the single row is the footer and data[0]
            // is never read.
            position == itemCount - 1 -> {
                3
            }
            position == 0 && data[0] is String -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameReserveTitleViewHolder) {
            val gap = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.game_reserve_list_horizontal_gap)
            // The extra 12dp top padding only applies when the title has no description. The
            // bottom padding is kept as it is.
            val paddingTop = if (titleDescIsEmpty) DimenUtils.dp2px(12, holder.itemView.context) else 0
            holder.itemView.setPadding(gap, paddingTop, gap, holder.itemView.paddingBottom)

            holder.binding.bindTitle(data[position] as String)
        } else if (holder is GameReserveViewHolder) {
            // The last two arguments tell the holder whether a title row leads the list and which
            // row it sits in.
            holder.setData(activity, data[position] as HomeReserveGame, enterType, data.getOrNull(0) is String, position)
        } else if (holder is NewGamesFootViewHolder) {
            val tips = activity.getString(R.string.new_game_module_footer_tips)
            holder.setFooterText(tips)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 or 3 builds a game row.
        return when (viewType) {
            1 -> GameReserveTitleViewHolder(ItemGameReserveTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> NewGamesFootViewHolder(LayoutNoNewGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> GameReserveViewHolder(ItemGameReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
