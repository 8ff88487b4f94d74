package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.web.DisCountBean

class CheckRoomTypeViewModel : BaseVM<DisCountBean>() {
    init {
        MutableLiveData<Any>()
    }
}
