/*
 * Contract for a banner card: it exposes its view, binds one banner entry with its adapter and
 * position, and has a release hook.
 */
package core.lib.app.feature.home.card

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

interface BannerCard {
    val view: View

    fun bind(bannerListBean: RecomTopResult.BannerListBean, adapter: RecommendListAdapter, index: Int)

    fun release()
}
