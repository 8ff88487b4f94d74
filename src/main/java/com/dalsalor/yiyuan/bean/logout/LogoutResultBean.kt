package com.dalsalor.yiyuan.bean.logout

class LogoutResultBean
