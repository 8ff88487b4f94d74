/*
 * Shows a list of member identities as title cards, binds each identity into its row's data
 * binding, and passes the tapped identity to the click callback. The first inflated row supplies
 * the title's default text colors and background, and every bind restores those before it may
 * apply custom colors. This matters because recycled rows can still hold colors from an earlier
 * identity.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.MemberIdentity
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding

import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.ColorUtils

class MemberTitleCardAdapter(
    private var data: List<MemberIdentity>,
    private var itemClick: (MemberIdentity) -> Unit
) : RecyclerView.Adapter<MemberTitleCardViewHolder>() {

    /**
     * Set once by the first onCreateViewHolder, so all later rows reuse that row's defaults.
     */
    private var titleDefaultsCaptured = false
    private var defaultTitleTextColors: ColorStateList? = null
    private var defaultTitleBackground: Drawable.ConstantState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberTitleCardViewHolder {
        val binding = ItemMemberTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (!titleDefaultsCaptured) {
            defaultTitleTextColors = binding.title.textColors
            // Stores the ConstantState rather than the Drawable, so each bind can create its own
            // drawable instance instead of sharing one between views.
            defaultTitleBackground = binding.title.background?.constantState
            titleDefaultsCaptured = true
        }
        return MemberTitleCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberTitleCardViewHolder, position: Int) {
        holder.binding.identity = data[position]
        // The lambda captures the position given at bind time and reads data[position] only when
        // the row is tapped.
        holder.binding.root.setOnClickListener {
            itemClick.invoke(data[position])
        }
        bindTitleColors(holder.binding, data[position])
    }

    private fun bindTitleColors(binding: ItemMemberTitleBinding, identity: MemberIdentity) {
        // Only type 4 identities with both frontColor and backColor non-empty are recolored; all
        // other rows get the layout's default title colors.
        defaultTitleTextColors?.let { binding.title.setTextColor(it) }
        // If the layout had no background, this sets it to null, which clears a color left by a
        // previous bind.
        binding.title.background = defaultTitleBackground?.newDrawable()
        if (identity.type == 4) {
            if (!AppManager.isEmptyString(identity.frontColor)
                && !AppManager.isEmptyString(identity.backColor)
            ) {
                binding.title.setTextColor(ColorUtils.colorFromString(identity.frontColor))
                binding.title.setBackgroundColor(ColorUtils.colorFromStringOrDefault(identity.backColor, "4B0B0D"))
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
