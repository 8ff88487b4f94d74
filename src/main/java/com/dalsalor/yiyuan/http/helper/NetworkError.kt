package com.dalsalor.yiyuan.http.helper

/*
 * 自定义网络错误Throwable*/data class NetworkError(val code: Int, val msg: String) : Throwable()
