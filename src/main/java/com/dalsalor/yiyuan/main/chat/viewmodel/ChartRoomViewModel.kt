package com.dalsalor.yiyuan.main.chat.viewmodel

import android.os.CountDownTimer
import androidx.collection.arrayMapOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.db.db.DownloadDataBase
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.core.common.im.util.SessionTypes

open class ChartRoomViewModel {

    val appointGroupEnterChartRoom by lazy { MutableLiveData<EnterChartBean>() }

    val enterChartRoom by lazy { MutableLiveData<EnterChartBean>() }

    /**
     * 是否存在底部栏
     * */
    val silenced=ObservableField<Boolean>()

    val cardVisible= ObservableField(false)

    /**
     * 倒计时文本
     * */
    val countDown= ObservableField<String>()



    /**
     * 底部栏
     * */
    private val unreadHint=MutableLiveData<ImGroupBottomNavigatorBean>()

    /**
     * 是否正在倒计时
     * */
    val onCountingDown = MutableLiveData(false)

    private inner class CountdownTimer(millis: Long) :
        CountDownTimer(millis, 1000L) {
        // 倒计时，单位秒
        private var countTime: Long = millis / 1000

        override fun onTick(millisUntilFinished: Long) {
            // Post-decrement shows the current value, then lowers it. For 5000 ms the first tick
            // shows "5s", and later ticks count down one second each.
            countDown.set("${countTime--}s")
        }

        override fun onFinish() {
            onCountingDown.value = false
            cardVisible.set(false)
        }
    }


    /**
     * 获取底部栏
     * @param tid 圈子ID
     * @param gameId 游戏ID
     * */
    open  suspend fun getBottomNavigator(tid:String,gameId:Int?){
        coroutineScope {
            // Reads local download tasks on IO while the bottom-bar request runs, so the two waits
            // overlap.
            val asyncTasks = async(Dispatchers.IO) {
                DownloadDataBase.getInstance(BTApp.getContext()).downloadTaskDao.allDownloadTask
            }
            val communityBar = BTApp.getInstances().httpServerKt.getImGroupBottomBar(BasePresenter.setGetParams(arrayMapOf("tid" to tid)))

            val tasks=asyncTasks.await()
            var result=communityBar.data?.find { it?.type==0 }
            // A type 0 entry is preferred. A type 1 entry takes its place only when gameId matches
            // a local download task. Without a type 0 entry, the type 1 entry is used, even if it
            // is null.
            communityBar.data?.find { it?.type==1 }.let {
                if(result!=null){
                    if(tasks.map { it.gameId }.contains(gameId)){
                        result=it
                    }
                }else{
                    result=it
                }
            }

            // True exactly when an entry was picked, which also means unreadHint gets a value.
            silenced.set(result!=null)
            result?.let { unreadHint.value=it }
        }
    }

    /**
     * 获取热评并作为本地消息插入会话
     * */
    open suspend fun getHowComment(tid:String,sessionType:Int){
        coroutineScope {
            val model=BTApp.getInstances().httpServerKt.getHotComment(BasePresenter.setGetParams(arrayMapOf("tid" to tid)))
            model.data?.let {
                val imAttachment= CommunityAttachment(
                    it.leftHorn,it.title,it.desc,it.img,it.link,it.nimName,it.group,it.groupPrefix, it.groupSuffix,it.commentId,
                    it.shareUserId,3,it.voteInfo,"",it.state,"","",it.rightHorn,it.imageNum,it.linkMsgType,it.topicType,GsonUtils.toJsonString(it.topicImgList),it.messageId,it.shareUserNickname)
                val config=CustomMessageConfig()
                // The inserted hot comment is not counted as unread.
                config.enableUnreadCount=false
                val message= MessageBuilder.createCustomMessage(tid, SessionTypes.create(sessionType),"",imAttachment,config)
                // Makes the local message appear as sent by the sharer's account.
                message.fromAccount=it.shareUserAccId
                NIMClient.getService(MsgService::class.java).insertLocalMessage(message,it.shareUserAccId)
            }
        }
    }

}
