package com.dalsalor.yiyuan.bean.image

class CommunitySourceType
