/*
 * Drives a chat team screen: it loads an activity bar plus red-packet tips, handles the red-packet
 * buttons (receive, remind, reserve, download) and activity sign-up, and publishes results to
 * observers through LiveData. initActivityData zips two requests, and activityResultZipper may pin
 * the first claimable red packet at the head of the activity list, in which case it drops the tips
 * result. redPackets is the working red-packet list; replaceRedPackets and updateRedPackets
 * overwrite it and post it. Each request stores its disposable in subscriptionMap under a key and
 * disposes the earlier one first, so repeating a call cancels that call's pending request.
 * reserveGame and reserveGameForRedPacket share the "game/reserve" key.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GetImGameDetailBean
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import qsch.qtech.qtech.if_.error.ApiObserver
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class ChatActivityViewModel : BaseViewModel() {

    /**
     * Sent as "tid" by setRedPacketRemind, signUpActivity, initActivityData and refreshRedPacket;
     * while null, those requests send "".
     */
    var teamId : String? = null

    private val _activityList = MutableLiveData<List<ExpandableActivityBean>?>()
    val activityListLive : LiveData<List<ExpandableActivityBean>?>
        get() = _activityList

    /**
     * The Boolean is true only when the list comes from initActivityData; refreshRedPacket and
     * updateRedPackets post false.
     */
    private val _redPacketListState = MutableLiveData<Pair<List<RedEnvelopeBean>,Boolean>>()
    val redPacketListStateLive : LiveData<Pair<List<RedEnvelopeBean>, Boolean>>
        get() = _redPacketListState


    /**
     * Receives a copy of the tapped packet with status = 1; redPackets itself is not changed by a
     * receive.
     */
    private val _receivedRedPacket = MutableLiveData<RedEnvelopeBean>()
    val receivedRedPacketLive : LiveData<RedEnvelopeBean>
        get() = _receivedRedPacket

    private val _downloadEntity = MutableLiveData<DownloadEntity>()
    val downloadEntityLive : LiveData<DownloadEntity>
        get() = _downloadEntity

    /**
     * Posts the tapped bean unchanged; no request is made here, so observers decide what follows
     * (for example calling setRedPacketRemind).
     */
    private val _remindRedPacket = MutableLiveData<RedEnvelopeBean>()
    val remindRedPacketLive : LiveData<RedEnvelopeBean>
        get() = _remindRedPacket

    /**
     * Holds the shortcutBarId string of the last activity whose sign-up request succeeded.
     */
    private val _signedUpActivityId = MutableLiveData<String?>()
    val signedUpActivityIdLive : LiveData<String?>
        get() = _signedUpActivityId

    /**
     * Posted when an install-condition activity has no matching download record, with activityId
     * and activityName copied from the activity.
     */
    private val _gameDetail = MutableLiveData<GetImGameDetailBean?>()
    val gameDetailLive : LiveData<GetImGameDetailBean?>
        get() = _gameDetail

    /**
     * Posted when a reserve-condition activity's game is not yet reserved (reserve != 1), filled
     * the same way as _gameDetail.
     */
    private val _reserveGameDetail = MutableLiveData<GetImGameDetailBean?>()
    val reserveGameDetailLive : LiveData<GetImGameDetailBean?>
        get() = _reserveGameDetail

    /**
     * Working copy of red packets; it is only ever replaced as a whole through replaceRedPackets.
     */
    private val redPackets = mutableListOf<RedEnvelopeBean>()


    fun setRedPacketRemind(data: RedEnvelopeBean){

        val requestMap = mutableMapOf<String,Any>().apply {
            this["hbId"] = data.id
            this["pollingId"] = data.pollingId
            this["tid"] = teamId ?: ""
        }
        // On success this toasts, tracks use, then rebuilds redPackets with the matching id's copy
        // set to remindStatus = 1 and posts it; on failure it only toasts.
        BTApp.getInstances().httpServer.setHbRemind(setPostParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<BaseDataModel<String?>>(null).apply {
                setOnSubscribe {
                    // Disposing the stored subscription first cancels any earlier remind request
                    // still pending under this key.
                    subscriptionMap["yunXinImApp/setHbRemind"]?.dispose()
                    subscriptionMap["yunXinImApp/setHbRemind"] = it
                }
                setOnNext {
                    if(it.isFail){
                        ToastUtils2.showToast(it.message)
                        return@setOnNext
                    }
                    ToastUtils2.showToast("设置成功,届时我们将短信通知提示您")

                    reportRedPacketUse(data)

                    val  transData = data.copy(remindStatus = 1)
                    // Matching is by id only; if no entry has data.id, the unchanged list is still
                    // re-posted.
                    updateRedPackets(redPackets.map {
                        when{
                            it.id == transData.id -> transData
                            else -> it
                        }
                    })
                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                }
            })




    }
    /**
     * 报名活动（有游戏条件）
     */
    fun signUpForGameActivity(gameData: GetImGameDetailBean) {
        // An empty activityId is passed on as "", which reaches toInt() in signUpActivity.
        signUpActivity(gameData.activityId ?: "") {
            reportGameActivity(gameData,it)
        }
    }

    fun onRedPacketAction(data: RedEnvelopeBean, state: ChatActivityViewRedPacketHolder.ActionButtonState) {

        // When interceptAction() returns true, no button state is handled and nothing is tracked
        // or posted.
        if (NimManager.getInstance().interceptAction()) {
            return
        }

        when(state){
            ChatActivityViewRedPacketHolder.ActionButtonState.RECEIVE -> {
                // 接收红包
                _receivedRedPacket.postValue(data.copy(status = 1))

                // 上报领取
                EventTracker.trackRedPacketReceive(NimManager.getInstance().roomId , NimManager.getInstance().roomName , data.type, data.id , data.pollingId)

            }
            ChatActivityViewRedPacketHolder.ActionButtonState.REMIND -> {
                // 提醒红包
                _remindRedPacket.postValue(data)

                EventTracker.trackRedPacketRemind(NimManager.getInstance().roomId , NimManager.getInstance().roomName, data.type, data.id, data.pollingId)

            }
            // Tracking runs even when imGoodGameVo is null, with 0 and "" in place of the game
            // fields; the reserve request only runs when imGoodGameVo is present.
            ChatActivityViewRedPacketHolder.ActionButtonState.RESERVE -> {
                // 预约红包
                EventTracker.trackReserveClick(data.imGoodGameVo?.gameId ?: 0,data.imGoodGameVo?.gameName ?: "", NimManager.getInstance().roomId,"1","10",NimManager.getInstance().roomName, data.imGoodGameVo?.gameOs ?: "")

                data.imGoodGameVo?.apply {
                    reserveGameForRedPacket(gameId ,data)
                }
            }
            // Reuses the existing download task for the game id if one exists, otherwise builds a
            // new entity from the red packet, then updates its status before re-posting and
            // tracking.
            ChatActivityViewRedPacketHolder.ActionButtonState.DOWNLOAD -> {


                ( DownloadTaskManager.peekInstance().findByGameId(data.imGoodGameVo?.gameId ?: 0)
                    ?: DownloadDao2.createDownEntityData(data)
                    ).apply {
                        DownloadDao2.updateStatus(this,31)
                    // 更新红包列表
                    updateRedPackets()
                    // 发送数据改变
                    _downloadEntity.postValue(this)
                    // 上报
                    EventTracker.trackDownload(this,Constants2.appTag)
                }
            }
            else ->{}
        }
    }

    /**
     * Clear runs before addAll, so the argument must be a separate list, never redPackets itself,
     * or both would end up empty.
     */
    private fun replaceRedPackets(list: List<RedEnvelopeBean>){
        redPackets.clear()
        redPackets.addAll(list)
    }

    /**
     * 报名活动
     */
    fun signUpActivity(shortcutBarId : String, onResult:(isSuccess:Boolean)->Unit) {

        val params = mutableMapOf<String,Any>().apply {
            // shortcutBarId must be a decimal integer string; toInt() throws before any request is
            // sent otherwise.
            this["shortcutBarId"] = shortcutBarId.toInt()
            this["tid"] = teamId ?: ""
        }

        BTApp.getInstances().httpServer.joinBarActivity(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<BaseDataModel<Any?>>(null).apply {
                setOnSubscribe {
                    subscriptionMap["yunXinImApp/joinBarActivity"]?.dispose()
                    subscriptionMap["yunXinImApp/joinBarActivity"] = it
                }
                setOnNext {
                    // onResult is called before the failure check, so callers learn both outcomes;
                    // the error path also reports false.
                    onResult.invoke(it.isSuccess)
                    ToastUtils2.showToast(it.message)

                    if(it.isFail){
                        return@setOnNext
                    }
                    _signedUpActivityId.postValue(shortcutBarId)
                }
                setOnError {
                    onResult.invoke(false)
                    ToastUtils2.showToast(it.msg)
                }
            })
    }
    /**
     * 报名活动
     */
    fun signUpActivityForBean(bean : NimQuickBean){
        // Sign-up started this way is tracked as the first step, along with the request's result.
        signUpActivity(bean.id){
            sendSignUpNotice(bean,true,it)
        }
    }
    
    /**
     * 上报红包领取使用
     */
    fun reportRedPacketUse( bean : RedEnvelopeBean) {
        // Tracks with NimManager's teamId, not this view model's teamId field.
        EventTracker.trackRedPacketUse(NimManager.getInstance().teamId,NimManager.getInstance().roomName,bean.id,bean.pollingId,true)
    }

    /**
     * 检查活动报名
     */
    fun checkActivitySignUp(activity: NimQuickBean) {

        if (NimManager.getInstance().interceptAction()) {
            return
        }
        // Only joinCondition 1 (install) and 2 (reserve) need the game-detail check; any other
        // value, e.g. 0, signs up immediately.
        if(activity.joinCondition != 1 && activity.joinCondition != 2){
            // 无报名条件
            signUpActivityForBean(activity)
            return
        }
        val params = mutableMapOf<String,Any>().apply {
            this["businessType"] = 1
            // activity.condition is sent as the gameId to look up the required game.
            this["gameId"] = activity.condition

        }

        BTApp.getInstances().httpServer.getImGameDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<BaseDataModel<GetImGameDetailBean?>>(null).apply {
                setOnSubscribe {
                    subscriptionMap["yunXinImApp/imGetGameDetail"]?.dispose()
                    subscriptionMap["yunXinImApp/imGetGameDetail"] = it
                }
                setOnNext {
                    // A failed response or a null data body both count as a failed sign-up step.
                    if(it.isFail || it.data == null){
                        ToastUtils2.showToast(it.message)
                        sendSignUpNotice(activity, false)
                        return@setOnNext
                    }
                    when(activity.joinCondition){
                        1->{
                            //安装
                            val downloadEntity = it.data!!.gameId?.toInt()?.let { gameId ->
                                DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(gameId)
                            }

                            // Any download record for the game satisfies the install condition,
                            // whatever its status.
                            if(downloadEntity != null){
                                signUpActivityForBean(activity)
                            }else{
                                //没有游戏，展示游戏详情页
                                it.data!!.activityId = activity.id
                                it.data!!.activityName = activity.activityTitle
                                _gameDetail.postValue(it.data!!)
                                sendSignUpNotice(activity, false)
                            }

                        }
                        else -> {
                            //预约
                            if(it.data!!.reserve != 1){
                                it.data!!.activityId = activity.id
                                it.data!!.activityName = activity.activityTitle
                                _reserveGameDetail.postValue(it.data!!)
                                sendSignUpNotice(activity, false)
                            }else{
                                signUpActivityForBean(activity)
                            }
                        }
                    }
                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                    sendSignUpNotice(activity, false)
                }
            })

    }

    fun reportGameActivity(gameData :  GetImGameDetailBean,isSuccess: Boolean){
        // A missing gameId is reported as "0" and a missing activityName as "".
        EventTracker.trackActivityJoin(NimManager.getInstance().roomId,NimManager.getInstance().roomName,gameData.activityName?: "",true,gameData.gameId?.toString() ?: "0",isSuccess)
    }

    /**
     * 发送报名通知
     *
     * @param bean 当前报名活动bean
     * @param isFirstStep 是否时第一步，第一步即点击报名按钮
     * @param isSuccess 是否报名成功，第一步不用上传该项
     */
    fun sendSignUpNotice(bean : NimQuickBean, isFirstStep : Boolean = true, isSuccess: Boolean? = null ) {

        // isSuccess stays null for the first step, per the default arguments.
        EventTracker.trackActivitySignUp(NimManager.getInstance().teamId,NimManager.getInstance().roomName,bean.activityTitle,isFirstStep,isSuccess)
    }

    /**
     * 初始化获取活动列表
     */
    fun initActivityData( ) {
        val requestMap = mutableMapOf<String,Any>().apply {
            this["tid"] = teamId ?: ""
        }
        // zip emits only once both requests succeed; an error in either goes to setOnError, and
        // neither list is posted.
        Observable.zip(BTApp.getInstances().httpServer.getShortcutBarList(setGetParams(requestMap))
            , BTApp.getInstances().httpServer.getImRedEnvelopeTips(setGetParams(requestMap))
            ,activityResultZipper
        ) .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<Pair<BaseDataModel<List<ExpandableActivityBean>>,TopRedEnvelopeTipsBean?>>(null).apply {
                setOnSubscribe {
                    subscriptionMap["yunXinImApp/getShortcutBarList"]?.dispose()
                    subscriptionMap["yunXinImApp/getShortcutBarList"] = it
                }
                setOnNext {
                    val acActivityList = it.first
                    val rpEnvelopeList = it.second

                    // 处理活动数据
                    when {
                        (acActivityList.isSuccess) -> {
                           _activityList.postValue(acActivityList.data)
                            // When the zipper pinned a red packet it sits in this list, so
                            // redPackets becomes that single packet; the tips result is then null,
                            // so the branch below is skipped.
                            acActivityList.data.firstOrNull { ac-> ac is RedEnvelopeBean }
                                ?.let { bean -> replaceRedPackets(listOf(bean as RedEnvelopeBean)) }
                        }
                        else ->{ ToastUtils2.showToast(acActivityList.message)
                        }
                    }

                    // 处理红包数据
                    when{
                        (rpEnvelopeList != null && rpEnvelopeList.code == 0) ->{
                           replaceRedPackets(rpEnvelopeList.dataList)
                            _redPacketListState.postValue(rpEnvelopeList.dataList to true)
                        }
                        (rpEnvelopeList != null && acActivityList.isSuccess) -> ToastUtils2.showToast(rpEnvelopeList.message)
                    }
                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                }
            })

    }

    fun reserveGameForRedPacket(gameId : Int, data: RedEnvelopeBean) {

        val requestMap = mutableMapOf<String,Any>().apply {
            this["gameId"] = gameId
        }
        BTApp.getInstances().httpServer.reserveGame(BasePresenter.addGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<ReserveRusult>(null).apply {
                setOnSubscribe {
                    subscriptionMap["game/reserve"]?.dispose()
                    subscriptionMap["game/reserve"] = it
                }
                setOnNext {
                    when{
                        // A response with data other than 1 is read as a cancelled reservation,
                        // and redPackets is left unchanged.
                        it.code != 0 -> ToastUtils2.showToast(it.message)
                        it.data != 1 -> ToastUtils2.showToast("取消预约成功")
                        else ->{
                            ToastUtils2.showToast("预约成功")
                            updateRedPackets(redPackets.map {
                                when{
                                    it.id == data.id -> {
                                        val imGoodGameVo = data.imGoodGameVo ?.let {
                                            // The JSON round trip yields a separate DataBean, so
                                            // setting reserve = 1 does not alter the object held
                                            // by the original bean; if parsing returns null the
                                            // original imGoodGameVo is kept.
                                            GsonUtils.fromJson(GsonUtils.toJsonString(it), GameInfoResult.DataBean::class.java)?.apply {
                                                reserve = 1
                                            }
                                        }
                                        data.copy(imGoodGameVo = imGoodGameVo ?: data.imGoodGameVo)
                                    }
                                    else -> it
                                }
                            })
                        }
                    }
                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                }
            })
    }
    /**
     * 刷新全部红包
     */
    fun refreshRedPacket() {

        val requestMap = mutableMapOf<String, Any>().apply {
            this["tid"] = teamId ?: ""
        }
        // 请求红包数据
        BTApp.getInstances().httpServer.getImRedEnvelopeTips(setGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<TopRedEnvelopeTipsBean>(null).apply {
                setOnSubscribe {
                    subscriptionMap["yunXinImApp/getImHbList"]?.dispose()
                    subscriptionMap["yunXinImApp/getImHbList"] = it
                }
                setOnNext {
                    when {
                        (it.code != 0) -> ToastUtils2.showToast(it.message)
                        else -> {
                            replaceRedPackets(it.dataList)
                            _redPacketListState.postValue(it.dataList to false)
                        }
                    }
                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                }
            })
    }
    /**
     * 预约
     * @param data data 对象
     */
    fun reserveGame(data: GetImGameDetailBean) {

        val requestMap = mutableMapOf<String,Any>().apply {
            // A null gameId is sent as 0.
            this["gameId"] = data.gameId ?: 0
        }
        BTApp.getInstances().httpServer.reserveGame(BasePresenter.addGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiObserver<ReserveRusult>(null).apply {
                setOnSubscribe {
                    subscriptionMap["game/reserve"]?.dispose()
                    subscriptionMap["game/reserve"] = it
                }
                setOnNext {
                    when{
                        // Both code 0 and data 1 are required; a cancel result (data != 1) only
                        // shows the server message, and sign-up is not attempted.
                        it.code == 0 && it.data == 1 -> {
                            ToastUtils2.showToast("预约成功")
                            // After reserving, the sign-up runs for the activity carried in the
                            // detail bean and is reported through reportGameActivity.
                            signUpForGameActivity(data)

                        }
                        else ->{
                            ToastUtils2.showToast(it.message)
                        }
                    }

                }
                setOnError {
                    ToastUtils2.showToast(it.msg)
                }
            })
    }

    /**
     * 创建合并器
     */
    private val activityResultZipper :
            BiFunction<BaseDataModel<List<NimQuickBean>>, TopRedEnvelopeTipsBean, Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?>>
            = BiFunction { acResult, rpResult ->

        // 有状态为2的红包时不置顶
        val rbEnvelopBean = rpResult.dataList.firstOrNull { it.status == 1 }
            ?.takeIf { rpResult.code == 0 && !rpResult.dataList.any { bean -> bean.status == 2 } }


        val expandList = mutableListOf<ExpandableActivityBean>().apply {
            acResult.data?.let { addAll(it) }
        }

        // A new model carries the activity response's code and message, so isSuccess on the
        // receiving side matches the original activity response.
        BaseDataModel<List<ExpandableActivityBean>>().apply {
            code = acResult.code
            message = acResult.message
            data = expandList
        } to when{
            // Pinning also requires the activity request to have succeeded; otherwise the tips
            // result is passed through for the red-packet branch.
            rbEnvelopBean != null && acResult.isSuccess -> {
                expandList.add(0,rbEnvelopBean as ExpandableActivityBean)
                null
            }
            else -> rpResult
        }
    }

    /**
     * With no argument this re-posts the current redPackets; with a list it first replaces
     * redPackets. The flag is always false.
     */
    fun updateRedPackets(list: List<RedEnvelopeBean>? = null) {
        _redPacketListState.postValue((list?.apply { replaceRedPackets(this) } ?: redPackets) to false)
    }
}
