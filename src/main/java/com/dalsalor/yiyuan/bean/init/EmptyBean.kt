package com.dalsalor.yiyuan.bean.init

class EmptyBean
