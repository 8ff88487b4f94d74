/*
 * Declares a ViewModel over ApiResponse2 that adds no fields or methods to BaseVM.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.vm.BaseVM
import app.core.logic.web.ApiResponse2

/**
 * 描述：启动游戏
 *
 */
class LaunchGameViewModel : BaseVM<ApiResponse2>() {

    init {
        MutableLiveData<Any>()
    }

}
