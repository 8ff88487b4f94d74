/*
 * A dialog that lists chat groups by their room names and reports the tapped group through
 * OnGroupSelectedListener. The caller must assign groupLit and groupSelectedListener before the
 * dialog is first shown. onCreate reads both, and a lateinit left unset throws there. Long lists
 * get a fixed-height scrolling area so the dialog does not grow without bound.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EnterChartBean.DataList
import com.dalsalor.yiyuan.databinding.NimDialogGroupListBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupBinding

import qsch.qtech.qtech.user.DensityUtils

class NimGroupListDialog(context: Context) :
    Dialog(context) {
    private val mBinding by lazy { NimDialogGroupListBinding.inflate(layoutInflater) }
    lateinit var groupLit: ArrayList<DataList>
    lateinit var groupSelectedListener: OnGroupSelectedListener
    private lateinit var nimGroupAdapter: GroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nimGroupAdapter = GroupAdapter(groupLit)
        // Dismisses first, then reports groupLit[position]; the adapter wraps the same list, so
        // positions match.
        nimGroupAdapter.setOnItemClickListener { adapter, view, position ->
            this.dismiss()
            groupSelectedListener.onGroupSelected(groupLit[position])
        }
        // Above five groups the list is capped at 250dp and scrolls; with six groups, for example,
        // the height is fixed at 250dp, while five or fewer keep their natural height.
        if (groupLit.size > 5) {
            with(BaseExpandFun) { mBinding.groupRecyclerView.setViewHeight(DensityUtils.dp2px(this@NimGroupListDialog.context, 250)) }
        }
        mBinding.groupRecyclerView.layoutManager = LinearLayoutManager(this.context)
        mBinding.groupRecyclerView.adapter = nimGroupAdapter
        setContentView(mBinding.root)
    }
    private inner class GroupAdapter(private val items: ArrayList<DataList>) : MVVMBaseQuickAdapter<DataList, MVVMBaseViewHolder<NimItemGroupBinding>>(items) {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return NimItemGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(holder: MVVMBaseViewHolder<NimItemGroupBinding>, item: DataList) {
            holder.binding.setTitle(item.realRoomName)
            // Passes true for every row except the last one, so the last row alone is bound with
            // selected false.
            holder.binding.setSelected(holder.layoutPosition != items.size - 1)
        }

    }

    interface OnGroupSelectedListener {
        fun onGroupSelected(group: DataList)
    }

}
