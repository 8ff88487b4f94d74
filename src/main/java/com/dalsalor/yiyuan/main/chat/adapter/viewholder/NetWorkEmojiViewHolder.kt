/*
 * Binds one network emoji cell in a four-column grid. It sizes the cell's spacer from the screen
 * width and shows an "added" or "add" label depending on isAdded. It loads the image through
 * GlideImageEngine and wires click and long-click to the listener. bind stores that listener in
 * actionListener before anything else, so bindLongClick, which bind calls last, reads the same
 * listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.common.callback.EmojiActionListener
import qsch.qtech.qtech.user.DensityUtils

class NetWorkEmojiViewHolder(val mBinding: NetworkEmojiItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    val columnCount = 4
    /**
     * This is replaced on each bind, so a long press always reports to the listener from the
     * latest bind.
     */
    var actionListener: EmojiActionListener? = null

    fun updateMargin(position: Int) {
        // Space left over by four 78dp columns and the 16dp side paddings, shared by the three gaps
        val totalMarginSpace =
            DensityUtils.getScreenWidth(mBinding.root.context) - DensityUtils.dp2px(mBinding.root.context, 78) * 4 - DensityUtils.dp2px(mBinding.root.context, 16) * 2
        // This uses integer division. If dp2px gives 234 for 78dp and 48 for 16dp on a 1080px
        // screen, the spare space is 1080 - 936 - 96 = 48, so margin is 16.
        val margin = totalMarginSpace / 3


        // Positions 3, 7, 11 and so on (remainder 3 with four columns) get 0, and every other
        // position gets margin. For example, position 5 gets 16 in the case above.
        val bottomMargin = if (position % columnCount == columnCount - 1) 0 else margin


        with(BaseExpandFun) {
            // The call runs inside with(BaseExpandFun) so that its setViewHeight extension is in
            // scope. The height passed is the 78dp cell plus bottomMargin.
            mBinding.networkEmojiMargin.setViewHeight(bottomMargin + DensityUtils.dp2px(mBinding.root.context, 78))
        }


    }



    fun bind(
        context: Context,
        position: Int,
        bean: NetworkEmojiBean,
        listener: EmojiActionListener?
    ) {

        actionListener = listener

        updateMargin(position)

        if (bean.isAdded == 1) {

            mBinding.addText.text = context.getString(R.string.string_added_emoji_text)
            mBinding.setSelected(true)
        } else {
            mBinding.addText.text = context.getString(R.string.string_network_emoji_add_tv)
            mBinding.setSelected(false)
        }

        mBinding.addText.setOnClickListener {

            // Only isAdded == 0 sends the selection. Any other value, including 1, shows the
            // already-added toast instead.
            if (bean.isAdded == 0) {
                actionListener?.onNetworkEmojiSelected(position, bean)
            } else {

                ToastUtils2.showToastWithContext(context, context.getString(R.string.toast_string_added_emoji_text))

            }


        }



        GlideImageEngine.instance.loadImage(context, bean.url, mBinding.ivNetworkEmoji)

        bindLongClick(bean, position)

    }

    fun bindLongClick(
        bean: NetworkEmojiBean,
        position: Int
    ) {
        mBinding.root.setOnLongClickListener {

            // Returning true consumes the long press.
            actionListener?.onNetworkEmojiClick(bean, position, mBinding.root)
            true
        }
    }
}
