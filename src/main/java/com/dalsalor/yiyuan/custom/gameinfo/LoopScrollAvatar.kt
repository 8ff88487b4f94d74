/*
 * Shows a row of user avatars that shift one slot to the right on each startScrolling call.
 * setLooperImageList fills the right, centre and left slots from a reversed copy of the users.
 * Each step adds a new avatar at the left and slides all children right by translationStep. The
 * rightmost avatar fades out and, when its animation ends, is detached and returned to avatarPool
 * for reuse. currentIndex cycles through the users, and the caller must call startScrolling again
 * for each step.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.DensityUtils

//轮换显示用户头像
class LoopScrollAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val animDuration = 700L
    /**
     * Half the space left beside one avatar. For example, width 100 and avatarSize 40 give 30, so
     * a shift moves an avatar from x = 0 to the centre at 30, and from there to the right at 60.
     */
    private var translationStep = 0f
    private val scaleFactor = 0.7f
    private val avatarSize = DensityUtils.dp2px(context, 16)
    private var currentIndex = 0
    private val userList = ArrayList<DownUserInfo>()
    /**
     * Detached image views ready for reuse. Four are created up front.
     */
    private val avatarPool = mutableListOf<ImageView>()

    init {
        avatarPool.add(createAvatarView())
        avatarPool.add(createAvatarView())
        avatarPool.add(createAvatarView())
        avatarPool.add(createAvatarView())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        translationStep = (width - avatarSize) / 2.toFloat()
    }

    fun setLooperImageList(dataList: ArrayList<DownUserInfo>) {
        userList.clear()
        // Avatars of an earlier list are dropped, and the new list starts at its first user.
        removeAllViews()
        currentIndex = 0
        // Reversed copy. For example, [A, B, C] becomes [C, B, A], so C goes right, B centre and A
        // left.
        for (i in dataList.size - 1 downTo 0) {
            userList.add(dataList[i])
        }

        //初始化头像
        addAvatar(ALIGN_PARENT_RIGHT)
        addAvatar(CENTER_HORIZONTAL)
        addAvatar()
    }

    fun startScrolling() {
        if (userList.isEmpty()) return
        (context as? Activity)?.let { activity ->
                if (!activity.isDestroyed) {
                    startScrollAnimation()
                }
        }
    }

    private fun startScrollAnimation() {
        addAvatar()

        // Added last, so it is child 3. It starts one step left of the left slot, small and faded,
        // and grows into place. The indices assume the previous step's listener has already
        // removed the outgoing child.
        getChildAt(3)?.let {
            it.alpha = 0.6f
            it.scaleX = scaleFactor
            it.scaleY = scaleFactor
            it.translationX = -translationStep
            it.animate()
                .translationXBy(translationStep)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animDuration)
                .start()
        }
        // Positions after the first step come from accumulated translationX rather than layout
        // rules. These are reset only when a view is recycled.
        getChildAt(1)?.let {
            it.animate()
                .translationXBy(translationStep)
                .setDuration(animDuration)
                .start()
        }
        getChildAt(2)?.let {
            it.animate()
                .translationXBy(translationStep)
                .setDuration(animDuration)
                .start()
        }
        getChildAt(0)?.let {
            it.animate()
                .translationXBy(translationStep)
                .alpha(0f)
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .setDuration(animDuration)
                .setListener(RecycleListener(it, this))
                .start()
        }
    }


    /**
     * Resets the outgoing view's transforms, so a reused view starts untranslated, full size and
     * opaque.
     */
    private class RecycleListener(val view: View, val avatar: LoopScrollAvatar) :
        AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // The view's animator keeps its listener. Clearing it stops later animations of the
            // reused view from recycling it again.
            view.animate().setListener(null)
            view.clearAnimation()
            view.translationX = 0f
            view.scaleY = 1f
            view.scaleX = 1f
            view.alpha = 1f
            avatar.removeView(view)
            avatar.avatarPool.add(view as ImageView)
        }
    }


    /**
     * Takes the first pooled view, or creates one, loads the current user's image, and advances
     * currentIndex with wraparound. With 3 users, index 2 goes to 0.
     */
    private fun addAvatar(rule: Int = ALIGN_PARENT_LEFT) {
        if (userList.isEmpty()) return
        val view = if (avatarPool.size > 0) {
            avatarPool[0]
        } else {
            createAvatarView()
        }

        avatarPool.remove(view)

        Glide.with(context).load(userList[currentIndex].headImg).into(view)
        view.scaleType = ImageView.ScaleType.FIT_XY

        currentIndex = (currentIndex + 1) % userList.size

        val lp = LayoutParams(avatarSize, avatarSize)
        lp.addRule(rule)

        view.layoutParams = lp
        // Pooled views are detached, so they are added back. A view that is still attached is only
        // given the new layout rule.
        if (view.parent == null) {
            addView(view)
        }
    }


    private fun createAvatarView(): ImageView {
        return RoundImageView(context)
    }
}
