package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

suspend fun MyViewModel.getMyGame(myGame: Boolean, recommendGame: Boolean) {
    val bean = BTApp.getInstances().httpServerKt.let {
        val map = ArrayMap<String, Any?>()
        BasePresenter.addGetParams(map)
        it.getUserCenterGameList(map)
    }.takeIf { it.isSuccess }?.data ?: return

    if (myGame) {
        gameInfoData.value = bean.myGameList
    }
    if (recommendGame) {
        recommendGameData.value = bean.recommendGameList
    }
}
