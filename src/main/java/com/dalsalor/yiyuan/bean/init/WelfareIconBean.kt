package com.dalsalor.yiyuan.bean.init

class WelfareIconBean
