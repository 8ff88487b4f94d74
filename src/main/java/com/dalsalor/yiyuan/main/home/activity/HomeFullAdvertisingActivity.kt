/*
 * Shows a full-screen ad from a PopBean passed in the intent, either as a video or as an image. It
 * closes when the video ends or fails, when the image timer runs out, when close or back is
 * pressed, or when the data is missing. Tapping the content opens a topic, game or web page chosen
 * by jumpType and records the click. closeAd is the shared exit: it hides the close button,
 * cancels the timer and finishes through the shared-element return transition set up in onCreate.
 */
package com.dalsalor.yiyuan.main.home.activity

import qsch.qtech.sq.analytics.ToastUtils2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dueeeke.videoplayer.player.VideoView
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.qtech.case_.ui.loadImage
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class HomeFullAdvertisingActivity : BaseActivity() {

    private val binding: ActFullAdvertisingBinding by lazy {
        ActFullAdvertisingBinding.inflate(layoutInflater)
    }
    private var popBean: PopBean? = null
    private var countDownTimer: CountDownTimer? = null
    private var showDuration:Long = IMG_SHOW_TIME
    companion object{
        /**
         * Intent extra key for the PopBean; the value is read with getSerializableExtra and cast,
         * so it must be passed as a Serializable PopBean.
         */
        const val POP_BEAN = "pop_bean"
        const val IMG_SHOW_TIME = 5*1000L
        const val VIDEO_SHOW_TIME = 8*1000L
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, false)
        // The cast is unchecked, so a different Serializable under this key throws
        // ClassCastException.
        intent.getSerializableExtra(POP_BEAN)?.let {
            popBean = it as PopBean
        }
        // With missing data the activity finishes at once and returns, so no views, listeners or
        // transitions are set up.
        if (popBean == null || popBean!!.data == null) {
            // 异常数据
            ToastUtils2.showToast("接口数据异常")
            closeAd()
            return
        }
        initView()
        setupClickListeners()
        setupSharedElementTransition()
    }

    /**
     * 设置共享元素过渡动画
     */
    private fun setupSharedElementTransition() {
        // On return, the bounds change runs for 500 ms and is then followed by a 300 ms fade of
        // the scene root to 60% opacity. On entry, a plain 500 ms bounds change runs.
        val changeBoundsTransition = TransitionSet().apply {
            // 添加自定义的变换过渡
            addTransition(SharedElementTransition())
        }
        // 设置返回动画
        window.sharedElementReturnTransition = changeBoundsTransition
        // 设置进入动画
        val enterTransition = ChangeBounds().apply {
            duration = 500
        }
        window.sharedElementEnterTransition = enterTransition
        // With the overlay disabled, shared elements animate inside their own view hierarchy
        // rather than in the window overlay.
        window.setSharedElementsUseOverlay(false)
    }

    class SharedElementTransition : ChangeBounds() {
        override fun createAnimator(
            sceneRoot: ViewGroup?,
            startValues: TransitionValues?,
            endValues: TransitionValues?
        ): Animator? {
            // When ChangeBounds yields no animator, for example when the bounds did not change,
            // the fade is skipped as well.
            val boundsAnimator = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
            boundsAnimator.duration = 500
            val alphaAnimator = ObjectAnimator.ofFloat(sceneRoot, View.ALPHA, 1f, 0.6f).apply {
                duration = 300
            }
            return AnimatorSet().apply {
                playSequentially(boundsAnimator, alphaAnimator)
            }
        }
    }

    private fun initView() {
        // 为 ivClose 添加顶部外间距 = 初始 topMargin + 状态栏高度
        (binding.ivClose.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.topMargin += BTApp.getStatusBarHeight(this)
        }

        // popType 3 plays popUrl as a video, which closes on completion or error. popType 4 shows
        // it as an image, which closes after the countdown. Any other value shows nothing, so the
        // ad stays open until the user closes it.
        when (popBean!!.data.popType) {
            3 -> playVideo(popBean!!.data.popUrl)
            4 -> {
                showImage(popBean!!.data.popUrl)
                startCountDown()
            }
        }
    }

    private fun startCountDown() {
        if(popBean!!.data.popType == 3){
            showDuration = VIDEO_SHOW_TIME
        }
        // The timer ticks every second, but only onFinish acts, closing the ad once showDuration
        // has elapsed.
        countDownTimer = object : CountDownTimer(showDuration, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                closeAd()
            }
        }.start()
    }

    private fun showImage(url: String) {
        binding.ivFull.visibility = View.VISIBLE
        binding.videoFull.visibility = View.GONE
        binding.ivFull.loadImage(url)
    }

    private fun playVideo(url: String) {
        binding.videoFull.setScreenScaleType(5)
        binding.videoFull.setUrl(url)
        binding.videoFull.setOnStateChangeListener(object : VideoView.OnStateChangeListener{
            override fun onPlayerStateChanged(playerState: Int) {

            }
            // Completion closes the ad at once; an error shows a toast and closes the ad 500 ms
            // later.
            override fun onPlayStateChanged(playState: Int) {
                when(playState){
                    VideoView.STATE_PLAYBACK_COMPLETED ->{
                        closeAd()
                    }
                    VideoView.STATE_ERROR -> {
                        ToastUtils2.showToast("无活动内容")
                        TaskUtils.postDelayed2({
                            closeAd()
                        }, 500)
                    }
                }
            }
        })
        binding.videoFull.start()
    }

    private fun setupClickListeners() {
        binding.ivFull.setOnClickListener {
            openJumpTarget()
        }
        binding.videoFull.setOnClickListener {
            openJumpTarget()
        }
        binding.ivClose.setOnClickListener {
            closeAd()
            // The close event is tracked after closeAd has already begun finishing the activity.
            EventTracker.trackFullAdClose(popBean)
        }
    }

    private fun openJumpTarget() {
        val data = createDownloadTrack()
        if (popBean == null || popBean!!.data == null) {
            return
        }
        when (popBean!!.data.jumpType) {
            1 -> { // 专题
                GameTopicActivity.start(this, popBean!!.data.jumpurl, data)
            }
            2 -> { // 游戏
                val jumpurl = popBean!!.data.jumpurl
                // A jumpurl that does not parse yields -1, so no game page opens, though the click
                // is still tracked below.
                val gameId = with(StringUtils2) { jumpurl.parseIntOrDefault() }
                if (gameId != -1) {
                    GameInfoActivity.jump(this, gameId, data)
                }
            }
            3 -> { // 网页
                WebActivity.jump(this, popBean!!.data.jumpurl, data)
            }
        }
        // The click is tracked for every jumpType, including values that open nothing.
        EventTracker.trackFullAdClick(popBean)
    }

    /**
     * The activity's simple class name fills both fields of the track data.
     */
    fun createDownloadTrack(): TrackData {
        return TrackData.createTrackData(HomeFullAdvertisingActivity::class.java.simpleName,
            HomeFullAdvertisingActivity::class.java.simpleName)
    }

    private fun closeAd(){
        // closeAd can run more than once, for example from the timer and then from the close
        // button. cancelTimer handles an already null timer.
        binding.ivClose.visibility = View.GONE
        cancelTimer()
        supportFinishAfterTransition()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeAd()
    }

    /**
     * Cancels a timer still running if the activity is destroyed without closeAd, and releases the
     * video player.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        binding.videoFull.release()
    }
}
