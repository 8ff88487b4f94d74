package base.core.utils.nim.session

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * 群聊类型值（SessionTypeEnum.value）转为 NIM 会话类型；未知的值按普通群处理
 */
val Int.sessionType: SessionTypeEnum
    get() = SessionTypeEnum.values().firstOrNull { it.value == this } ?: SessionTypeEnum.Team
