/*
 * Handles a tap on a chat-room game card. A card whose miniGame flag is 1 opens through
 * MiniGameManager and reports a mini-game click. Any other card opens through WebGameJumper and
 * reports an H5 click, but only when it carries both an H5 URL and screen data. Both reports use
 * the same fixed source label.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import app.base.core.minigame.MiniGameManager
import app.core.logic.web.H5GameInfo
import qsch.qtech.sq.analytics.EventTracker

/**
 * 聊天室游戏卡片点击监听器
 */
class ChatRoomGameCardClickListener(
    private val data: GetImGameCardBean.Data,
    private val fragment: ChatRoomFragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // A missing id falls back to 0 and missing name or appid to an empty string, so the launch
        // and report calls always get non-null values.
        val gameId = data.gameId ?: 0
        val gameName = data.gameName ?: ""
        val miniGameAppid = data.miniGameAppid ?: ""
        
        if (data.miniGame == 1) {
            MiniGameManager.instance.openGameWithCallback(
                fragment.requireActivity(),
                gameId,
                H5GameInfo(gameId, gameName),
                miniGameAppid
            )
            
            EventTracker.reportMiniGameClick(
                gameId,
                gameName,
                "我的群聊",
                miniGameAppid
            )
            // Returning here keeps a mini-game card from also taking the H5 path below.
            return
        }
        
        // If either h5url or gameScreens is null, the tap neither opens anything nor reports a
        // click.
        data.h5url?.let { h5url ->
            data.gameScreens?.let { gameScreens ->
                val gameIcon = data.gameIcon ?: ""
                WebGameJumper.getInstance().start(
                    fragment.requireActivity(),
                    h5url,
                    H5GameInfo(gameId, gameName, gameIcon),
                    gameScreens
                )
                
                EventTracker.reportH5GameClick(
                    gameId,
                    gameName,
                    "我的群聊",
                    h5url
                )
            }
        }
    }
}
