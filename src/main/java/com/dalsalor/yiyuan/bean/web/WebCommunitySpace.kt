package com.dalsalor.yiyuan.bean.web

class WebCommunitySpace
