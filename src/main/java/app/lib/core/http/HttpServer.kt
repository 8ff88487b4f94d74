package app.lib.core.http

import app.core.logic.web.ApiResponse2
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.advert.AdvertListBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.GameTidBean
import com.dalsalor.yiyuan.bean.chart.GetImGameDetailBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.nick.GiftUserAccountsBean
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommentMassage
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.config.HookTipBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.FollowGameResult
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.bean.game.NewGameTabsBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.game.PlayingH5GameResult
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.MainBubbleBean
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean
import com.dalsalor.yiyuan.bean.main.CheckVerBean
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.userinfo.CheckBean
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.bean.web.DisCountBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RebateListResult
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import lib.base.core.model.BaseModel

import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's Rx service, what BTApp.getHttpServer() returns. Paths are relative to the base URL
 * (RetrofitClient.baseUrl); GET calls take the common query map, POST calls a JSON or multipart body.
 */
@JvmSuppressWildcards
interface HttpServer {
    @POST("user/setframe")
    fun setUserFrame(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("recharge/ttblist")
    fun getTtbList(@Body body: RequestBody?): Observable<TBBListBean>

    @GET("user/getframe")
    fun getUserFrames(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<UserFrameBean>>

    @POST("membersinfo/updateUserPlayGameShow")
    fun updateUserPlayGameShow(@Body body: RequestBody?): Observable<BaseDataModel<OpenPlayGamesResult>>

    @POST("user/updateappuser")
    fun updateAppUser(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("TiktokPlatformQABindUser")
    fun TiktokPlatformQABindUser(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("user/getUserBubbleFrame")
    fun getUserBubbleFrames(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<UserBubbleBean>>

    @POST("memberTitleLevel/addScore")
    fun addMemberScore(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("comment/addorupdatecomment")
    fun addOrUpdateComment(@Body body: RequestBody?): Observable<BaseDataModel<CommentIdBean>>

    @POST("community/addorupdatecommunity")
    fun addOrUpdateCommunity(@Body body: RequestBody?): Observable<BaseDataModel<CommentIdBean>>

    @POST("app/deviceInit")
    fun appDeviceInit(@Body body: RequestBody?): Observable<BaseDataModel<AppDeviceInitBean>>

    @POST("redPoint/appRedPointShow")
    fun appRedPointShow(@Body body: RequestBody?): Observable<RedPointBean>

    @POST("recharge/appttb")
    fun appTtbRecharge(@Body body: RequestBody?): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.recharge.RechargeWrapData.Data>>

    @GET("activity/applyAgain")
    fun applyAgain(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @POST("activity/applyWelfare")
    fun applyWelfare(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("articlePage")
    fun articlePage(@QueryMap params: Map<String, Any?>): Observable<ArticlePageInfoBean>

    @GET("articleQuantity")
    fun articleQuantity(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ArticleQuantityBean>>

    @GET("communityBanner/getList")
    fun banners(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<BannerInfoBean>>

    @POST("user/mobile/bind")
    fun bindMobile(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("community/getBrowseRecommendCommunityCommentList")
    fun browseComments(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<ArticleInfoBean>>

    @POST("investcard/investCardBuy")
    fun buyInvestCard(@Body body: RequestBody?): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.recharge.RechargeWrapData.Data>>

    @POST("cancelUserVote")
    fun cancelUserVote(@Body body: RequestBody?): Observable<BaseDataModel<VoteInfoBean>>

    @POST("user/change/nameauth")
    fun changeNameAuth(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("yunXinImApp/communityCheckUserManager")
    fun checkCommunityUserManager(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityManagerBean>>

    @GET("checkContentType")
    fun checkContentType(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @GET("activity/checkOpenserverTime")
    fun checkOpenServerTime(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @GET("checkShareStatus")
    fun checkShareStatus(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @POST("version/userCheck")
    fun checkUserVersion(@Body body: RequestBody?): Observable<BaseDataModel<CheckVerData>>

    @POST("version/check")
    fun checkVersion(@Body body: RequestBody?): Observable<CheckVerBean>

    @GET("activity/checkWelfareMsg")
    fun checkWelfareMsg(@QueryMap params: Map<String, Any?>): Observable<RebateInfoResult>

    @GET("gameWiki/checkCollect")
    fun checkWikiCollect(@QueryMap params: Map<String, Any?>): Observable<WikiSearchBean>

    @GET("yunXinImApp/emojiCollectList")
    fun getCollectEmojiList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<CollectEmojiBean>>

    @POST("yunXinImApp/emojiCollectDelete")
    fun deleteCollectEmojis(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("yunXinImApp/emojiCollectTop")
    fun topCollectEmojis(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("yunXinImApp/emojiCollectSort")
    fun sortCollectEmojis(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("yunXinImApp/emojiCollect")
    fun collectEmoji(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @GET("community/userBusinessCollect")
    fun collectUserBusiness(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GameCommentCollectBean>>

    @POST("gameWiki/wikiUserCollect")
    fun collectWikiUser(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("comment/praise")
    fun commentPraise(@QueryMap params: Map<String, Any?>): Observable<TopicLikeBean>

    @GET("yunXinImApp/communityCheckUserManager")
    fun communityCheckUserManager(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityManagerBean>>

    @GET("yunXinImApp/communityCheckUserMute")
    fun communityCheckUserMute(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityStatusBean>>

    @GET("communitycoin/getcointotal")
    fun communityCoinTotal(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityCoinBean>>

    @GET("communityModules")
    fun communityModules(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<HotSearchBean>>

    @POST("coverEmojiCommonInUse")
    fun coverEmojiCommonInUse(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("community/deleteAppCommunityComment")
    fun deleteAppCommunityComment(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @GET("comment/deletecomment")
    fun deleteComment(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @POST("yunXinImApp/emojiCommonPackDownload")
    fun downloadEmojiCommonPack(@Body body: RequestBody?): Observable<BaseDataModel<OnLineEmojiBean>>

    @POST("drawInvestCardLottery")
    fun drawInvestCardLottery(@Body body: RequestBody?): Observable<BaseDataModel<MoneyCardLuckyDrawBean>>

    @POST("drawNewPersonGift")
    fun drawNewPersonGift(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("suQiOnHook/edituserdevice")
    fun editUserDevice(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("yunXinImApp/emojiAdd")
    fun emojiAdd(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("yunXinImApp/emojiCollect")
    fun emojiCollect(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("yunXinImApp/emojiCommonReply")
    fun emojiCommonReply(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("user/tokenencode")
    fun encodeGdToken(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("suQiOnHook/endInfo")
    fun endInfo(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("yunXinImApp/enterRoom")
    fun enterImRoom(@Body body: RequestBody?): Observable<EnterChartBean>

    @GET("exchangegame/exchangescore")
    fun exchangeScore(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @POST("voucher/getvoucher/new")
    fun exchangeVoucher(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("exploreRecords")
    fun exploreRecords(@Body body: RequestBody?): Observable<BaseDataModel<CommentMassage>>

    @POST("suQiOnHook/codeFeedbackSuQi")
    fun feedback(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("focusMembers")
    fun focusMembers(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("user/password/find")
    fun findPassword(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("game/follow")
    fun followGame(@QueryMap params: Map<String, Any?>): Observable<FollowGameResult>

    @GET("suQiOnHook/suQiOnHookFreePop")
    fun freePop(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<FreeTimeBean>>

    @GET("suQiOnHook/getgamelist")
    fun gameList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<ZennoRioResult>>

    @GET("game/reserve")
    fun gameReserve(@QueryMap params: Map<String, Any?>): Observable<ReserveRusult>

    @GET("game/getGameUserAllPackageName")
    fun gameUserPackageNames(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<GamePackageName>>

    @GET("game/gameDetail/getActivityList")
    fun getActivityList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<GameWelfareCommunityBean>>

    @GET("getAdvertByPosition")
    fun getAdvertByPosition(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<AdvertDataBean>>

    @GET("getAdvertList")
    fun getAdvertList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<AdvertListBean>>

    @GET("app/getAndroidChannel")
    fun getAndroidChannel(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<String>>

    @GET("getAppConfig")
    fun getAppConfig(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<MuteTimeBean>>>

    @GET("popup/getAppPopupV2")
    fun getAppPopupV2(@QueryMap params: Map<String, Any?>): Observable<PopBean>

    @GET("subjectfront/newgetappsubjectrelbyid")
    fun getAppSubjectRelById(@QueryMap params: Map<String, Any?>): Observable<GameTopicBean>

    @POST("getAppTokenBySt")
    fun getAppTokenBySt(@Body body: RequestBody?): Observable<BaseDataModel<LoginData>>

    @GET("activity/applyDetail")
    fun getApplyDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<JoinRebateInfoResult>>

    @GET("yunXinImApp/getATAllCount")
    fun getAtAllCount(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Int>>

    @GET("autoDownloadGame/getDownloadData")
    fun getAutoDownloadData(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<DownloadDefaultBean>>

    @GET("getCategoryTagList")
    fun getCategoryTagList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<GameTagBean>>

    @GET("getCircleAdmins")
    fun getCircleAdmins(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<CircleAdminBean>>

    @GET("suQiOnHook/getuserdevicelist")
    fun getCloudDeviceList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CloudDevicesBean>>

    @GET("getCloudPersonalShow")
    fun getCloudPersonalShow(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CloudPerPlayBean>>

    @GET("comment/getcommentdetail")
    fun getCommentDetail(@QueryMap params: Map<String, Any?>): Observable<MessageReplayBean>

    @GET("community/getCommentReplyNestItem")
    fun getCommentReplyNestItem(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityDetailReplyBean>>

    @GET("community/getconfiglist")
    fun getCommunityConfigList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityConfigListBean>>

    @POST("yunXinImApp/getCommunityRoomInfo")
    fun getCommunityRoomInfo(@Body body: RequestBody?): Observable<BaseDataModel<CommunitySyncConfig>>

    @GET("getCommunityTopConfig")
    fun getCommunityTopConfig(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CommunityTopConfigBean>>

    @GET("getDefaultGameUsers")
    fun getDefaultGameUsers(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<SmallAccountBean>>

    @POST("getEmoReplyNotices")
    fun getEmoReplyNotices(@Body body: RequestBody?): Observable<BaseDataModel<List<EmoReplyNoticeInfo>>>

    @GET("getEmojiCommonInUseList")
    fun getEmojiCommonInUseList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<OnLineEmojiDetailBean>>

    @GET("yunXinImApp/emojicommon/getlist")
    fun getEmojiCommonList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<SysEmojiBean>>

    @GET("yunXinImApp/emojiTabJoinImageList")
    fun getEmojiTabImages(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<NetworkEmojiBean>>

    @GET("yunXinImApp/emojiTabList")
    fun getEmojiTabList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<NetworkEmojiTabBean>>

    @POST("yunXinImApp/getEnterRoomInfo")
    fun getEnterRoomInfo(@Body body: RequestBody?): Observable<BaseDataModel<PreEnterRoomInfo>>

    @GET("exchangegame/getExchangeGameGuide")
    fun getExchangeGameGuide(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GuideGameBean>>

    @GET("getFollowGameList")
    fun getFollowGameList(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<MyFollowGamesResult>>

    @GET("activity/getGameAuthActivity")
    fun getGameAuthActivity(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Gift648InfoBean>>

    @GET("comment/getgamecomment")
    fun getGameComment(@QueryMap params: Map<String, Any?>): Observable<GameCommentBean>

    @GET("game/getGameDetail")
    fun getGameDetail(@QueryMap params: Map<String, Any?>): Observable<GameInfoResult>

    @GET("game/getGameDownloadTips")
    fun getGameDownloadTips(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GameInfoDownTipsBean>>

    @GET("game/getGameUserAllPackageName")
    fun getGameUserAllPackageName(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<GamePackageName>>

    @GET("gameuser/recyclelist")
    fun getGameUserList(@QueryMap params: Map<String, Any?>): Observable<XHBean>

    @GET("user/getGameUsers")
    fun getGameUsers(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @GET("gameWiki/getGameWikiPopUp")
    fun getGameWikiPopUp(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<WikiData>>

    @GET("gift/getGiftUserAccounts")
    fun getGiftUserAccounts(@QueryMap params: Map<String, Any?>): Observable<GiftUserAccountsBean>

    @GET("game/getGroupGames")
    fun getGroupGames(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<GroupGameBean>>

    @GET("yunXinImApp/getHbRedPoint")
    fun getHbRedPoint(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<String>>>

    @POST("home/gethomecardpage")
    fun getHomeCardPage(@Body body: RequestBody?): Observable<RecommendListResult>

    @GET("getHomeNewGameTags")
    fun getHomeNewGameTags(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ArrayList<NewGameTabsBean>>>

    @POST("home/gethomepagedata")
    fun getHomePageData(@Body body: RequestBody?): Observable<RecomTopResult>

    @GET("home/getTemplates")
    fun getHomeTemplates(@QueryMap params: Map<String, Any?>): Observable<RecomTopResult>

    @GET("search/hotgame")
    fun getHotGame(@QueryMap params: Map<String, Any?>): Observable<GameRelateResult>

    @GET("getHowComment")
    suspend fun getHowComment(@Query("tid") tid: String?, @Query("type") type: Int?): BaseDataModel<Any>

    @GET("yunXinImApp/imGameCard")
    fun getImGameCard(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GetImGameCardBean>>

    @GET("yunXinImApp/imGetGameDetail")
    fun getImGameDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GetImGameDetailBean?>>

    @GET("getImGroupBottomNavigator")
    suspend fun getImGroupBottomNavigator(@Query("tid") tid: String?, @Query("switcher") switcher: Int?): BaseDataModel<ImGroupBottomNavigatorBean>

    @GET("yunXinImApp/getImHbInfo")
    fun getImHbInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<RedEnvelopeBean>>

    @GET("yunXinImApp/getImHbRecord")
    fun getImHbRecord(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<RedEnvelopeDetailsBean>>

    @GET("getImRedEnvelopeTips")
    fun getImRedEnvelopeTips(@QueryMap params: Map<String, Any?>): Observable<TopRedEnvelopeTipsBean>

    @GET("yunXinImApp/getImRoomOnlineUsers")
    fun getImRoomOnlineUsers(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<NimOnlineUserListBean>>

    @GET("yunXinImApp/getImUserRoomInfo")
    fun getImUserRoomInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<NimTeamMemberBean>>

    @GET("investCardLimit/getActivityDetail")
    fun getInvestCardLimitDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<MoneyCardLimitActivitiesBean>>

    @GET("investcard/getmemberinfonew")
    fun getInvestCardMemberInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<MoneyCardMemberInfoBean>>

    @POST("investcard/investCardOrderStatus")
    fun getInvestCardOrderStatus(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("getKcCategoryGames")
    fun getKcCategoryGames(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<CategoryGameBean>>

    @GET("community/getLockCommunityCommentReason")
    fun getLockCommunityCommentReason(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<LockCommunityReasonBean>>

    @POST("user/memberInfo/new")
    fun getMemberInfo(@Body body: RequestBody?): Observable<BaseDataModel<UserData>>

    @GET("getMemberTitleDetail")
    fun getMemberTitleDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.personal.MemberTitleBean>>

    @GET("getMembersDetails")
    fun getMembersDetails(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<PersonalDetailResult>>

    @GET("getMembersInfoRecords")
    fun getMembersInfoRecords(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<PersonalFilesResult>>

    @GET("messageType/getMessageTypeList")
    fun getMessageTypeList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<MessageCenterBean>>

    @POST("messageType/clearAllRedPoint")
    fun clearAllRedPoint(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("messageType/deleteMessageType")
    fun deleteMessageType(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("getMessageCommands")
    fun getMessageCommands(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<MessageConfigBean>>

    @GET("message/listv3")
    fun getMessageList(@QueryMap params: Map<String, Any?>): Observable<MessageBean>

    @GET("gamedetail/getDiscountShow")
    fun getDiscountShow(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<DisCountBean>>

    @GET("messageType/getRedPoint")
    fun getMessageRedPoint(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<MessageRedPointBean>>

    @GET("getMyGameList")
    fun getMyGameList(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<MyGameResult>>

    @GET("getMyReserveGames")
    fun getMyReserveGames(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<MyReserveGamesResult>>

    @GET("home/getNewGameCard")
    fun getNewGameCards(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ArrayList<NewGameTopicBean>>>

    @GET("gamedetail/getnewopenserverlist")
    fun getNewOpenServerList(@QueryMap params: Map<String, Any?>): Observable<OpenServerBean>

    @GET("getNewPersonGift")
    fun getNewPersonGift(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<NewUserGiftBean>>

    @GET("getOrderList")
    fun getOrderList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<OrderList>>

    @POST("getPlayingGamesList")
    fun getPlayingGamesList(@Body body: RequestBody?): Observable<BaseDataModel<MyPlayingGameResult>>

    @POST("getPlayingH5GameList")
    fun getPlayingH5GameList(@Body body: RequestBody?): Observable<BaseDataListModel<PlayingH5GameResult>>

    @GET("getPlayingH5Games")
    fun getPlayingH5Games(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<H5GameBean>>

    @POST("yunXinImApp/getQuestionAnswerCount")
    fun getQuestionAnswerCount(@Body body: RequestBody?): Observable<BaseDataListModel<AnswerCountBean>>

    @GET("members/qyuserinfo2")
    fun getQyUserInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @GET("rankinglist/tag/list")
    fun getRankingTagGames(@QueryMap params: Map<String, Any?>): Observable<RankListBean>

    @GET("rankinglist/tag/list")
    fun getRankingTags(@QueryMap params: Map<String, Any?>): Observable<RankTagBean>

    @GET("gameuser/recyclelist")
    fun getRecycleList(@QueryMap params: Map<String, Any?>): Observable<XHHSBean>

    @POST("getReplyEmojiList")
    fun getReplyEmojiList(@Body body: RequestBody?): Observable<BaseDataListModel<ReplyEmojiListBean>>

    @GET("newGameReserve/getGameList")
    fun getReserveGameList(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<HomeReserveGame>>

    @GET("app/getProtocolVersion")
    fun getProtocolVersion(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ProtocolBean>>

    @GET("newGameReserve/getLabelList")
    fun getReserveLabelList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<ReserveGameTagBean>>

    @GET("activity/getRoleInfo")
    fun getRoleInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<Any>>

    @GET("yunXinImApp/getRoomDetail")
    fun getRoomDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<NinGroupDetailBean>>

    @GET("yunXinImApp/getRoomDetailByTid")
    fun getRoomDetailByTid(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ChartRoomTypeBean>>

    @GET("yunXinImApp/getRoomNoticeList")
    fun getRoomNoticeList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<PageData<NimNoticeBean>>>

    @POST("user/getsdklogintoken")
    fun getSdkLoginToken(@HeaderMap headers: Map<String, String>, @Body body: RequestBody?): Observable<TokenBean>

    @GET("search/getSearchHotKey")
    fun getSearchHotKey(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<HotKeyBean>>

    @GET("setting/getByCode")
    fun getSettingChoiceConfig(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<ChoiceConfigBean>>>

    @GET("getSettingHookTip")
    fun getSettingHookTip(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<HookTipBean>>

    @GET("getSettingMuteTimes")
    fun getSettingMuteTimes(@QueryMap params: Map<String, Any?>): Flowable<BaseDataModel<ArrayList<MuteTimeBean>>>

    @GET("getSettingStringList")
    fun getSettingStringList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<String>>>

    @GET("yunXinImApp/getShortcutBarList")
    fun getShortcutBarList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<NimQuickBean>>>

    @GET("game/getSingleSpreadGame")
    fun getSingleSpreadGame(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<SingleSpreadGameBean>>

    @GET("app/getStartPageAdvert")
    fun getSplashAd(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ADData>>

    @POST("sms/app/getcode")
    fun getSmsCode(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("sms/app/getcode")
    fun getSmsCode(@HeaderMap headers: Map<String, String>, @Body body: RequestBody?): Observable<ApiResponse2>

    @GET("messageType/getSpecificMessageTypeList")
    fun getSpecificMessageTypeList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<PageData<NewMessageDetailBean>>>

    @GET("getStartServiceCategoryGames")
    fun getStartServiceCategoryGames(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<CategoryGameBean>>

    @GET("comment/getsubjectcomment")
    fun getSubjectComment(@QueryMap params: Map<String, Any?>): Observable<TopicCommentBean>

    @GET("subjectfront/getSubjectLabelContentList")
    fun getSubjectLabelContentList(@QueryMap params: Map<String, Any?>): Observable<retrofit2.Response<okhttp3.ResponseBody>>

    @GET("subjectfront/getSubjectLabelList")
    fun getSubjectLabelList(@QueryMap params: Map<String, Any?>): Observable<GameTopicBean>

    @GET("subjectfront/newgetappsubjectrelbyid")
    fun getSubjectRelatedApps(@QueryMap params: Map<String, Any?>): Observable<GameTopicBean>

    @GET("getSwitchConfig")
    fun getSwitchConfig(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<ChoiceConfigBean>>>

    @GET("category/tag/gamepage")
    fun getTagGamePage(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<PageData<CategoryGameBean>>>

    @GET("rankinglist/tag/list")
    fun getTagRankList(@QueryMap params: Map<String, Any?>): Observable<RankListBean>

    @GET("getTopIcons")
    fun getTopIcons(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<TopIconBean>>

    @GET("recharge/ttborderstatus")
    fun getTtbOrderStatus(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @GET("activity/userApplyPage")
    fun getUserApplyPage(@QueryMap params: Map<String, Any?>): Observable<RebateListResult>

    @GET("getUserBusinessCollects")
    fun getUserBusinessCollects(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<PersonalCollectBean>>

    @POST("getUserInfo")
    fun getUserInfo(@Body body: RequestBody?): Observable<BaseDataModel<UserData>>

    @POST("getUserInfoBySt")
    fun getUserInfoBySt(@Body body: RequestBody?): Observable<BaseDataModel<UserData>>

    @GET("medal/getUserMedalMain")
    fun getUserMedalMain(@QueryMap params: Map<String, Any?>): Observable<TypeMedalListBean>

    @GET("getUserPublishedArticles")
    fun getUserPublishedArticles(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<PersonalPublishArticleResult>>

    @GET("membersinfo/getuserpublishcommentlist")
    fun getUserPublishedComments(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<PersonalPublishCommentResult>>

    @GET("membersinfo/getUserReplyCommentList")
    fun getUserReplyComments(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<PersonalReplayBean>>

    @GET("game/userreservepopup/get")
    fun getUserReservePopups(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<PopReserveBean>>

    @GET("membersinfo/getuserresume")
    fun getUserResume(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<OpenIdBean>>

    @GET("yunXinImApp/getUserRoomTid")
    fun getUserRoomTids(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<String>>>

    @GET("getVoteDetail")
    fun getVoteDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<VoteInfoBean>>

    @GET("voucher/getmyvoucherdetail")
    fun getVoucherDetail(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Voucher>>

    @GET("voucher/getmyvoucherdetail")
    fun getVoucherDetailMine(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Voucher>>

    @GET("voucher/qvoucherlist")
    fun getVoucherList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<MutableList<VoucherBase>>>

    @POST("voucher/getvoucher/new")
    fun getVoucherNew(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("welfare/getWfcBubble")
    fun getWelfareBubble(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<MainBubbleBean>>

    @POST("welfare/geticon")
    fun getWelfareIcon(@Body body: RequestBody?): Observable<BaseDataModel<WelfareIconBean>>

    @GET("activity/activityWelfareYiYuanList")
    fun getWelfareList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<Any>>

    @GET("gameWiki/getProtocol")
    fun getWikiProtocol(@QueryMap params: Map<String, Any?>): Observable<InterceptModel>

    @POST("gameWiki/identifyUrl")
    fun identifyWikiUrl(@Body body: RequestBody?): Observable<UriIdentifyResult>

    @POST("imCommentReply")
    fun imCommentReply(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("imMessage2Comment")
    fun imMessage2Comment(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("increaseUserVote")
    fun increaseUserVote(@Body body: RequestBody?): Observable<BaseDataModel<VoteInfoBean>>

    @POST("activity/joinauthactivityv2")
    fun joinAuthActivityV2(@Body body: RequestBody?): Observable<BaseDataModel<Gift648Code>>

    @POST("yunXinImApp/joinBarActivity")
    fun joinBarActivity(@Body body: RequestBody?): Observable<BaseDataModel<Any?>>

    @GET("activity/judge")
    fun judgeApply(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @GET("user/updateopenonlinetime")
    fun updateOpenOnlineTime(): Observable<BaseDataModel<OpenOnLineTimeResult>>

    @POST("user/setUserBubbleFrame")
    fun setUserBubbleFrame(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("community/lockCommunityComment")
    fun lockCommunityComment(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("user/applogin/mobile/new")
    fun loginByMobile(@Body body: RequestBody?): Observable<LoginBean>

    @POST("user/applogin/username/new")
    fun loginByUsername(@Body body: RequestBody?): Observable<LoginBean>

    @POST("user/loginout")
    fun logout(@QueryMap params: Map<String, Any?>, @Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("messageInfo")
    fun messageInfo(@QueryMap params: Map<String, Any?>): Observable<MessageDetailBean>

    @GET("message/listv2")
    fun messageListV2(@QueryMap params: Map<String, Any?>): Observable<MessageBean>

    @GET("message/listv3")
    fun messageListV3(@QueryMap params: Map<String, Any?>): Observable<MessageBean>

    @POST("yunXinImApp/messageRecall")
    fun messageRecall(@Body body: RequestBody?): Observable<BaseModel>

    @GET("message/remove")
    fun messageRemove(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @POST("community/moveCommunityModule")
    fun moveCommunityModule(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("muteCommunityUser")
    fun muteCommunityUser(@Body body: RequestBody?): Flowable<BaseDataModel<Any>>

    @GET("community/getMyFocusCommentMassage")
    fun myFocusCommentMessages(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<ArticleInfoBean>>

    @GET("community/getMyFocusCommentList")
    fun myFocusComments(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<ArticleInfoBean>>

    @GET("squareApp/myInterestCircle")
    fun myInterestCircles(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<CommunityCircleInfo>>

    @POST("community/operateManageCommunityComment")
    fun operateManageCommunityComment(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST
    fun requestAppToken(@Url url: String, @Body body: RequestBody?): Observable<BaseDataModel<LoginData>>

    @GET
    fun getGiftCode(@Url url: String): Observable<BaseDataModel<Gift648Code>>

    @POST("postBody")
    fun postBody(@Body body: RequestBody?): Observable<BaseDataModel<UserData>>

    @POST("membersinfo/focusmembers")
    fun postFocus(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("postHeartBeat")
    fun postHeartBeat(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("user/accountlogoff")
    fun postLogoff(@Body body: RequestBody?): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.logout.LogoutResultBean>>

    @POST("postReport")
    fun postReport(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST
    fun postRequest(@Url url: String, @Body body: RequestBody?): Observable<BaseDataModel<LoginData>>

    @POST("community/praise")
    fun praise(@Body body: RequestBody?): Observable<BaseDataModel<LinkBeanInfo>>

    @GET("comment/praise")
    fun praiseComment(@QueryMap params: Map<String, Any?>): Observable<TopicLikeBean>

    @POST("community/praise")
    fun praiseCommunity(@Body body: RequestBody?): Observable<BaseDataModel<LinkBeanInfo>>

    @POST("queryBusinessResults")
    fun queryBusinessResults(@Body body: RequestBody?): Observable<BaseDataListModel<BusResultBean>>

    @POST("user/realnameauth")
    fun realNameAuth(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("receiveInvestCardAward")
    fun receiveInvestCardAward(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("squareApp/recommendCircle")
    fun recommendCircles(@Body body: RequestBody?): Observable<BasePageModel<CommunityCircleInfo>>

    @POST("gameuser/recycle")
    fun recycleAccount(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("gameuser/recycle")
    fun recycleGameUser(@Body body: RequestBody?): Observable<XHHSBean>

    @GET("suQiOnHook/refreshuserdevice")
    fun refreshUserDevice(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<DeviceBean>>

    @POST("user/regCheck")
    fun regCheck(@Body body: RequestBody?): Observable<BaseDataModel<UserRegcheckBean>>

    @POST("user/appreg/username/new")
    fun registerByUsername(@Body body: RequestBody?): Observable<LoginBean>

    @POST("replyEmoji")
    fun replyEmoji(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("replyImMessage")
    fun replyImMessage(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("community/appstat/time")
    fun reportAppStatTime(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @POST("reportCommunityBanner")
    fun reportCommunityBanner(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("reportData")
    fun reportData(@Body body: RequestBody?): Observable<BaseDataModel<String>>

    @POST("gamedownload/error/msg")
    fun reportDownloadError(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("reportDownloadGameEvent")
    fun reportDownloadGameEvent(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("activity/reportevent")
    fun reportEvent(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @POST("reportGameAction")
    fun reportGameAction(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("app/reportSdkEvent")
    fun reportSdkEvent(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("search/reportclickevent")
    fun reportSearchClick(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("yunXinImApp/reportUser")
    fun reportUser(@Body body: RequestBody?): Observable<BaseModel>

    @POST("requestPost")
    fun requestPost(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("autoDownloadGame/reserve")
    fun reserveAutoDownload(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("game/reserve")
    fun reserveGame(@QueryMap params: Map<String, Any?>): Observable<ReserveRusult>

    @POST("gamedetail/reserveGameOpenServer")
    fun reserveOpenServer(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("yunXinImApp/roomMessageCount")
    fun roomMessageCount(@Body body: RequestBody?): Observable<BaseModel>

    @POST("user/applogin/selectaccount")
    fun selectGameAccount(@Body body: RequestBody?): Observable<LoginBean>

    @GET("community/searchCircleName")
    fun searchCircleName(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<SearchCircleNameBean>>

    @GET("community/searchCommunityComment")
    fun searchCommunityComments(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<TopicSearchBean>>

    @GET("search/searchgamenew")
    fun searchGamesNew(@QueryMap params: Map<String, Any?>): Observable<BasePageDataListModel<SearchBean, NewSearchBean>>

    @GET("search/searchHotGame")
    fun searchHotGames(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<SearchHotGameBean>>

    @POST("sms/applogin/getcode")
    fun sendCode(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("sms/app/sendVoiceVerifyCode")
    fun sendVoiceVerifyCode(@HeaderMap headers: Map<String, String>, @Body body: RequestBody?): Observable<ApiResponse2>

    @GET("user/setGameUsers/default")
    fun setDefaultGameUsers(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<Any>>

    @POST("yunXinImApp/setHbRemind")
    fun setHbRemind(@Body body: RequestBody?): Observable<BaseDataModel<String?>>

    @POST("yunXinImApp/receiveImHb")
    fun receiveImHb(@Body body: RequestBody?): Observable<BaseDataModel<RecEnvelopeResultBean>>

    @GET("getShareInfo")
    fun getShareInfo(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<ShareInfoResult>>

    @GET("settingMyOptions")
    fun settingMyOptions(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<MyOptionsBean>>>

    @GET("setting/getByCode")
    fun settingRewardTypes(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<List<RewardTypeBean>>>

    @POST("redPoint/appRedPointShow")
    fun showRedPoint(@Body body: RequestBody?): Observable<RedPointBean>

    @POST("suQiOnHook/startInfo")
    fun startInfo(@Body body: RequestBody?): Observable<BaseDataModel<CloudStartBean>>

    @GET("subjectfront/praise")
    fun subjectPraise(@QueryMap params: Map<String, Any?>): Observable<TopicLikeBean>

    @POST("activity/choiceAward")
    fun submitChoiceAward(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("activity/choiceAwardV2")
    fun submitChoiceAwardV2(@Body body: RequestBody?): Observable<ApiResponse2>

    @GET("yunXinImApp/swapCommentId")
    fun swapCommentId(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<SwapCommentBean>>

    @GET("swapGameIdToTid")
    fun swapGameIdToTid(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GameTidBean>>

    @POST("redPoint/updateAppRedPoint")
    fun updateAppRedPoint(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("user/login/password/update")
    fun updateLoginPassword(@Body body: RequestBody?): Observable<ApiResponse2>

    @POST("updateMembersDesc")
    fun updateMembersDesc(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("updateMessageCommand")
    fun updateMessageCommand(@Body body: RequestBody?): Observable<BaseDataModel<Int>>

    @POST("user/password/update")
    fun updatePassword(@Body body: RequestBody?): Observable<CheckBean>

    @POST("yunXinImApp/updateYunXinExt")
    fun updateYunXinExt(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("upload/images")
    fun uploadImages(@Body body: RequestBody?): Observable<BaseDataListModel<String>>

    @POST("upload/imagesv2")
    fun uploadImagesV2(@Body body: RequestBody?): Observable<BaseDataListModel<String>>

    @POST("upload/uploadImgForBusiness")
    fun uploadImgForBusiness(@Body body: RequestBody?): Observable<BaseDataListModel<String>>

    @GET("community/userBusinessCollect")
    fun userBusinessCollect(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<GameCommentCollectBean>>

    @GET("suQiOnHook/getuserdevicelist")
    fun userDeviceList(@QueryMap params: Map<String, Any?>): Observable<BaseDataModel<CloudDevicesBean>>

    @POST("user/init")
    fun userInit(@Body body: RequestBody?): Observable<InitModel>

    @POST("yunXinImApp/userMuteManagement")
    fun userMuteManagement(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @GET("activity/validateAmount")
    fun validateAmount(@QueryMap params: Map<String, Any?>): Observable<ApiResponse2>

    @POST("captcha/verify")
    fun verifyImgCode(@Body body: RequestBody?): Observable<BaseDataModel<VerifyIMGCodeBean>>

    @GET("zennoRioList")
    fun zennoRioList(@QueryMap params: Map<String, Any?>): Observable<BaseDataListModel<ZennoRioResult>>

    @GET("gift/getGameGiftList")
    fun getGameGiftList(@QueryMap params: Map<String, Any?>): Observable<GiftBean>

    @GET("gift/getGiftDetail")
    fun getGiftDetail(@QueryMap params: Map<String, Any?>): Observable<GiftDetailBean>

    @POST("gamedetail/receiveDiscount")
    fun receiveDiscountAward(@Body body: RequestBody?): Observable<BaseDataModel<Any>>

    @POST("gift/receiveGift")
    fun receiveGift(@Body body: RequestBody?): Observable<GetGiftBean>

    @GET("gift/getMyGiftList")
    fun getMyGiftList(@QueryMap params: Map<String, Any?>): Observable<BasePageModel<MyGiftBean>>

    @POST("gift/moveToRecycleBin")
    fun moveGiftToRecycleBin(@Body body: RequestBody?): Observable<ApiResponse2>
}
