/*
 * Keeps an in-memory record of whether a user has favorited an applet, and calls the applet API to
 * add favorites, list them, and fetch one applet's favorite state. Each network method checks its
 * preconditions first. It then passes the store config, serialized by Gson, as the first request
 * argument and enqueues a Retrofit call, so results arrive later through callbacks. Successful add
 * and sync calls write the cache through putFavoriteRecord, and isFavorite reads it back. All
 * callers share one lazily created instance, and with it one cache.
 */
package com.syvonix.lib.applet.favorite

import applet.sdk.internal.core.appinfo.isFavoriteDisabled
import applet.sdk.internal.core.appinfo.isFavoriteRestricted
import applet.sdk.internal.core.appinfo.isFavoriteStateHidden
import applet.sdk.internal.core.data.favorite.model.FavoriteRecord
import applet.sdk.internal.core.remote.api.getAppletApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import java.util.Vector

/**
 * The private constructor leaves the companion's instance as the only way to get a manager, so
 * every caller works on the same favorites list.
 */
class AppletFavoriteManager private constructor() {

    // Cached favorite state per user and applet
    private val favorites = Vector<FavoriteRecord>()

    /**
     * Sends the favorite request for appId and, on success, caches the pair as favorite.
     */
    fun addFavoriteById(
        appId: String,
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Either flag ends the call with onError before any request is made.
        if (appContext.finAppInfo.isFavoriteDisabled() || appContext.finAppInfo.isFavoriteRestricted()) {
            onError.invoke()
            return
        }

        // orEmpty turns a null user id into an empty string, so the single isEmpty check rejects
        // both null and empty ids.
        val userId = appContext.finAppConfig.userId.orEmpty()
        if (userId.isEmpty() || appId.isEmpty()) {
            onError.invoke()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        // enqueue runs the request asynchronously, so this method returns before onSuccess or
        // onError is called.
        getAppletApi().favoriteApplet(
            gSon.toJson(finStoreConfig),
            AppletFavoriteStateChangeReq(appId, userId)
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                // Only the HTTP status is checked here: any 2xx response marks the pair as
                // favorite, whatever the body holds.
                if (response.isSuccessful) {
                    val respBody = response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                    // Caching true at once lets isFavorite report the new state without waiting
                    // for syncFavoriteState.
                    putFavoriteRecord(
                        FavoriteRecord(
                            userId,
                            appId,
                            isFavorite = true
                        )
                    )
                    onSuccess.invoke()
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    // The error text is errorMsg when it has non-blank content, otherwise
                    // bodyError. For example, an errorMsg of "  " falls back to bodyError.
                    val error = ApiError.convert(response).run {
                        if (errorMsg.isNotBlank()) {
                            errorMsg
                        } else {
                            bodyError
                        }
                    }
                    onError.invoke()
                    Throwable(error).localizedMessage
                }
            }

            // Called when no HTTP response arrived at all; the cache is left unchanged and onError
            // receives no detail.
            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                t: Throwable
            ) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError.invoke()
                t.localizedMessage
            }
        })
    }

    /**
     * Uses the context's own appId; a null appId becomes empty and is rejected inside
     * addFavoriteById with onError.
     */
    fun addFavorite(appContext: FinAppContext, onSuccess: () -> Unit, onError: () -> Unit) {
        addFavoriteById(appContext.appId.orEmpty(), appContext, onSuccess, onError)
    }


    /**
     * Same request and caching as addFavoriteById, with one more gate: the applet's type must be
     * exactly "release".
     */
    fun addFavoriteIfRelease(
        appContext: FinAppContext,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (appContext.finAppInfo.isFavoriteDisabled() || appContext.finAppInfo.isFavoriteRestricted()) {
            onError.invoke()
            return
        }
        // Any other value, including a different letter case such as "Release", fails with
        // onError.
        if (appContext.finAppInfo.appType != "release") {
            onError.invoke()
            return
        }

        val userId = appContext.finAppConfig.userId.orEmpty()
        val appId = appContext.appId.orEmpty()
        if (userId.isEmpty() || appId.isEmpty()) {
            onError.invoke()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        getAppletApi().favoriteApplet(
            gSon.toJson(finStoreConfig),
            AppletFavoriteStateChangeReq(appId, userId)
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {

            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
            ) {
                if (response.isSuccessful) {
                    val respBody = response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                    putFavoriteRecord(
                        FavoriteRecord(
                            userId,
                            appId,
                            isFavorite = true
                        )
                    )
                    onSuccess.invoke()
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response).run {
                        if (errorMsg.isNotBlank()) {
                            errorMsg
                        } else {
                            bodyError
                        }
                    }
                    onError.invoke()
                    Throwable(error).localizedMessage
                }
            }

            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                t: Throwable
            ) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError.invoke()
                t.localizedMessage
            }
        })
    }


    /**
     * Unlike the add methods, this checks none of the favorite flags and needs only a user id.
     * page and pageSize are forwarded unchanged, null included, and the cache is neither read nor
     * written.
     */
    fun loadFavoriteList(
        appContext: FinAppContext,
        page: Int?,
        pageSize: Int?,
        onSuccess: (FavoriteAppletListResp?) -> Unit,
        onError: () -> Unit
    ) {
        val userId = appContext.finAppConfig.userId.orEmpty()
        if (userId.isEmpty()) {
            onError.invoke()
            return
        }
        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        getAppletApi().getFavoriteApplets(
            gSon.toJson(finStoreConfig), userId, page, pageSize
        ).enqueue(object : Callback<ApiResponse<FavoriteAppletListResp>> {
            override fun onFailure(
                call: Call<ApiResponse<FavoriteAppletListResp>>,
                t: Throwable
            ) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                t.localizedMessage
                onError.invoke()
            }

            override fun onResponse(
                call: Call<ApiResponse<FavoriteAppletListResp>>,
                response: Response<ApiResponse<FavoriteAppletListResp>>
            ) {
                if (response.isSuccessful) {
                    val respBody = response.body() as ApiResponse<FavoriteAppletListResp>
                    // data may be null, and onSuccess then receives null rather than onError being
                    // called.
                    onSuccess.invoke(respBody.data)
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response).run {
                        if (errorMsg.isNotBlank()) {
                            errorMsg
                        } else {
                            bodyError
                        }
                    }

                    Throwable(error).localizedMessage
                    onError.invoke()
                }
            }
        })
    }

    /**
     * Returns null when either id is null or nothing is cached for the pair yet. It returns true
     * or false only after a successful add or sync in this process.
     */
    fun isFavorite(userId: String?, appId: String?): Boolean? {
        return findFavorite(userId, appId)?.isFavorite
    }

    /**
     * Every guard failure returns silently with no callback, so callers can't tell a skipped sync
     * from one that is still pending.
     */
    fun syncFavoriteState(
        appContext: FinAppContext
    ) {
        if (appContext.finAppInfo.isFavoriteDisabled()
            || appContext.finAppInfo.isFavoriteStateHidden() || appContext.finAppInfo.isFavoriteRestricted()
        ) {
            return
        }
        // A hidden favorite menu in the UI config also skips the request.
        if (appContext.finAppConfig.uiConfig.isHideFavoriteMenu) {
            return
        }

        val userId = appContext.finAppConfig.userId.orEmpty()
        val appId = appContext.appId.orEmpty()
        if (userId.isEmpty() || appId.isEmpty()) {
            return
        }
        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        getAppletApi().getFavoriteState(
            gSon.toJson(finStoreConfig),
            appId,
            userId
        ).enqueue(object : Callback<ApiResponse<AppletFavoriteStateResp>> {
            override fun onFailure(
                call: Call<ApiResponse<AppletFavoriteStateResp>>,
                t: Throwable
            ) {
                // Failures are only logged, so any previously cached value stays in place.
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                t.localizedMessage
            }

            override fun onResponse(
                call: Call<ApiResponse<AppletFavoriteStateResp>>,
                response: Response<ApiResponse<AppletFavoriteStateResp>>
            ) {
                if (response.isSuccessful) {
                    val respBody = response.body() as ApiResponse<AppletFavoriteStateResp>
                    // A missing data object or a null isFavorite returns early, leaving the cache
                    // as it was instead of overwriting it.
                    val isFavorite = respBody.data?.isFavorite ?: return
                    putFavoriteRecord(
                        FavoriteRecord(
                            userId,
                            appId,
                            isFavorite
                        )
                    )
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response).run {
                        if (errorMsg.isNotBlank()) {
                            errorMsg
                        } else {
                            bodyError
                        }
                    }

                    Throwable(error).localizedMessage
                }
            }
        })
    }

    /**
     * Removing the old record before adding keeps at most one record per user and app pair. The
     * new record goes to the end of the vector.
     */
    private fun putFavoriteRecord(favoriteRecord: FavoriteRecord) {
        val oldRecord = findFavorite(favoriteRecord.userId, favoriteRecord.appId)
        if (oldRecord != null) {
            favorites.remove(oldRecord)
        }
        favorites.add(favoriteRecord)
    }

    private fun findFavorite(userId: String?, appId: String?): FavoriteRecord? {
        if (userId != null && appId != null) {
            // Linear scan that returns the first record matching both ids, or null when none
            // matches.
            return favorites.find {
                it.userId == userId && it.appId == appId
            }
        }
        return null
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the manager is created once, on first access,
         * even with concurrent callers.
         */
        val instance: AppletFavoriteManager by lazy { AppletFavoriteManager() }
    }

}
