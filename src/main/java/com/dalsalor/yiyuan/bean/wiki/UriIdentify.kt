package com.dalsalor.yiyuan.bean.wiki

class UriIdentify
