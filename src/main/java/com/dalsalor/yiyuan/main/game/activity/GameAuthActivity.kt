package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * A game's authorised-play activity (its 648 gift): the activity's web page, in the app's web
 * screen.
 */
class GameAuthActivity : WebActivity() {

    companion object {
        private const val AUTH_ACTIVITY_URL = "https://h5.example/game/auth/activity/"

        @JvmStatic
        fun launch(activity: Activity, gameId: Int) {
            val intent = Intent(activity, GameAuthActivity::class.java)
            intent.putExtra("url", AUTH_ACTIVITY_URL + gameId)
            activity.startActivity(intent)
        }
    }
}
