package com.dalsalor.yiyuan.bean

class RewardRandingBean
