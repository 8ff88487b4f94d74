/*
 * Shows reserved games through the data-count, create and bind hooks it overrides from
 * LoadAdapter. Each row inflates ItemReserveGamesBinding into a MyReserveGamesHolder that shares
 * one listener. Binding passes the activity and the item, cast to MyReserveGamesResult, to the
 * holder.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder

class MyReserveGamesAdapter(
    var data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {

    /**
     * Only the secondary constructor sets activity and listen. Both must be set before rows are
     * created or bound, because onCreateDataViewHolder reads listen and bind uses activity!!.
     */
    var activity: Activity? = null
    /**
     * Holds only the most recently inflated row binding, and each new holder overwrites it.
     */
    var binding: ItemReserveGamesBinding? = null
    lateinit var listen: MyReserveGamesHolder.GameActionListener

    constructor(activity: Activity, data: List<Any>, listen: MyReserveGamesHolder.GameActionListener) : this(data) {
        this.activity = activity
        this.listen = listen
    }

    override fun getDataItemCount(): Int {
        return data.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemReserveGamesBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return MyReserveGamesHolder(binding!!, listen)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every element of data must be a MyReserveGamesResult; any other type throws a
        // ClassCastException here.
        val reserveGame = data[position] as MyReserveGamesResult
        (holder as MyReserveGamesHolder).bind(activity!!, reserveGame)
    }
}
