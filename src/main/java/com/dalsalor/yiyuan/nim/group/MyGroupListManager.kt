/*
 * Keeps one process-wide cache of the user's groups and super groups, keyed by team id, and keeps
 * it current from NIM team events. registerObservers subscribes to update and removal events for
 * both team kinds, then loads both lists in the background. Update events and query results all go
 * through putTeams, which overwrites entries by id. Removal events delete by id. Readers get
 * single teams or the whole map, and a fresh query runs only when the cache has no answer.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *
 * Desc:   管理群聊相关信息，调用{@link MyGroupListManager#clear()}清除本地信息
 *
 */
class MyGroupListManager {
    companion object {
        /**
         * Built on first use, so every getInstance caller shares the same cache and observers.
         */
        private val INSTANCE by lazy {
            MyGroupListManager()
        }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    // 本地维护的用户群聊列表
    private val imTeams = ConcurrentHashMap<String, ImTeam>()

    //群更新
    private val teamUpdateObserver = Observer<List<Team>> { t ->
        if (t == null) return@Observer

        // Each SDK team is converted to ImTeam so that normal and super groups share one map type.
        val list = mutableListOf<ImTeam>()
        t.forEach {
            list.add(ImTeam.fromTeam(it))
        }

        putTeams(list)
    }

    //超级群更新
    private val superTeamUpdateObserver = Observer<List<SuperTeam>> { t ->
        if (t == null) return@Observer

        val list = mutableListOf<ImTeam>()
        t.forEach {
            list.add(ImTeam.fromSuperTeam(it))
        }
        putTeams(list)
    }

    //群移除
    private val teamRemoveObserver = Observer<Team> { team ->
        if (team == null) return@Observer

        // The removed team is converted only to get its cache key.
        imTeams.remove(ImTeam.fromTeam(team).id)
    }

    //超级群移除
    private val superTeamRemoveObserver = Observer<SuperTeam> { team ->
        if (team == null) return@Observer

        imTeams.remove(ImTeam.fromSuperTeam(team).id)
    }

    fun initGroupList() {
        // Runs off the caller's thread and is not tied to any lifecycle; normal groups load before
        // super groups, so a super group with the same id ends up in the cache.
        GlobalScope.launch {
            // 初始化本地群聊列表
            getNormalGroupList()
            getSuperGroupList()
        }
    }

    /**
     * 添加或更新本地群聊列表
     */
    private fun addTeam(team: ImTeam) {
        imTeams[team.id] = team
    }

    // 获取群聊信息
    suspend fun getImTeam(teamType: Int, teamId: String): ImTeam? {
        // If no repository exists for teamType, the result is null even when the team is already
        // cached.
        val session =
            MessageRepositoryFactory.create(teamType) ?: return null

        if (imTeams.containsKey(teamId)) {
            return if (null == imTeams[teamId]) {
                fetchImTeam(session, teamId)
            } else {
                imTeams[teamId]
            }
        } else {
            // A team fetched here is returned but not written into the cache.
            return fetchImTeam(session, teamId)
        }
    }

    /**
     * 初始化
     */
    fun registerObservers() {
        // Passing true registers each observer; all four are registered before the initial load
        // starts.
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamUpdate(teamUpdateObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamUpdate(superTeamUpdateObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamRemove(teamRemoveObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamRemove(superTeamRemoveObserver, true)
        initGroupList()
    }

    private suspend fun nimGetGroupList(): Map<String, ImTeam> {
        //搜索普通群
        getNormalGroupList()
        //搜索超级社群
        getSuperGroupList()

        // The cache map itself is returned, so callers see later updates and removals through it.
        return imTeams
    }

    private suspend fun getSuperGroupList() {
        val session =
            MessageRepositoryFactory.create(
                SessionTypeEnum.SUPER_TEAM.value
            ) ?: return

        session.queryMyTeams()?.let { listTeam ->
            putTeams(listTeam)
        }
    }

    // 获取群聊列表
    suspend fun getGroupList(): Map<String, ImTeam> {
        // Only an empty cache triggers a query, so after clear the next call reloads both lists.
        return if (imTeams.isEmpty()) {
            nimGetGroupList()
        } else {
            imTeams
        }
    }

    private suspend fun getNormalGroupList() {
        val session =
            MessageRepositoryFactory.create(
                SessionTypeEnum.Team.value
            ) ?: return
        session.queryMyTeams()?.let { listTeam ->
            putTeams(listTeam)
        }
    }

    /**
     * 查询群信息
     */
    private suspend fun fetchImTeam(session: ChatRepository, teamId: String): ImTeam? {
        return session.queryTeam(teamId)
    }

    fun putTeams(list: List<ImTeam>) {
        // An empty list leaves the cache untouched, and nothing is removed here; entries are only
        // added or overwritten.
        if (list.isEmpty()) return

        list.forEach {
            imTeams[it.id] = it
        }
    }

    // 清空群聊列表
    fun clear() {
        // Events from registered observers keep arriving after this and refill the cache.
        imTeams.clear()
    }
}
