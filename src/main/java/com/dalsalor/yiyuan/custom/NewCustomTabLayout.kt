/*
 * Extends the Material TabLayout so each tab shows an inflated custom title view whose text grows
 * and turns bold when its tab is selected and shrinks back when it is deselected. The constructor
 * reads the tab text size once, and addTab applies that size and the current tab text colours to
 * every new title view. The listener registered in init runs animateTabText for both the selected
 * and the deselected tab, then passes only selections on to the optional OnTabChangedListener.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import qsch.qtech.qtech.tabs.getTabTextWidth
import qsch.qtech.qtech.tabs.setCustomTabTextColor
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBinding
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

class NewCustomTabLayout(
    context: Context,
    attrs: AttributeSet?
) : TabLayout(context, attrs) {

    companion object styler {
        /**
         * Scales the text about its centre for 500 ms, from 1 to scale when selected or from scale
         * back to 1 otherwise. fillAfter keeps the final size after the animation ends, and
         * clearAnimation first stops any scale still running on the same view.
         */
        fun animateTabText(tab: Tab, tv: TextView, selected: Boolean, scale: Float) {
            val animationSet = AnimationSet(true)
            val scaleAnimation = if (selected) {
                ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            } else {
                ScaleAnimation(scale, 1f, scale, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            }
            animationSet.addAnimation(scaleAnimation)
            tv.typeface = null
            tv.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
            tv.paint.isFakeBoldText = selected
            animationSet.fillAfter = true
            scaleAnimation.fillAfter = true
            scaleAnimation.setDuration(500)
            tv.clearAnimation()
            tv.startAnimation(animationSet)
            val startPadding: Int = tab.parent?.paddingStart?:0
            val endPadding: Int = tab.parent?.paddingEnd?:0
            // Posted so the text width is read after layout. Each side of a selected tab gets half
            // the width the scaled text gains, plus the parent's padding: a 100 px text at scale
            // 1.3 gets 15 px plus padding. A deselected tab goes back to the plain padding.
            tab.view.post {
                val startOffset =
                    (tab.getTabTextWidth() * (scale - 1f) / 2).toInt() + startPadding
                val endOffset =
                    (tab.getTabTextWidth() * (scale - 1f) / 2).toInt() + endPadding
                if (selected) {
                    tv.setPadding(startOffset, tab.view.paddingTop, endOffset, tab.view.paddingBottom)
                } else {
                    tv.setPadding(startPadding, tab.view.paddingTop, endPadding, tab.view.paddingBottom)
                }
            }
        }
    }
    /**
     * The same factor is used to grow and to shrink, so a deselected tab shrinks back from exactly
     * the size it grew to.
     */
    private val selectedScale = 1.3f

    /**
     * Stays -1 when the text appearance has no text size; addTab then keeps the layout's own size.
     */
    private var tabTextSize: Int = 0
    private var tabSelectedListener: OnTabChangedListener? = null

    interface OnTabChangedListener {
        fun onTabChanged(tab: Tab)
    }

    init {

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        // 读取 tab 文字外观中的字号
        val textAppearance = context.obtainStyledAttributes(
            attributes.getResourceId(
                22,
                com.game.sdk.R.style.TextAppearance_Design_Tab
            ),
            androidx.appcompat.R.styleable.TextAppearance
        )
        try {
            tabTextSize =
                textAppearance.getDimensionPixelSize(
                    androidx.appcompat.R.styleable.TextAppearance_android_textSize,
                    -1
                )
        }finally {
            textAppearance.recycle()
            attributes.recycle()
        }

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val view: TextView =  tab.view.findViewById(android.R.id.text1)
                animateTabText(
                    tab,
                    view,
                    true,
                    selectedScale
                )
                // Runs after the animation has started. Deselection and reselection never reach
                // this listener.
                tabSelectedListener?.onTabChanged(tab)

            }

            override fun onTabUnselected(tab: Tab) {
                val view: TextView =  tab.view.findViewById(android.R.id.text1)
                animateTabText(
                    tab,
                    view,
                    false,
                    selectedScale
                )
            }

            override fun onTabReselected(tab: Tab?) {

            }
        })
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val tabTitleTextBinding = LayoutNewCustomTabBinding.inflate(LayoutInflater.from(context), tab.parent, false)
        tabTitleTextBinding.tvTabBadge.setTextColor(tabTextColors)
        if (tabTextSize > 0) {
            tabTitleTextBinding.tvTabBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX,  tabTextSize.toFloat())
        }
        // Keeping the binding in the root's tag lets code that holds only the tab's custom view
        // reach its bound views.
        tabTitleTextBinding.root.tag = tabTitleTextBinding

        tab.customView = tabTitleTextBinding.root

        super.addTab(tab, position, setSelected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val view = getChildAt(0)
        val idealHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The first child is measured with unlimited width and at most the available height, and
        // the result becomes the exact height. With 200 px available and a child that wants 48 px,
        // the layout is 48 px tall.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(idealHeight, MeasureSpec.AT_MOST)
        )

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY))
    }

    /**
     * 设置选中tab与未选中tab的文字颜色
     * @see setTabTextColors
     */
    fun setSelectedTabColors(position: Int, selectTabThemeEffective: ColorStateList?, unSelectTabThemeEffective: ColorStateList?) {
        // Nothing changes unless both lists are given. A position outside 0 until tabCount gives
        // every tab the unselected colours.
        selectTabThemeEffective?: return
        unSelectTabThemeEffective ?: return
        for (index in 0 until tabCount) {
            if (position == index) {
                getTabAt(index)?.let{
                    it.setCustomTabTextColor(selectTabThemeEffective)
                }
            }else {
                getTabAt(index)?.let{
                    it.setCustomTabTextColor(unSelectTabThemeEffective)
                }
            }
        }
    }

    fun setTabSelectedListener(listener: OnTabChangedListener) {
        tabSelectedListener = listener
    }


    /**
     * 设置整个选项卡布局中的文本颜色。
     *
     * @param colors ColorStateList 可以是表示单一颜色或颜色状态选择器的状态列表
     */
    override fun setTabTextColors(colors: ColorStateList?) {
        // super runs first so tabTextColors holds the list for tabs added later. Existing tabs are
        // then updated directly; a null list reaches only super.
        super.setTabTextColors(colors)
        colors ?: return
        for (index in 0 until tabCount) {
            val tab = getTabAt(index) ?: continue
            tab.setCustomTabTextColor(colors)
        }
    }


}
