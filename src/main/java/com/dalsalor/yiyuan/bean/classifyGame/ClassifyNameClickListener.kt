package com.dalsalor.yiyuan.bean.classifyGame

/**
 * A tap on the classify title at this position.
 */
interface ClassifyNameClickListener {
    fun onClick(position: Int)
}
