package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.GameViewHolder

/**
 * The games the user has played, one MyGameResult a row, with a load-more footer.
 */
class MyGameAdapter(private val activity: Activity, var data: List<Any>) :
    LoadAdapter<RecyclerView.ViewHolder>() {

    override fun getDataItemCount(): Int = data.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GameViewHolder(ItemMyGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GameViewHolder).bind(activity, data[position] as MyGameResult)
    }
}
