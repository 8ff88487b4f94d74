package com.dalsalor.yiyuan.bean.nimHintBean

class NimTipsBean
