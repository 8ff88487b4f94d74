/*
 * Keeps an in-memory map from account to NIM user profile, filled from two paths: fetchUserInfos
 * caches each non-empty result returned by the NIM UserService, and a registered update observer
 * caches pushed changes, then calls listener. loadAllUserInfos reads the locally held profile list
 * and re-fetches those accounts in requests of at most 150. Pushed updates arrive only between
 * startObserving and stopObserving. findUserInfo reads only the map, so it returns null for any
 * account not yet fetched or pushed.
 */
package com.dalsalor.yiyuan.nim.user

import android.util.Log
import app.common.core.im.listener.OnChangeListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户资料管理类
 */
class UserInfoManager {
    // 用户账号-用户资料关联集合
    private val userInfoCache: MutableMap<String, NimUserInfo> = ConcurrentHashMap()
    /**
     * Called only from the update observer, never after a fetch result is cached.
     */
    var listener: OnChangeListener? = null

    companion object {
        /**
         * One shared instance, created under a lock on the first getInstance call.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserInfoManager() }
        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

    /**
     * 批量查询用户资料
     */
    fun fetchUserInfos(accounts: List<String>) {
        Log.e("UserInfoManager", "accounts = ${accounts.size}")
        NIMClient.getService(UserService::class.java)
            .fetchUserInfo(accounts)
            .setCallback(object : RequestCallback<List<NimUserInfo>?> {
                override fun onSuccess(result: List<NimUserInfo>?) {
                    // A null or empty result leaves the cache unchanged, and fetch results never
                    // notify listener.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    cacheUserInfos(result)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    private val batchSize = 150 // 批量大小

    /**
     * 加载所有用户资料
     */
    fun loadAllUserInfos() {
        val userInfoList = NIMClient.getService(UserService::class.java).allUserInfo
        try {
            Log.e("UserInfoManager", "size=${userInfoList.size}")
            if (userInfoList.size > batchSize) { // 超过批量大小时分批查询
                // Ceiling division, for example 320 accounts: 320 % 150 = 20, so 320 / 150 + 1 = 3
                // batches.
                val batchCount =
                    if (userInfoList.size % batchSize == 0) userInfoList.size / batchSize else userInfoList.size / batchSize + 1
                var lastPageEnd = 0
                for (i in 0 until batchCount) {
                    // Clamping makes the last batch take the remainder, for example ends 150, 300,
                    // then 320 instead of 450.
                    var end = batchSize * (i + 1)
                    if (end > userInfoList.size) {
                        end = userInfoList.size
                    }
                    if (end > lastPageEnd) {
                        val pageAccounts = mutableListOf<String>()
                        for (j in lastPageEnd until end) {
                            val info: NimUserInfo = userInfoList[j]
                            pageAccounts.add(info.account)
                        }
                        fetchUserInfos(pageAccounts) // 分页获取用户资料
                        lastPageEnd = end
                    }
                }
            } else {
                // 150 or fewer accounts go in one request, and an empty list sends none.
                if (userInfoList.isNotEmpty()) {
                    val accounts = mutableListOf<String>()
                    for (info in userInfoList) {
                        accounts.add(info.account)
                    }
                    fetchUserInfos(accounts) // 获取用户资料
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setObserving(observe: Boolean) {
        // The same observer object is passed both when registering and unregistering.
        NIMClient.getService(UserServiceObserve::class.java)
            .observeUserInfoUpdate(observer, observe)
    }


    /**
     * 用户资料变更的观察者
     */
    private val observer = Observer<List<NimUserInfo>> { userInfoList ->
        if (userInfoList.isNullOrEmpty()) {
            return@Observer
        }
        // Caching before notifying lets a listener read the new data through findUserInfo.
        cacheUserInfos(userInfoList)
        listener?.onChange()
    }

    /**
     * 缓存用户资料到内存
     */
    fun cacheUserInfos(userInfoList: List<NimUserInfo>) {
        for (info in userInfoList) { // 保存用户资料到缓存
            // A later profile for the same account overwrites the earlier one.
            userInfoCache[info.account] = info
        }
    }

    /**
     * 返回保存在内存的用户资料
     */
    fun findUserInfo(account: String): NimUserInfo? {
        return userInfoCache[account]
    }

    fun startObserving() {
        setObserving(true)
    }

    fun stopObserving() {
        setObserving(false)
        listener = null
    }
}
