/*
 * Loads one page of a group's games, ten per page, and passes the unwrapped page to the inherited
 * data setter on the main thread. The Disposable is kept under "game/getGroupGames", so each new
 * load first cancels any earlier one. Both success and error clear that entry.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class GroupGamesVM : BaseVM<PageData<GroupGameBean>>() {
    var currentPage = 1

    fun loadGroupGames(groupId: Int, page: Int, onError: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(subscriptionMap["game/getGroupGames"])

        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["pageNo"] = page
        map["pageSize"] = 10

        val disposable = BTApp.getInstances().getHttpServer().getGroupGames(setGetParams(map))
                .compose(RxResponseTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onGroupGamesSuccess(this, it)
                }, {
                    onGroupGamesError(this, onError, it)
                })
        subscriptionMap["game/getGroupGames"] = disposable
    }

    private fun onGroupGamesSuccess(vm: GroupGamesVM, data: PageData<GroupGameBean>) {
        vm.subscriptionMap["game/getGroupGames"] = null
        // Takes the page number from the response rather than from the page argument, so
        // currentPage shows what the server returned.
        vm.currentPage = data.pageNo
        vm.setData(data)
    }

    private fun onGroupGamesError(vm: GroupGamesVM, onError: ErrorCallback<String>, throwable: Throwable) {
        vm.subscriptionMap["game/getGroupGames"] = null
        // The throwable's message can be null and is passed on unchanged.
        onError.showErrorMsg(throwable.message)
    }


}
