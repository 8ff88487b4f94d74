package lib.core.common.page.community.track

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.community.OrderList
import qsch.qtech.sq.analytics.EventTracker

/**
 * Analytics of the community page of a circle: every event carries the circle and community of
 * the page, plus the values of the action.
 */
object CommunityTracker {

    private fun baseParams(bean: SwapCommentBean?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (bean != null) {
            params["community_id"] = bean.commentId
            params["circle_id"] = bean.circleId
            params["circle_name"] = bean.circleName
            params["game_id"] = bean.gameId
        }
        return params
    }

    private fun withModule(params: HashMap<String, Any>, module: CommunityModule?): HashMap<String, Any> {
        if (module != null) {
            params["module_id"] = module.moduleId
            params["module_name"] = module.moduleName
        }
        return params
    }

    /** 页面停留时长（秒） */
    fun trackStayTime(bean: SwapCommentBean?, seconds: Long) {
        val params = baseParams(bean)
        params["stay_time"] = seconds
        EventTracker.track("community_stay_time", params)
    }

    /** 刷新帖子列表，type 为刷新来源 */
    fun trackArticleRefresh(bean: SwapCommentBean?, type: Int) {
        val params = baseParams(bean)
        params["refresh_type"] = type
        EventTracker.track("community_article_refresh", params)
    }

    fun trackPostClick(bean: SwapCommentBean?) {
        EventTracker.track("community_post_click", baseParams(bean))
    }

    fun trackOrderTypeClick(bean: SwapCommentBean?, module: CommunityModule?) {
        EventTracker.track("community_order_type_click", withModule(baseParams(bean), module))
    }

    fun trackOrderTypeSelect(bean: SwapCommentBean?, module: CommunityModule?, order: OrderList) {
        val params = withModule(baseParams(bean), module)
        params["order_type"] = order.orderType
        params["order_name"] = order.desc
        EventTracker.track("community_order_type_select", params)
    }

    fun trackPageEnter(bean: SwapCommentBean, enterType: String) {
        val params = baseParams(bean)
        params["enter_type"] = enterType
        EventTracker.track("community_page_enter", params)
    }

    fun trackAdminClick(bean: SwapCommentBean) {
        EventTracker.track("community_admin_click", baseParams(bean))
    }

    fun trackModuleSelect(bean: SwapCommentBean?, module: CommunityModule) {
        EventTracker.track("community_module_select", withModule(baseParams(bean), module))
    }

    fun trackModuleExposure(bean: SwapCommentBean?, module: CommunityModule) {
        EventTracker.track("community_module_exposure", withModule(baseParams(bean), module))
    }
}
