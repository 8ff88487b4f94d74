/*
 * Keeps the games currently being played, at most three, and shows a floating entrance ball for
 * them over the top activity. Each game bean maps either to the Activity class that hosts it or to
 * its mini-game app id. The add methods fill the map, and showFloat builds the ball on the main
 * thread once the screen size stored in AutoSizeConfig matches the orientation. Tapping the ball
 * runs a stored callback that opens a dialog listing the games, where each game can be reopened or
 * closed. When the map becomes empty, the float view is removed and the dialog manager is dropped.
 */
package com.dalsalor.yiyuan.main.helper

import qsch.qtech.sq.analytics.ToastUtils2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.bean.game.PlayingH5GameResult
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBinding
import com.dalsalor.yiyuan.dialog.game.PlayingH5GameDialog
import com.dalsalor.yiyuan.main.game.adapter.FloatGameIconAdapter
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.manager.WebGameEntranceDialogManager
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.game.sdk.utils.OpenMiniGameUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.LandWebGameActivity2
import com.norteria.webgame.activity.WebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import app.base.core.minigame.MiniGameManager
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class WebGameEntranceFloatHelper {

    /**
     * Created on demand in showFloat and set back to null by dismissDialog, so the next showFloat
     * after the list empties builds a new manager.
     */
    private var dialogManager: WebGameEntranceDialogManager? = null
    /**
     * Adapter of the most recently generated float view. refreshGameList uses it to rebind the
     * list callback when the weak reference has been cleared.
     */
    private var adapter: FloatGameIconAdapter? = null
    /**
     * Only this weak reference holds the lambda, so it may be collected. That is why
     * refreshGameList checks get() and rebuilds it from the adapter before invoking it.
     */
    private var refreshCallbackRef: WeakReference<(() -> Unit)>? = null

    //游戏集合
    private val gameMap: MutableMap<PlayingH5GameBean, Any> = LinkedHashMap()

    /**
     * 获取游戏数量
     */
    fun getGameCount(): Int {
        return gameMap.size
    }

    /**
     * 创建游戏悬浮球
     */
    private fun generateFloatView(context: Context): View {
        val binding = FloatWebGameEntranceBinding.inflate(LayoutInflater.from(context), null, false)
        binding.rvGame.initLayoutManager()
        // The adapter gets a copy of the current keys, so later map changes reach it only through
        // setNewData. Icon taps open the game with type 0, the float-ball tracking path.
        val adapter = FloatGameIconAdapter(ArrayList(gameMap.keys)) { bean ->
            openGame(bean, 0)
        }
        this.adapter = adapter
        binding.rvGame.adapter = adapter

        initShowGameListCallback(adapter)

        // Tapping the ball opens the playing list. Both tracking events fire when the list mixes
        // H5 games and mini games.
        binding.entranceView.setOnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            refreshGameList()
            //对H5游戏进行打点
            if (hasH5Game()) {
                EventTracker.onEvent("h5game_floatingBall_openclick", "H5游戏-全局悬浮球-展开-点击量")
            }

            if (hasMiniGame()) {
                EventTracker.onEvent("smallgame_floatingBall_openclick", "小游戏-全局悬浮球-展开-点击量")
            }
        }
        return binding.root
    }

    //判断游戏列表中是否存在h5游戏
    fun hasH5Game(): Boolean {
        // A game counts as H5 when its h5Url is not empty.
        return gameMap.keys.any { StringUtils2.isNotEmpty(it.h5Url) }
    }

    //判断游戏列表中是否存在小游戏
    fun hasMiniGame(): Boolean {
        return gameMap.keys.any { it.isMiniGame }
    }


    /**
     * 绑定刷新回调
     */
    private fun initShowGameListCallback(adapter: FloatGameIconAdapter) {
        // The key snapshot is taken each time the callback runs, not when it is bound. The lambda
        // also keeps the adapter so the dialog's close action can update those icons.
        refreshCallbackRef = WeakReference {
            showGameListDialog(ArrayList(gameMap.keys), adapter)
        }
    }

    /**
     * 是否能继续添加游戏
     * gameId 传入的游戏ID
     * 1、总游戏数量小于3返回true
     * 2、gameMap中存在相同的gameId，则允许传入
     */
    fun canAddGame(gameId: Int): Boolean {
        // Example: with two games stored, any id returns true. With ids 5, 7 and 9 stored, id 7
        // returns true because it is already present, while id 8 returns false.
        if (gameMap.size < 3) {
            return true
        }
        return gameMap.keys.any { it.gameId == gameId }
    }

    /**
     * 确保可以添加游戏
     */
    fun ensureCanAddGame(gameId: Int) : Boolean {
        val res = canAddGame(gameId)
        if (!res) {
            // Opens the playing list so the user can close a game before adding another.
            refreshGameList()
            ToastUtils2.showToast("最多添加3个游戏")
        }
        return res
    }

    /**
     * 打开游戏
     */
    private fun openGame(bean: PlayingH5GameBean, type: Int) {
        // type 0 means the tap came from the float ball and 1 from the dialog list. A Class value
        // sends the game through WebGameJumper into that container activity.
        val clazz = getGameClass(bean)
        if (clazz != null) {
            WebGameJumper.getInstance().jumpToWebGameActivity(
                bean.h5Url,
                bean.screenOrientation,
                bean.gameId,
                bean.gameName,
                bean.gameIcon,
                clazz
            )
            // 小程序不需要埋点
            if (!bean.isMiniGame) {
                when (type) {
                    0 -> EventTracker.floatBallH5GameClick(bean.gameId, bean.gameName)
                    1 -> EventTracker.gameListH5GameClick(bean.gameId, bean.gameName)
                }
            }
        } else {
            // A non-Class value is a mini-game app id, opened through MiniGameManager. Without a
            // top activity, nothing opens and nothing is tracked.
            val context = AppManager.getTopActivity() ?: return
            MiniGameManager.getInstance()
                .openGameWithCallback(
                    context,
                    bean.gameId,
                    H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
                    bean.miniGameAppId
                )
            // 打点
            if (bean.isMiniGame) {
                when (type) {
                    0 -> EventTracker.floatBallMiniGameClick(bean.gameId, bean.gameName)
                    1 -> EventTracker.gameListMiniGameClick(bean.gameId, bean.gameName)
                }
            }
        }
    }

    /**
     * 获取游戏对应的容器类
     */
    fun getGameClass(h5GameInfo: PlayingH5GameBean): Class<*>? {
        // Returns null both for beans not in the map and for mini-game entries, which is how
        // callers tell the two kinds apart.
        val value: Any = gameMap[h5GameInfo] ?: return null
        return if (value is Class<*>) value else null
    }

    /**
     * 判断屏幕宽高与AutoSize配置是否一致，不一致时更新配置并返回false
     */
    private suspend fun canExecuteNext(activity: Context): Boolean {
        val currentWidth = AutoSizeConfig.getInstance().screenWidth
        val currentHeight = AutoSizeConfig.getInstance().screenHeight
        // Fills the cached screen size from the activity after a short wait, but only while either
        // dimension is still unset.
        if (Constants2.screenHeight == 0 || Constants2.screenWidth == 0) {
            delay(100)
            Constants2.screenWidth = ScreenUtils.getScreenSize(activity)[0]
            Constants2.screenHeight = ScreenUtils.getScreenSize(activity)[1]
        }

        // 屏幕旋转前后高宽转换问题
        val codVersion = Constants2.screenWidth > Constants2.screenHeight
        return if ((codVersion && currentWidth >= currentHeight) || !codVersion && currentWidth <= currentHeight) {
            true
        } else {
            AutoSizeConfig.getInstance().screenWidth = Constants2.screenWidth
            AutoSizeConfig.getInstance().screenHeight = Constants2.screenHeight
            false
        }
    }

    /**
     * 通过Activity移除游戏
     */
    fun removeGameByActivity(actSimpleName: String) {
        // Only these six simple names resolve to a class. Any other name gives null, which removes
        // nothing but still dismisses the float if the map is already empty.
        val actClass: Class<*>? = if (actSimpleName == WebGameActivity::class.java.simpleName) {
            WebGameActivity::class.java
        } else if (actSimpleName == WebGameActivity1::class.java.simpleName) {
            WebGameActivity1::class.java
        } else if (actSimpleName == WebGameActivity2::class.java.simpleName) {
            WebGameActivity2::class.java
        } else if (actSimpleName == LandWebGameActivity::class.java.simpleName) {
            LandWebGameActivity::class.java
        } else if (actSimpleName == LandWebGameActivity1::class.java.simpleName) {
            LandWebGameActivity1::class.java
        } else if (actSimpleName == LandWebGameActivity2::class.java.simpleName) {
            LandWebGameActivity2::class.java
        } else {
            null
        }
        removeGameByValue(actClass)
    }

    /**
     * 请求小号名称并填充到游戏列表
     */
    @SuppressLint("CheckResult")
    private suspend fun fetchTrumpetNames(list: List<PlayingH5GameBean>) : List<PlayingH5GameBean> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val httpServer = BTApp.getInstances().httpServer
            val params: MutableMap<String?, Any?> = HashMap()
            // Every game id in the list goes into one request.
            params["gameIdList"] = list.map { it.gameId }
            httpServer.getPlayingH5GameList(BasePresenter.buildPostBody(params))
                .subscribe({ result: BaseDataListModel<PlayingH5GameResult> ->
                    if (result.isSuccess()) {
                        // Beans are changed in place. Games missing from the result keep their
                        // previous trumpetName.
                        result.dataList.forEach { res ->
                            val findItem = list.find { it.gameId == res.gameId }
                            findItem?.trumpetName = res.nickName
                        }
                    }
                    // Both the success and error callbacks resume with the same list, so the
                    // caller continues whether the request succeeds or fails.
                    cancellableContinuation.resume(list) // ✅ 成功时返回
                }, { _: Throwable? ->
                    cancellableContinuation.resume(list) // 失败时返回原列表
                })
        }
    }

    /**
     * 关闭游戏容器
     */
    fun finishMiniGame(miniGameAppId: String) {
        // Finishes the mini game, drops it from MiniGameManager, then removes it from the map,
        // which may also dismiss or rebuild the float.
        OpenMiniGameUtils.INSTANCE
            .finishMiniGame(miniGameAppId)
        MiniGameManager.getInstance().removeGame(miniGameAppId)
        removeGameByValue(miniGameAppId)
    }

    /**
     * 通过容器值移除游戏
     */
    private fun removeGameByValue(miniGameAppId: Any?) {
        var isNeed = false
        if (miniGameAppId != null && gameMap.containsValue(miniGameAppId)) {
            isNeed = true
            // Removing through values deletes only the first entry whose value equals the given
            // one.
            gameMap.values.remove(miniGameAppId)
        }
        // An empty map removes the float. Otherwise the float is rebuilt only when an entry was
        // actually removed.
        if (gameMap.isEmpty()) {
            dismissDialog()
        } else if (isNeed) {
            showFloat()
        }
    }

    /**
     * 显示悬浮窗
     */
    fun showFloat() {
        // Nothing is shown without logged-in user data or without any games.
        if (UserManager.getInstance().getUserData() == null) {
            return
        }
        if (gameMap.isEmpty()) {
            return
        }

        // Runs on the main thread because it inflates and attaches views. While the top activity
        // is finishing or destroyed, it waits 100 ms and calls showFloat again.
        GlobalScope.launch(Dispatchers.Main) {
            val activity = AppManager.getTopActivity() ?: return@launch
            if (activity is Activity && (activity.isDestroyed || activity.isFinishing)) {
                delay(100L)
                showFloat()
                return@launch
            }
            // 屏幕宽高与配置不一致时稍后重试
            val canExecute = canExecuteNext(activity)
            if (!canExecute) {
                delay(100L)
                showFloat()
                return@launch
            }
            // The old callback is cleared before generateFloatView binds a new one to the fresh
            // adapter.
            refreshCallbackRef = null
            val floatView = generateFloatView(activity)
            if (dialogManager == null) {
                dialogManager = WebGameEntranceDialogManager()
            }
            // Any existing ball is removed first, so repeated calls replace the view rather than
            // stack another one.
            dialogManager?.removeFloatView()
            dialogManager?.show(activity, floatView)
        }
    }

    /**
     * 添加到gameMap，检查是否超过3个游戏
     */
    fun addGame(h5GameInfo: PlayingH5GameBean) {
        if (!canAddGame(h5GameInfo.gameId)) {
            return
        }
        gameMap[h5GameInfo] = h5GameInfo.miniGameAppId
    }

    /**
     * 刷新游戏列表
     */
    private fun refreshGameList() {
        // If no float view has been generated yet, adapter is null, no callback can be rebuilt,
        // and the tap does nothing.
        if (refreshCallbackRef == null || refreshCallbackRef?.get() == null) {
            adapter?.let {
                initShowGameListCallback(it)
            }
        }
        refreshCallbackRef?.get()?.invoke()
    }

    /**
     * 显示正在玩的游戏列表对话框
     */
    private fun showGameListDialog(
        list: List<PlayingH5GameBean>,
        adapter: FloatGameIconAdapter
    ) {
        val activity = AppManager.getTopActivity() ?: return
        if (list.isEmpty()) {
            return
        }
        // The coroutine runs in the activity's scope. If the activity provides none, no dialog is
        // shown.
        val dispatcher = ActivityUtils.scope(activity) ?: return
        dispatcher.launch {
            // 屏幕宽高与配置不一致时稍后重试
            val canExecute = canExecuteNext(activity)
            if (!canExecute) {
                delay(100L)
                showGameListDialog(list, adapter)
                return@launch
            }

            // Fills trumpetName on the same bean objects the dialog is built from, before the
            // dialog appears.
            fetchTrumpetNames(list)

            // The ball is hidden while the dialog is open. The dismiss listener below shows it
            // again, and showFloat returns early if every game was closed.
            dialogManager?.removeFloatView()
            val showDialog = PlayingH5GameDialog.show(activity, list, { bean ->
                openGame(bean, 1)
            }, { bean ->
                closeGame(activity, bean)
                // When the last game is removed, removeGame has already dismissed the float, so
                // the icons are updated only while games remain.
                removeGame(bean)
                val games = ArrayList(gameMap.keys)
                if (games.isNotEmpty()) {
                    adapter.setNewData(games)
                }
                //小游戏打点
                if (bean.isMiniGame) {
                    EventTracker.gameListMiniGameClose(bean.gameId, bean.gameName)
                } else {
                    EventTracker.gameListH5GameClose(bean.gameId, bean.gameName)
                }
            })

            showDialog.setOnDismissListener { //关闭弹框后让悬浮球重新显示
                showFloat()
            }
        }

    }

    /**
     * 通过Activity添加游戏
     */
    fun addGameWithActivity(h5GameInfo: PlayingH5GameBean, actClass: Class<*>) {
        if (!canAddGame(h5GameInfo.gameId)) {
            return
        }
        // Same limit as addGame, but the value is the container class, so openGame routes this
        // game through WebGameJumper.
        gameMap[h5GameInfo] = actClass
    }

    /**
     * 移除指定游戏
     * bean：在addGame()方法中传入
     */
    private fun removeGame(bean: PlayingH5GameBean) {
        // Unlike removeGameByValue, this does not rebuild the float when games remain. The
        // dialog's close action updates the adapter itself instead.
        if (gameMap.containsKey(bean)) {
            gameMap.remove(bean)
        }
        if (gameMap.isEmpty()) {
            dismissDialog()
        }
    }

    /**
     * 关闭游戏
     */
    private fun closeGame(context: Context, bean: PlayingH5GameBean) {
        val clazz = getGameClass(bean)
        if (clazz != null) {
            // The container activity is closed by broadcasting its simple name. Mini games are
            // finished through finishMiniGame instead.
            val intent = Intent("action_close_act")
            intent.putExtra("simple_name_close_act", clazz.simpleName)
            context.sendBroadcast(intent)
        } else {
            finishMiniGame(bean.miniGameAppId)
        }
    }

    /**
     * 清空游戏悬浮窗
     */
    private fun dismissDialog() {
        dialogManager?.removeFloatView()
        dialogManager = null
    }

    companion object {

        @JvmStatic
        @get:JvmName("getInstance")
        val INSTANCE: WebGameEntranceFloatHelper by lazy {
            WebGameEntranceFloatHelper()
        }
    }
}
