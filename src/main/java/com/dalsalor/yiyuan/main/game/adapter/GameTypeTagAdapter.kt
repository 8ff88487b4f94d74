/*
 * Shows a list of plain tag strings through the project's MVVM quick adapter base: createBinding
 * inflates one tag item per row, and convert writes the string into its text view.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemGameTypeTagBinding

import java.util.ArrayList

class GameTypeTagAdapter(data : ArrayList<String>): MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemGameTypeTagBinding>>(data){
    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemGameTypeTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemGameTypeTagBinding>, content: String) {
        // The string is shown as it is, with no formatting.
        holder.binding.textView.text = content
    }
}
