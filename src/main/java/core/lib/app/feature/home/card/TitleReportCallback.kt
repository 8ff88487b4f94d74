package core.lib.app.feature.home.card

import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean

/**
 * Reporting hooks for a title section. Click, tag click, show and expose also receive the page
 * name.
 */
interface TitleReportCallback {
    fun onTitleClick(pageName: String, data: TitleReportBean)

    fun onTitleBind(data: TitleReportBean)

    fun onTitleTagClick(pageName: String, data: TitleReportBean)

    fun onTitleRelease(data: TitleReportBean)

    fun onTitleShow(pageName: String, data: TitleReportBean)

    fun onTitleExpose(pageName: String, data: TitleReportBean)
}
