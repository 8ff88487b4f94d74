package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBinding

/**
 * The images picked for a reply: a tap previews one, the delete mark removes it. Empty entries
 * (uploads not finished) show no picture and no delete mark.
 */
class SubCommentImgAdapter(private val imgList: List<String>) :
    RecyclerView.Adapter<SubCommentImgAdapter.Holder>() {

    interface ImageActionListener {
        fun onPreview(position: Int)

        fun onRemove(position: Int)
    }

    class Holder(val binding: ItemSubCommentAddImgBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: ImageActionListener? = null

    fun setListener(listener: ImageActionListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = imgList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemSubCommentAddImgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val url = imgList[position]
        val hasImage = url.isNotEmpty()
        if (hasImage) {
            Glide.with(holder.binding.ivImg).load(url).into(holder.binding.ivImg)
        } else {
            holder.binding.ivImg.setImageDrawable(null)
        }
        holder.binding.ivDelete.visibility = if (hasImage) View.VISIBLE else View.GONE
        holder.binding.ivImg.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION && hasImage) listener?.onPreview(index)
        }
        holder.binding.ivDelete.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onRemove(index)
        }
    }
}
