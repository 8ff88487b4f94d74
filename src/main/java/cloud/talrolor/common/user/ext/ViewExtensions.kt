/*
 * Holds view helpers: widening a view's tap area with a TouchDelegate on its parent, waiting for a
 * RecyclerView adapter, styling swipe menu items and detaching a view. expandClickArea sets the
 * click listener, reads the view's hit rect and then installs the delegate. postExpandClickArea
 * defers that work with post, so it runs after the view has been laid out and the hit rect holds
 * real bounds.
 */
package cloud.talrolor.common.user.ext

import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import com.yanzhenjie.recyclerview.SwipeMenuItem
import qsch.qtech.qtech.user.DensityUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ViewExtensions {

    /**
     * Reports the click to VdsAgent before the caller's listener runs, so tracking sees every
     * click routed through here.
     */
    fun dispatchClick(listener: View.OnClickListener, v: View) {
        VdsAgent.lambdaOnClick(v)
        listener.onClick(v)
    }

    fun expandClickArea(view: View, expand: Int, listener: View.OnClickListener) {
        // 扩大view的点击区域
        val bounds = Rect()
        // getHitRect gives bounds in the parent's coordinates, which is the frame a TouchDelegate
        // installed on the parent expects.
        view.getHitRect(bounds)
        view.setOnClickListener { v: View ->
            dispatchClick(
                listener,
                v
            )
        }

        // 改写点击区域
        if (expand != 0) {
            // expand is in dp, and each side grows by the same pixel amount: a hit rect of
            // (100,50,200,150) with expandPx 20 becomes (80,30,220,170); with expand 0 the hit
            // rect is used unchanged.
            val expandPx: Int = DensityUtils.dp2px(view.getContext(), expand)
            bounds.top -= expandPx
            bounds.left -= expandPx
            bounds.right += expandPx
            bounds.bottom += expandPx
        }
        val delegate = TouchDelegate(bounds, view)
        // A view holds only one TouchDelegate, so this replaces any delegate already on the
        // parent, including one set by an earlier call for a sibling.
        if (view.getParent() != null) {
            ((view.getParent()) as View).touchDelegate = delegate
        }
    }

    fun View.postExpandClickArea(listener: View.OnClickListener, expand: Int) {
        post { expandClickArea(this,expand,listener) }
    }

    // 等待 adapter 创建完成（通过 post 轮询直到 adapter 不为空）
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitAdapter(view: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // check() re-posts itself on the view's message queue until an adapter is set, then
        // resumes with it cast unchecked to Adapter<ViewHolder>; if no adapter is ever set, the
        // coroutine stays suspended and the posts keep repeating.
        return suspendCoroutine { continuation ->
            fun check() {
                val adapter = view.adapter
                if (adapter == null) {
                    view.post { check() }
                } else {
                    continuation.resume(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                }
            }
            check()
        }
    }

    /**
     * Uses the default text "删除" unless given one, with a background from R.color.color_ff6d6d,
     * white 14-size text and a width of 68 dp.
     */
    fun SwipeMenuItem.styleText(textContent:String = "删除"){
        setBackgroundColor(ColorUtil2.getColorValue(R.color.color_ff6d6d))
        setText(textContent)
        setTextSize(14)
        setTextColor(Color.WHITE)
        setWidth(DimenUtils.dp2px(68))
        setHeight(Color.WHITE)
    }

    /**
     * 移除View自身
     */
    fun View.removeFromParent() {
        val parent = this.parent
        // A parent that is not a ViewGroup, or no parent at all, leaves the view untouched.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this)
        }
    }
}
