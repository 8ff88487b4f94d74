/*
 * Suspend helpers that turn one-shot view callbacks into coroutine resumes, plus extensions that
 * set a view's height or width. Each suspend helper adds a listener, removes it when it resumes,
 * and also removes it if the coroutine is cancelled, so no listener outlives the wait.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object BaseExpandFun {


    /**
     * Suspends until a global layout pass in which the view's measured width is nonzero. Passes
     * that measure a width of 0 keep waiting.
     */
    suspend fun waitViewLayoutInflate(view: View) =
        suspendCancellableCoroutine<Unit> {
            val listener = ViewLayoutListener(view, it)
            it.invokeOnCancellation {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

    fun View.setViewHeight(param: Int) {
        val layoutParams = this.layoutParams
        layoutParams.height = param
        // Assigning layoutParams back requests a new layout so the new size takes effect. The view
        // must already have layout params.
        this.layoutParams = layoutParams
    }

    fun View.setViewWidth(param: Int) {
        val layoutParams = this.layoutParams
        layoutParams.width = param
        this.layoutParams = layoutParams
    }

    class ViewLayoutListener(
        val view: View,
        val cont: CancellableContinuation<Unit>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth != 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                cont.resume(Unit)
            }
        }
    }

    /**
     * Resumes when the scroll state changes to IDLE. A list that is not scrolling gets no state
     * change, so the call waits until some later scroll ends.
     */
    suspend fun waitViewScrollStop(view: RecyclerView) = suspendCancellableCoroutine<Unit> {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.removeOnScrollListener(this)
                    it.resume(Unit)
                }
            }
        }
        it.invokeOnCancellation {
            view.removeOnScrollListener(listener)
        }
        view.addOnScrollListener(listener)
    }


}
