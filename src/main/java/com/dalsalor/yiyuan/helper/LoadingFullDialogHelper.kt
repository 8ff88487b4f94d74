/*
 * Keeps at most one loading dialog in the app and remembers which activity showed it. Showing a
 * new dialog first dismisses any earlier one. dismissLoadingFor closes the dialog only for the
 * activity that owns it.
 */
package com.dalsalor.yiyuan.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlin.LazyThreadSafetyMode

class LoadingFullDialogHelper {

    /**
     * Null when no dialog is tracked; every dismissal clears it.
     */
    private var activityDialog:Pair<AppCompatActivity,Dialog>?=null

    fun dismissLoading(){
        activityDialog?.let {
            // Dismissal is skipped for a destroyed or finishing activity, but the pair is still
            // cleared below either way.
            if(!it.first.isDestroyed && !it.first.isFinishing && it.second.isShowing){
                it.second.dismiss()
            }
        }
        activityDialog = null
    }

    private fun newLoadingDialog(context: Context,binding: ViewBinding): Dialog {
        return LoadingDialog(context, binding)
    }

    internal fun showLoadingDialog(binding: ViewBinding?, context: Context, activity: AppCompatActivity) {
        val finalBinding = binding?:DialogLoadingBinding.inflate(LayoutInflater.from(context))
        val dialog = newLoadingDialog(context, finalBinding)
        // dismissLoading resets the field, so the new pair must be stored after this call, not
        // before.
        dismissLoading()
        activityDialog = Pair(activity,dialog)
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    fun dismissLoadingFor(act: Activity) {
        activityDialog?.let {
            // Another activity's dialog stays open, so one screen cannot close another screen's
            // loading dialog.
            if(it.first==act){
                dismissLoading()
            }
        }
    }

    companion object{
        private val holder:LoadingFullDialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoadingFullDialogHelper()
        }

        @JvmStatic
        fun getInstance(): LoadingFullDialogHelper = holder
    }
}
