/*
 * Shows information entries as rows with a title and a Glide-loaded image, and reports row taps
 * through the onItemClick callback. infoList, onItemClick and context are lateinit and assigned
 * from outside. The adapter reads infoList as soon as the RecyclerView asks for the count, and it
 * uses context for inflating and image loading. All three must therefore be assigned before the
 * adapter is attached, or access throws.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RelaSubjectBean
import com.dalsalor.yiyuan.databinding.ItemGameInformationBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.InformationViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.growingio.android.sdk.autoburry.VdsAgent

import java.util.ArrayList

class GameInformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var infoList:ArrayList<RelaSubjectBean.Data>
    lateinit var onItemClick:(position:Int)->Unit
    lateinit var context: Context
    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
       // Inflates with the assigned context rather than the parent's, so the row's theme follows
       // that context.
       var itemView = ItemGameInformationBinding.inflate(LayoutInflater.from(context),
             parent,false)
        return InformationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InformationViewHolder){
            // The listener is replaced on each bind and passes the position known at bind time to
            // onItemClick.
            holder.informationBinding.infoRoot.setOnClickListener{ view ->
                VdsAgent.lambdaOnClick(view)
                // The click view goes to the VdsAgent analytics agent first, then the callback
                // runs.
                onItemClick(position)
            }
            holder.informationBinding.title.text = infoList[position].title
            Glide.with(context)
                .load(infoList[position].url)
                .into(object : ImageViewTarget<Drawable>(holder.informationBinding.icon) {
                    // A null resource leaves the icon's current drawable in place.
                    override fun setResource(resource: Drawable?) {
                        resource?.let {
                            holder.informationBinding.icon.setImageDrawable(it)
                        }
                    }
                })

        }
    }
}
