package com.dalsalor.yiyuan.bean.main

class ReserveGameTagBean(var labelId: Int = 0)
