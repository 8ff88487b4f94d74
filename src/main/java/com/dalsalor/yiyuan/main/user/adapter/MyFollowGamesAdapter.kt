package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyFollowGamesHolder

/**
 * The games the user follows, one MyFollowGamesResult a row, with a load-more footer.
 */
class MyFollowGamesAdapter(private val activity: Activity, var data: List<Any>) :
    LoadAdapter<RecyclerView.ViewHolder>() {

    override fun getDataItemCount(): Int = data.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyFollowGamesHolder(ItemMyFollowGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyFollowGamesHolder).bind(activity, data[position] as MyFollowGamesResult)
    }
}
