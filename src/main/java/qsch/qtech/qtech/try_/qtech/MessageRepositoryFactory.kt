/*
 * Maps an integer session type to a ChatRepository: toSessionType turns the int into a
 * SessionTypeEnum and create picks the matching repository.
 */
package qsch.qtech.qtech.try_.qtech

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * 按会话类型创建消息仓库
 */
object MessageRepositoryFactory {

    @JvmStatic
    fun create(sessionType: Int): ChatRepository? {
        // toSessionType returns only SUPER_TEAM or Team, so create yields a SuperTeamRepository
        // for SUPER_TEAM's value and a TeamRepository for any other int, such as -1.
        return when (toSessionType(sessionType)) {
            SessionTypeEnum.Team -> TeamRepository()
            SessionTypeEnum.SUPER_TEAM -> SuperTeamRepository()
            else -> null
        }
    }

    @JvmStatic
    fun toSessionType(type: Int): SessionTypeEnum {
        // Compares against the enum's own value, so the check follows whatever int the SDK assigns
        // to SUPER_TEAM; every other value falls back to Team.
        return if (SessionTypeEnum.SUPER_TEAM.value == type) {
            SessionTypeEnum.SUPER_TEAM
        } else {
            SessionTypeEnum.Team
        }
    }
}
