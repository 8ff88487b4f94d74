package com.dalsalor.yiyuan.bean.upload

class ApkUploadBean(var apkUrl: String? = null)
