package com.dalsalor.yiyuan.main.chat.helper

import qsch.qtech.qtech.user.KeyValueStore

/**
 * 群聊免打扰设置：按云信账号和群 tid 保存在本地。
 */
class DisturbHelper private constructor() {

    fun isNoDisturb(account: String, tid: String): Boolean {
        return KeyValueStore.getBoolean(key(account, tid), false)
    }

    fun setNoDisturb(account: String, tid: String, noDisturb: Boolean) {
        KeyValueStore.saveBoolean(key(account, tid), noDisturb)
    }

    private fun key(account: String, tid: String) = "nim_no_disturb_${account}_$tid"

    companion object {
        val instance: DisturbHelper by lazy { DisturbHelper() }
    }
}
