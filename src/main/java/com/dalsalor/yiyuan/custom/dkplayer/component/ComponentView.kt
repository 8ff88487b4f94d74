package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerController
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent

/**
 * 控制组件的公共部分：保存 [ControlWrapper]，找到所在的 [DkPlayerController]。
 */
abstract class ComponentView(context: Context) : FrameLayout(context), IControlComponent {

    protected var controlWrapper: ControlWrapper? = null

    protected val controller: DkPlayerController?
        get() = parent as? DkPlayerController

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
