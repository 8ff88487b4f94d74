/*
 * Base activity whose showToast_ posts the toast to the UI thread, so it may be called from any
 * thread.
 */
package com.dalsalor.yiyuan.base

import androidx.appcompat.app.AppCompatActivity
import qsch.qtech.sq.analytics.ToastUtils2

open class BTBaseActivity : AppCompatActivity() {

    fun showToast_(text: String?){
        runOnUiThread {
            ToastUtils2.showToastWithContext(this,text)
        }
    }


}
