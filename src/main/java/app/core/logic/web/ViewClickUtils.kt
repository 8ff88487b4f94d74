/*
 * Debounces View clicks by keeping the last click time in the view's tag under
 * R.id.last_click_timer. Both singleClick forms route through handleClick, which forwards a click
 * only when more than interval ms have passed since the last accepted one, or always for Checkable
 * views.
 */
package app.core.logic.web

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.R
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 防抖点击：距上次点击超过 interval 才回调，Checkable 的 View 每次都回调
 */

fun <T : View> T.singleClick(onClickListener: View.OnClickListener, interval: Long) {
    this.setOnClickListener {
        handleClick(this, interval, onClickListener, it)
    }
}

/**
 * 防抖点击的 lambda 形式，默认间隔 800ms
 */
fun <T : View> T.singleClick(interval: Long = 800, block: (T) -> Unit) {
    singleClick(View.OnClickListener { block(this) }, interval)
}


/**
 * 上次点击时间，保存在 View 的 tag 中
 */
var <T : View> T.lastClickTime: Long
    get() = if (getTag(R.id.last_click_timer) is Long) getTag(R.id.last_click_timer) as Long else 0
    set(value) = setTag(R.id.last_click_timer, value)

/**
 * 两次点击的间隔大于 interval，或 View 为 Checkable 时，触发点击
 */
fun <T : View> handleClick(
    view: T,
    interval: Long,
    listener: View.OnClickListener,
    v: View?
) {
    VdsAgent.lambdaOnClick(v)
    val currentTime = System.currentTimeMillis()
    // With interval 800, clicks at t=1000 and t=1500 differ by 500, so the second is dropped; a
    // view with no stored time reads as 0, so its first click passes.
    if (currentTime - view.lastClickTime > interval || view is Checkable) {
        view.lastClickTime = currentTime
        listener.onClick(view)
    }
}
