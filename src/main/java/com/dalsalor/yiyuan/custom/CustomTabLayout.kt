/*
 * A TabLayout that gives each tab an inflated custom view and makes the selected tab's text 1.22
 * times larger and bold. The constructor reads a text size from the tab text appearance, and
 * addTab applies that size and the tab text colors to each new view. addTab also pads the text by
 * the growth the scale adds, so the enlarged text stays inside the view's bounds. A tab listener
 * runs the grow or shrink animation as tabs are selected or unselected. When the height spec is
 * AT_MOST, onMeasure sizes the layout to the tab strip's own height.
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
import androidx.core.view.doOnPreDraw
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import qsch.qtech.qtech.tabs.setCustomTabTextColor

class CustomTabLayout(context: Context,  attrs: AttributeSet?): TabLayout(context, attrs) {
    private val selectedScale: Float = 1.22f
    private val textSize: Int

    init {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        // When the attribute is unset, the design library's tab text appearance style is used
        // instead.
        val tabTextStyleRes =
            attrsArray.getResourceId(22, com.game.sdk.R.style.TextAppearance_Design_Tab)
        val textAppearance =
            context.obtainStyledAttributes(tabTextStyleRes, androidx.appcompat.R.styleable.TextAppearance)
        // Reads -1 when the appearance defines no text size; the finally block recycles both
        // arrays even if the read throws.
        textSize = try {
            textAppearance.getDimensionPixelSize(
                androidx.appcompat.R.styleable.TextAppearance_android_textSize,
                -1
            )
        } finally {
            textAppearance.recycle()
            attrsArray.recycle()
        }
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTabText(tv, true)
            }

            override fun onTabReselected(tab: Tab?) {
            }

            override fun onTabUnselected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTabText(tv, false)
            }
        })
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val binding = LayoutCustomTabBinding.inflate(LayoutInflater.from(context), tab.parent, false)
        val text1 = binding.text1
        text1.doOnPreDraw {
            // Runs once, just before the first draw, when the size is known. Example: width 100 px
            // gives (1.22 − 1) × 100 / 2 = 11 px on each side; height 40 px gives 4.4, truncated
            // to 4 px.
            val padding = (selectedScale - 1).times(text1.width).div(2).toInt()
            val paddingV = (selectedScale - 1).times(text1.height).div(2).toInt()
            text1.setPadding(padding, paddingV, padding, paddingV)
        }
        binding.text1.setTextColor(tabTextColors)
        // A size of -1 (unset) leaves the text size from the tab layout resource in place.
        if (textSize > 0) {
            binding.text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The binding is stored as the root view's tag so it can be retrieved from the tab's
        // custom view later.
        tab.customView = binding.root.apply {
            tag = binding
        }
        super.addTab(tab, position, setSelected)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // Other height modes use TabLayout's normal measuring.
        if (heightSpecMode != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val tabMenuView = getChildAt(0)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Example: an AT_MOST 200 px spec with a strip measuring 48 px makes the layout measure
        // with EXACTLY 48 px.
        tabMenuView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(heightSize, heightSpecMode)
        )

        val tabMenuViewMeasureHeight = tabMenuView.measuredHeight
        val finalHeightSpec = MeasureSpec.makeMeasureSpec(tabMenuViewMeasureHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightSpec)
    }

    override fun setTabTextColors(textColor: ColorStateList?) {
        super.setTabTextColors(textColor)
        // A null list still reaches super, but the custom views keep their current colors.
        textColor?:return
        repeat(tabCount) {
            val tab = getTabAt(it)
            tab?:return@repeat
            tab.setCustomTabTextColor(textColor)
        }
    }

    fun animateTabText(tv: TextView, selected: Boolean) {
        // The argument true makes all animations in the set share its interpolator.
        val animationSet = AnimationSet(true)
        val scaleAnimation =
            if (selected) ScaleAnimation(
                1f,
                selectedScale,
                1f,
                selectedScale,
                Animation.RELATIVE_TO_SELF,
                .5f,
                Animation.RELATIVE_TO_SELF,
                .5f
            )
            else ScaleAnimation(
                selectedScale,
                1f,
                selectedScale,
                1f,
                Animation.RELATIVE_TO_SELF,
                .5f,
                Animation.RELATIVE_TO_SELF,
                .5f
            )
        animationSet.addAnimation(scaleAnimation)
        // The typeface and fake bold change at once; only the scale is animated.
        tv.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        tv.paint.isFakeBoldText = selected
        // fillAfter holds the final scale after the 500 ms animation ends; the view's layout size
        // stays unscaled, which is why addTab adds padding.
        animationSet.fillAfter = true
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = 500
        // Cancels any scale still running, so a quick reselect starts from this animation's start
        // value.
        tv.clearAnimation()
        tv.startAnimation(animationSet)
    }

}
