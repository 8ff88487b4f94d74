/*
 * Shows a non-cancellable permission explanation whose three flags are set from permissionType,
 * and reports the user's answer through an optional callback before closing.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogPermissionAuthBinding

class PermissionAuthDialog(context: Context, val permissionType: Int , private val resultCallback: ((Boolean) -> Unit)?) :
    BaseDialog<DialogPermissionAuthBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setupCheckboxes()
        bindClickListeners()
    }

    override fun createBinding(): DialogPermissionAuthBinding {
        return DialogPermissionAuthBinding.inflate(layoutInflater)
    }

    private fun isType(type: Int) = permissionType == type

    private fun bindClickListeners(){
        // titleSecond answers true and titleFirst answers false; either one then dismisses.
        binding.titleSecond.setOnClickListener {
            resultCallback?.invoke(true)
            dismiss()
        }

        binding.titleFirst.setOnClickListener {
            resultCallback?.invoke(false)
            dismiss()
        }
    }

    private fun setupCheckboxes() {
        // Type 3 turns on all three flags. Otherwise only the flag matching the type is set: 1
        // sets forFlag, 2 sets secondFlag, and any other value clears all three.
        if (permissionType == 3){
            binding.forFlag = true
            binding.secondFlag = true
            binding.thirdFlag = true
        }else{
            binding.forFlag = isType(1)
            binding.secondFlag = isType(2)
            binding.thirdFlag = isType(3)
        }
    }
}
