package com.dalsalor.yiyuan.bean.userinfo

class CheckType
