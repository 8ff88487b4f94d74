/*
 * Shows a list of medal icons. Each icon is sized to itemSize, or to 22dp when itemSize is not
 * positive, and its image comes through the data-binding imageUrl variable. Attaching to a
 * RecyclerView adds a spacing decoration that offsets every item after the first. Tapping an icon,
 * throttled to 800 ms, reports its position and medal through MedalClickCallback.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewWidth
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.databinding.ItemMedalBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.MedalViewHolder
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import app.core.logic.web.singleClick

class MedalAdapter(
    val data: List<UserMedal>,
    private val itemSize: Int,
    val itemClick: MedalClickCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the bound position together with the medal found at it.
     */
    interface MedalClickCallback {
        fun onMedalClick(position: Int, medal: UserMedal)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The gap is dp2px(0), so items after the first get a left offset computed from zero dp.
        recyclerView.setSpace(DimenUtils.dp2px(0))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates MedalViewHolder, so this cast holds for every row.
        holder as MedalViewHolder
        // Without a given size the icon falls back to 22dp
        if (itemSize > 0) {
            // itemSize is applied directly as the view's height and width.
            holder.binding.ivMedalIcon.setViewHeight(itemSize)
            holder.binding.ivMedalIcon.setViewWidth(itemSize)
        }else{
            holder.binding.ivMedalIcon.setViewHeight(DensityUtils.dp2px(holder.binding.root.context, 22))
            holder.binding.ivMedalIcon.setViewWidth(DensityUtils.dp2px(holder.binding.root.context, 22))
        }
        holder.binding.imageUrl = data[position].zipImg
        holder.binding.root.singleClick({
            itemClick.onMedalClick(position, data[position])
        }, 800L)
        // Applies imageUrl right away rather than on the next frame, so a recycled row does not
        // briefly show its old medal.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MedalViewHolder(
            ItemMedalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Left spacing before every item except the first
    fun RecyclerView.setSpace(startSpan: Int) {
        addGridSpacing { position, _, outRect ->
            if (position > 0) {
                // At position 0 the outRect is left untouched.
                outRect.set(startSpan, 0, 0, 0)
            }
        }
    }
}
