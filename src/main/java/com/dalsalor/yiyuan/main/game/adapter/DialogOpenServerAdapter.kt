package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBinding

/**
 * The server list of the open-server dialog: each row shows one server and its time; tapping the
 * bell asks for a reminder (or cancels it) through onReserveClick.
 */
class DialogOpenServerAdapter(
    private val context: Context,
    private val dataList: List<OpenData>,
    private val onReserveClick: (OpenData) -> Unit
) : RecyclerView.Adapter<DialogOpenServerAdapter.Holder>() {

    class Holder(val binding: ItemOpenServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemOpenServiceBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.binding.setOpenData(item)
        holder.binding.executePendingBindings()
        holder.binding.iconImage.setOnClickListener { onReserveClick(item) }
    }

    /**
     * Redraws the row of this item after its reserveStatus changed.
     */
    fun updateItem(openData: OpenData) {
        val index = dataList.indexOfFirst { it === openData }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
