/*
 * Reuses the gift list screen, with start passing the open type the parent reads in onCreate to
 * choose its mode.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent

/**
 * 我的礼包回收站列表
 */
class MyGiftListRecycleActivity : MyGiftListActivity() {
    companion object MyGiftListRecycleLauncher {
        fun start(context: Activity, openType: Int) {
            context.startActivity(Intent(context, MyGiftListRecycleActivity::class.java).apply {
                putExtra(OPEN_TYPE, openType)
            })
        }
    }
}
