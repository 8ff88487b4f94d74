package com.dalsalor.yiyuan.custom

/**
 * 允许 [CatchViewPage] 左右滑动的方向。
 */
enum class SwipeDirection {
    all, left, right, none
}
