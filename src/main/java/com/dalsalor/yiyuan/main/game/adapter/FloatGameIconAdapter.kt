package com.dalsalor.yiyuan.main.game.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils

/**
 * The icons of the games being played, shown in the web-game float ball. A click opens that game.
 */
class FloatGameIconAdapter(
    private var games: List<PlayingH5GameBean>,
    private val onGameClick: (PlayingH5GameBean) -> Unit
) : RecyclerView.Adapter<FloatGameIconAdapter.IconHolder>() {

    class IconHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    fun setNewData(list: List<PlayingH5GameBean>) {
        games = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val size = DensityUtils.dp2px(parent.context, 32)
        val margin = DensityUtils.dp2px(parent.context, 2)
        val icon = ImageView(parent.context)
        icon.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
            setMargins(margin, margin, margin, margin)
        }
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
        return IconHolder(icon)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val bean = games[position]
        Glide.with(holder.icon)
            .load(bean.gameIcon)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(holder.icon)
        holder.icon.setOnClickListener { onGameClick(bean) }
    }

    override fun getItemCount(): Int = games.size
}
