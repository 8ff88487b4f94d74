/*
 * Holds cloud-session error codes as strings: knownCodes lists the recognised codes, and
 * errorMessages maps codes to Chinese descriptions. Both are mutable collections in the companion,
 * shared by every caller.
 */
package qsch.qtech.qtech.case_.cloud

/**
 * ErrorCodes - 错误码及其映射
 */
internal class ErrorCodes {
    companion object {
        /**
         * Has 18 entries, not in numeric order; as an ArrayList, contains() scans it linearly.
         */
        val knownCodes = arrayListOf(
            "5021001",
            "5021004",
            "5021012",
            "5021016",
            "5021102",
            "5021005",
            "5021018",
            "5021010",
            "5021000",
            "5021003",
            "5021009",
            "5021014",
            "5021015",
            "5021100",
            "5021101",
            "5021103",
            "5021106",
            "5021107",
        )

        /**
         * Has 19 entries: every code in knownCodes plus 5021017, so a lookup here can succeed for
         * a code knownCodes lacks, and get() returns null for any code not listed.
         */
        val errorMessages = hashMapOf(
            "5021001" to "无效的启动参数",
            "5021004" to "应用未找到，检查云机是否安装应用",
            "5021012" to "设备过期",
            "5021016" to "游戏已经下架",
            "5021102" to "api接口请求报错",
            "5021005" to "应用启动失败，检查云机安装应用是否正常运行",
            "5021018" to "应用内部维护",
            "5021010" to "后端主动断开streaming",
            "5021000" to "内部错误",
            "5021003" to "sdk版本不匹配，更新最新的sdk版本",
            "5021009" to "用户重复登录",
            "5021014" to "无效连接，此种情况为快进快出云机，连上云机后云机仍然上报了idle",
            "5021015" to "挂机时间设置失败",
            "5021017" to "后台驻留超时",
            "5021100" to "连接服务器失败",
            "5021101" to "请求异常，服务器未能正常响应",
            "5021103" to "断开连接、断线",
            "5021106" to "云机服务异常",
            "5021107" to "云机服务忙",
        )
    }
}
