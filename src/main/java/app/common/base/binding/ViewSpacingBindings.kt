/*
 * Two data-binding adapters set equal start and end spacing on a view from one Float, one through
 * margins and one through padding.
 */
package app.common.base.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("margin_horizontal", requireAll = false)
fun bindHorizontalMargin(view: View?, fraction: Float) {
    view ?: return
    // The Float is truncated toward zero, so 12.7 gives 12 pixels and 0.5 gives 0; zero or
    // negative values set the spacing to 0.
    val distanceStart = if (fraction > 0) fraction.toInt() else 0
    //区域两侧内缩
    val lp = view.layoutParams
    // Views whose layout params are not MarginLayoutParams are left unchanged.
    val layoutMgr: ViewGroup.MarginLayoutParams = lp as? ViewGroup.MarginLayoutParams ?: return
    layoutMgr.marginStart = distanceStart
    layoutMgr.marginEnd = distanceStart
    // Reassigning layoutParams is what makes the view lay out again with the new margins.
    view.layoutParams = layoutMgr
}

@BindingAdapter("padding_horizontal", requireAll = false)
fun bindHorizontalPadding(view: View?, fraction: Float) {
    view ?: return
    val distanceStart = if (fraction > 0) fraction.toInt() else 0
    //区域两侧内缩
    view.setPadding(distanceStart, view.paddingTop, distanceStart, view.paddingBottom)
}
