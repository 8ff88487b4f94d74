/*
 * Ends the animator set when invoked; the passed cause is ignored.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet

private class AnimationCancelHandler(private val anims: AnimatorSet) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
      anims.end()
  }

}
