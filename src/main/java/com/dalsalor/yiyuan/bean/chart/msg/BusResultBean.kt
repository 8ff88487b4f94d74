package com.dalsalor.yiyuan.bean.chart.msg

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class BusResultBean : ApiResponse2()
