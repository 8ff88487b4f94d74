package com.dalsalor.yiyuan.bean.cloud

class ZennoRioResult
