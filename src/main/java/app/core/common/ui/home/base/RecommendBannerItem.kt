package app.core.common.ui.home.base

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

/**
 * 首页推荐 banner 中的一页：提供自己的 View，绑定 banner 数据，离开时释放资源
 */
interface RecommendBannerItem {
    val view: View

    fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int)

    fun release()
}
