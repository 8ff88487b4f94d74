package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 一键登录的等待计时：超过 [TIMEOUT_SECONDS] 秒仍未拉起授权页时发出已等待的秒数，页面据此改用短信登录
 */
class OneLoginTimeViewModel : ViewModel() {

    companion object {
        const val TIMEOUT_SECONDS = 5
    }

    private val data = MutableLiveData<Int>()
    private var checkJob: Job? = null

    fun getData(): MutableLiveData<Int> = data

    /** 开始计时；再次调用会重新计时 */
    fun check() {
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            delay(TIMEOUT_SECONDS * 1000L)
            data.value = TIMEOUT_SECONDS
        }
    }
}
