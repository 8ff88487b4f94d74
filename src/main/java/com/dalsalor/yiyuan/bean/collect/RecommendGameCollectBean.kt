package com.dalsalor.yiyuan.bean.collect

class RecommendGameCollectBean
