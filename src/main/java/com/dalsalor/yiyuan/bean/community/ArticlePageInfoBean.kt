package com.dalsalor.yiyuan.bean.community

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class ArticlePageInfoBean : ApiResponse2()
