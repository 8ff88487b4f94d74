/*
 * A bottom sheet of options whose clicks arrive through a listener set on the data-binding layout.
 * Position 1 first checks for record-audio permission and position 2 for storage, both through
 * FlavorsUtil. If a check fails, the dialog stays open and mOnClick is not called. Otherwise the
 * position goes to mOnClick and the dialog closes.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.dalsalor.yiyuan.databinding.DialogBottomheadBinding
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.welvezo.youxiaofugdtyz01.R

class BottomHeadDialog(
    context: AppCompatActivity,
    var mOnClick: (Int) -> Unit
) :
    Dialog(context, R.style.customDialog_1) {

    var activity: AppCompatActivity = context

    interface OnItemClickListener2 {
        fun click(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        val binding = DialogBottomheadBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        binding.setListener(object : OnItemClickListener2 {
            override fun click(position: Int) {
                // Positions other than 1 and 2 pass straight through with no permission check.
                if (position == 1 && !FlavorsUtil.checkRecordAudioAndPrompt(activity)) return

                if (position == 2 && !FlavorsUtil.checkStorageAndPrompt(activity, true)) return

                mOnClick(position)
                dismiss()
            }
        })
    }
}
