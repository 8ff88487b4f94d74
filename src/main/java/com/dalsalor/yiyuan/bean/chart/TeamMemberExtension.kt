package com.dalsalor.yiyuan.bean.chart

import app.common.core.im.team.TeamMemberInfo
import com.welvezo.youxiaofugdtyz01.R

/**
 * 群成员扩展信息：管理类型（类型值、显示名称与标签背景），取自成员的扩展字段 managerType / managerDesc。
 */
class TeamMemberExtension(var managerType: ManagerType? = null) {

    class ManagerType(var type: Int = 0, var desc: String = "", var bgRes: Int? = null)

    companion object {
        @JvmStatic
        fun create(member: TeamMemberInfo): TeamMemberExtension {
            val extension = member.extension ?: return TeamMemberExtension()
            val type = extension["managerType"]?.toString()?.toIntOrNull() ?: return TeamMemberExtension()
            val desc = extension["managerDesc"]?.toString() ?: ""
            return TeamMemberExtension(ManagerType(type, desc, R.drawable.shape_gradient_ff6b6b_to_ffb736))
        }
    }
}
