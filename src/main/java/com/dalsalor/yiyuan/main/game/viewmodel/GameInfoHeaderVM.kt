package com.dalsalor.yiyuan.main.game.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 游戏信息头部ViewModel
 */
class GameInfoHeaderVM(application: Application) : AndroidViewModel(application), View.OnLayoutChangeListener {
    private var headerView: View? = null

    private val headerHeight = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        // Detaching stops layout callbacks from reaching a cleared ViewModel, and it drops the
        // view reference.
        headerView?.removeOnLayoutChangeListener(this)
        headerView = null
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The height is recomputed on every layout pass. For example, top 0 and bottom 480 give
        // 480.
        headerHeight.value = bottom - top
    }

    // 头部视图高度
    fun heightData(): LiveData<Int> = headerHeight

    /**
     * Only the last header passed here is detached in onCleared.
     */
    fun observeHeader(header: View) {
        header.addOnLayoutChangeListener(this)
        headerView = header
    }
}
