package com.dalsalor.yiyuan.bean.image

class ImageSourceType
