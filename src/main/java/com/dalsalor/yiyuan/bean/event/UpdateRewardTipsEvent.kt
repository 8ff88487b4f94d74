package com.dalsalor.yiyuan.bean.event

class UpdateRewardTipsEvent
