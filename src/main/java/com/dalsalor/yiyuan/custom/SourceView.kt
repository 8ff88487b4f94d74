/*
 * Shows a rating as a row of star images inside an inflated layout, in whole and half steps from 0
 * to 5, and can let the user set it by touch. The constructor reads the XML attributes, draws the
 * initial score, then applies visible count, size and spacing to the same star children. Both
 * setSource and setSources first paint every star gray through resetStars and then fill from the
 * left. rateByTouch turns a touch position into half steps and passes them to setSource.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R.styleable
import com.dalsalor.yiyuan.databinding.ViewGameSourceBinding
import com.welvezo.youxiaofugdtyz01.R
import java.math.BigDecimal
import qsch.qtech.qtech.user.DensityUtils

class SourceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 1
) : FrameLayout(context, attributeSet, defStyle) {


    private val binding: ViewGameSourceBinding

    private var initialSource = 0f

    /**
     * Holds the value before clamping, so setSource(7f) stores 7 here while drawing five stars;
     * setSources leaves it unchanged.
     */
    var realSource = 0f
        private set

    private var starCount = 0
    private var starWidth = 0f
    private var starHeight = 0f
    private var startSpacing = 0f
    private var clickable = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewGameSourceBinding.inflate(layoutInflater, this, true)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, styleable.SourceView)
        initialSource = typedArray.getFloat(styleable.SourceView_source_score, 0f)
        starCount = typedArray.getInt(styleable.SourceView_source_count, 5)
        starWidth = typedArray.getDimension(styleable.SourceView_source_starWidth, 0f)
        starHeight = typedArray.getDimension(styleable.SourceView_source_starHeight, 0f)
        startSpacing = typedArray.getDimension(styleable.SourceView_source_starSpacing, 0f)
        clickable = typedArray.getBoolean(styleable.SourceView_source_clickable, false)
        typedArray.recycle()
        setSource(initialSource)
        setAllStart(starCount)
        // Size is applied only when both dimensions were set in XML; if one is missing, the
        // inflated size stays.
        if (starWidth != 0f && starHeight != 0f)
            setStarSize(starWidth, starHeight)
        if (startSpacing != 0f)
            setStartInterval(startSpacing)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN rates, so dragging does not change the score; either way the event
        // still reaches the FrameLayout handling.
        if (clickable) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                rateByTouch(event.x)
                return super.onTouchEvent(event)
            }

        }
        return super.onTouchEvent(event)
    }

    fun setStarSize(starWidth: Float, starHeight: Float) {
        // Every child of starLayout is cast to ImageView, here and in the other loops, so any
        // other child type throws.
        for (index in 0 until binding.starLayout.childCount) {
            val imageView = binding.starLayout.getChildAt(index) as ImageView
            val starView = imageView.layoutParams
            starView.width = starWidth.toInt()
            starView.height = starHeight.toInt()
            imageView.layoutParams = starView
        }
        if (clickable)
            binding.starLayout.setPadding(0, 0, 10, 0)
    }

    //设置显示的星星数量，默认是5，例如设置为3时前两个星星不可见
    fun setAllStart(count: Int) {
        // The 5 is fixed rather than childCount; a count above 5 hides nothing, and stars hidden
        // once are never made visible again.
        val hiddenCount = 5 - count
        for (index in 0 until binding.starLayout.childCount) {
            val imageView = binding.starLayout.getChildAt(index) as ImageView
            if (index < hiddenCount)
                imageView.visibility = INVISIBLE
        }
    }

    fun setSource(source: Float) {
        realSource = source
        var clampedSource = source
        clampedSource = when {
            source > 5.0f -> {
                5.0f
            }
            source < 0 -> {
                0.0f
            }
            else -> {
                source
            }
        }
        // Rounding to one decimal keeps tiny float errors out of the comparisons below; for
        // example, 3.26 becomes 3.3.
        var decimal = BigDecimal(clampedSource.toDouble())
        decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP)
        val rounded = decimal.toDouble()
        resetStars()
        for (index in 0 until binding.starLayout.childCount) {
            val imageView = binding.starLayout.getChildAt(index) as ImageView
            // A star is filled while its index is below the score, and it gets the half image only
            // when exactly 0.5 remains. For example, 3.5 gives solid stars 0–2 and a half star at
            // 3, but 3.3 gives solid 0–3, because index 3 is below 3.3 with 0.3 left.
            if (index >= rounded) break
            imageView.setImageResource(R.drawable.iv_fill_solid_star)
            val starFraction = rounded - index
            if (starFraction == 0.5)
                imageView.setImageResource(R.drawable.iv_half_star_icon)
        }
    }

    fun setSources(source: Float) {
        // Works in tenths, with each star covering 20 tenths, so the input is on a 0–10 scale. For
        // example, 7.3 gives 73, so 3 full stars, and the remainder 13 (over 10) makes star 3
        // solid too; 6.5 leaves remainder 5 and a half star; a remainder of 4 or less stays gray.
        val scaled = (source * 10).toInt()
        val fullStars = scaled / 20
        val remainder = scaled % 20
        resetStars()
        for (index in 0 until binding.starLayout.childCount) {
            val imageView = binding.starLayout.getChildAt(index) as ImageView
            // With no full stars, only the first star can be lit before the loop stops.
            if (fullStars == 0) {
                if (remainder > 10)
                    imageView.setImageResource(R.drawable.iv_fill_solid_star)
                else if (remainder > 4)
                    imageView.setImageResource(R.drawable.iv_half_star_icon)
                break
            } else if (fullStars > index) {
                imageView.setImageResource(R.drawable.iv_fill_solid_star)
            } else {
                if (remainder > 10)
                    imageView.setImageResource(R.drawable.iv_fill_solid_star)
                else if (remainder > 4)
                    imageView.setImageResource(R.drawable.iv_half_star_icon)
                break
            }

        }
    }

    //设置两个评分星星之间的间隔
    fun setStartInterval(startInterval: Float) {
        // Starts at 1 so the first star gets no left margin; the cast requires starLayout to be a
        // LinearLayout.
        for (index in 1 until binding.starLayout.childCount) {
            val starView = binding.starLayout.getChildAt(index) as ImageView
            val layoutParams = starView.layoutParams as LinearLayout.LayoutParams
            // Uses the size read from XML, not the last setStarSize arguments.
            if (starWidth != 0f && starHeight != 0f) {
                layoutParams.width = starWidth.toInt()
                layoutParams.height = starHeight.toInt()
            }
            layoutParams.leftMargin = startInterval.toInt()
            starView.layoutParams = layoutParams
        }
    }

    fun rateByTouch(x: Float) {
        val rectList = mutableListOf<Int>()
        for (index in 0 until binding.starLayout.childCount) {
            // Each star adds two thresholds, 5 dp inside its left and right edges, and every
            // threshold left of x adds 0.5. For example, at 2x density a star from 0 to 40 px has
            // thresholds 10 and 30, so x = 20 gives 0.5 and x = 35 gives 1.0.
            rectList.add(binding.starLayout.getChildAt(index).left + DensityUtils.dp2px(context, 5))
            rectList.add(binding.starLayout.getChildAt(index).right - DensityUtils.dp2px(context, 5))
        }
        var value = 0f
        rectList.forEach {
            if (x > it)
                value += 0.5f
        }
        realSource = value
        setSource(value)


    }

    /**
     * Runs before any fill, so stars from a higher earlier score do not stay lit.
     */
    private fun resetStars() {
        for (index in 0 until binding.starLayout.childCount) {
            val imageView = binding.starLayout.getChildAt(index) as ImageView
            imageView.setImageResource(R.drawable.iv_gray_star_icon)
        }
    }
}
