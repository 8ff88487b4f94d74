package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager
import com.dalsalor.yiyuan.custom.dkplayer.component.CompleteView
import com.dalsalor.yiyuan.custom.dkplayer.component.ErrorView
import com.dalsalor.yiyuan.custom.dkplayer.component.SoundControlView
import com.dalsalor.yiyuan.custom.dkplayer.component.TitleView
import com.dalsalor.yiyuan.custom.dkplayer.component.VodControlView
import com.dalsalor.yiyuan.databinding.DkVideoViewBinding
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.growingio.android.sdk.autoburry.VdsAgent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import qsch.qtech.qtech.player.callback.Callback
import app.common.core.player.view.pause.PausePlayButton
import qsch.qtech.qtech.user.StringUtils2
import java.net.URLEncoder

class DkPlayerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), LifecycleEventObserver {
    lateinit var videoView: VideoView<IjkPlayer>
    private var actionListener: Callback? = null
    private var isPlayingWhenPause: Boolean? = null

    private var fullscreenCallback: (() -> Unit)? = null

    private var isPlayingWhenFocus: Boolean? = null
    var soundControlView: SoundControlView? = null
    var errorView: ErrorView? = null
    var completeView: CompleteView? = null
    var progressListener: ((duration: Int, position: Int) -> Unit)? = null
    var vodControlView: VodControlView? = null
    private var titleView: TitleView? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(value: LifecycleOwner?) {
        // The previous owner's observer is removed before the new one is added, so one view is
        // never observed by two lifecycles. Setting null only detaches.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = value
        value?.lifecycle?.addObserver(this)
    }
    var playerController: DkPlayerController? = null
    var mBinding: DkVideoViewBinding
    private var url: String = ""

    init {
        mBinding = DkVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews(context)
    }

    private fun initViews(context: Context) {
        videoView = VideoView(context)
        playerController = DkPlayerController(context)
        errorView = ErrorView(context)
        playerController?.addControlComponent(errorView!!)
        completeView = CompleteView(context)
        playerController?.addControlComponent(completeView!!)
        titleView = TitleView(context)
        playerController?.addControlComponent(titleView!!)
        vodControlView = VodControlView(context)
        playerController?.addControlComponent(vodControlView!!)
        playerController?.setEnableOrientation(false)
        videoView.setVideoController(playerController)
        soundControlView = SoundControlView(context)
        playerController?.addControlComponent(soundControlView!!)
        playerController?.addControlComponent(PausePlayButton(context))
        playerController!!.addControlComponent(mBinding.prepareView, true)

        // Invoke the callback when the control bar visibility changes outside fullscreen
        vodControlView?.setVodControlVisibleListener { _: Int ->
            if (!videoView.isFullScreen) {
                fullscreenCallback?.invoke()
            }
        }

        // Do not request audio focus
        videoView.setEnableAudioFocus(false)

        // Set the initial listener on the view
        mBinding.prepareView.setOnClickListener { view: View? ->
            VdsAgent.lambdaOnClick(view)
            actionListener?.onCallback()

            // A click on the screen starts or resumes the video
            resumePlayback()
        }
    }

    fun setActionListener(actionListener: Callback) {
        this.actionListener = actionListener
    }

    /**
     * Initializes the playback with the provided url.
     *
     * @param url The video url.
     * @param autoPlay True if the video should be played automatically.
     */
    fun setUpAndPlay(url: String, autoPlay: Boolean) {
        var url = url
        url = encodeUrl(url)
        this.url = url
        videoView.setUrl(url)
        if (autoPlay) {
            // A failing start is only logged. The video view is still attached below.
            try {
                videoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The video view is added only once, at index 0 so it sits below the other children.
        // Repeated setup calls reuse the same view.
        if (videoView.parent == null) {
            mBinding.playerContainer.addView(videoView, 0)
        }
    }

    /**
     * Starts the video if it is idle, or resumes it if it is paused or its start was aborted.
     */
    fun resumePlayback() {
        when (videoView.currentPlayState) {
            VideoView.STATE_IDLE -> {
                startIfUrlPresent()
            }

            VideoView.STATE_PAUSED, VideoView.STATE_START_ABORT -> {
                // Paused or aborted playback is resumed through the controller 100 ms later, not
                // in this call.
                TaskUtils.postDelayed2({
                    refresh()
                }, 100)
            }

            else -> {}
        }
    }

    fun startIfUrlPresent() {
        // With an empty url nothing happens, so a player that was never set up stays idle.
        if (StringUtils2.isNotEmpty(url)) {
            reset()
        }
    }

    fun onPlayClicked() {
        when (videoView.currentPlayState) {
            VideoView.STATE_IDLE -> {
                // Unlike resumePlayback, an idle player started from a play click always begins
                // muted.
                startWithMute(true)
            }

            VideoView.STATE_PAUSED, VideoView.STATE_START_ABORT -> {
                TaskUtils.postDelayed2({
                    refresh()
                }, 100)
            }

            // A completed video is restarted through the complete view's replay.
            VideoView.STATE_PLAYBACK_COMPLETED -> completeView?.replay()
            else -> {}
        }
    }

    /**
     * Releases the player if it is still preparing, otherwise pauses it.
     */
    fun togglePlayPause() {
        // A player that is still preparing is released instead of paused. It must then be started
        // again from the url.
        if (videoView.currentPlayState == VideoView.STATE_PREPARING) {
            releasePlayer()
        } else {
            pausePlayback()
        }
    }

    val isPlaying: Boolean
        /**
         * Indicates whether the video is currently playing.
         *
         * @return `true` if the video is playing, `false` otherwise.
         */
        get() = videoView.isPlaying

    /**
     * Pauses the video.
     */
    private fun pausePlayback() {
        videoView.pause()
    }

    /**
     * Starts video playback.
     */
    fun startPlayback() {
        videoView.start()
    }

    /**
     * Stops and releases the video player.
     */
    fun releasePlayer() {
        videoView.release()
        // Fullscreen is left only after the release, and only if it is still active.
        if (videoView.isFullScreen) {
            videoView.stopFullScreen()
        }
    }

    /**
     * Asks the controller to resume playback.
     */
    private fun refresh() {
        playerController?.resumePlay()
    }

    /**
     * Plays a video with the capability to play it silenced
     *
     * @param mute `true` if the video should be played without audio else `false`
     */
    fun startWithMute(mute: Boolean) {
        videoView.start()
        videoView.setMute(mute)
    }

    /**
     * Release the initialised views on this player.
     */
    fun clearViews() {
        // After this call every nullable component is null, so later calls on them do nothing. The
        // video view itself stays assigned, but it is released.
        playerController = null
        errorView = null
        completeView = null
        titleView = null
        vodControlView = null
        soundControlView = null

        videoView.release()
    }

    /**
     * Retrieve the current play state.
     */
    fun getPlayState(): Int {
        return videoView.currentPlayState
    }

    /**
     * Sets a click listener on the fullscreen button on the video.
     */
    fun setFullscreenBtnClickListener(listener: View.OnClickListener) {
        vodControlView?.fullscreenClickListener = listener
    }

    /**
     * Allows to listen to state changes on the player.
     */
    fun setOnStateChangeListener(listener: VideoView.OnStateChangeListener) {
        videoView.setOnStateChangeListener(listener)
    }

    /**
     * Set a new scale type.
     */
    fun setScaleType(scaleType: Int) {
        videoView.setScreenScaleType(scaleType)
    }

    /**
     * Whether the seek bar may intercept touch events.
     */
    fun setSeekBarCanIntercept(seekBarCanIntercept: Boolean) {
        vodControlView?.setSeekBarCanIntercept(seekBarCanIntercept)
    }

    /**
     * Sets a click listener on the audio button on the video.
     */
    fun setSoundBtnClickListener(listener: () -> Unit) {
        soundControlView?.setSoundBtnClickListener(listener)
    }

    /**
     * Loads the thumbnail image into the view.
     *
     * @param url The thumbnail url.
     */
    fun setThumbView(url: String) {
        Glide.with(this)
            .load(url)
            .into(mBinding.prepareView.thumbView)
    }

    /**
     * Loads the thumbnail image into the view.
     *
     * @param resId The drawable resource of the thumbnail.
     */
    fun setThumbView(resId: Int) {
        mBinding.prepareView.thumbView.setImageResource(resId)
    }

    /**
     * Initializes the title view.
     *
     * @param title The title of the video
     */
    fun setTitle(title: String) {
        titleView?.setTitle(title)
    }

    /**
     * Initializes the player.
     *
     * @param url The url should be played on the player.
     */
    fun setUp(url: String) {
        val encodedUrl = encodeUrl(url)
        this.url = encodedUrl
        videoView.setUrl(encodedUrl)
        if (videoView.parent == null) {
            mBinding.playerContainer.addView(videoView, 0)
        }
    }

    /**
     * Percent-encodes only characters outside printable ASCII, keeping the url structure intact.
     */
    private fun encodeUrl(url: String): String {
        return Regex("[^\\x21-\\x7E]+").replace(url) {
            URLEncoder.encode(it.value, "UTF-8").replace("+", "%20")
        }
    }

    /**
     * Forwards the flag to the playback control view.
     */
    fun setVodControlsEnabled(visible: Boolean) {
        vodControlView?.setControlsEnabled(visible)
    }


    /**
     * This subscriber is registered only between ON_RESUME and ON_PAUSE. While registered, a
     * PlayEvent from any other player pauses this one, or releases it if it is still preparing.
     */
    private val eventSubscriber = object {
        //延迟注册
        @Subscriber
        fun onEvent(playEvent: PlayEvent) {
            // A player ignores its own PlayEvent, so starting playback never stops itself.
            if (playEvent.source != this@DkPlayerView) {
                Log.d(TAG, "onEvent: this->${this@DkPlayerView.hashCode()}暂停  state->${this@DkPlayerView.getPlayState()}")
                this@DkPlayerView.togglePlayPause()
            }
        }
    }

    /**
     * This component is added in onAttachedToWindow and removed in onDetachedFromWindow. It
     * reports only the playing state and progress.
     */
    private val controlComponent = object : IControlComponent {

        override fun attach(controlWrapper: ControlWrapper) {
        }

        override fun getView(): View? {
            return null
        }

        override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        }

        override fun onPlayStateChanged(playState: Int) {
            Log.d(TAG, "onPlayStateChanged: this->${this@DkPlayerView.hashCode()} playState->$playState")
            when (playState) {
                VideoView.STATE_PLAYING -> {
                    // Each start of playback announces itself so other resumed players stop, which
                    // keeps at most one of them playing.
                    EventBus.getDefault().post(PlayEvent(this@DkPlayerView))
                    Log.d(TAG, "onEvent: this->${this@DkPlayerView.hashCode()}开始播放，暂停其他视频")
                }
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
        }

        override fun setProgress(duration: Int, position: Int) {
            progressListener?.invoke(duration, position)
        }

        override fun onLockStateChanged(isLocked: Boolean) {
        }


    }

    /**
     * Re-attaches the prepare view and restarts playback from the stored url.
     */
    fun reset() {
        // The prepare view is removed before it is added again, so the controller never holds it
        // twice.
        playerController?.removeControlComponent(mBinding.prepareView)
        playerController?.addControlComponent(mBinding.prepareView, true)
        videoView.setUrl(url)
        videoView.start()
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
            }

            Lifecycle.Event.ON_START -> {
            }

            Lifecycle.Event.ON_RESUME -> {
                Log.d(TAG, "onStateChanged: event->$event  isPlayingWhenPause->$isPlayingWhenPause  this->${this.hashCode()}")
                EventBus.getDefault().register(eventSubscriber)
                // Playback resumes only if it was playing and visible at ON_PAUSE.
                if (isPlayingWhenPause == true) {
                    resumePlayback()
                }

                // Clearing the flag marks the view as resumed again, which lets
                // onVisibilityChanged act once more.
                isPlayingWhenPause = null
            }

            Lifecycle.Event.ON_PAUSE -> {
                EventBus.getDefault().unregister(eventSubscriber)
                // The flag is non-null only between ON_PAUSE and ON_RESUME, and it is true only if
                // the view was shown and playing.
                isPlayingWhenPause = this@DkPlayerView.isShown && videoView.isPlaying
                Log.d(TAG, "onStateChanged: event->$event  isPlayingWhenPause->$isPlayingWhenPause  this->${this.hashCode()}")
                // Pause the video when the view has not focus any more
                togglePlayPause()
            }

            Lifecycle.Event.ON_STOP -> {
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The setter removes this observer from the lifecycle before the views are
                // cleared.
                setLifecycleOwner(null)
                clearViews()
            }

            Lifecycle.Event.ON_ANY -> {
            }
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This registration is paired with the unregister in onDetachedFromWindow, so repeated
        // attach and detach do not stack registrations.
        EventBus.getDefault().register(this)
        NetWorkMonitorManager.getInstance().register(this)
        playerController?.addControlComponent(controlComponent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        NetWorkMonitorManager.getInstance().unregister(this)
        playerController?.removeControlComponent(controlComponent)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d(TAG, "onVisibilityChanged: isShown->${this@DkPlayerView.isShown} isPlayingWhenFocus->$isPlayingWhenFocus this->${this.hashCode()}")
        // Between ON_PAUSE and ON_RESUME, visibility changes are ignored. This way only the
        // lifecycle path restores playback.
        if (isPlayingWhenPause != null) {
            return
        }
        if (this@DkPlayerView.isShown) {
            if (isPlayingWhenFocus == true) {
                resumePlayback()
            }
            isPlayingWhenFocus = null
        }else {
            // Only the first hide records the playing state. Later hides happen after the pause
            // and would otherwise overwrite it with false.
            if (isPlayingWhenFocus == null) {
                isPlayingWhenFocus = videoView.isPlaying
            }
            togglePlayPause()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.d(TAG, "onWindowFocusChanged: " + hasWindowFocus + "  " + hashCode())
    }

    fun isNetWarningShowing(): Boolean {
        // With no controller, the net warning is reported as showing.
        return playerController?.showNetWarning() ?: true
    }

    fun setFullscreenCallback(callback: (() -> Unit)?) {
        fullscreenCallback = callback
    }

    /**
     * Seeks to the beginning of the video.
     */
    fun seekToBeginning() {
        videoView.seekTo(0)
    }

    /**
     * Simple event for playback of video
     *
     * @param source The origin video player.
     */
    data class PlayEvent(val source: DkPlayerView)

    companion object {
        val TAG = "DkPlayerView"
    }
}
