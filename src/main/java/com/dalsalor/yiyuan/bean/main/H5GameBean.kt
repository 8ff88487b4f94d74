package com.dalsalor.yiyuan.bean.main

class H5GameBean
