/*
 * Publishes a show or hide flag through the view model's loadingState flow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

internal suspend fun CommunityMessageViewModel.emitSyncReplayShowStatus(isShow: Boolean) {
    loadingState.emit(isShow)
}
