/*
 * Pause overlay for the video player controller. It shows its inflated view only while playback is
 * paused, and its pause icon toggles playback through the ControlWrapper handed over in attach.
 */
package qsch.qtech.qtech.player.pause

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.dalsalor.yiyuan.databinding.ViewPauseBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

class PausePlayerControl(context: Context) : IControlComponent {

    val binding: ViewPauseBinding = ViewPauseBinding.inflate(LayoutInflater.from(context))

    /**
     * Null until attach is called, so taps before then do nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        binding.ivPause.setOnClickListener {
            controlWrapper?.togglePlay()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Controller show and hide events are ignored, so visibility follows the play state only.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) = Unit

    /**
     * When paused, the view is brought to the front so it lies above other components; every other
     * state hides it with GONE.
     */
    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PAUSED) {
            binding.root.bringToFront()
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) = Unit

    override fun setProgress(duration: Int, position: Int) = Unit

    override fun onLockStateChanged(isLocked: Boolean) = Unit
}
