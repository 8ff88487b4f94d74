/*
 * Lists the games in progress in a bottom dialog that closes on an outside tap. Tapping an item
 * runs onItemClick and dismisses the dialog. Tapping an item's close control runs onCloseClick and
 * then removes every entry with that gameId from gameList, refreshing the adapter. The dialog
 * dismisses itself when no entries are left. Analytics events for showing the dialog and for the
 * cancel tap are sent separately for H5 games and mini games, based on WebGameEntranceFloatHelper.
 * The companion show builds the dialog and shows it in one call.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.DialogPlayingH5GameBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.PlayingH5GameAdapter
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import qsch.qtech.sq.analytics.EventTracker

class PlayingH5GameDialog(
    context: Context,
    var gameList: List<PlayingH5GameBean>,
    private val onItemClick: (PlayingH5GameBean) -> Unit,
    private val onCloseClick: (PlayingH5GameBean) -> Unit,
) : BaseFullScreenDialog<DialogPlayingH5GameBinding>(context) {

    /**
     * Assigned in initData; the close callback reads it only after the assignment has run.
     */
    lateinit var playingH5GameAdapter: PlayingH5GameAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initData()
    }

    override fun createBinding(): DialogPlayingH5GameBinding {
        return DialogPlayingH5GameBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData(){
        // Dismisses first and then logs; if both helper checks are true, both events are sent.
        binding.cancelText.setOnClickListener {
            dismiss()
            if (WebGameEntranceFloatHelper.INSTANCE.hasH5Game()) {
                EventTracker.trackEvent("h5game_floatingBall_close_click_count","H5游戏-全局悬浮球-关闭-点击量")
            }
            if (WebGameEntranceFloatHelper.INSTANCE.hasMiniGame()) {
                EventTracker.trackEvent("smallgame_Ball_close_click_count","小游戏-全局悬浮球-关闭-点击量")
            }
        }

        binding.rvGameList.initLayoutManager()
        // The first lambda handles item taps; the trailing lambda handles close taps.
        playingH5GameAdapter = PlayingH5GameAdapter(
            gameList, {
                onItemClick.invoke(it)
                dismiss()
            }
        ){
            onCloseClick.invoke(it)
            // If only one game is left, closing it empties the list, so filtering is skipped and
            // the dialog is dismissed.
            if(gameList.size == 1){
                dismiss()
            }else{
                // drop the closed game; close the dialog once none are left
                val list = ArrayList<PlayingH5GameBean>()
                // For example, closing B from [A, B, C] leaves [A, C]. Entries that share the
                // closed gameId are all dropped.
                gameList.forEach { gameItem ->
                    if(it.gameId != gameItem.gameId){
                        list.add(gameItem)
                    }
                }

                gameList = list

                // This can be empty when every remaining entry has the closed gameId, for example
                // [A, A'] with the same id.
                if(gameList.isNotEmpty()){
                    playingH5GameAdapter.setNewData(gameList)
                }else{
                    dismiss()
                }
            }
        }

        binding.rvGameList.adapter = playingH5GameAdapter
        // These view events are logged once per onCreate, after the adapter is attached.
        if (WebGameEntranceFloatHelper.INSTANCE.hasH5Game()) {
            EventTracker.trackEvent("h5game_floatingBall_popupcount", "H5游戏-全局悬浮球-弹窗-浏览量")
        }
        if (WebGameEntranceFloatHelper.INSTANCE.hasMiniGame()) {
            EventTracker.trackEvent("smallgame_floatingBall_popupcount", "小游戏-全局悬浮球-弹窗-浏览量")
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldPlayAnimation(): Boolean {
        return true
    }

    companion object {
        /**
         * Returns the dialog after show() has been called, so the caller can dismiss it later.
         */
        fun show(
            context: Context,
            data: List<PlayingH5GameBean>,
            onItemClick: (PlayingH5GameBean) -> Unit,
            onCloseClick: (PlayingH5GameBean) -> Unit,
        ): Dialog {
            return PlayingH5GameDialog(
                context,
                data,
                onItemClick,
                onCloseClick
            ).apply {
                show()
            }
        }
    }
}
