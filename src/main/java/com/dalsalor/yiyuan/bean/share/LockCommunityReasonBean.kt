package com.dalsalor.yiyuan.bean.share

class LockCommunityReasonBean
