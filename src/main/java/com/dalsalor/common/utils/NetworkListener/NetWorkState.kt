package com.dalsalor.common.utils.NetworkListener

/**
 * 当前网络：WIFI、移动数据（GPRS）或无网络
 */
enum class NetWorkState {
    WIFI, GPRS, NONE
}
