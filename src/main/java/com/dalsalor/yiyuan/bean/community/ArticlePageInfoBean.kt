package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.base.BasePageModel

/**
 * The server's answer: its code and message, with a page of articles below.
 */
class ArticlePageInfoBean : BasePageModel<ArticleInfoBean>()
