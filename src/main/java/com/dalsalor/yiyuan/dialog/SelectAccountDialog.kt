/*
 * Shows a non-cancelable full-screen list of accounts and hands the one the user picks to
 * onOkCallBack. The selection lives in each SmallAccountBean's select flag. initSelectState seeds
 * the flag from defaultFlag, and a row click rewrites it. getSelectedItem reads it back when
 * confirm is pressed. These beans are the caller's own objects, so their flags stay changed after
 * the dialog closes.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.databinding.DialogSelectAccountBinding
import com.dalsalor.yiyuan.main.user.adapter.AccountSelectAdapter
import com.dalsalor.yiyuan.main.user.view.AccountSelectDecoration
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.ToastUtils2

class SelectAccountDialog(context: Context, var accountList: ArrayList<SmallAccountBean>, var onOkCallBack: (SmallAccountBean) -> Unit):BaseFullScreenDialog<DialogSelectAccountBinding>(context) {
    override fun createBinding(): DialogSelectAccountBinding {
        return DialogSelectAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    fun initView() {
        initSelectState(accountList)
        val accountSelectAdapter = AccountSelectAdapter(accountList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = accountSelectAdapter
        binding.recyclerView.addItemDecoration(AccountSelectDecoration(
            DensityUtils.dp2px(context, 26),
            DensityUtils.dp2px(context, 26),
            DensityUtils.dp2px(context, 17)
        ))
        // Cap the list height once it holds more than five accounts
        if (accountList.size > 5) {
            val layoutParams = binding.recyclerView.layoutParams
            // With six or more accounts the list is fixed at 190 dp and scrolls. With five or
            // fewer, it keeps the layout's own height.
            layoutParams.height = DensityUtils.dp2px(context, 190)
            binding.recyclerView.layoutParams = layoutParams
        }

        accountSelectAdapter.setOnItemClickListener { _, _, position ->
            accountList.forEachIndexed { index, smallAccountBean ->
                smallAccountBean.select = position == index
            }
            accountSelectAdapter.notifyDataSetChanged()
        }
    }

    fun initListener() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            val selectedItem = getSelectedItem()
            if (selectedItem != null) {
                // The dialog is dismissed before the callback runs. If nothing is selected, for
                // example when no bean had defaultFlag 1 and no row was tapped, a toast appears
                // and the dialog stays open.
                dismiss()
                onOkCallBack(selectedItem)
            } else {
                ToastUtils2.showToastWithContext(context, context.getString(R.string.please_select_account))
            }
        }
    }

    fun getSelectedItem(): SmallAccountBean? {
        return accountList.find {
            it.select
        }
    }

    // Preselect the account flagged as default
    fun initSelectState(list:ArrayList<SmallAccountBean>) {
        list.forEach {
            // Only defaultFlag 1 counts as default. If several beans carry it, they all start
            // selected, and confirm would return the first of them.
            it.select = (it.defaultFlag == 1)
        }
    }
}
