package com.dalsalor.yiyuan.bean.details

/**
 * The server's answer to a reservation: its code and message, and in data the reservation state
 * now in force (1 reserved).
 */
data class ReserveRusult(var code: Int = 0, var message: String? = null, var data: Int = 0)
