/*
 * A swipe-capable list that calls OnLoadListener.onLoad when the user reaches the end. It has two
 * strategies picked by mode. Touch handling records horizontal drag direction for mode 0, and the
 * scroll listener is attached after the first global layout. The loadingMore flag blocks repeat
 * calls until the caller invokes resetLoadingMore.
 */
package com.dalsalor.yiyuan.custom.recycleview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LoadSwipeRecycleView(context: Context?, attrs: AttributeSet?) :
    SwipeRecyclerView(context, attrs) {

    private var onLoadListener: OnLoadListener? = null

    fun setOnLoadListener(listener: OnLoadListener?) {
        this.onLoadListener = listener
    }

    /**
     * 0 loads when scrolling goes idle at the bottom after a rightward drag; 1 loads while
     * scrolling down near the end. Any other value never triggers onLoad.
     */
    var mode = 0

    /**
     * 按下时的X坐标
     */
    private var downX = 0f

    /**
     * 移动时的上一次X坐标
     */
    var mX = 0f

    /**
     * 向右滑动
     */
    var lastMoveRight = false

    /**
     * 整个滑动过程中，向右滑动了
     */
    var dragRight = false

    /**
     * 加载中
     */
    private var loadingMore = false

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setupScrollListener()
                // Removing the listener after its first run keeps setupScrollListener from adding
                // duplicate scroll listeners on later layouts.
                removeGlobalLayoutListener(this@LoadSwipeRecycleView, this)
            }
        }

    init {
        // A LinearLayoutManager is set here because setupScrollListener throws for any other
        // manager still in place at first layout.
        layoutManager = LinearLayoutManager(context)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun removeGlobalLayoutListener(target: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        val viewTreeObserver = target.viewTreeObserver
        if (!viewTreeObserver.isAlive) {
            return
        }
        // Before API 16 only the older removeGlobalOnLayoutListener name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(listener)
        }
    }

    /**
     * 调用前必须已设置 LinearLayoutManager，因此在首次布局后调用
     */
    private fun setupScrollListener() {
        val lm = layoutManager
        if (lm !is LinearLayoutManager) {
            throw IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager")
        }

        //设置动画
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        addOnScrollListener(object : OnScrollListener() {

            //状态变化
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (mode != 0) {
                    return
                }

                //判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //是否滚到底部
                    val isBottom = lm.itemCount <= lm.findLastVisibleItemPosition() + 1

                    //数量是否大于1
                    val isSize = lm.itemCount >= 2

                    // All five conditions must hold, so reaching the bottom by a plain vertical
                    // fling without a rightward drag does not load.
                    if (!loadingMore && isBottom && isSize && lastMoveRight && dragRight) {
                        loadingMore = true
                        onLoadListener?.onLoad()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (mode != 1) {
                    return
                }

                // With accuracy 4 and 20 items, this fires once the last visible position reaches
                // 16 and the scroll is downward.
                if (lm.findLastVisibleItemPosition() >= lm.itemCount - accuracy && dy > 0) {
                    if (loadingMore) {
                        return
                    }
                    loadingMore = true
                    onLoadListener?.onLoad()
                }
            }
        })
    }

    /**
     * The caller must invoke this after each load completes; until then neither mode calls onLoad
     * again.
     */
    fun resetLoadingMore() {
        loadingMore = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                //滑动中确认是向左还是向右滑动
                val distance = event.x - downX
                if (distance < 0) dragRight = false
                if (distance > 0) dragRight = true

                //获取滑动距离，确认是向左还是向右滑动
                if (mX != 0f) {
                    val swipeDistance = event.x - mX
                    if (swipeDistance > 0) lastMoveRight = true
                    if (swipeDistance < 0) lastMoveRight = false
                }
                mX = event.x
            }
            MotionEvent.ACTION_DOWN -> downX = event.x
        }
        // The event is still passed to the parent so normal scrolling and swipe handling continue.
        return super.onTouchEvent(event)
    }

    /**
     * 精度，默认设置为4
     */
    var accuracy: Int = 4


    interface OnLoadListener {
        fun onLoad()
    }
}
