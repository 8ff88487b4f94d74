// Stand-in for the runtime's store API (Retrofit): report settings and favourites. Each call names its store by the
// store config's JSON (first argument); the client sends it to that store's api server (FinStoreConfig.apiServer).
package applet.sdk.internal.core.remote.api

import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AppletApi {
    @POST("runtime/report/config")
    fun getReportConfig(@Header(STORE_HEADER) storeConfig: String, @Body deviceInfo: DeviceManager.DeviceInfo): Call<ApiResponse<ReportConfig>>

    @POST("runtime/favorite/add")
    fun favoriteApplet(@Header(STORE_HEADER) storeConfig: String, @Body req: AppletFavoriteStateChangeReq): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    @POST("runtime/favorite/remove")
    fun unfavoriteApplet(@Header(STORE_HEADER) storeConfig: String, @Body req: AppletFavoriteStateChangeReq): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    @GET("runtime/favorite/list")
    fun getFavoriteApplets(
        @Header(STORE_HEADER) storeConfig: String, @Query("userId") userId: String,
        @Query("page") page: Int?, @Query("pageSize") pageSize: Int?
    ): Call<ApiResponse<FavoriteAppletListResp>>

    @GET("runtime/favorite/state")
    fun getFavoriteState(@Header(STORE_HEADER) storeConfig: String, @Query("appId") appId: String, @Query("userId") userId: String): Call<ApiResponse<AppletFavoriteStateResp>>

    companion object {
        const val STORE_HEADER = "X-Fin-Store-Config"
    }
}

private val storeApi: AppletApi by lazy {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val store = request.header(AppletApi.STORE_HEADER)?.let { gSon.fromJson(it, FinStoreConfig::class.java) }
        val server = store?.apiServer?.takeIf { it.isNotBlank() }?.let { (if (it.endsWith("/")) it else "$it/").toHttpUrl() }
        if (server == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port)
                .encodedPath(server.encodedPath + request.url.encodedPath.removePrefix("/")).build()
            chain.proceed(request.newBuilder().url(url).removeHeader(AppletApi.STORE_HEADER).build())
        }
    }.build()
    Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
        .addConverterFactory(GsonConverterFactory.create(gSon)).build().create(AppletApi::class.java)
}

fun getAppletApi(): AppletApi = storeApi
