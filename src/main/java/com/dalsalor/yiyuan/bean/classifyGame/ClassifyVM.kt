package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData

/**
 * Holds the game-recommend page data shared by its activity and its tab fragments.
 */
object ClassifyVM {
    val classifyData = MutableLiveData<ClassifyModel>()
}
