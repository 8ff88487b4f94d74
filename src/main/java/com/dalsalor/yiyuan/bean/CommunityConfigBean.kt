package com.dalsalor.yiyuan.bean

class CommunityConfigBean
