/*
 * Adapts the NIM SDK's SuperTeamService to the NimMessageRepository contract, converting SDK
 * SuperTeam and SuperTeamMember objects into the app's ImTeam and TeamMemberInfo types.
 * Synchronous lookups return mapped data directly. Write operations hand back the SDK's
 * InvocationFuture untouched. List and team queries become suspend functions by resuming a
 * coroutine from the SDK callback. No state is held, and each access to the service property
 * fetches the service from NIMClient again.
 */
package qsch.qtech.qtech.try_.qtech

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.superteam.SuperTeamService
import app.common.core.im.team.TeamMemberInfo
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuperTeamRepository : NimMessageRepository() {
    /**
     * Custom getter with no backing field, so NIMClient.getService runs on every use instead of
     * once at construction.
     */
    private val superTeamService: SuperTeamService
        get() = NIMClient.getService(SuperTeamService::class.java)

    override fun muteTeamMembers(
        teamId: String?,
        accounts: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void>? {
        return superTeamService.muteTeamMembers(teamId, accounts, mute)
    }

    /**
     * Suspends until the SDK callback fires. The result code and exception are not inspected, so a
     * failed query resumes with null, the same as an absent list.
     */
    override suspend fun queryMyTeams(): List<ImTeam>? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            superTeamService.queryTeamList()
                .setCallback(object : RequestCallbackWrapper<List<SuperTeam>>() {
                    override fun onResult(
                        code: Int,
                        result: List<SuperTeam>?,
                        exception: Throwable?
                    ) {
                        cancellableContinuation.resume(result?.map { ImTeam.fromSuperTeam(it) })
                    }
                })
        }
    }

    /**
     * Reads through SuperTeamService synchronously; a null from the SDK stays null instead of
     * becoming an empty list.
     */
    override fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        return superTeamService.queryMutedTeamMembers(teamId)
            ?.map { TeamMemberInfo.fromSuperTeamMember(it) }
    }

    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return superTeamService.queryTeamBlock(teamId)?.let { ImTeam.fromSuperTeam(it) }
    }

    override fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo? {
        return superTeamService.queryTeamMemberBlock(teamId, account)
            ?.let { TeamMemberInfo.fromSuperTeamMember(it) }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void>? {
        return superTeamService.quitTeam(teamId)
    }

    override fun removeMembers(
        teamId: String?,
        members: MutableList<String>
    ): InvocationFuture<Void>? {
        return superTeamService.removeMembers(teamId, members)
    }

    override suspend fun queryTeamMembers(teamId: String?): List<TeamMemberInfo>? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            superTeamService.queryMemberList(teamId)
                .setCallback(object : RequestCallbackWrapper<List<SuperTeamMember>>() {
                    override fun onResult(
                        code: Int,
                        result: List<SuperTeamMember>?,
                        exception: Throwable?
                    ) {
                        cancellableContinuation.resume(result?.map { TeamMemberInfo.fromSuperTeamMember(it) })
                    }
                })
        }
    }

    /**
     * Resumes immediately with the SDK's future, so the coroutine never waits for delivery;
     * callers must observe the returned InvocationFuture for the outcome. Unlike TeamRepository,
     * sending goes through SuperTeamService rather than MsgService.
     */
    suspend fun sendMessage(message: IMMessage, resend: Boolean): InvocationFuture<Void> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.resume(superTeamService.sendMessage(message, resend))
        }
    }

    /**
     * Uses the same callback bridge as queryMyTeams, so a missing team and a failed request both
     * produce null.
     */
    override suspend fun queryTeam(tid: String?): ImTeam? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            superTeamService.queryTeam(tid)
                .setCallback(object : RequestCallbackWrapper<SuperTeam>() {
                    override fun onResult(
                        code: Int,
                        result: SuperTeam?,
                        exception: Throwable?
                    ) {
                        cancellableContinuation.resume(result?.let { ImTeam.fromSuperTeam(it) })
                    }
                })
        }
    }

    /**
     * Registers the account with MsgService under the SUPER_TEAM session type; TeamRepository does
     * the same with SessionTypeEnum.Team.
     */
    fun setChattingAccount(account: String?) {
        NIMClient.getService(MsgService::class.java).setChattingAccount(account, SessionTypeEnum.SUPER_TEAM)
    }

    override fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void>? {
        return superTeamService.updateMyTeamNick(teamId, nick)
    }

}
