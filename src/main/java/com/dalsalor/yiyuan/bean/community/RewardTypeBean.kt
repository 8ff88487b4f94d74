package com.dalsalor.yiyuan.bean.community

class RewardTypeBean
