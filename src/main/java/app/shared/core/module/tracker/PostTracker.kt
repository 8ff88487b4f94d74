/*
 * Sends game exposure, click and detail-view events to the server. For each list position, records
 * keeps the game and its last action, so repeat exposures are not resent, clicks need a prior
 * exposure, and a view can be traced back to the clicked position.
 */
package app.shared.core.module.tracker

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.main.helper.PostAction

object PostTracker {
    /**
     * Keyed by list position. The value holds the game id and the latest action at that position.
     */
    @JvmField
    val records = HashMap<Int, Pair<String, PostAction>>()

    fun clearRecords() {
        records.clear()
    }

    /**
     * Only the first exposure at a position since the last clear is sent. Later exposures just
     * reset the record to EXPOSURE, even after a click.
     */
    fun reportExposure(position : Int, gameId: String){
        if(records[position] == null){
            sendEvent(businessId = position, gameId = gameId, locationType = 0, eventType = PostAction.EXPOSURE.type)
        }
        records[position] = Pair(gameId, PostAction.EXPOSURE)
    }

    /**
     * A click at a position with no record is dropped. Otherwise the click is always sent, but the
     * record becomes CLICK only if the same game is still in the EXPOSURE state.
     */
    fun reportClick(position: Int, gameId : String) {
        val record = records[position]
        if(record != null){
            if(record.first == gameId && record.second.type == PostAction.EXPOSURE.type){
                records[position] = Pair(gameId, PostAction.CLICK)
            }
            sendEvent(businessId = position, gameId = gameId, locationType = 0, eventType = PostAction.CLICK.type)
        }
    }


    fun reportGameView(gameId : String) {
        // HashMap order is unspecified, so if several positions hold a click for this game, any
        // one of them may be taken.
        val record = records.entries.firstOrNull {
            it.value.first == gameId && it.value.second.type == PostAction.CLICK.type //找到是点击的条目
        }
        if(record != null) {
            records[record.key] = Pair(gameId, PostAction.GAME_VIEW)
            // A click recorded at position 0 is also sent without a businessId, because sendEvent
            // drops 0.
            sendEvent(businessId = record.key, gameId = gameId, locationType = 1, eventType = PostAction.GAME_VIEW.type)
        }else{
            //tips : game view 没有businessId
            sendEvent(businessId = 0, gameId = gameId, locationType = 1, eventType = PostAction.GAME_VIEW.type)
        }
    }

    @SuppressLint("CheckResult")
    fun sendEvent(gameId : String, businessId : Int, locationType : Int, eventType : Int){
        val bodyMap = hashMapOf<String, Any>()
        bodyMap["gameId"] = gameId
        // a businessId of 0 means there is none to send
        if (businessId != 0){
            bodyMap["businessId"] = businessId
        }
        bodyMap["locationType"] = locationType
        bodyMap["eventType"] = eventType
        BTApp.getInstances().httpServer.reportGameAction(BasePresenter.buildPostBody(bodyMap))
            .subscribe(this::onSuccess, this::onError)
    }

    private fun onSuccess(response: BaseDataModel<*>) {
    }

    private fun onError(e: Throwable) {
    }
}
