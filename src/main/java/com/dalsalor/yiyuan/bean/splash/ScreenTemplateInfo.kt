package com.dalsalor.yiyuan.bean.splash

class ScreenTemplateInfo
