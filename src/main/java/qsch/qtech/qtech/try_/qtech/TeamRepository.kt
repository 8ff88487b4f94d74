/*
 * Implements the same NimMessageRepository operations as SuperTeamRepository, but over the NIM
 * SDK's ordinary TeamService, converting Team and TeamMember into ImTeam and TeamMemberInfo.
 * Synchronous lookups map their results straight back, and mutating calls return the SDK's
 * InvocationFuture. Asynchronous queries suspend until the SDK callback resumes them. Message
 * sending and chatting-account registration go through MsgService instead of the team service.
 * Nothing is cached between calls.
 */
package qsch.qtech.qtech.try_.qtech

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import app.common.core.im.team.TeamMemberInfo
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TeamRepository : NimMessageRepository() {
    private val teamService: TeamService
        get() = NIMClient.getService(TeamService::class.java)

    // TeamService mutes a single member, so only the first account is used
    override fun muteTeamMembers(
        teamId: String?,
        accounts: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void>? {
        // A null list passes null as the account. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return teamService.muteTeamMember(teamId, accounts?.get(0), mute)
    }

    override suspend fun queryMyTeams(): List<ImTeam>? {
        // The continuation is named it, so the mapping lambda names its parameter team to avoid
        // shadowing it. The result code and exception are ignored, so a failure resumes with null.
        return suspendCancellableCoroutine {
            teamService.queryTeamList()
                .setCallback(object : RequestCallbackWrapper<List<Team>>() {
                    override fun onResult(
                        code: Int,
                        result: List<Team>?,
                        exception: Throwable?
                    ) {
                        it.resume(result?.map { team -> ImTeam.fromTeam(team) })
                    }
                })
        }
    }


    override fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        // Synchronous read; an SDK null is returned as null, not as an empty list.
        return teamService.queryMutedTeamMembers(teamId)?.map { TeamMemberInfo.fromTeamMember(it) }
    }

    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return teamService.queryTeamBlock(teamId)?.let { ImTeam.fromTeam(it) }
    }

    override fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo? {
        return teamService.queryTeamMemberBlock(teamId, account)
            ?.let { TeamMemberInfo.fromTeamMember(it) }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void>? {
        return teamService.quitTeam(teamId)
    }

    override fun removeMembers(
        teamId: String?,
        members: MutableList<String>
    ): InvocationFuture<Void>? {
        return teamService.removeMembers(teamId, members)
    }

    override suspend fun queryTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        // Uses the same callback bridge as queryMyTeams, resuming with null when the member list
        // is absent or the request fails.
        return suspendCancellableCoroutine {
            teamService.queryMemberList(teamId)
                .setCallback(object : RequestCallbackWrapper<List<TeamMember>>() {
                    override fun onResult(
                        code: Int,
                        result: List<TeamMember>?,
                        exception: Throwable?
                    ) {
                        it.resume(result?.map { item -> TeamMemberInfo.fromTeamMember(item) })
                    }
                })
        }
    }

    suspend fun sendMessage(message: IMMessage, resend: Boolean): InvocationFuture<Void> {
        // Sends through MsgService and resumes at once with the returned future, so suspension
        // adds no waiting; delivery is reported only through that InvocationFuture.
        return suspendCancellableCoroutine {
            it.resume(NIMClient.getService(MsgService::class.java).sendMessage(message, resend))
        }
    }

    override suspend fun queryTeam(tid: String?): ImTeam? {
        // A missing team and a failed lookup both resume with null, since only result is read.
        return suspendCancellableCoroutine {
            teamService.queryTeam(tid)
                .setCallback(object : RequestCallbackWrapper<Team>() {
                    override fun onResult(
                        code: Int,
                        result: Team?,
                        exception: Throwable?
                    ) {
                        it.resume(result?.let { team -> ImTeam.fromTeam(team) })
                    }
                })
        }
    }

    fun setChattingAccount(account: String?) {
        // Registers the account with SessionTypeEnum.Team, the ordinary-team counterpart of
        // SUPER_TEAM in SuperTeamRepository.
        NIMClient.getService(MsgService::class.java).setChattingAccount(account, SessionTypeEnum.Team)
    }

    override fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void>? {
        return teamService.updateMyTeamNick(teamId, nick)
    }

}
