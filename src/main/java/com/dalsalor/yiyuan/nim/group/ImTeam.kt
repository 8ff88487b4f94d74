/*
 * Flattens either a NetEase NIM SuperTeam or a plain Team into one immutable ImTeam snapshot, so
 * callers can treat both kinds of group alike. The two factories copy the same properties in the
 * same order. They differ only in the isSuperGroup flag and in which SDK object the setExtension
 * closure captures. Values are read once at creation, and setExtension writes through to the
 * captured SDK object without changing this snapshot's getExtension.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team

/**
 * Being a data class, equals includes the setExtension lambda, which compares by reference, so two
 * snapshots built by separate factory calls for the same team are never equal.
 */
data class ImTeam(
    val id: String,
    val name: String?,
    val icon: String?,
    val type: TeamTypeEnum,
    val announcement: String?,
    val introduce: String?,
    val creator: String,
    val getMemberCount: Int, // 群成员数
    val getMemberLimit: Int, // 群成员上限
    val getVerifyType: VerifyTypeEnum?,
    val getCreateTime: Long,
    val isMyTeam: Boolean,
    val getExtension: String?,
    val extServer: String?,
    val getMessageNotifyType: TeamMessageNotifyTypeEnum?, // 群消息提醒设置
    val getTeamInviteMode: TeamInviteModeEnum?, // 群组设置
    val getTeamBeInviteMode: TeamBeInviteModeEnum?, // 群组设置
    val getTeamUpdateMode: TeamUpdateModeEnum?, // 群组设置
    val getTeamExtensionUpdateMode: TeamExtensionUpdateModeEnum?,// 群组设置
    val isAllMute: Boolean, // 群组设置
    val getMuteMode: TeamAllMuteModeEnum?,
    // writes the extension back to the underlying SDK team object
    val setExtension: (String) -> Unit,
    val isSuperGroup: Boolean,
){
    companion object {
        /**
         * Arguments are positional, so they must follow the constructor order exactly; several
         * neighbours share a type (name, icon, announcement, introduce are all String?), and a
         * swap would compile silently.
         */
        fun fromSuperTeam(team: SuperTeam) = ImTeam(
            team.id,
            team.name,
            team.icon,
            team.type,
            team.announcement,
            team.introduce,
            team.creator,
            team.memberCount,
            team.memberLimit,
            team.verifyType,
            team.createTime,
            team.isMyTeam,
            team.extension,
            team.extServer,
            team.messageNotifyType,
            team.teamInviteMode,
            team.teamBeInviteMode,
            team.teamUpdateMode,
            team.teamExtensionUpdateMode,
            team.isAllMute,
            team.muteMode,
            { team.extension = it },
            true,
        )

        /**
         * Mirrors fromSuperTeam field for field, differing only in isSuperGroup being false and
         * the closure writing to the Team.
         */
        fun fromTeam(team: Team) = ImTeam(
            team.id,
            team.name,
            team.icon,
            team.type,
            team.announcement,
            team.introduce,
            team.creator,
            team.memberCount,
            team.memberLimit,
            team.verifyType,
            team.createTime,
            team.isMyTeam,
            team.extension,
            team.extServer,
            team.messageNotifyType,
            team.teamInviteMode,
            team.teamBeInviteMode,
            team.teamUpdateMode,
            team.teamExtensionUpdateMode,
            team.isAllMute,
            team.muteMode,
            { team.extension = it },
            false,
        )
    }
}
