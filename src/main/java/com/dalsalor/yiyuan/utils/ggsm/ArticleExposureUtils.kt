package com.dalsalor.yiyuan.utils.ggsm

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM

/**
 * 社区帖子列表的曝光：
 * - [bind]：列表停稳后把可见的帖子作为浏览记录上报一次（同一批可见帖子不重复上报），[unbind] 清掉这批记录；
 * - [observeExposure]：页面可见时把屏幕上的帖子交给回调做埋点；
 * - [checkVisibleOnScroll]：列表是否回到了顶部。
 */
class ArticleExposureUtils {

    private val boundArticleIds = HashSet<String>()

    fun checkVisibleOnScroll(recyclerView: RecyclerView): Boolean = !recyclerView.canScrollVertically(-1)

    fun bind(recyclerView: RecyclerView, viewModel: ArticleVM, adapter: ArticleItemAdapter?, exposureType: Int) {
        val visible = visibleArticles(recyclerView, adapter).filter { boundArticleIds.add(it.articleId.toString()) }
        viewModel.reportExploreVisits(visible, exposureType, 1)
    }

    fun unbind(viewModel: ArticleVM, adapter: ArticleItemAdapter?, exposureType: Int) {
        boundArticleIds.clear()
    }

    fun observeExposure(
        lifecycle: Lifecycle,
        recyclerView: RecyclerView,
        dataList: List<ArticleInfoBean>,
        adapter: ArticleItemAdapter?,
        reset: Boolean,
        callback: ArticleItemFragment.ExposureCallback
    ) {
        if (reset) {
            boundArticleIds.clear()
        }
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        visibleArticles(recyclerView, adapter)
            .filter { article -> dataList.any { it === article } }
            .forEach { callback.onArticleClick(it) }
    }

    private fun visibleArticles(recyclerView: RecyclerView, adapter: ArticleItemAdapter?): List<ArticleInfoBean> {
        val items = adapter?.getData() ?: return emptyList()
        val result = ArrayList<ArticleInfoBean>()
        for (i in 0 until recyclerView.childCount) {
            val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))
            val item = items.getOrNull(position)
            if (item is ArticleInfoBean) {
                result.add(item)
            }
        }
        return result
    }
}
