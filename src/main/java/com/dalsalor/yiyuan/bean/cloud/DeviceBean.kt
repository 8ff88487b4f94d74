package com.dalsalor.yiyuan.bean.cloud

data class DeviceBean(
    var reportStatusStr: String = "",
    var deviceName: String = "",
    var defaultStatusString: String = "",
    var deviceStatus: Int = 0,
    var deviceId: String = "",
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
    // METHOD hasFreeDevice: ItemCloudOnHookBindingImpl.java:239: hasFreeDevice = device.hasFreeDevice();
    // METHOD hasRealBuyDevice: ItemCloudOnHookBindingImpl.java:243: hasRealBuyDevice = device.hasRealBuyDevice();
    // METHOD deviceStaleDatedShow: ItemCloudOnHookBindingImpl.java:245: deviceStaleDatedShow = device.deviceStaleDatedShow();
    // METHOD hasHooking: ItemCloudOnHookBindingImpl.java:284: hasHooking = device.hasHooking();
}
