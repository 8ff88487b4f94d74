/*
 * Shows a download icon that plays a looping Lottie animation while a download runs, and pops a
 * small text tip under itself when a task is paused ("继续下载") or waiting to install ("待安装"). The
 * state is recomputed when the view is attached and on every download or delete broadcast, and it
 * only changes when the derived type changes. The tip view is inflated once and handed to the host
 * through ShowTipCallBack for placement. The host removes it again either right away, on a
 * tab-state change or detach, or through a 3 s fade once the host activity is resumed.
 * Per-instance visible flags and process-wide shown flags together keep a tip that was seen from
 * appearing again.
 */
package com.dalsalor.common.view.download

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.KeyPath
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.databinding.PopDownTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.for_.download.DownloadManager
import qsch.qtech.qtech.for_.download.DownloadTask2
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.qtech.case_.ui.ActivityUtils
import com.airbnb.lottie.LottieProperty

class HomeDownTipView constructor(context: Context, attrs: AttributeSet?) :
    LottieAnimationView(context, attrs) {
    private lateinit var binding: PopDownTipBinding
    private lateinit var receiver: DownloadBroadcastReceiver
    private var tipCallBack: ShowTipCallBack? = null
    private var listenJob: Job? = null
    /**
     * Any emission from the navigator state counts as a tab switch: the tip is hidden at once and,
     * if visible, marked as seen for all later views.
     */
    private val stateObserver = Observer<Any?> { recordTipShown(true) }
    private var downTipType = DownTipType.NORMAL
    private var darkTheme = true
    /**
     * Starts from the shared flag, so a tip already seen is treated as visible and showTipView
     * will not pop it again for this instance.
     */
    private var pauseTipVisible = pauseTipShown
    private var waitInstallTipVisible = waitInstallTipShown

    /**
     * Only the constants are compared in this file; the type values are not read here.
     */
    enum class DownTipType(var type: Int) {
        NORMAL(0),
        DOWNLOAD(3),
        PAUSE(2),
        WAIT_INSTALL(1),
    }

    /**
     * Implemented by the host. onPosition receives the tip root with screen-based margins to place
     * it, and onHide is called whenever the tip should leave the screen. canShow gates theme
     * changes.
     */
    interface ShowTipCallBack {
        fun onPosition(
            view: View,
            params: ViewGroup.MarginLayoutParams
        )

        fun onClick()

        fun onHide(view: View)

        fun canShow(): Boolean
    }

    /**
     * Priority is running download, then paused, then waiting to install, then NORMAL. For
     * example, tasks with statuses 2 then 7 yield PAUSE, because 7 returns immediately, while
     * statuses 2 and 2 yield WAIT_INSTALL.
     */
    private fun getDownTipType(): DownTipType {
        val iterable = DownloadManager.getInstance(context).asyncTasks.entries
        val collection: MutableCollection<DownloadTask2> = ArrayList(iterable.size)
        for (item in iterable) {
            collection.add(item.value)
        }
        collection.find { !it.isCancelled && it.status == AsyncTask.Status.RUNNING }
            ?.let { return DownTipType.DOWNLOAD }


        var hasWaitInstall = false
        // 状态 7 对应暂停提示，状态 2 对应待安装提示
        DownloadTaskManager.getInstance(context).tasks?.forEach {
            if (it.status == 7) return DownTipType.PAUSE
            else if (it.status == 2) hasWaitInstall = true
        }
        if (hasWaitInstall) return DownTipType.WAIT_INSTALL

        return DownTipType.NORMAL
    }

    private fun setDownloadIcon(type: DownTipType) {
        when (type) {
            DownTipType.PAUSE, DownTipType.WAIT_INSTALL, DownTipType.NORMAL -> {
                setImageDrawable(
                    ColorUtil2.getDrawable(
                        R.drawable.icon_download_black
                    )
                )
            }

            // REVERSE with INFINITE makes the animation play forward and back endlessly until the
            // type changes.
            DownTipType.DOWNLOAD -> {
                setImageDrawable(null)
                setAnimation("icon_download_downing.json")
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }

            else -> {}
        }
    }

    /**
     * Receives theme switches posted under this EventBus tag on the main thread. It is ignored
     * unless a callback exists and allows showing. true tints the icon black, false tints it
     * white.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "top_tab_theme_style")
    private fun topTabThemeStyle(isBack: Boolean) {
        if (!isEnable()) {
            return
        }

        darkTheme = isBack
        imageTintList = ColorStateList.valueOf(if (isBack) Color.BLACK else Color.WHITE)
    }

    private fun changeTheme(composition: LottieComposition) {
        if (!isEnable()) {
            return
        }
        // Recolors the stroke at this layer path on every frame from the current darkTheme, so
        // later theme events also affect the running animation.
        addValueCallback(KeyPath("形状", "形状", "描边 1"), LottieProperty.STROKE_COLOR) {
            if (darkTheme) Color.BLACK else Color.WHITE
        }
    }

    private fun isEnable(): Boolean {
        return tipCallBack != null && tipCallBack!!.canShow()
    }

    /**
     * Going into PAUSE or WAIT_INSTALL shows the tip unless that kind is already visible. Leaving
     * one of them for DOWNLOAD or NORMAL hides the tip immediately without marking it seen, then
     * clears the visible flag only if it was never seen, so the tip can return on the next pause.
     * Once seen, the flag stays true and the tip is suppressed.
     */
    private fun showTipView(curTipType: DownTipType, newTipType: DownTipType) {
        when (newTipType) {
            DownTipType.PAUSE -> {
                if (pauseTipVisible) return
                pauseTipVisible = true
                showTipText("继续下载")
            }

            DownTipType.WAIT_INSTALL -> {
                if (waitInstallTipVisible) return
                waitInstallTipVisible = true
                showTipText("待安装")
            }

            DownTipType.DOWNLOAD, DownTipType.NORMAL -> {
                if (curTipType == DownTipType.PAUSE && pauseTipVisible) {
                    recordTipShown()
                    if (!pauseTipShown) pauseTipVisible = false
                } else if (curTipType == DownTipType.WAIT_INSTALL && waitInstallTipVisible) {
                    recordTipShown()
                    if (!waitInstallTipShown) waitInstallTipVisible = false
                }
            }

            else -> {}
        }
    }

    private fun showTipText(text: String) {
        // One binding is reused for every tip. It is detached from its previous parent, and the
        // host is told, before it is positioned again.
        if (!::binding.isInitialized) {
            binding = PopDownTipBinding.inflate(LayoutInflater.from(context), null, false)
        }

        binding.tipText.text = text
        binding.root.apply {
            clearAnimation()
            tipCallBack?.onHide(this)
            with(ViewExtensions) { removeFromParent() }
        }

        val location = IntArray(2)
        getLocationOnScreen(location)
        val offsetX = width / 2

        binding.root.apply {
            // Both specs are 0 (UNSPECIFIED), so measuredWidth is the tip's natural width.
            measure(0, 0)
            // Centers the tip under the icon. Example: an icon at screen x 900 with width 60 and a
            // tip 120 wide gives 30 - 60 = -30, so marginStart is 870.
            val rightMargin = offsetX - measuredWidth / 2
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = location[1] + this@HomeDownTipView.height
                marginStart = location[0] + rightMargin
            }

            tipCallBack?.onPosition(
                binding.root,
                layoutParams
            )

            // Dismissal is only scheduled once the host activity is resumed.
            startListenResume() // 监听宿主获取焦点
        }
    }

    /**
     * Runs on every attach and is paired with release in onDetachedFromWindow. Each broadcast it
     * registers triggers a recomputation of the tip state.
     */
    private fun init() {
        this.setOnClickListener {
            tipCallBack?.onClick()
            DownloadActivity.jump(context)
        }

        receiver = object : DownloadBroadcastReceiver(context) {
            override fun onReceiveDownloader(downloadTask: DownloadEntity?) {
                updateDownTipState()
            }

            override fun onReceiveDeleteTask(pfgameid: Int, url: String?) {
                updateDownTipState()
            }

        }.also { it.registerReceiver() }

        // The navigator observer is only added when the context resolves to a ComponentActivity.
        val activity = context?.let { ActivityUtils.findActivity(it) as? androidx.activity.ComponentActivity }
        activity?.let { act ->
            NavigatorHelper.instance.stateLiveData.observe(act, stateObserver)
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Every call hides the tip, at once or after delayMillis. Only calls with switchTab also set
     * the shared shown flag, chosen by the current tip text and only while that tip counts as
     * visible.
     */
    fun recordTipShown(
        switchTab: Boolean = false,
        delayMillis: Long = 0L
    ) {
        if (!::binding.isInitialized) return

        scheduleDismiss(delayMillis)

        if (!switchTab) return
        when(binding.tipText.text.toString()) {
            "继续下载" -> {
                if (!pauseTipVisible) return
                pauseTipShown = true
            }
            "待安装" -> {
                if (!waitInstallTipVisible) return
                waitInstallTipShown = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init must run before refreshOnAttach, because tips shown from the refresh rely on the
        // registered callbacks.
        init()
        refreshOnAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The listen job is created once per attachment and cleared in release. While the activity is
     * RESUMED and the tip is attached, it schedules a 3 s fade and marks the tip seen.
     */
    fun startListenResume() {
        val activity = ActivityUtils.findActivity(context) as? androidx.activity.ComponentActivity
        if (listenJob == null) {
            listenJob = activity?.let { act ->
                ActivityUtils.scope(act)?.launch {
                    act.lifecycle.yyRepeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (::binding.isInitialized && binding.root.parent != null) {
                            recordTipShown(true, 3000)
                        }
                    }
                }
            }
        }

        // Also schedules the fade directly when the activity is already resumed at the moment the
        // tip is shown.
        if (activity?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            recordTipShown(true, 3000)
        }
    }

    private fun release() {
        // Hides any tip immediately without marking it as seen, before the listeners are removed.
        recordTipShown()
        receiver.unregisterReceiver()
        NavigatorHelper.instance.stateLiveData.removeObserver(stateObserver)
        listenJob?.cancel()
        listenJob = null
    }

    private fun refreshOnAttach() {
        updateDownTipState()
    }

    private fun updateDownTipState() {
        // In the layout editor, no download managers are queried and the type is always NORMAL.
        val newType = if (isInEditMode) DownTipType.NORMAL else getDownTipType()
        // Repeated broadcasts with an unchanged type do nothing, so a tip is not shown twice for
        // the same state.
        if (newType == downTipType) return
        setDownloadIcon(newType)

        // The tip change runs in a later main-thread message. curType is read there, so the
        // transition compares against the type stored at that time.
        post {
            val curType = downTipType
            downTipType = newType
            showTipView(curType, newType)
        }

        // A listener is added on each type change, and each loaded composition gets the theme
        // stroke callback.
        addLottieOnCompositionLoadedListener {
            changeTheme(it)
        }
    }

    fun setShowTipCallBack(callBack: ShowTipCallBack) {
        this.tipCallBack = callBack
    }

    /**
     * A delay of zero or less hides the tip immediately. Otherwise a coroutine in the tip
     * context's scope waits, stops if cancelled, and then fades the tip.
     */
    private fun scheduleDismiss(delayMillis: Long) {
        if (!::binding.isInitialized) return
        if (delayMillis <= 0) {
            tipCallBack?.onHide(binding.root)
            return
        }

        binding.root.context?.let { ActivityUtils.scope(it) }?.launch {
            delay(delayMillis)
            if (!isActive) return@launch
            animateFadeOut(binding.root)
        }
    }

    /**
     * Fades from full to zero alpha over 500 ms. onHide fires only at the end, so the host removes
     * the view after it has become invisible.
     */
    private fun animateFadeOut(view: View) {
        view.clearAnimation()
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = 500L
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                tipCallBack?.onHide(view)
                view.invalidate()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    companion object {
        // 提示被用户看到后置为 true，之后新建的视图不再重复弹出同类提示
        private var waitInstallTipShown = false
        private var pauseTipShown = false
    }
}
