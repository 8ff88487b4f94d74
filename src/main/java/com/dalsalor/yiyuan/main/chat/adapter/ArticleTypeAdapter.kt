/*
 * Shows a row of article type labels whose text colour follows each entry's selected flag, and
 * reports a tap by passing the tapped position to the caller's callback. The adapter never changes
 * selection itself, so the caller must update the selected flags and refresh the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ItemArticleTypeBinding
import com.norteria.webgame.R
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ViewExtensions.postExpandClickArea

class ArticleTypeAdapter(val data: List<OrderList>, private val clickCallBack: (Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        with((holder as ArticleTypeViewHolder)) {
            binding.tvName.text = item.desc
            // Selected entries use the app accent colour; all others use the grey color_8A8A8F
            // resource.
            binding.tvName.setTextColor(if (item.selected) ColorUtil2.getColorValue(R.color.appColor) else ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_8A8A8F))
            // The label's touch area is enlarged by 4 dp, and the callback receives the position
            // captured at bind time.
            binding.tvName.postExpandClickArea({
                clickCallBack(position)
            }, DimenUtils.dp2px(4))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleTypeViewHolder(ItemArticleTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
