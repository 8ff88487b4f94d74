package com.dalsalor.yiyuan.bean

class UserCenterGameBean
