/*
 * Process-wide helper that gathers NIM user profiles into a cache kept for its whole lifetime. It
 * also fetches the current team's members through a repository.
 */
package com.dalsalor.yiyuan.main.chat.model.member

import android.annotation.SuppressLint

import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import app.common.core.im.team.TeamMemberInfo
import qsch.qtech.qtech.try_.qtech.ChatRepository

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GroupMemberViewUtil {

    companion object {
        /**
         * 获取组件实例，单例模式
         */
        private val INSTANCE: GroupMemberViewUtil by lazy { GroupMemberViewUtil() }

        fun getInstance(): GroupMemberViewUtil = INSTANCE
    }

    /**
     * 用户信息缓存
     */
    private val userInfoCache = hashMapOf<String, NimUserInfo>()

    /**
     * 获取用户信息
     */
    @SuppressLint("LogNotTimber")
    suspend fun loadAllUserInfo(): Map<String, NimUserInfo> = suspendCancellableCoroutine { continuation ->
        val userInfoBaseList = NIMClient.getService(UserService::class.java).allUserInfo

        // A null or empty list leaves the cache unchanged. Entries without an account are skipped,
        // and an account already cached keeps its first stored profile.
        userInfoBaseList?.takeIf { it.isNotEmpty() }?.let { list ->
            // 处理每个用户信息
            for (item in list) {
                val account = item?.account ?: continue
                if (!userInfoCache.containsKey(account)) {
                    userInfoCache[account] = item
                }
            }
        }

        // Resumes at once with the live cache map itself, so additions from later calls show up in
        // maps already handed out.
        continuation.resume(userInfoCache)
    }

    suspend fun loadTeamMembers(teamDataSource: ChatRepository?): List<TeamMemberInfo>? {
        // Returns null when no repository is given; otherwise it queries the members of the team
        // id held by NimManager.
        return teamDataSource?.queryTeamMembers(NimManager.getInstance().teamId)
    }
}
