package com.syvonix.lib.applet.externallib.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter

/**
 * Two or three side-by-side wheels where each wheel's items depend on the entry chosen on the
 * wheel to its left. Style setters apply to all wheels.
 */
class LinkagePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val linkage1WheelView = WheelView(context)
    val linkage2WheelView = WheelView(context)
    val linkage3WheelView = WheelView(context)
    private val wheels = listOf(linkage1WheelView, linkage2WheelView, linkage3WheelView)

    private var linkage2Items: ((Int, Any?) -> List<Any?>)? = null
    private var linkage3Items: ((Int, Int, Any?) -> List<Any?>)? = null
    private var indexOf: ((List<Any?>, Any?) -> Int)? = null

    /** The first/second wheel positions that the second/third wheel's items were made for. */
    private var linked1Position = -1
    private var linked2Position = -1

    init {
        orientation = HORIZONTAL
        wheels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        linkage1WheelView.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, position: Int) {
                if (position != linked1Position) refreshLinkage2(position)
            }
        }
        linkage2WheelView.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, position: Int) {
                if (position != linked2Position) refreshLinkage3(position)
            }
        }
    }

    /**
     * Two linked wheels (e.g. hour and minute); the third wheel is hidden.
     */
    fun <T> setDoubleLinkage(data: List<T>, provider: LinkageProvider<T>) {
        linkage3WheelView.visibility = View.GONE
        setLinkage(data, provider, false)
    }

    /**
     * Three linked wheels (e.g. province, city and area).
     */
    fun <T> setTripleLinkage(data: List<T>, provider: LinkageProvider<T>) {
        linkage3WheelView.visibility = View.VISIBLE
        setLinkage(data, provider, true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> setLinkage(data: List<T>, provider: LinkageProvider<T>, threeLevels: Boolean) {
        linkage2Items = { index, item -> provider.linkage2Items(index, item as T) }
        linkage3Items = if (threeLevels) {
            { index1, index2, item -> provider.linkage3Items(index1, index2, item as T) }
        } else {
            null
        }
        indexOf = { items, value -> provider.indexOf(items as List<T>, value) }
        linked1Position = -1
        linked2Position = -1
        linkage1WheelView.setData(data)
        refreshLinkage2(linkage1WheelView.getSelectedPosition())
    }

    private fun refreshLinkage2(position1: Int) {
        linked1Position = position1
        val item = linkage1WheelView.getData().getOrNull(position1)
        val items = if (position1 >= 0) linkage2Items?.invoke(position1, item).orEmpty() else emptyList()
        linked2Position = -1
        linkage2WheelView.setData(items)
        refreshLinkage3(linkage2WheelView.getSelectedPosition())
    }

    private fun refreshLinkage3(position2: Int) {
        linked2Position = position2
        val build = linkage3Items ?: return
        val item = linkage2WheelView.getData().getOrNull(position2)
        val position1 = linkage1WheelView.getSelectedPosition()
        linkage3WheelView.setData(if (position2 >= 0) build(position1, position2, item) else emptyList())
    }

    /**
     * Selects the entries the two values stand for (as the provider matches them); a value that
     * matches nothing leaves its wheel as it is.
     */
    fun setSelectedItems(linkage1Value: Any?, linkage2Value: Any?, isSmoothScroll: Boolean) {
        val find = indexOf ?: return
        val index1 = find(linkage1WheelView.getData(), linkage1Value)
        if (index1 >= 0) {
            linkage1WheelView.setSelectedPosition(index1, isSmoothScroll)
            if (index1 != linked1Position) refreshLinkage2(index1)
        }
        val index2 = find(linkage2WheelView.getData(), linkage2Value)
        if (index2 >= 0) {
            linkage2WheelView.setSelectedPosition(index2, isSmoothScroll)
            if (index2 != linked2Position) refreshLinkage3(index2)
        }
    }

    /**
     * Selects positions on the three wheels, in order, without animation.
     */
    fun setSelectedPositions(position1: Int, position2: Int, position3: Int) {
        linkage1WheelView.setSelectedPosition(position1)
        linkage2WheelView.setSelectedPosition(position2)
        linkage3WheelView.setSelectedPosition(position3)
    }

    fun getLinkage1SelectedItem(): Any? = linkage1WheelView.getSelectedItem()

    fun getLinkage2SelectedItem(): Any? = linkage2WheelView.getSelectedItem()

    fun getLinkage3SelectedItem(): Any? = linkage3WheelView.getSelectedItem()

    fun setTextFormatter(formatter: ItemTextFormatter?) = wheels.forEach { it.setTextFormatter(formatter) }

    fun setSelectedTextColorRes(@ColorRes colorRes: Int) = wheels.forEach { it.setSelectedTextColorRes(colorRes) }

    fun setNormalTextColorRes(@ColorRes colorRes: Int) = wheels.forEach { it.setNormalTextColorRes(colorRes) }

    fun setDividerColorRes(@ColorRes colorRes: Int) = wheels.forEach { it.setDividerColorRes(colorRes) }

    var isAutoFitTextSize: Boolean
        get() = linkage1WheelView.isAutoFitTextSize
        set(value) = wheels.forEach { it.isAutoFitTextSize = value }

    var visibleItems: Int
        get() = linkage1WheelView.visibleItems
        set(value) = wheels.forEach { it.visibleItems = value }

    var textSize: Float
        get() = linkage1WheelView.textSize
        set(value) = wheels.forEach { it.textSize = value }

    var isCurved: Boolean
        get() = linkage1WheelView.isCurved
        set(value) = wheels.forEach { it.isCurved = value }

    var showDivider: Boolean
        get() = linkage1WheelView.showDivider
        set(value) = wheels.forEach { it.showDivider = value }

    var dividerHeight: Float
        get() = linkage1WheelView.dividerHeight
        set(value) = wheels.forEach { it.dividerHeight = value }

    var lineSpacing: Float
        get() = linkage1WheelView.lineSpacing
        set(value) = wheels.forEach { it.lineSpacing = value }
}
