/*
 * Shows up to nine image URLs, each cell's height set to a third of the screen width left after a
 * reserved width. Binding sets each URL on the generated item binding and attaches a debounced
 * click listener holding the bound position. A click that passes the debounce hands that position
 * to clickCallBack as an index into imgList.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.DensityUtils

class ArticleImgAdapter(private val imgList: List<String>, private val imageSize: Int, val clickCallBack: (index: Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Lists longer than nine show only their first nine entries; shorter lists show every
        // entry.
        return if (imgList.size > 9) 9 else imgList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityArticleImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleImgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ArticleImgViewHolder).binding){
            setImageSize(this.root.context, this.ivImage, imageSize)
            setImageUrl(imgList[position])
            root.setOnClickListener(ArticleImgClickListener(this.root, adapter = this@ArticleImgAdapter, position = position))
        }
    }

    fun setImageSize(context: Context, view: ImageView, size: Int){
        val margin = DensityUtils.dp2px(context, 4)
        val contentWidth = size - margin
        // Example: a 1080 px screen, size 120 and a 12 px margin give (1080 - 108) / 3 = 324 px.
        // Only the height is set, not the width.
        val imageWidth = (DensityUtils.getScreenWidth(context) - contentWidth) /3
        view.setViewHeight(imageWidth)
    }

    class ArticleImgClickListener(private val view: View, private val delayMillis:Long = 800, private val adapter: ArticleImgAdapter, private val position: Int): View.OnClickListener{
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val currentClickTime = System.currentTimeMillis()

            // A click counts only if more than delayMillis have passed since the last accepted
            // click on this view, or always when the view is Checkable.
            if (currentClickTime - view.lastClickTime > delayMillis || view is Checkable) {
                view.lastClickTime = currentClickTime
                adapter.clickCallBack(position)
            }
        }

    }
}
