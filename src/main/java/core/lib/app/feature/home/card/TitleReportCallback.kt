package core.lib.app.feature.home.card

import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean

/**
 * Click hooks of a user title, by title type (see UserTitleHolder.dispatchClick): the link
 * titles also receive their jump URL.
 */
interface TitleReportCallback {
    fun onTitleShow(targetUrl: String, bean: TitleReportBean)

    fun onTitleLinkClick(targetUrl: String, bean: TitleReportBean)

    fun onTitleTagClick(targetUrl: String, bean: TitleReportBean)

    fun onTitleClick(bean: TitleReportBean)

    fun onColorTitleClick(targetUrl: String, bean: TitleReportBean)

    fun onTitleBind(bean: TitleReportBean)
}
