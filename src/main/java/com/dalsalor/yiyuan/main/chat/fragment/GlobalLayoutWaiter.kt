/*
 * Each listener removes itself after one global layout and bumps a shared counter, resuming the
 * coroutine once the count equals the number of views.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class GlobalLayoutWaiter(private val view: View, private val counter: Ref.IntRef, private val views: Array<out View>, private val continuation: CancellableContinuation<Unit>) :
    ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
      // Self-removal keeps later layouts from counting this view again.
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      if (++counter.element == views.size) {
          continuation.resume(Unit)
      }
  }
}
