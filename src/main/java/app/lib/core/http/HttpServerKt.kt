/*
 * Declares the app API as Retrofit suspend endpoints under the shared base URL that RetrofitClient
 * supplies. A suspend call returns the parsed body directly, and a non-2xx status is thrown as
 * HttpException. GET methods send their map entries as query parameters, and each value is turned
 * into text with toString. POST methods send the caller's prebuilt RequestBody unchanged, so the
 * caller chooses its content type. Replies are wrapped in BaseDataModel, BaseDataListModel or
 * BasePageModel, or they are specific result beans.
 */
package app.lib.core.http

import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.CommunityConfigBean
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.UserCenterGameBean
import com.dalsalor.yiyuan.bean.UserCenterRedPointBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.HotCommentBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.bean.upload.ApkUploadBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface HttpServerKt {
    /**
     * 预约游戏
     */
    @GET("game/reserve")
    suspend fun reserveGame(@QueryMap params: Map<String?, Any?>?): ReserveRusult?

    /**
     * 推荐兴趣圈
     */
    @POST("squareApp/recommendCircle")
    suspend fun recommendCircle(@Body params: RequestBody): BasePageModel<MyInterestCircleBean?>?

    /**
     * 我的兴趣圈
     */
    @GET("squareApp/myInterestCircle")
    suspend fun getMyInterestCircles(@QueryMap params: Map<String?, Any?>): BaseDataModel<List<MyInterestCircleBean?>?>?

    @Multipart
    @POST("upload/uploadApk")
    suspend fun uploadApk(@Part file: MultipartBody.Part?): BaseDataModel<ApkUploadBean?>?

    @GET("gamesort/getUserCenterGameList")
    suspend fun getUserCenterGameList(@QueryMap param: Map<String?, Any?>?): BaseDataModel<UserCenterGameBean?>?

    @GET("game/getGameDetail")
    suspend fun getGameDetail(@QueryMap params: Map<String?, Any?>?): GameInfoResult?

    @GET("category/kf/getKfGameTag")
    suspend fun getKfGameTag(@QueryMap params: Map<String?, Any?>?): BaseDataModel<List<NewGameListTagBean?>?>?


    @GET("upload/checkUploadApk")
    suspend fun checkUploadApk(@QueryMap params: Map<String?, Any?>?): BaseDataModel<Any?>?

    @POST("upload/saveAppNotSpreadChannelRecord")
    suspend fun saveAppNotSpreadChannelRecord(@Body param: RequestBody?): BaseDataModel<Any?>?

    @POST("upload/communityUploadImg")
    suspend fun uploadCommunityImg(@Body params: RequestBody): BaseDataListModel<String>

    @GET("community/getconfiglist")
    suspend fun getCommunityConfigList(@QueryMap params: Map<String?, Any?>?): BaseDataModel<CommunityConfigBean>


    /**
     * 添加或修改社区
     */
    @POST("community/addorupdatecommunity")
    suspend fun addOrUpdateCommunity(@Body params: RequestBody?): BaseDataModel<CommentIdBean>?

    @GET("community/getcommunitydetail")
    suspend fun getCommunityDetail(@QueryMap params: Map<String?, Any?>?): BaseDataModel<CommunityDetailBean>
    @POST("community/increaseViewNum")
    suspend fun increaseViewNum(@Body param: RequestBody?): BaseDataModel<Any?>

    /**
     * 会员关注
     */
    @POST("membersinfo/focusmembers")
    suspend fun followMembers(@Body params: RequestBody?): BaseDataModel<Any?>

    /**
     * 会员粉丝列表
     */
    @GET("membersinfo/getmembersfanslist")
    suspend fun getMembersFansList(@QueryMap params: Map<String?, Any?>?): BasePageModel<MembersFansBean>

    /**
     * 热门回复
     */
    @GET("yunXinImApp/getHotComment")
    suspend fun getHotComment(@QueryMap params: Map<String?, Any?>): BaseDataModel<HotCommentBean?>?

    //获取社区评论回复列表
    @GET("community/getcommentreplynestlist")
    suspend fun getCommentReplyNestList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * Uses the same reply shape as getCommentReplyNestList above, a paged list of
     * CommunityDetailReplyBean. The non-null map type stops Kotlin callers from passing null.
     */
    @GET("community/getcommentreplynestdetail")
    suspend fun getCommentReplyNestDetail(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * 获取打赏排行简要信息
     */
    @GET("community/commentRewardRanking/getSimpleInfo")
    suspend fun getSimpleRewardRankingInfo(@QueryMap params: Map<String?, Any?>?): BaseDataModel<RewardRankingSimpleInfoBean>

    /**
     * 获取打赏排行列表
     */
    @GET("community/commentRewardRanking/getlist")
    suspend fun getRewardRankingList(@QueryMap params: Map<String?, Any?>?): BasePageModel<RewardRandingBean>


    /**
     * 社区分享统计
     */
    @GET("community/stat/share")
    suspend fun shareCommunityStat(@QueryMap params: Map<String?, Any?>?): BaseDataModel<Any?>?

    @GET("community/stat/read")
    suspend fun readCommunityStat(@QueryMap params: Map<String?, Any?>?): BaseDataModel<Any?>

    /**
     * IM群组底部导航
     */
    @GET("yunXinImApp/imGroupBottomBar")
    suspend fun getImGroupBottomBar(@QueryMap params: Map<String?, Any?>): BaseDataModel<List<ImGroupBottomNavigatorBean?>?>?
    @POST("yunXinImApp/getCommunityRoomInfo")
    suspend fun getCommunityRoomInfo(@Body params: RequestBody?): BaseDataModel<CommunitySyncConfig>
    /**
     * 获取我的模块列表
     */
    @GET("userCenter/getModule")
    suspend fun getUserCenterModules(@QueryMap params: Map<String?, Any?>?): BaseDataModel<List<ModuleBean?>?>?
    /**
     * 获取个人中心小红点
     */
    @POST("userCenterRedPoint/getPoint")
    suspend fun getUserCenterRedPoint(@Body params: RequestBody?): BaseDataListModel<UserCenterRedPointBean?>?
    /**
     * app评论引导列表
     */
    @GET("comment/getAppCommentGuideList")
    suspend fun getAppCommentGuideList(@QueryMap params: Map<String?, Any?>): BaseDataModel<List<AppCommentGuideBean?>?>?
    @POST("userLikeTag/userLikeTagSuggest")
    suspend fun suggestUserLikeTag(@Body param: RequestBody): BaseDataModel<GuessYouLikeFeedbackBean?>?
    /**
     * 个人中心小红点已读
     */
    @POST("userCenterRedPoint/read")
    suspend fun readUserCenterRedPoint(@Body param: RequestBody?): BaseDataModel<Any?>?

    /**
     * 帖子详情（编辑帖子时回填）
     */
    @GET("getPostDetail")
    suspend fun getPostDetail(@QueryMap params: Map<String, Any?>): BaseDataModel<CommunityDetailBean>

    /**
     * 发布或修改帖子
     */
    @POST("publishPost")
    suspend fun publishPost(@Body params: RequestBody?): BaseDataModel<CommentIdBean>

    /**
     * 社区评论
     */
    @POST("addComment")
    suspend fun addComment(@Body params: RequestBody?): BaseDataModel<CommentIdBean>

    /**
     * 打赏
     */
    @POST("postReward")
    suspend fun postReward(@Body params: RequestBody?): BaseDataModel<CommentIdBean>

    /**
     * 推荐兴趣圈（个人中心）
     */
    @POST("getRecommendCircles")
    suspend fun getRecommendCircles(@Body params: RequestBody?): BaseDataListModel<MyInterestCircleBean>
}
