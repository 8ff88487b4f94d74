/*
 * Renders one name row of a classify list: the bean's select flag sets the check mark and the text
 * style, and a tap on the row passes the bound position to the optional click listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Typeface
import android.view.View
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding

class NameTipsHolder(val tipsNameBinding: TipsNameChartGameDialogBinding) : BaseViewHolder(tipsNameBinding) {

    fun bind(position: Int, bean: ClassifyNameBean, listener: ClassifyNameClickListener?) {

        // Both branches set all three properties because the holder is reused for other rows.
        // INVISIBLE rather than GONE keeps the check mark's space in the layout.
        if(bean.select) {
            tipsNameBinding.checkMark.visibility = View.VISIBLE
            tipsNameBinding.nameText.textSize = 17f
            tipsNameBinding.nameText.setTypeface(null, Typeface.BOLD)
        } else {
            tipsNameBinding.checkMark.visibility = View.INVISIBLE
            tipsNameBinding.nameText.textSize = 16f
            tipsNameBinding.nameText.setTypeface(null, Typeface.NORMAL)
        }

        tipsNameBinding.nameText.text = bean.classifyName

        tipsNameBinding.container.setOnClickListener {
            listener?.onClick(position)
        }
    }
}
