package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class RecomTopResult : ApiResponse2() {
    var bannerList: List<BannerListBean> = emptyList()
    var subjectList: List<SubjectListBean> = emptyList()
    var templateList: List<TemplateListBean> = emptyList()

    class BannerListBean

    class HomeItemConfBean

    class KeygameVoBean

    class SubjectListBean

    class TemplateListBean
}
