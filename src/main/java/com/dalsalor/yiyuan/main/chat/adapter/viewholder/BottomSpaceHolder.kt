/*
 * A chat-room list row that acts only as a blank spacer whose height is set at runtime.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding

/**
 * 聊天室-底部空白占位
 */
class BottomSpaceHolder(binding: NimItemBottomSpaceBinding) : BaseViewHolder(binding) {
    private val spaceBinding = binding

    fun setSpaceHeight(height: Int) {
        // The current layout params are reassigned, not just mutated, so the root view picks up
        // the new height in pixels.
        spaceBinding.root.layoutParams = spaceBinding.root.layoutParams.apply {
            this.height = height
        }
    }
}
