/*
 * Predicate that keeps only ArticleInfoBean items and returns false for every other list element.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

internal object CleanArticleListFilter : Function1<Any, Boolean> {
   override fun invoke(item: Any): Boolean = item is ArticleInfoBean
}
