/*
 * Hosts the gift area in one fragment container, showing either the gift list or a single gift's
 * details depending on whether a gift id was passed. Each of the three companion launchers shows a
 * toast and starts nothing when the network is down. initViewProperty reads the gift id and picks
 * the fragment, and initData tracks a page view only in the list case. The back key pops the
 * fragment back stack before it finishes the screen.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActGiftMainBinding
import com.dalsalor.yiyuan.main.gift.fragment.GiftDetailFragment
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 礼包专区主页
 */
class GiftMainActivity : BaseActivity() {
    /**
     * These extra keys are shared by the launchers, initViewProperty and initData, so renaming one
     * breaks the hand-off between them.
     */
    companion object GiftMainLauncher {

        /**
         * 游戏id标识
         */
        const val GAME_ID = "game_id"

        /**
         * 游戏名称标识
         */
        const val GAME_NAME = "game_name"

        /**
         * 礼包id标识
         */
        const val GIFT_ID = "gift_id"

        /**
         * 跳转到礼包主页
         */
        fun start(activity: Activity, gameId: Int, gameName: String) {
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            // Game id and name are read back in initData for tracking; no gift id is put, so the
            // screen opens on the list.
            val intent = Intent(activity, GiftMainActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
                putExtra(GAME_NAME, gameName)
            }
            activity.startActivity(intent)
        }

        /**
         * 跳转到礼包主页
         */
        fun startFromContext(context: Context, gameId: Int, gameName: String) {
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, GiftMainActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
                putExtra(GAME_NAME, gameName)
            }
            context.startActivity(intent)
        }

        /**
         * 跳转到礼包详情
         */
        fun startWithGiftId(context: Context, giftId: Int) {
            if (!SessionUtils.isNetworkConnected(context)) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }
            // Only the gift id is sent, so initData reads game id -1 and a null name, and skips
            // tracking because giftId is not -1.
            val intent = Intent(context, GiftMainActivity::class.java).apply {
                putExtra(GIFT_ID, giftId)
            }
            context.startActivity(intent)
        }

    }

    private lateinit var mBinding: ActGiftMainBinding

    private var giftId = 1

    override fun initViewProperty() {
        // -1 marks a missing extra: startWithGiftId gives a real id and the detail fragment, while
        // the other launchers leave it at -1 and get the list.
        giftId = intent.getIntExtra(GIFT_ID, -1)
        val fragment: BTBaseFragment = if (giftId == -1){
            GiftListFragment.create()
        }else{
            GiftDetailFragment.newInstance(giftId)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment, fragment)
            .commit()
    }

    override fun initData() {
        val name = intent.getStringExtra(GAME_NAME)
        val id = intent.getIntExtra(GAME_ID, -1)
        if (giftId == -1) EventTracker.trackGiftMainPage(name, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActGiftMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            // With an empty back stack the screen finishes, otherwise the top fragment entry is
            // popped; returning true keeps the default back handling from also running.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
