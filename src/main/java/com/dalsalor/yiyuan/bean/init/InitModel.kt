package com.dalsalor.yiyuan.bean.init

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class InitModel(
    var gameId: Int = 0,
    var jumpType: Int = 0,
    var hideIntegralLuckyDraw: String = "",
    var lawSelected: String = "",
    var spreadJumpH5Url: String = "",
    var spreadJumpH5Name: String = "",
    var spreadType: Int = 0
) : ApiResponse2() {
    // METHOD hasLaunchDialogType: MainActivity.java:1031: if (initResult != null && initResult.hasLaunchDialogType()) {
    // METHOD hasSmallGameType: MainActivity.java:1035: if (!initResult.hasSmallGameType() && mFirstOpen) {
    // METHOD hasLaunchActDialogType: RecommendFragment.java:536: if (mInitModel.hasLaunchActDialogType()) {
    // METHOD hasLaunchH5GameDialogType: RecommendFragment.java:539: if (mInitModel.hasLaunchH5GameDialogType()) {
    // METHOD hasDisCountGameType: RecommendFragment.java:541: } else if (mInitModel.hasDisCountGameType()) {
}
