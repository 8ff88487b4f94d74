package com.dalsalor.yiyuan.main.game.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.bean.details.OrderType
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils

/**
 * The comment order choices of the game comment page (recent, hot, play time); the selected row
 * is drawn in the app colour.
 */
class GameCommentOrderTypeAdapter(data: ArrayList<OrderType>) :
    BaseMVVMSelectedAdapter<OrderType, BaseViewHolder>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            textSize = 13f
            val padding = DensityUtils.dp2px(parent.context, 10)
            setPadding(0, padding, 0, padding)
        }
        return ViewBinding { textView }
    }

    override fun convert(holder: BaseViewHolder, item: OrderType) {
        val textView = holder.itemView as TextView
        textView.text = item.desc
        // isSelected is set by BaseMVVMSelectedAdapter before convert runs.
        val color = if (textView.isSelected) com.norteria.webgame.R.color.appColor else R.color.color_FF17171A
        textView.setTextColor(ContextCompat.getColor(context, color))
    }
}
