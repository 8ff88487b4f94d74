package com.dalsalor.yiyuan.bean.cloud

data class DeviceBean(
    var reportStatusStr: String = "",
    var deviceName: String = "",
    var defaultStatusString: String = "",
    var deviceStatus: Int = 0,
    var deviceId: Int = 0,
    var cloudScreenPic: String = "",
    var gameId: Int = 0,
    var gameScreen: Int = 0,
    var gameName: String = "",
    var endTime: String = "",
    var endTimeStr: String = "",
    var statusStr: String = "",
    var statusColor: Int = 0,
    var showGameName: String = ""
) {
    var freeDevice: Int = 0
    var realBuyDevice: Int = 0

    fun hasFreeDevice(): Boolean = freeDevice == 1
    fun hasRealBuyDevice(): Boolean = realBuyDevice == 1
    // deviceStatus 3: the device has expired
    fun deviceStaleDatedShow(): Boolean = deviceStatus == 3
    // deviceStatus 1: a game is on hook on this device
    fun hasHooking(): Boolean = deviceStatus == 1
}
