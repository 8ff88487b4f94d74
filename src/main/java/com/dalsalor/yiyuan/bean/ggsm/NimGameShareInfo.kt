package com.dalsalor.yiyuan.bean.ggsm

class NimGameShareInfo
