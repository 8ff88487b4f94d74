/*
 * Reloads the counts of the last clicked article, then resets the remembered index so the reload
 * happens once.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

/**
 * initData 调用的一些函数
 */
internal fun ArticleItemFragment.initDataClickedIndex() {
    if (clickedIndex == -1) return
    // An index past the end returns without resetting clickedIndex, while a non-article item still
    // resets it.
    if (dataList.size <= clickedIndex) return
    val item = dataList[clickedIndex]
    (item as? ArticleInfoBean)?.run {
        articleViewModel.loadArticleQuantity(articleId, clickedIndex)
    }
    clickedIndex = -1
}
