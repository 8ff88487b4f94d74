package com.dalsalor.yiyuan.bean

class AppCommentGuideBean
