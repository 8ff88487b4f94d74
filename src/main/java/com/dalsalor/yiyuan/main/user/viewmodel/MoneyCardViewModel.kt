package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.card.MoneyCardBean

/**
 * Adds no members; all shared behaviour comes from BaseVM with a list of MoneyCardBean.
 */
class MoneyCardViewModel : BaseVM<List<MoneyCardBean>>() {
    init {
        // Live data instances that are created but not kept
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
