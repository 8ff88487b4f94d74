package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * A game's forum: the community's web page of the game, in the app's web screen.
 */
class GameForumActivity : WebActivity() {

    object GameForumLauncher {
        private const val FORUM_URL = "https://h5.forum.example/game/community/"

        fun launch(context: Context, gameId: Int) {
            val intent = Intent(context, GameForumActivity::class.java)
            intent.putExtra("url", FORUM_URL + gameId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
