/*
 * Lists card type icons, one row per drawable id in drawableIdList. Each holder gets its id and a
 * flag that is true only for the last row. A one-item list therefore flags its only row, and an
 * empty list binds nothing.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MoneyCardTypeHolder

class SaveCardTypeAdapter(val context:Context, val drawableIdList: ArrayList<Int>) : RecyclerView.Adapter<MoneyCardTypeHolder>() {

    override fun getItemCount(): Int {
        return this.drawableIdList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MoneyCardTypeHolder {
        return MoneyCardTypeHolder(
            MoneyCardLotteryItemBinding.inflate(
                LayoutInflater.from(
                    this.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MoneyCardTypeHolder, i: Int) {
        holder.setIcon(this.drawableIdList[i], i == this.drawableIdList.size - 1)
    }


}
