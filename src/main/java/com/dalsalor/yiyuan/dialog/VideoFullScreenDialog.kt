/*
 * Full-screen dialog that moves a video view supplied by the caller into its own container and
 * cannot be cancelled by the user, so it closes only when code dismisses it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBinding

/**
 * @Description 视频全屏播放页面
 **/
class VideoFullScreenDialog(context: Context, private val videoView: View) :
    BaseFullScreenDialog<DialogFullscreenVideoBinding>(context) {

    override fun createBinding(): DialogFullscreenVideoBinding {
        return DialogFullscreenVideoBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // addView fails if videoView still has a parent, so callers must detach it first.
        binding.container.addView(videoView)
        setCancelable(false)
    }

}
