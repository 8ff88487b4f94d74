package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.vm.BaseVM
import app.core.logic.web.ApiResponse2

/**
 * @name 上传图片
 */
class UpLoadImageViewModel : BaseVM<ApiResponse2>() {
}
