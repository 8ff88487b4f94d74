/*
 * Shows an activity card made of a banner image, an optional title and an impression report that
 * runs after the view is posted. Glide loads the banner as a bitmap, and the image view's height
 * is set from its aspect ratio. cardTarget keeps the current Glide target, so the next bindData on
 * a recycled holder clears the old request before starting a new one. That stops a late bitmap
 * from the previous item from landing in this one.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import base.common.module.main.download.tracker.support.findTrackValue
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.qtech.user.DensityUtils

/**
 * 活动卡片展示
 */
class ActiveCardViewHolder(var binding: ItemRecommendActiveCardBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private var cardTarget: CustomTarget<Bitmap>? = null


    fun bindData(data: RecommendResultBean, cardOptions: RequestOptions) {
        cardTarget?.let { Glide.with(itemView.context).clear(it) }
        cardTarget = Glide.with(itemView.context)
            .asBitmap()
            .apply(cardOptions)
            .load(data.pic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The height follows the image's aspect ratio across the screen width minus a
                    // 34 dp margin; for example, with 978 px available and a 750×300 bitmap the
                    // ratio is 2.5 and the height is 391 px after truncation.
                    val width = DensityUtils.getScreenWidth(itemView.context) - DensityUtils.dp2px(itemView.context,
                        34)
                    // The width is converted to Float so the ratio uses float division; a
                    // zero-height bitmap gives an infinite ratio and a height of 0.
                    val imageWith = resource.width.toFloat()
                    val imageHeight = resource.height
                    val ratio = imageWith / imageHeight
                    val targetHeight = width / ratio
                    val layoutParams: ViewGroup.LayoutParams = binding.cardImage.layoutParams
                    layoutParams.height = targetHeight.toInt()
                    binding.cardImage.layoutParams = layoutParams
                    binding.cardImage.setImageBitmap(resource)
                }

                // Glide calls this when the request is cleared, and showing the placeholder means
                // the view no longer holds the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.cardImage.setImageDrawable(placeholder)
                }

            })
        // An empty title hides the title view entirely instead of leaving blank space.
        if (data.title.isNotEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = data.title
        } else {
            binding.titleView.visibility = View.GONE
        }

        // Posted so the tab values are read once the item view is attached. bindingAdapterPosition
        // is read at that moment, giving a key such as "ActiveCardViewHolder3" for position 3, or
        // one ending in -1 if the holder was unbound first.
        binding.root.post {
            val trackData: TrackData = createTrackData(itemView, data)
            // The link URL and the package name (from gameOs) are passed only for linkType 2 and
            // are null otherwise; the fourth argument is an empty string.
            val linkUrl = if (data.linkType == 2) data.jumpurl else null
            val packageName = if (data.linkType == 2) data.gameOs else null
            binding.root.trackGameImpression(trackData,
                "${ActiveCardViewHolder::class.java.simpleName}${bindingAdapterPosition}", linkUrl, "", packageName)
        }
    }

    /**
     * Builds the list tracking payload from the card itself, with the index always 0. Tab name and
     * id come from the view's load_source_1 keys and may be null.
     */
    private fun createTrackData(view: View, item: RecommendResultBean): TrackData {
        val tabName = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?
        return TrackData.newListTrackBuilder()
            .build()
            .apply {
                withName(item.title)
                withId(item.keyId.toString())
                withIndex(0)
                withType(item.type.toString())
                withTabTitle(tabName)
                withTabId(tabId)
            }
    }
}
