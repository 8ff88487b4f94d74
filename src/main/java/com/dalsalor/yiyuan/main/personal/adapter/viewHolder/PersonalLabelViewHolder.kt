/*
 * Binds one personal-page label cell. bindData first sizes the cell for the column count, then
 * fills the number and title, and routes taps to the optional listener with the bound bean.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils

class PersonalLabelViewHolder(val binding: ItemPersonalLabelLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bindData(
        dataBean: PersonalLabelsBean,
        column: Int,
        onLabelClickListener: PersonalLabelAdapter.OnLabelClickListener?
    ) {
        //按列数设置宽度
        setColumn(column)
        //数目
        var number = "0"
        // An empty number string is shown as "0" rather than left blank.
        if (!AppManager.isEmptyString(dataBean.number)) {
            number = dataBean.number
        }
        binding.tvNumber.paint.isFakeBoldText = true
        binding.tvNumber.text = number
        binding.tvTitle.text = dataBean.title
        binding.root.setOnClickListener {
            onLabelClickListener?.onLabelClick(dataBean)
        }
    }

    /**
     * 为了跟随每行列数去控制控件的宽度
     */
    private fun setColumn(column: Int) {
        val space = DensityUtils.dp2px(binding.root.context, 32)
        val itemSpace = DensityUtils.dp2px(binding.root.context, 24) * (column - 1)
        val contentWidth = DensityUtils.getScreenWidth(binding.root.context)
        // Takes the screen width, removes 32dp of outer space and 24dp for each gap between
        // columns, then splits the rest evenly. For example, a 1080px screen at 3px per dp with 3
        // columns gives (1080 - 96 - 144) / 3 = 280px. Column must be at least 1.
        val itemWidth = (contentWidth - space - itemSpace) / column
        val layoutParams = binding.clLabel.layoutParams
        layoutParams.width = itemWidth
    }



}
