package com.dalsalor.yiyuan.bean

class GuessYouLikeFeedbackBean
