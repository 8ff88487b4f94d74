/*
 * Draws white group backgrounds around runs of tag items in a RecyclerView backed by a
 * ClassifyTagAdapter, where view type 1 marks a title row that splits groups. getItemOffsets pads
 * each row 2 dp at the sides, and pads top and bottom only on the first and last items of a group,
 * which makes room for the frame. onDrawOver works inside one offscreen layer: it fills each
 * item's widened shape white and then clears the item's own bounds with DST_OUT, leaving just a
 * border over the list.
 */
package com.dalsalor.yiyuan.main.category.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagAdapter

import qsch.qtech.qtech.user.DensityUtils

/**
 * 分类Tag 分组，背景绘制
 */
class ClassifyTagDecoration : RecyclerView.ItemDecoration() {

    /**
     * Shared by all draws; each drawing method sets its xfermode before every draw and resets it
     * to null at the end.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * 通过清除目标像素（DST_OUT）的方法，只保留子项外围的背景
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spaceSmall = DensityUtils.dp2px(parent.context, 2)
        val adapter = parent.adapter as? ClassifyTagAdapter ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        outRect.apply {
            left = spaceSmall
            right = spaceSmall
            // Middle items get no vertical offset so neighbours' side strips join; a title row is
            // never a start or end and gets only side padding.
            top = if (isGroupStart(pos, adapter)) spaceSmall else 0
            bottom = if (isGroupEnd(pos, adapter)) spaceSmall else 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The offscreen layer makes DST_OUT clear only pixels painted here, not the list content
        // below; restoreToCount composites it back.
        val layer = c.saveLayer(RectF(0F, 0F, parent.width.toFloat(), parent.height.toFloat()), paint)
        parent.children.forEachIndexed { _, view ->
            val adapter = parent.adapter as? ClassifyTagAdapter ?: return@forEachIndexed
            val pos = parent.getChildAdapterPosition(view)
            // 类型 1 为标题项，不绘制背景
            if (pos == RecyclerView.NO_POSITION || adapter.getItemViewType(pos) == 1) {
                return@forEachIndexed
            }
            val isStart = isGroupStart(pos, adapter)
            val isEnd = isGroupEnd(pos, adapter)
            if(isStart || isEnd){
                drawGroupBackground(c, view, isStart, isEnd)
            }else{
                drawItemBackground(c, view)
            }
        }
        c.restoreToCount(layer)
    }

    /**
     * For an item inside a group: fills the view widened by the 2 dp spacing on each side, then
     * clears its own rectangle, leaving a 2 dp strip at the left and right.
     */
    private fun drawItemBackground(canvas: Canvas, view: View) {
        val spaceSmall = DensityUtils.dp2px(view.context, 2)
        paint.xfermode = null
        drawRect(canvas, paint, view, marginLeft = spaceSmall, marginRight = spaceSmall)
        paint.xfermode = xfermode
        drawRect(canvas, paint, view)
        paint.xfermode = null
    }

    private fun drawGroupBackground(
        canvas: Canvas,
        view: View,
        isStart: Boolean,
        isEnd: Boolean
    ) {
        // For the first item of a longer group, the top gets an 8 dp radius and a 2 dp margin
        // while the bottom values are 0, so the frame stays open downward.
        val spaceSmall = DensityUtils.dp2px(view.context, 2)
        val spaceMiddle = DensityUtils.dp2px(view.context, 8)
        val radiusTop = if (isStart) spaceMiddle else 0
        val marginTop = if (isStart) spaceSmall else 0
        val radiusBottom = if (isEnd) spaceMiddle else 0
        val marginBottom = if (isEnd) spaceSmall else 0

        paint.xfermode = null
        drawRoundRect(
            canvas,
            paint,
            view,
            marginTop,
            marginBottom,
            spaceSmall,
            spaceSmall,
            radiusTop,
            radiusBottom
        )
        // 清除子项自身区域，只保留外扩部分
        paint.xfermode = xfermode
        // Cleared with the same radii but no margins, so white stays inside the item's rounded
        // corners and the item appears rounded.
        drawRoundRect(
            canvas,
            paint,
            view,
            radiusTop = radiusTop,
            radiusBottom = radiusBottom
        )
        paint.xfermode = null
    }

    private fun drawRect(
        canvas: Canvas,
        paint: Paint,
        view: View,
        marginTop: Int = 0,
        marginBottom: Int = 0,
        marginLeft: Int = 0,
        marginRight: Int = 0
    ) {
        canvas.drawRect(
            Rect(
                view.left - marginLeft,
                view.top - marginTop,
                view.right + marginRight,
                view.bottom + marginBottom
            ),
            paint
        )
    }

    /**
     * Drawn as a path so top and bottom corners can take different radii; each corner uses the
     * same x and y radius.
     */
    private fun drawRoundRect(
        canvas: Canvas,
        paint: Paint,
        view: View,
        marginTop: Int = 0,
        marginBottom: Int = 0,
        marginLeft: Int = 0,
        marginRight: Int = 0,
        radiusTop: Int = 0,
        radiusBottom: Int = 0
    ) {
        val rect = Rect(
            view.left - marginLeft,
            view.top - marginTop,
            view.right + marginRight,
            view.bottom + marginBottom
        )
        // 前四个值为上方两个圆角，后四个值为下方两个圆角
        val radii = floatArrayOf(
            radiusTop.toFloat(), radiusTop.toFloat(), radiusTop.toFloat(), radiusTop.toFloat(),
            radiusBottom.toFloat(), radiusBottom.toFloat(), radiusBottom.toFloat(), radiusBottom.toFloat()
        )
        val path = Path()
        path.addRoundRect(RectF(rect), radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    /**
     * Index 0, or an item right after a title, starts a group; with types [1, 0, 0] only index 1
     * does.
     */
    private fun isGroupStart(index: Int, adapter: ClassifyTagAdapter): Boolean {
        return when {
            adapter.getItemViewType(index) == 1 -> false
            index <= 0 -> true
            adapter.getItemViewType(index - 1) == 1 -> true
            else -> false
        }
    }

    /**
     * An item is the end when it is the last adapter item or a title follows it; with types [1, 0,
     * 0, 1] only index 2 qualifies.
     */
    private fun isGroupEnd(index: Int, adapter: ClassifyTagAdapter): Boolean {
        return when {
            adapter.getItemViewType(index) == 1 -> false
            index >= adapter.itemCount - 1 -> true
            adapter.getItemViewType(index + 1) == 1 -> true
            else -> false
        }
    }

}
