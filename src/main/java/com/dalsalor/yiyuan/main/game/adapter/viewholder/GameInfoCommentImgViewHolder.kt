/*
 * Binds one image cell in a comment's image row: Glide loads the URL at the given position, the
 * cell is sized to a third of the row width left after 8dp of spacing, and a tap opens the image
 * reader at that same index over the whole list.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.DensityUtils
import java.util.ArrayList

class GameInfoCommentImgViewHolder(val binding: LayoutGameInfoCommentImgItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, urlList: ArrayList<String>, commentContentWidth: Int) {
        Glide.with(binding.root.context)
            .load(urlList[position])
            .into(binding.ivCommentImg)

        // 三张图片平分可用宽度
        val width = (commentContentWidth - DensityUtils.dp2px(binding.root.context, 8)) / 3
        binding.ivCommentImg.layoutParams.width = width

        binding.root.setOnClickListener {
            ImageReaderActivity.launch(binding.root.context, position, urlList)
        }
    }
}
