/*
 * Binds one followed-game row: it puts the result into the data binding, wires a game-detail click
 * and a wiki-area click, and sends analytics. Each click and impression builds a fresh TrackData
 * holding tab id "2" and the fragment and holder class names. The wiki click writes the game's
 * name and id into NimManager's shared wikiPostData, then opens the wiki page and reports event
 * 20. A row with wikiStatus 1 reports event 19 each time it is bound. bind must run before a
 * detail click, because openGameInfo reads the gameName that bind stores.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.fragment.MyFollowGamesFragment
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.collect.BaseCollectBean
import com.dalsalor.yiyuan.bean.collect.WikiGameInfoBean
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.core.logic.web.WikiWebHelper
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DataUploader
import qsch.qtech.qtech.user.AppManager
import app.base.core.api.listener.SdkIntListener
import qsch.qtech.sq.analytics.EventTracker

class MyFollowGamesHolder(var binding: ItemMyFollowGamesBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Name of the last bound game, which openGameInfo reads because the SdkIntListener hands back
     * only a game id.
     */
    private var gameName: String = ""

    fun bind(context: Context, myReserveGamesResult: MyFollowGamesResult) {

        binding.setGame(myReserveGamesResult)
        gameName = myReserveGamesResult.gameName

        // The opened page uses the id the binding layout passes in, while the reported name comes
        // from the gameName field.
        binding.setListener(SdkIntListener { gameId -> openGameInfo(context, gameId) })

        binding.wikiLayout.setOnClickListener { VdsAgent.lambdaOnClick(it)

            // Writes shared state on the NimManager singleton before the jump, so the wiki page
            // can read which game it came from; a click on another row overwrites it.
            NimManager.getInstance().wikiPostData.gameName = myReserveGamesResult.gameName
            NimManager.getInstance().wikiPostData.gameId = myReserveGamesResult.gameId
            val trackData = createTrackData()
            WikiWebActivity.jump(it.context, false, AppManager.buildEncyclopediaUrl(myReserveGamesResult.gameId),
                    WikiWebHelper.TYPE_DEFAULT, "", trackData)
            EventTracker.reportWikiClick(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
            reportEvent(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 20)
        }

        // This check runs on every bind, so a row that is recycled back into view reports event 19
        // again; the upload is launched in GlobalScope rather than run inside bind.
        if(myReserveGamesResult.wikiStatus == 1){
            GlobalScope.launch {
                reportEvent(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 19)
            }
        }

        // Posting queues the impression on the view's message queue, so it runs after bind
        // returns; a null gameOs is passed on as null.
        binding.root.post {
            val trackData = createTrackData()
            binding.root.trackGameImpression(
                trackData,
                null,
                myReserveGamesResult.gameId.toString(),
                myReserveGamesResult.gameName,
                myReserveGamesResult.gameOs?.toString()
            )
        }
    }

    /**
     * Wraps the game in a WikiGameInfoBean carrying the caller's event code (19 or 20 here) and
     * hands it to DataUploader.
     */
    private fun reportEvent(gameId: Int, gameName: String, event: Int) {
        val bean: BaseCollectBean = WikiGameInfoBean(gameId, gameName)
        bean.event = event
        DataUploader.uploadData(bean)
    }

    /**
     * Each call builds a new TrackData, so a value set on one copy never reaches another.
     */
    private fun createTrackData(): TrackData = TrackData.createTrackData(
        MyFollowGamesFragment::class.java.simpleName,
        this::class.java.simpleName
    ).apply { withTabId("2") }

    private fun openGameInfo(context: Context, gameId: Int) {
        GameInfoActivity.jump(context, gameId, createTrackData())
        EventTracker.reportMyGameClick(gameName, gameId, 2)
    }
}
