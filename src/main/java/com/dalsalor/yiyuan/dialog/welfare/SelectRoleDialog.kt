/*
 * Shows a bottom-anchored, animated full-screen dialog that lists roles and returns the one the
 * user taps. onCreate sets the title and builds the list: its height is set by item count and an
 * empty view is attached. A tap marks only that role as selected in roleList, closes the dialog
 * and passes the role to the callback.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare.adapter.RoleSelectAdapter

import cloud.talrolor.common.user.ext.DimenUtils

class SelectRoleDialog(
    context: Context,
    private var roleList: ArrayList<RoleBean>,
    private val selectCallBack: (RoleBean) -> Unit
) :
    BaseFullScreenDialog<DialogSelectRoleBinding>(context) {

    /**
     * Assigned in setupRecyclerView; setupEmptyView and the click handler use it, so they must run
     * after that assignment.
     */
    private lateinit var roleSelectAdapter: RoleSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.tvTitle.text = "请选择角色"
        setupRecyclerView()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldPlayAnimation(): Boolean {
        return true
    }

    override fun createBinding(): DialogSelectRoleBinding {
        return DialogSelectRoleBinding.inflate(layoutInflater)
    }

    fun setupEmptyView() {
        val emptyView = EmptyView(context)
        emptyView.setMessage("暂无数据")
        emptyView.setContentHorMargin(DimenUtils.dp2px(42, context))
        emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL)
        roleSelectAdapter.setEmptyView(emptyView)
    }

    fun setupRecyclerView() {

        roleSelectAdapter = RoleSelectAdapter(roleList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = roleSelectAdapter

        // More than 7 roles gives a 470dp list, fewer than 4 gives 240dp, and 4 to 7 keep the
        // layout's own height; for example, 5 roles changes nothing.
        if (roleList.size > 7){
            setListHeight(470)
        }else if (roleList.size < 4){
            setListHeight(240)
        }

        roleSelectAdapter.setOnItemClickListener { _, _, position ->
            roleList.forEachIndexed { index, roleBean ->  roleBean.isSelect = index == position  }
            roleSelectAdapter.notifyDataSetChanged()
            // The dialog is dismissed before the callback, which receives the tapped RoleBean with
            // isSelect now true.
            this.dismiss()
            selectCallBack.invoke(roleList[position])
        }

        setupEmptyView()
    }

    fun setListHeight(height: Int) {
        val param: ViewGroup.LayoutParams = binding.recyclerView.layoutParams
        // The height argument is in dp and is converted to pixels for this context.
        param.height = DimenUtils.dp2px(height, context)
        binding.recyclerView.layoutParams = param
    }

}
