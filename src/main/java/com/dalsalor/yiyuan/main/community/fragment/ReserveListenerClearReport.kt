/*
 * Sets isReport to false on every article in dataList; items of other types are skipped.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

// 清理一下数据
internal fun ArticleItemFragment.reserveListenerClearReport() {
    dataList.filterIsInstance<ArticleInfoBean>()
        .forEach { it.isReport = false }
}
