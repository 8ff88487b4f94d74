package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBinding

/**
 * The images of a review being written. An empty entry is the "add" cell that opens the picker;
 * a picture opens the viewer and its delete mark removes it.
 */
class CommentImgAdapter(private val imgList: List<String>) :
    RecyclerView.Adapter<CommentImgAdapter.Holder>() {

    interface ImageActionListener {
        fun onAddClick()

        fun onImageClick(position: Int)

        fun onDeleteClick(position: Int)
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
        val isAddCell = url.isEmpty()
        if (isAddCell) {
            holder.binding.ivImg.setImageDrawable(null)
        } else {
            Glide.with(holder.binding.ivImg).load(url).into(holder.binding.ivImg)
        }
        holder.binding.ivDelete.visibility = if (isAddCell) View.GONE else View.VISIBLE
        holder.binding.ivImg.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            if (isAddCell) listener?.onAddClick() else listener?.onImageClick(index)
        }
        holder.binding.ivDelete.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onDeleteClick(index)
        }
    }
}
