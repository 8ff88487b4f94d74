/*
 * Shows an enlarged emoji image in a focusable popup that an outside touch dismisses. The
 * constructor's emojiType picks the layout: 1 uses the collection layout with change and set
 * buttons, and any other value uses the plain big-emoji layout. The caller calls setContent to
 * load the image and place the arrow, and sets emojiId and callback before a button is tapped.
 * Each button passes the stored group position and emojiId to the callback, then dismisses the
 * popup.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.base.common.callback.MagnifyingEmojiListener
import qsch.qtech.sq.analytics.GlideImageEngine
import com.dalsalor.yiyuan.databinding.BigEmojiItemBinding
import com.dalsalor.yiyuan.databinding.CollectionMagnifyingGlassEmojiBinding

class MagnifyingGlassEmoji(
    context: Context,
    emojiType: Int
) : PopupWindow() {

    val context: Context
    private val emojiType: Int
    /**
     * Taken from the latest setContent call and passed to the callback; it stays -1 if setContent
     * was never called.
     */
    private var groupPosition = -1
    var emojiId = -1

    var callback: MagnifyingEmojiListener? = null

    private val mBinding: BigEmojiItemBinding by lazy {
        BigEmojiItemBinding.inflate(LayoutInflater.from(context))
    }

    private val collectBinding: CollectionMagnifyingGlassEmojiBinding by lazy {
        CollectionMagnifyingGlassEmojiBinding.inflate(LayoutInflater.from(context))
    }

    init {
        this.context = context
        this.emojiType = emojiType

        // 设置弹框属性
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))

        setupListeners()
        // Only the binding for the chosen type is ever inflated, because every later access goes
        // through the same emojiType check.
        setContentView(if (emojiType == 1) collectBinding.root else mBinding.root)
    }

    fun setContent(imgPath: String, groupPosition: Int, groupCount: Int, childPosition: Int) {
        this.groupPosition = groupPosition

        // Picks the arrow position from the child's place in its group: 0 for the first, 2 for the
        // last, 1 otherwise. With groupCount 1, child 0 takes the first branch and gets 0.
        if (childPosition == 0) {
            updateArrowOffset(0)
        } else if (childPosition == groupCount - 1) {
            updateArrowOffset(2)
        } else {
            updateArrowOffset(1)
        }

        if (emojiType == 1) {
            GlideImageEngine.instance
                .loadImage(context, imgPath, collectBinding.ivCollectBigEmoji)
        } else {
            GlideImageEngine.instance
                .loadImage(context, imgPath, mBinding.ivShowBigEmoji)
        }
    }

    // 根据箭头方向调整边距
    private fun updateArrowOffset(arrowPosition: Int) {
        if (emojiType == 1) {
            (collectBinding.arrowView as ArrowView).setArrowOffset(arrowPosition)
        } else {
            (mBinding.arrowView as ArrowView).setArrowOffset(arrowPosition)
        }
    }

    private fun setupListeners() {
        if (emojiType == 1) {
            collectBinding.changeView.setOnClickListener {
                callback?.onPositionChanged(groupPosition, emojiId)
                dismiss()
            }

            collectBinding.setView.setOnClickListener {
                callback?.onPositionSet(groupPosition, emojiId)
                dismiss()
            }
        }
    }
}
