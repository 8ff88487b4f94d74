/*
 * Shows a list of image strings as small round icons, each a ShapeableImageView built in code with
 * no layout file. onCreateViewHolder fixes a square size from DensityUtils.dp2px(context, 16).
 * onBindViewHolder applies the rounded style and passes the string at that position to Coil, which
 * loads it into the view asynchronously.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.qtech.user.DensityUtils
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.welvezo.youxiaofugdtyz01.R

class RewardIconAdapter(private val items: List<String>) :
    RecyclerView.Adapter<RewardIconAdapter.Holder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ShapeableImageView(parent.context)
        val size = DensityUtils.dp2px(parent.context, 16)
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        return Holder(imageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ShapeableImageView items.
        val itemView = holder.itemView as ShapeableImageView
        itemView.shapeAppearanceModel = ShapeAppearanceModel.builder(
            itemView.context,
            0,
            R.style.style_shapeable_imageview_rounded_circle
        ).build()

        itemView.load(items[position])
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
