package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean
import com.dalsalor.yiyuan.bean.other.PointViewBean

/**
 * The app-wide events between screens that do not know each other: game state changes, the chosen game to
 * discuss, H5 reservations, red packet notices, cloud errors, the home page float and the drainage dialog.
 */
class ClassifyEvent {

    val gameStateEvent = MutableLiveData<Int>()

    val discussLiveData = SingleLiveEvent<GameInfoBean>()

    val gioEvent = MutableLiveData<Int>()

    val h5SubscribeLiveData = MutableLiveData<H5SubscribeBean>()

    val chartRoomSystemMsgEvent = MutableLiveData<SysMsgBean>()

    val redPacketReversNumberEvent = MutableLiveData<SysMsgBean>()

    val cloudErrorEvent = MutableLiveData<CloudErrorBean>()

    val refreshCommonEmoji = MutableLiveData<Boolean>()

    val dismissDrainageEvent = MutableLiveData<PointViewBean>()

    val mainFloatEvent = MutableLiveData<Boolean>()

    private val showHomePagerEvent = MutableLiveData<Boolean>()

    /** Whether the home page float may show; every change is posted to howHomePagerEvent(). */
    var showHomePagerFloatData: Boolean = false
        set(value) {
            field = value
            showHomePagerEvent.postValue(value)
        }

    fun howHomePagerEvent(): LiveData<Boolean> = showHomePagerEvent

    fun setGameStateData(state: Int) {
        gameStateEvent.postValue(state)
    }

    fun setDiscussData(bean: GameInfoBean) {
        discussLiveData.postValue(bean)
    }

    fun setGioData(position: Int) {
        gioEvent.postValue(position)
    }

    fun setH5SubScribeState(bean: H5SubscribeBean) {
        h5SubscribeLiveData.postValue(bean)
    }

    fun setChartRoomSystemMsgData(bean: SysMsgBean) {
        chartRoomSystemMsgEvent.postValue(bean)
    }

    fun setRefreshCommonEmojiData(refresh: Boolean) {
        refreshCommonEmoji.postValue(refresh)
    }

    fun setFloatEventValue(value: Boolean) {
        mainFloatEvent.postValue(value)
    }

    companion object {
        val instance: ClassifyEvent by lazy { ClassifyEvent() }
    }
}
