/*
 * Forwards an incoming link whose path is "/jumpMiniGame" and then closes. If AppManager lists a
 * MainActivity, the link's data Uri is put into a fresh Intent and passed, together with the top
 * activity, to JumpKit.handleDeepLink. When that does not happen, SplashActivity is started with
 * the link. Any other path only closes the page.
 */
package com.dalsalor.yiyuan.main.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import qsch.qtech.sq.analytics.JumpKit
import qsch.qtech.qtech.user.AppManager

/**
 * 小程序跳转转发页
 */
class MiniGameLaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "  onCreate:  data:" + intent?.data)
        // Only the path is compared; scheme, host and query are not checked, and a missing data
        // Uri gives a null path, so the whole block is skipped.
        if ("/jumpMiniGame" == intent.data?.path) {
            var isMainActivity = false
            for (activity in AppManager.getActivities()) {
                if (activity is MainActivity) {
                    isMainActivity = true
                    break
                }
            }
            // Stays false when no MainActivity is found or getTopActivity() returns null; either
            // case sends the link to the start-page fallback below.
            var jumped = false
            if (isMainActivity) {
                AppManager.getTopActivity()?.let {
                    val intent = Intent()
                    // The local val shadows the activity's intent, so this.intent is needed here.
                    // Only the data Uri is carried over; action, extras and flags are not copied.
                    intent.data = this.intent.data
                    JumpKit.handleDeepLink(it, intent)
                    jumped = true
                }
            }
            // If nothing took the link, the app's start page gets it in a new, cleared task and
            // hands it on to the main screen.
            if (!jumped) {
                // 没有可用的页面时，以新任务由启动页打开该链接
                Intent(this, SplashActivity::class.java).apply {
                    data = this@MiniGameLaunchActivity.intent.data
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }

            }
        }
        // Runs on every path, including a non-matching path, so this page never stays on screen.
        finish()
    }

    companion object {
        private const val TAG = "MiniGameLaunchActivity"
    }
}
