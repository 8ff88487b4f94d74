/*
 * Shows H5 games in a RecyclerView; each row inflates LayoutH5GameBinding and hands all binding
 * work to H5GameViewHolder.bind, which receives the activity, the row position and the whole game
 * list rather than a single item.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.databinding.LayoutH5GameBinding
import com.dalsalor.yiyuan.main.game.viewmodel.H5GameViewHolder
import java.util.ArrayList

class H5GameAdapter(
    private var activity: Activity,
    private var h5GameList:ArrayList<H5GameBean>
): RecyclerView.Adapter<H5GameViewHolder>(){
    override fun getItemCount(): Int = h5GameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H5GameViewHolder {
       return H5GameViewHolder(LayoutH5GameBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: H5GameViewHolder, position: Int) {
        holder.bind(activity,position,h5GameList)
    }
}
