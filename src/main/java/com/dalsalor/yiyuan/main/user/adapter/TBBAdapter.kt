/*
 * Shows TBBListBean result entries through data binding, then formats each entry's ttb amount
 * according to its sign, choosing both the text and its color.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.databinding.TbbItemBinding
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity
import com.norteria.webgame.R
import cloud.talrolor.common.user.ext.ColorUtil2

class TBBAdapter(val activity: RechargedListActivity, var items:List<TBBListBean.DataPageBean.ResultBean>):RecyclerView.Adapter<CommonVH<TbbItemBinding>>() {

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CommonVH<TbbItemBinding> {
        return CommonVH(TbbItemBinding.inflate(LayoutInflater.from(this.activity), parent,false))
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: CommonVH<TbbItemBinding>, i: Int) {
        this.items[i].let {
            holder.binding.setBean(it)
            // Applies the bound values immediately, so the text and color set below are not
            // replaced later by the binding's own pass.
            holder.binding.executePendingBindings()

            // Any "-" in ttb counts as negative. For example, "-20" is shown as is in red, while
            // "20" becomes "+20" in the app color.
            if (it.ttb.contains("-")) {
                holder.binding.tvAmount.text = "${it.ttb}"
                holder.binding.tvAmount.setTextColor(Color.parseColor("#EE5251"))
            } else {
                holder.binding.tvAmount.text = "+${it.ttb}"
                holder.binding.tvAmount.setTextColor(ColorUtil2.getColorValue(R.color.appColor))
            }
        }
    }

}
