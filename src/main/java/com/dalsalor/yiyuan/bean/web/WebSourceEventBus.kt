package com.dalsalor.yiyuan.bean.web

class WebSourceEventBus
