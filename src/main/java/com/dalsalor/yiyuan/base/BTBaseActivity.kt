package com.dalsalor.yiyuan.base

import androidx.appcompat.app.AppCompatActivity
import common.core.util.analytics.ToastUtils

open class BTBaseActivity : AppCompatActivity() {

    fun showToast_(text: String?){
        // Posts to the main thread, so callers on any thread can toast.
        runOnUiThread {
            ToastUtils.showToast(this,text)
        }
    }


}
