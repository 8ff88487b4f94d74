package com.dalsalor.yiyuan.bean

class RewardRankingSimpleInfoBean
