/*
 * Lists classify names in a RecyclerView and marks one of them as selected. selectItem writes the
 * select flag into the beans of the list given to the constructor, so the caller's list sees the
 * change. It then scrolls to the chosen row and redraws, and each row's holder is bound with its
 * bean and the current click listener.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NameTipsHolder

class TipsNameAdapter(private val context: Context, private var items: ArrayList<ClassifyNameBean>) : RecyclerView.Adapter<NameTipsHolder>() {

    /**
     * Stays null until setClickListener is called, and until then holders are bound with null.
     */
    private var clickListener: ClassifyNameClickListener? = null

    fun setClickListener(itemListener: ClassifyNameClickListener) {
        this.clickListener = itemListener
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun selectItem(recyclerView: RecyclerView, selectPosition:Int){
        if(this.items.size < 0) return
        // Exactly one bean ends up selected when selectPosition is in range. An out-of-range value
        // clears every flag and scrolls nowhere.
        for(pos in 0 until this.items.size){
            if(pos == selectPosition){
                this.items[pos].select = true
                recyclerView.scrollToPosition(pos)
            }else{
                this.items[pos].select = false
            }
        }
        this.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NameTipsHolder {
        return NameTipsHolder(TipsNameChartGameDialogBinding.inflate(LayoutInflater.from(this.context), parent, false))
    }

    override fun onBindViewHolder(holder: NameTipsHolder, i: Int) {
        holder.bind(i, this.items[i], this.clickListener)
    }


}
