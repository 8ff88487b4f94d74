/*
 * Turns a layout resource id and an inflated view into the generated binding object for that
 * layout. It also answers two reverse questions: which layout a tag string names, and which
 * property name a numeric binding id stands for. getDataBinder first converts the resource id into
 * a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP, then picks one of nine switch methods
 * by the block of 50 that number falls in. Each switch method compares the root view's tag with
 * the expected string before constructing a binding, and throws on a mismatch. getLayoutId and
 * convertBrIdToString read static tables kept in two nested classes, and collectDependencies lists
 * the mappers of four other modules.
 */
package com.dalsalor.yiyuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCouponListBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEditPostBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMyGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParent2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParentBindingImpl;
import com.dalsalor.yiyuan.databinding.ActVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityClassifyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySplashBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBindingImpl;
import com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogBottomheadBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCloudOnHookGameListBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameInfoOldOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameInfoOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogNotJoinGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOneKeyAuthBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOpenPermissionTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAudioSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAuthBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPlayingH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPriceProtectRulesBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReqPermissionBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSdkBackBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectAccountBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetFrameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetSignatureBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShapeToGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareAppBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSingleTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSplashBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogTipPermissionSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogUnSupportGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBindingImpl;
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FShowpreBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatDownViewBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftListBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMy2BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStartVipBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoAdvertisementBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoInfoV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemTransferBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoTopBarV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeNimLoginBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAdvertBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassSelectedLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelProtectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEnterGroupTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemExpendMoreBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameAccontBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGift1BindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftDetailCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHeadFrameDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHotSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemImportGameWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemInteractiveNewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMedalBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPurchasePriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardSignInBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMuteTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyFollowingMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyvoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewSelectClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimTabTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalMedalLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPopCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendHalfActiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRelateGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleNameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShowpBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVipPriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemXyflBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemZennoRioBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleSpotBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleTipsBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivFafafaBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDownTipsLooperMainBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutFixationLooperTipsItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameShareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutManagerDifferenceCircleDialogBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMinePagerMedalDefaultBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMoreTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteWindowBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardCollectListBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartInputBarBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTopBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGoneItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimNotificationItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimPopMoreOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBindingImpl;
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBindingImpl;
import com.dalsalor.yiyuan.databinding.PopDownTipBindingImpl;
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBindingImpl;
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBindingImpl;
import com.dalsalor.yiyuan.databinding.SearchLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TagHotCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.TbbItemBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewChatQuestionGuideBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCloudHookLoadingBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBindingImpl;
import com.welvezo.youxiaofugdtyz01.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this class reads is static and filled once by a static initializer. All instances
 * therefore give the same answers and hold no state of their own. The data binding library calls
 * the overridden methods, and the nine public final create methods can also be called directly.
 * The integer each create method switches on is the dense number from INTERNAL_LAYOUT_ID_LOOKUP,
 * not a resource id. App resource ids carry a package byte that puts them far above 445, so
 * passing an R.layout value straight into a create method matches no case and returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 equals the number of mappers added below, so the backing array is never
    // copied while the list is built. Capacity only affects growth: if a fifth mapper were added,
    // ArrayList would grow and the method would still work. A new list is built on each call, so a
    // caller may keep or change the returned list without affecting later calls.
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These mappers share the simple name DataBinderMapperImpl with this class, which is why each
    // one is written with its full package. Without the package, the name would resolve to
    // com.dalsalor.yiyuan.DataBinderMapperImpl, and this mapper would list itself as its own
    // dependency.
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.game.sdk.DataBinderMapperImpl());
    list.add(new com.norteria.webgame.DataBinderMapperImpl());
    // The list holds four entries in a fixed order: the library's base adapters mapper first, then
    // the three module mappers in the order they are added above.
    return list;
  }

  @Override
  public String convertBrIdToString(int i) {
    // Reads BindingIdNames.propertyNames. The first call here is what triggers the nested class's
    // static block, which fills ids 0 to 203. SparseArray.get returns null for an id with no
    // entry, so convertBrIdToString(204) or convertBrIdToString(-1) gives null rather than
    // throwing. For example, convertBrIdToString(7) returns "bean" and convertBrIdToString(0)
    // returns "_all".
    return BindingIdNames.propertyNames.get(i);
  }

  // Creates the binding for layout ids 351..400 after checking that the view's tag matches the layout.
  public final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder reaches this method only when (localizedLayoutId - 1) / 50 equals 7, which
    // holds for 351 through 400: (351 - 1) / 50 = 7 and (400 - 1) / 50 = 7.98, truncated to 7. The
    // cases here return inside the if and throw after it, the reverse of the arrangement in
    // createItemLayoutBinding. Both arrangements give the same result for every input.
    switch(internalId) {
      case 351: {
        // Number 351 comes from
        // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_normal_tag, 351). equals is
        // called on the string literal, not on the tag, so a null tag simply compares false and
        // reaches the throw instead of causing a NullPointerException. getDataBinder never passes
        // null, but this method is public and a direct caller could.
        if ("layout/layout_game_info_normal_tag_0".equals(tag)) {
          return new LayoutGameInfoNormalTagBindingImpl(component, view);
        }
        // The message names the expected layout without the "layout/" prefix and "_0" suffix, then
        // appends the received tag. String concatenation prints "null" for a null tag and
        // otherwise uses the tag's toString. A view inflated from a different layout therefore
        // fails with both layout names visible in the exception text.
        throw new IllegalArgumentException("The tag for layout_game_info_normal_tag is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
          // layout_game_info_online_welfare is one of the eight layouts that the View[] overload
          // of getDataBinder also handles, as LAYOUT_LAYOUTGAMEINFOONLINEWELFARE = 352. That is
          // why its binding constructor takes an array of roots. The single root is wrapped in a
          // one-element array here, so one constructor serves both entry points.
          return new LayoutGameInfoOnlineWelfareBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
      }
      case 353: {
        // Round trip for 353: getLayoutId("layout/layout_game_info_play_evaluate_0") returns
        // R.layout.layout_game_info_play_evaluate. INTERNAL_LAYOUT_ID_LOOKUP turns that id into
        // 353, and 352 / 50 = 7 routes it back to this method. The tag string, the table entry and
        // this case must name the same layout for the round trip to close.
        if ("layout/layout_game_info_play_evaluate_0".equals(tag)) {
          return new LayoutGameInfoPlayEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_play_evaluate is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/layout_game_info_portrait_banner_0".equals(tag)) {
          return new LayoutGameInfoPortraitBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_portrait_banner is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/layout_game_info_rank_tag_0".equals(tag)) {
          return new LayoutGameInfoRankTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_rank_tag is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/layout_game_recommend_msg_0".equals(tag)) {
          return new LayoutGameRecommendMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_recommend_msg is invalid. Received: " + tag);
      }
      case 357: {
        // The tag keeps the double underscore of the resource name layout_game_server_list__item.
        // equals compares character by character, so "layout/layout_game_server_list_item_0", with
        // one underscore, would be rejected here. LayoutIdLookup uses the same double-underscore
        // spelling, so both tables must match the resource name exactly.
        if ("layout/layout_game_server_list__item_0".equals(tag)) {
          return new LayoutGameServerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_server_list__item is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/layout_game_share_0".equals(tag)) {
          return new LayoutGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_share is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/layout_global_reward_0".equals(tag)) {
          return new LayoutGlobalRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_global_reward is invalid. Received: " + tag);
      }
      case 360: {
        // For 360, (360 - 1) / 50 = 7.18, truncated to 7, which brings control here. A view whose
        // tag is "layout/layout_h5_game_0" gets a LayoutH5GameBindingImpl. Any other tag,
        // including the tag of another layout in the same block, throws, because each case accepts
        // exactly one string.
        if ("layout/layout_h5_game_0".equals(tag)) {
          return new LayoutH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_game is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/layout_item_user_title_0".equals(tag)) {
          return new LayoutItemUserTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_title is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/layout_level_system_0".equals(tag)) {
          return new LayoutLevelSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_system is invalid. Received: " + tag);
      }
      case 363: {
        // The expected tag is the layout name wrapped in the "layout/" prefix and the "_0" suffix,
        // so the name itself may be long without changing the pattern. Every case in the nine
        // switch methods uses the same prefix and suffix, and LayoutIdLookup keys use them too.
        if ("layout/layout_manager_difference_circle_dialog_0".equals(tag)) {
          return new LayoutManagerDifferenceCircleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manager_difference_circle_dialog is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/layout_merge_share_0".equals(tag)) {
          return new LayoutMergeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_merge_share is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/layout_mine_pager_medal_default_0".equals(tag)) {
          return new LayoutMinePagerMedalDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_pager_medal_default is invalid. Received: " + tag);
      }
      case 366: {
        // Case 366 pairs R.layout.layout_more_tag, the table value 366 and the tag
        // "layout/layout_more_tag_0". Changing the number in the table without changing this case
        // label would send the view to whichever layout now owns 366, and that case would then
        // reject the tag.
        if ("layout/layout_more_tag_0".equals(tag)) {
          return new LayoutMoreTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_tag is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/layout_new_custom_tab_0".equals(tag)) {
          return new LayoutNewCustomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_custom_tab is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/layout_new_game_item_0".equals(tag)) {
          return new LayoutNewGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_game_item is invalid. Received: " + tag);
      }
      case 369: {
        // Names and numbers rise together in the table. layout_new_game_item is 368,
        // layout_nine_palace_grid_picture is 369 and layout_no_more_search_bottom is 370,
        // following the ascending character order of the names. Inserting a new name here while
        // keeping the numbers consecutive would shift every later number and every case label
        // after it.
        if ("layout/layout_nine_palace_grid_picture_0".equals(tag)) {
          return new LayoutNinePalaceGridPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nine_palace_grid_picture is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/layout_no_more_search_bottom_0".equals(tag)) {
          return new LayoutNoMoreSearchBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_more_search_bottom is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/layout_personal_base_game_evaluate_0".equals(tag)) {
          return new LayoutPersonalBaseGameEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_base_game_evaluate is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/layout_recent_update_0".equals(tag)) {
          return new LayoutRecentUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recent_update is invalid. Received: " + tag);
      }
      case 373: {
        // Number 373 is layout_reply_common_emoji_item and 374 is layout_reply_emoji. The two tags
        // share the prefix "layout/layout_reply_", but equals compares whole strings, so neither
        // tag can satisfy the other's case.
        if ("layout/layout_reply_common_emoji_item_0".equals(tag)) {
          return new LayoutReplyCommonEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_common_emoji_item is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/layout_reply_emoji_0".equals(tag)) {
          return new LayoutReplyEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_emoji is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/layout_search_hot_same_body_0".equals(tag)) {
          return new LayoutSearchHotSameBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_hot_same_body is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/layout_search_recomm_same_type_game_0".equals(tag)) {
          return new LayoutSearchRecommSameTypeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_recomm_same_type_game is invalid. Received: " + tag);
      }
      case 377: {
        // For 377, (377 - 1) / 50 = 7.52, truncated to 7. The constructor receives the component
        // and the single root view exactly as getDataBinder received them, with no wrapping, since
        // this layout is not among the eight array-based ones.
        if ("layout/layout_share_manager_twice_dialog_0".equals(tag)) {
          return new LayoutShareManagerTwiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_manager_twice_dialog is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/layout_trans_recycler_view_item_0".equals(tag)) {
          return new LayoutTransRecyclerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trans_recycler_view_item is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/layout_twice_reason_item_0".equals(tag)) {
          return new LayoutTwiceReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_twice_reason_item is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/layout_version_info_item_0".equals(tag)) {
          return new LayoutVersionInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_version_info_item is invalid. Received: " + tag);
      }
      case 381: {
        // Number 381 is layout_vote_content and 382 is layout_vote_window. Each constructor is
        // reached only after its own literal matches, so a vote window view cannot be bound as
        // vote content even though both come from the same table region.
        if ("layout/layout_vote_content_0".equals(tag)) {
          return new LayoutVoteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_content is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/layout_vote_window_0".equals(tag)) {
          return new LayoutVoteWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_window is invalid. Received: " + tag);
      }
      case 383: {
        // money_card_main_activity is 383, the first name in this block without the "layout_"
        // prefix. The block split depends only on the number, not on the name: (383 - 1) / 50 =
        // 7.64, truncated to 7, keeps it in this method.
        if ("layout/money_card_main_activity_0".equals(tag)) {
          return new MoneyCardMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_main_activity is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/money_card_purchase_fragment_0".equals(tag)) {
          return new MoneyCardPurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_purchase_fragment is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/money_card_sign_in_fragment_0".equals(tag)) {
          return new MoneyCardSignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_sign_in_fragment is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/my_game_top_merge_0".equals(tag)) {
          return new MyGameTopMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_game_top_merge is invalid. Received: " + tag);
      }
      case 387: {
        // Round trip for 387: R.layout.my_playing_game_item maps to 387 in
        // INTERNAL_LAYOUT_ID_LOOKUP, and "layout/my_playing_game_item_0" maps back to
        // R.layout.my_playing_game_item in LayoutIdLookup. This case accepts only that tag.
        if ("layout/my_playing_game_item_0".equals(tag)) {
          return new MyPlayingGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_item is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/my_playing_game_time_merge_0".equals(tag)) {
          return new MyPlayingGameTimeMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_time_merge is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/network_emoji_item_0".equals(tag)) {
          return new NetworkEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_emoji_item is invalid. Received: " + tag);
      }
      case 390: {
        // Number 390 is new_card_collect_list and 391 is new_card_swipe_shell. Both tags start
        // with "layout/new_card_", and only the full string decides which case accepts a view.
        if ("layout/new_card_collect_list_0".equals(tag)) {
          return new NewCardCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_collect_list is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/new_card_swipe_shell_0".equals(tag)) {
          return new NewCardSwipeShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_swipe_shell is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/new_label_layout_0".equals(tag)) {
          return new NewLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_label_layout is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/new_layout_merge_share_0".equals(tag)) {
          return new NewLayoutMergeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_merge_share is invalid. Received: " + tag);
      }
      case 394: {
        // nim_activity_group_memberlist is 394, the first of the names starting with "nim_" in the
        // table. The nim_ layouts continue up to 425 and cross the block boundary at 400/401, so
        // the nim layouts are split between this method and bindSingleView.
        if ("layout/nim_activity_group_memberlist_0".equals(tag)) {
          return new NimActivityGroupMemberlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_memberlist is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/nim_activity_group_notice_list_0".equals(tag)) {
          return new NimActivityGroupNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_notice_list is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/nim_activity_group_setting_0".equals(tag)) {
          return new NimActivityGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_setting is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/nim_chart_bottom_0".equals(tag)) {
          return new NimChartBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_bottom is invalid. Received: " + tag);
      }
      case 398: {
        // For 398, (398 - 1) / 50 = 7.94, truncated to 7. The constructor is the two-argument form
        // with a single View, like most cases in this method. Only case 352 uses the array form
        // here.
        if ("layout/nim_chart_emoji_0".equals(tag)) {
          return new NimChartEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_emoji is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/nim_chart_input_bar_0".equals(tag)) {
          return new NimChartInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_input_bar is invalid. Received: " + tag);
      }
      case 400: {
        // Number 400 is the top of this method's block: (400 - 1) / 50 = 7. Number 401,
        // nim_chart_title, gives (401 - 1) / 50 = 8 and goes to bindSingleView instead. A layout
        // cannot be moved between methods unless its case label and its block agree.
        if ("layout/nim_chart_kit_0".equals(tag)) {
          return new NimChartKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_kit is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case here. Through getDataBinder that cannot happen,
    // because the block test only sends 351 to 400. A direct caller passing, for example, 401 gets
    // null rather than an exception.
    return null;
  }

  // Maps layout ids to their generated bindings. Each internal id is handled by
  // one of several creation switches, each covering a block of 50 ids.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(445);

  static {
    // Keys are resource ids from the R class of com.welvezo.youxiaofugdtyz01, and values are the
    // dense numbers 1 to 445 used by the create methods. SparseIntArray.get returns 0 for a key
    // with no entry, which is why numbering starts at 1. getDataBinder treats 0 as "not a layout
    // of this mapper" through its > 0 test, so no layout may be given 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_at_tips_pull, 1);
    // Each put stores one resource id and its number. If two layouts were given the same number,
    // both would reach the same case and one would always fail its tag check. If one resource id
    // were put twice, SparseIntArray would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cloud_on_hook, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_post, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_emoji_collect_manager, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_emoji_detail, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_full_advertising, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_game_info_tag, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_game_rank_info_tag, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_group_games, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_group_nick_setting, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_message_replay, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_group, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_nim_chart_community, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_nim_chart_room, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_nim_chart_room_v2, 16);
    // Number 17 is act_topic_parent and 18 is act_topic_parent2. The shorter name comes first
    // because it is a prefix of the longer one, consistent with the ascending character order
    // followed throughout the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_topic_parent, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_topic_parent2, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vote, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_topic_search, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dzhf, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gamers_circle, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_rebate_info, 26);
    // Number 27 is activity_main. A root view inflated from that layout reaches createBinding
    // through (27 - 1) / 50 = 0.52, truncated to 0, and is accepted only with the tag
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_assistant, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_interactive, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_official, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_open_ser, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_envelope_details, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_server_notfy, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_web_pay, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_red_envelope_layout, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_reply_bottom_button_layout, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_switch, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_act_launch_game, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottomhead, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_activity, 49);
    // Number 50, dialog_chat_slide_gude_layout, is the last number of block 0: (50 - 1) / 50 =
    // 0.98, truncated to 0. It is therefore handled by createBinding, not by createBinding51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_slide_gude_layout, 50);
    // Number 51, dialog_choice_mode_picker, opens block 1: (51 - 1) / 50 = 1. The dialog layouts
    // start in block 0 at 46 and continue here, so they are split across two methods by number,
    // not by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_mode_picker, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_on_hook_game_list, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_welfare_time, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_share, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip_know, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_notice, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_new_user_task, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fullscreen_video, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_info_old_online_welfare, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_info_open_service, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_introduct, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_new_user_gift, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_launch_game, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_confirm, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_title_card, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_join_game, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_key_auth, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_permission_tip, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_red_packet, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_audio_setting, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_auth, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_playing_h5_game, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_protect_rules, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_update, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_question, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_gift, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_req_permission, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_bind_tip, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_game_tip, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_648_gift, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_red_packet, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sdk_back, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_account, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_role, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_bubble, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_frame, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_signature, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shape_to_group, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_app, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_group, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_group_status, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_title, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_small_game_gift_code, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_enter_small_game, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_permission_setting, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_un_support_game, 99);
    // Number 100, dialog_vote_date_picker, is the top of block 1: (100 - 1) / 50 = 1.98, truncated
    // to 1. It is handled by createBinding51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vote_date_picker, 100);
    // Number 101 opens block 2: (101 - 1) / 50 = 2, handled by createBinding101To150. The first
    // layout there is emoji_sys_model_item.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_sys_model_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_showpre, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_down_view, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_small_game, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_view_online_game, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_web_game_entrance, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_game, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choiceness_item, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_tag, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_article, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_circle, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_detail, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_detail_content, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_main, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_post, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_info, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_reserve, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_detail, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list, 119);
    // fragment_home_4 is 120. Its tag "layout/fragment_home_4_0" contains a digit from the name
    // followed by the "_0" suffix that every tag carries. The digit belongs to the layout name, as
    // the error message for this layout shows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_4, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_apply, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_confirm, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_result, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_card, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_2, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_fan, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_files, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_main, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_vip, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy_post, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_full, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_info_comment_img, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_info_rank_tag_game_item, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_info_tag_game_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_advertisement, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_comment, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_info_v2, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item_score, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item_score_game_label, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item_transfer, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_sublayout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_sublayout_v2, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_top_bar_v2, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamers_circle_title_layout, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_nim_login, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_red_envelope_coin, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_red_envelope_score, 149);
    // Number 150, include_red_envelope_voucher, is the top of block 2: (150 - 1) / 50 = 2.98,
    // truncated to 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_red_envelope_voucher, 150);
    // Number 151, item_account_select, opens block 3: (151 - 1) / 50 = 3, handled by
    // createBinding151To200. The item_ names that start here run up to 325 and span four methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_select, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advert, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_comment_img, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_img, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_bubble_dress, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_activity, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_activity_red_packet, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_community_top, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_layout, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_layout_top, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_selected_layout, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_nav_card_content_layout, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_nav_card_layout, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_tag_title, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_devices_indicator, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_on_hook, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_search_game, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_add_img, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_article, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_article_img, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_article_vote, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_banner, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_banner_indicator, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_circle, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_detail_content_pic, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_nim, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_notice, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_nim_common, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_nim_link_msg, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_rich_text_msg, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_wiki_individual, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_label, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_label_protect, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dzhf, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_daily_img_add, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_daily_img_img, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_common, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_list_manger, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enter_group_tip, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expend_more, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_game, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_accont, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment_img, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_community_content, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_info_new_banner_video, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_recommend_tag, 199);
    // Number 200, item_game_reserve, is the top of block 3: (200 - 1) / 50 = 3.98, truncated to 3.
    // Its neighbour item_game_reserve_title is 201 and belongs to block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_reserve, 200);
    // Number 201 opens block 4: (201 - 1) / 50 = 4, handled by createLayoutBinding2 even though
    // that method's cases here are item_ layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_reserve_title, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_server, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_server_content, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic_header, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic_top, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_content, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_title, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameinfo_comment, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gameinfo_replay, 211);
    // Number 212 is item_gift and 213 is item_gift1. The shorter name sorts first as a prefix.
    // item_gift1 then comes before item_gift_detail_code, because the digit 1 sorts before the
    // underscore in character order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift1, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail_code, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_frame_dress, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_express, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_import_game_welfare_content, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interactive, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interactive_new, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_normal, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_title, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_assistant, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_replay, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_setting, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_card_purchase_price, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_card_sign_in, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mute_time, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_circle, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_games, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_following_member, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_game_info, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_game_top_merge, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_gift, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_module, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_option, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myvoucher, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fan, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_card, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_sub_card, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_video_sub_card, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_select_class_layout, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_user_gift, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nim_active_member, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nim_question, 249);
    // Number 250, item_nim_tab_tip, is the top of block 4: (250 - 1) / 50 = 4.98, truncated to 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nim_tab_tip, 250);
    // Number 251, item_official, opens block 5: (251 - 1) / 50 = 5, handled by createItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_choice_card, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_game_all_image, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_game_all_video, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_service, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_service_game, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_service_layout, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opentest_layout, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_footer, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_article, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_comment, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_community_base_layout, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_community_collect_layout, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_files_group, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_files_play, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_game_collect_layout, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_label_layout, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_medal_layout, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_replay_layout, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_tag, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_wiki_collect_layout, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_wiki_tag, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_h5_game, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_icon, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_comment, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_category, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_card, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_game, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_group, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recom_game_list, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recom_game_list_bottom_item, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_active_card, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_circle, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_game_list_content, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_game_list_game, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_game_list_title, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_half_active, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_image_banner, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_image_new_banner, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_single_game, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_single_game_video, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_tip, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_video_banner, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_video_new_banner, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_details, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relate_game, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reserve_games, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_name, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_select, 299);
    // Number 300, item_share_group, is the top of block 5: (300 - 1) / 50 = 5.98, truncated to 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_group, 300);
    // Number 301, item_share_nim_game_info, opens block 6: (301 - 1) / 50 = 6, handled by
    // createItemLayoutBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_nim_game_info, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showp, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_card_content, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_hot_recomm, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_normal_class_layout, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_comment_add_img, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swim_more_game_open_time, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_dialog_bottom, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_level_entrance, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_message, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_search_view, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_price, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_add_option, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_option, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucherdetail, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_add_img, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_content, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_detail_img, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_prize_content, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_prize_title, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_topic, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wiki_individual_link, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xyfl, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_card_video_view, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_behavior_manager, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_emoji_reply, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_ok, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_recommend_game_info, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_activity_bar, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_name_item, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_spot, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_tips, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_content, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_functional_module, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_tab, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_label_game_info, 338);
    // These three layout names end in six-character suffixes. Each is an ordinary resource name:
    // its number, its tag and its case are handled the same way as any other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_div_e0e0e0, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_div_f4f4f5, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_div_fafafa, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_down_tips_looper_main, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fixation_looper_tips_item, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_bottom_recomm, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_comment_img_item, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_exclusive_welfare, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_forum, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_include, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_land_banner_img, 349);
    // Number 350, layout_game_info_new_online_welfare_item, is the top of block 6: (350 - 1) / 50
    // = 6.98, truncated to 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_new_online_welfare_item, 350);
    // Number 351 opens block 7: (351 - 1) / 50 = 7, handled by createLayoutBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_normal_tag, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_online_welfare, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_play_evaluate, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_portrait_banner, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_rank_tag, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_recommend_msg, 356);
    // This entry keeps the double underscore of the resource field
    // R.layout.layout_game_server_list__item. The field name must exist exactly as written in the
    // R class, or the class does not compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_server_list__item, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_share, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_global_reward, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_h5_game, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_title, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_system, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manager_difference_circle_dialog, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_merge_share, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_pager_medal_default, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_tag, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_custom_tab, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_game_item, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nine_palace_grid_picture, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_more_search_bottom, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personal_base_game_evaluate, 371);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recent_update, 372);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_common_emoji_item, 373);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_emoji, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_hot_same_body, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_recomm_same_type_game, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_manager_twice_dialog, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trans_recycler_view_item, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_twice_reason_item, 379);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_info_item, 380);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vote_content, 381);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vote_window, 382);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.money_card_main_activity, 383);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.money_card_purchase_fragment, 384);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.money_card_sign_in_fragment, 385);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_game_top_merge, 386);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_playing_game_item, 387);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_playing_game_time_merge, 388);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_emoji_item, 389);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_card_collect_list, 390);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_card_swipe_shell, 391);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_label_layout, 392);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_layout_merge_share, 393);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_memberlist, 394);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_notice_list, 395);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_setting, 396);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_bottom, 397);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_emoji, 398);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_input_bar, 399);
    // Number 400, nim_chart_kit, is the top of block 7: (400 - 1) / 50 = 7.98, truncated to 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_kit, 400);
    // Number 401, nim_chart_title, opens block 8: (401 - 1) / 50 = 8, handled by bindSingleView.
    // From here to 445 the numbers are also declared as the LAYOUT_ constants that bindSingleView
    // uses as case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_title, 401);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_top, 402);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_emoji_img_item, 403);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_fetch_more_item, 404);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_gone_item, 405);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_group_item, 406);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_img_item, 407);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_emoji, 408);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group, 409);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group_member, 410);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group_notice, 411);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_kit, 412);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_operator, 413);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_add_emoji, 414);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_emoji, 415);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_load_emoji, 416);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_report_type, 417);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_topic_reply_message, 418);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_userinfo_left, 419);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_userinfo_right, 420);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_item_vote_option, 421);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_link_item, 422);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_notification_item, 423);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_pop_more_operator, 424);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_setting_member_item, 425);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_top_bar, 426);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_article_type_list, 427);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_down_tip, 428);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_in_payment, 429);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_status_select_option, 430);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quality_game_albel_layout, 431);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_envelope_msg_item, 432);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_envelope_top_notification, 433);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 434);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_item_common_layout, 435);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_subject_label_layout, 436);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_hot_community, 437);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbb_item, 438);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_full_message_header, 439);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_message_header, 440);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_prepare_card_bg, 441);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_question_guide, 442);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cloud_hook_loading, 443);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_detail_refresh_header, 444);
    // Number 445, view_nim_question, is the largest in the table and gives (445 - 1) / 50 = 8.88,
    // truncated to 8. The SparseIntArray was created with capacity 445, which equals the number of
    // puts when numbering runs without gaps from 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nim_question, 445);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id absent from the table yields 0. The > 0 test then skips all binding work, and
    // the method returns null instead of throwing. A layout whose id has no entry here is never
    // bound by this mapper, even if its root carries a valid tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to its layout file. It is read once
      // here and handed to every create method, so each method can compare it with its own
      // "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A view without a tag cannot match any layout string, so it fails here with a
      // RuntimeException before any binding class is chosen. This check is why the create methods
      // never receive null through this path.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into blocks of 50 counted from 1. Number 1 gives 0 /
      // 50 = 0; 50 gives 49 / 50 = 0; 51 gives 50 / 50 = 1; 167 gives 166 / 50 = 3; 445 gives 444
      // / 50 = 8. Subtracting 1 first is what keeps 50 in block 0 instead of block 1.
      switch((localizedLayoutId - 1) / 50) {
      case 0: {
        // Block 0 covers numbers 1 to 50. createBinding returns a binding or throws for each of
        // its cases, so the return here is null only for a number without a case.
        return createBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 1: {
        // Block 1 covers 51 to 100. The method name states this range, but the case labels inside
        // decide which numbers are actually served.
        return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
      }
      case 2: {
        // Block 2 covers 101 to 150. For example, fragment_game_info is 116, and 115 / 50 = 2.3
        // truncates to 2, which leads here.
        return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
      }
      case 3: {
        // Block 3 covers 151 to 200. For example, item_emoji_common is 190, and 189 / 50 = 3.78
        // truncates to 3.
        return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
      }
      case 4: {
        // Block 4 covers 201 to 250. The method name gives no range, so its case labels, 201
        // through 250, show what it serves.
        return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
      }
      case 5: {
        // Block 5 covers 251 to 300. For example, item_rank_game is 278, and 277 / 50 = 5.54
        // truncates to 5.
        return createItemBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 6: {
        // Block 6 covers 301 to 350, the method whose cases reject a wrong tag before constructing
        // anything.
        return createItemLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 7: {
        // Block 7 covers 351 to 400. For example, layout_reply_emoji is 374, and 373 / 50 = 7.46
        // truncates to 7.
        return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      case 8: {
        // Block 8 starts at 401, and the table ends at 445, so this method serves 45 numbers.
        // Numbers 446 to 450 would also land here, but no layout has them, and bindSingleView
        // would return null for them through its default.
        return bindSingleView(bindingComponent, view, localizedLayoutId, tag);
      }
      // Unreachable with the current table, whose largest number 445 gives block 8. Any number
      // that gave 9 or more would leave the switch and reach the null below.
      default:
        break;
      }
    }
    // Null tells the caller that this mapper has no binding for the resource id. It is also
    // returned when the id has no table entry.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the value Android uses for "no resource". Returning it for a miss lets callers test the
    // result against 0 without a separate flag.
    int fallback = 0;
    // A null tag returns 0 at once. HashMap would accept a null key and simply find no entry, so
    // this test only short-cuts the null case; the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Keys have the form "layout/<name>_0", the same strings the create methods compare against,
    // so a tag read from a root view can be looked up here directly. The first call runs
    // LayoutIdLookup's static block, which fills the map before get executes.
    Integer layoutId = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null check, so a tag with no entry, such as
    // "layout/unknown_0", returns 0 instead of throwing a NullPointerException during unboxing.
    return layoutId != null ? layoutId.intValue() : fallback;
  }

  /**
   * Builds bindings for numbers 301 to 350, reached from getDataBinder through block 6: (301 - 1)
   * / 50 = 6 and (350 - 1) / 50 = 6.98, truncated to 6. Each case rejects a wrong tag first and
   * only then constructs, so a constructor runs only for its own layout. Any other number reaches
   * default and returns null.
   */
  public final ViewDataBinding createItemLayoutBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The switch compares the number exactly, so each case label must equal the value stored for
    // its layout in INTERNAL_LAYOUT_ID_LOOKUP.
    switch(localizedLayoutId) {
    case 301: {
      // Case 301 is item_share_nim_game_info. The table gives R.layout.item_share_nim_game_info
      // the number 301, and LayoutIdLookup maps "layout/item_share_nim_game_info_0" back to the
      // same resource id, so the three places agree on this layout.
      if (!"layout/item_share_nim_game_info_0".equals(tag)) {
        // The negated test turns a mismatch into an immediate throw. Because equals is called on
        // the literal, a null tag also counts as a mismatch.
        throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
      }
      return new ItemShareNimGameInfoBindingImpl(bindingComponent, view);
    }
    case 302: {
      if (!"layout/item_showp_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      return new ItemShowpBindingImpl(bindingComponent, view);
    }
    case 303: {
      if (!"layout/item_slide_card_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
      }
      return new ItemSlideCardContentBindingImpl(bindingComponent, view);
    }
    case 304: {
      // Round trip for 304: R.layout.item_sort_hot_recomm maps to 304, (304 - 1) / 50 = 6.06
      // truncates to 6, block 6 leads here, and only "layout/item_sort_hot_recomm_0" gets past the
      // check.
      if (!"layout/item_sort_hot_recomm_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sort_hot_recomm is invalid. Received: " + tag);
      }
      return new ItemSortHotRecommBindingImpl(bindingComponent, view);
    }
    case 305: {
      if (!"layout/item_sort_normal_class_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sort_normal_class_layout is invalid. Received: " + tag);
      }
      return new ItemSortNormalClassLayoutBindingImpl(bindingComponent, view);
    }
    case 306: {
      if (!"layout/item_sub_comment_add_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
      }
      return new ItemSubCommentAddImgBindingImpl(bindingComponent, view);
    }
    case 307: {
      if (!"layout/item_swim_more_game_open_time_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: " + tag);
      }
      return new ItemSwimMoreGameOpenTimeBindingImpl(bindingComponent, view);
    }
    case 308: {
      // Number 308 is item_title_dialog_bottom and 309 is item_title_level_entrance. Both tags
      // begin "layout/item_title_", and the full-string comparison keeps them apart.
      if (!"layout/item_title_dialog_bottom_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
      }
      return new ItemTitleDialogBottomBindingImpl(bindingComponent, view);
    }
    case 309: {
      if (!"layout/item_title_level_entrance_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: " + tag);
      }
      return new ItemTitleLevelEntranceBindingImpl(bindingComponent, view);
    }
    case 310: {
      if (!"layout/item_topic_message_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      return new ItemTopicMessageBindingImpl(bindingComponent, view);
    }
    case 311: {
      if (!"layout/item_topic_search_view_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_topic_search_view is invalid. Received: " + tag);
      }
      return new ItemTopicSearchViewBindingImpl(bindingComponent, view);
    }
    case 312: {
      if (!"layout/item_video_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      return new ItemVideoTopicBindingImpl(bindingComponent, view);
    }
    case 313: {
      // For 313, (313 - 1) / 50 = 6.24, truncated to 6. The returned ItemVipPriceBindingImpl is
      // built from the component and the single root view.
      if (!"layout/item_vip_price_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      return new ItemVipPriceBindingImpl(bindingComponent, view);
    }
    case 314: {
      if (!"layout/item_vote_add_option_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vote_add_option is invalid. Received: " + tag);
      }
      return new ItemVoteAddOptionBindingImpl(bindingComponent, view);
    }
    case 315: {
      if (!"layout/item_vote_option_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
      }
      return new ItemVoteOptionBindingImpl(bindingComponent, view);
    }
    case 316: {
      // Number 316 is item_voucher and 317 is item_voucherdetail, written without an underscore.
      // The tag for 317 must keep that spelling, "layout/item_voucherdetail_0", to match the
      // resource name.
      if (!"layout/item_voucher_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      return new ItemVoucherBindingImpl(bindingComponent, view);
    }
    case 317: {
      if (!"layout/item_voucherdetail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
      }
      return new ItemVoucherdetailBindingImpl(bindingComponent, view);
    }
    case 318: {
      if (!"layout/item_welfare_add_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
      }
      return new ItemWelfareAddImgBindingImpl(bindingComponent, view);
    }
    case 319: {
      if (!"layout/item_welfare_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_content is invalid. Received: " + tag);
      }
      return new ItemWelfareContentBindingImpl(bindingComponent, view);
    }
    case 320: {
      if (!"layout/item_welfare_detail_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
      }
      return new ItemWelfareDetailImgBindingImpl(bindingComponent, view);
    }
    case 321: {
      if (!"layout/item_welfare_prize_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: " + tag);
      }
      return new ItemWelfarePrizeContentBindingImpl(bindingComponent, view);
    }
    case 322: {
      if (!"layout/item_welfare_prize_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
      }
      return new ItemWelfarePrizeTitleBindingImpl(bindingComponent, view);
    }
    case 323: {
      if (!"layout/item_welfare_topic_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      return new ItemWelfareTopicBindingImpl(bindingComponent, view);
    }
    case 324: {
      if (!"layout/item_wiki_individual_link_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_wiki_individual_link is invalid. Received: " + tag);
      }
      return new ItemWikiIndividualLinkBindingImpl(bindingComponent, view);
    }
    case 325: {
      if (!"layout/item_xyfl_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      return new ItemXyflBindingImpl(bindingComponent, view);
    }
    case 326: {
      // Number 326, layout_banner_card_video_view, is the first "layout_" name in the table. It
      // still belongs to block 6 by number: (326 - 1) / 50 = 6.5, truncated to 6.
      if (!"layout/layout_banner_card_video_view_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      return new LayoutBannerCardVideoViewBindingImpl(bindingComponent, view);
    }
    case 327: {
      if (!"layout/layout_behavior_manager_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      return new LayoutBehaviorManagerBindingImpl(bindingComponent, view);
    }
    case 328: {
      if (!"layout/layout_bottom_emoji_reply_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_bottom_emoji_reply is invalid. Received: " + tag);
      }
      return new LayoutBottomEmojiReplyBindingImpl(bindingComponent, view);
    }
    case 329: {
      if (!"layout/layout_cancel_ok_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      // layout_cancel_ok is number 329 and also LAYOUT_LAYOUTCANCELOK, one of the eight layouts
      // the View[] overload handles. Its constructor therefore takes an array, and the single root
      // is wrapped in a one-element array.
      return new LayoutCancelOkBindingImpl(bindingComponent, new View[]{view});
    }
    case 330: {
      if (!"layout/layout_card_recommend_game_info_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      return new LayoutCardRecommendGameInfoBindingImpl(bindingComponent, view);
    }
    case 331: {
      if (!"layout/layout_chat_activity_bar_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_chat_activity_bar is invalid. Received: " + tag);
      }
      return new LayoutChatActivityBarBindingImpl(bindingComponent, view);
    }
    case 332: {
      if (!"layout/layout_circle_name_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_name_item is invalid. Received: " + tag);
      }
      return new LayoutCircleNameItemBindingImpl(bindingComponent, view);
    }
    case 333: {
      if (!"layout/layout_circle_spot_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_spot is invalid. Received: " + tag);
      }
      return new LayoutCircleSpotBindingImpl(bindingComponent, view);
    }
    case 334: {
      if (!"layout/layout_circle_tips_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_circle_tips is invalid. Received: " + tag);
      }
      return new LayoutCircleTipsBindingImpl(bindingComponent, view);
    }
    case 335: {
      if (!"layout/layout_community_content_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
      return new LayoutCommunityContentBindingImpl(bindingComponent, view);
    }
    case 336: {
      if (!"layout/layout_community_functional_module_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_community_functional_module is invalid. Received: " + tag);
      }
      return new LayoutCommunityFunctionalModuleBindingImpl(bindingComponent, view);
    }
    case 337: {
      if (!"layout/layout_custom_tab_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      return new LayoutCustomTabBindingImpl(bindingComponent, view);
    }
    case 338: {
      if (!"layout/layout_discount_label_game_info_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_discount_label_game_info is invalid. Received: " + tag);
      }
      return new LayoutDiscountLabelGameInfoBindingImpl(bindingComponent, view);
    }
    case 339: {
      // For 339, (339 - 1) / 50 = 6.76, truncated to 6. The expected tag is the layout name inside
      // "layout/" and "_0", like every other case.
      if (!"layout/layout_div_e0e0e0_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_e0e0e0 is invalid. Received: " + tag);
      }
      return new LayoutDivE0e0e0BindingImpl(bindingComponent, view);
    }
    case 340: {
      if (!"layout/layout_div_f4f4f5_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_f4f4f5 is invalid. Received: " + tag);
      }
      return new LayoutDivF4f4f5BindingImpl(bindingComponent, view);
    }
    case 341: {
      if (!"layout/layout_div_fafafa_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_div_fafafa is invalid. Received: " + tag);
      }
      return new LayoutDivFafafaBindingImpl(bindingComponent, view);
    }
    case 342: {
      if (!"layout/layout_down_tips_looper_main_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_down_tips_looper_main is invalid. Received: " + tag);
      }
      return new LayoutDownTipsLooperMainBindingImpl(bindingComponent, view);
    }
    case 343: {
      if (!"layout/layout_fixation_looper_tips_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_fixation_looper_tips_item is invalid. Received: " + tag);
      }
      return new LayoutFixationLooperTipsItemBindingImpl(bindingComponent, view);
    }
    case 344: {
      if (!"layout/layout_game_info_bottom_recomm_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
      }
      // Number 344 is LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM, so this binding class also serves the
      // View[] overload. Wrapping the single root in an array lets one constructor handle both
      // paths.
      return new LayoutGameInfoBottomRecommBindingImpl(bindingComponent, new View[]{view});
    }
    case 345: {
      if (!"layout/layout_game_info_comment_img_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_comment_img_item is invalid. Received: " + tag);
      }
      return new LayoutGameInfoCommentImgItemBindingImpl(bindingComponent, view);
    }
    case 346: {
      if (!"layout/layout_game_info_exclusive_welfare_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_exclusive_welfare is invalid. Received: " + tag);
      }
      return new LayoutGameInfoExclusiveWelfareBindingImpl(bindingComponent, view);
    }
    case 347: {
      if (!"layout/layout_game_info_forum_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_forum is invalid. Received: " + tag);
      }
      return new LayoutGameInfoForumBindingImpl(bindingComponent, view);
    }
    case 348: {
      if (!"layout/layout_game_info_include_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_include is invalid. Received: " + tag);
      }
      return new LayoutGameInfoIncludeBindingImpl(bindingComponent, view);
    }
    case 349: {
      if (!"layout/layout_game_info_land_banner_img_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_land_banner_img is invalid. Received: " + tag);
      }
      return new LayoutGameInfoLandBannerImgBindingImpl(bindingComponent, view);
    }
    case 350: {
      // Number 350 is the top of this method's range. Number 351 belongs to createLayoutBinding,
      // so adding a case 351 here would never be reached through getDataBinder.
      if (!"layout/layout_game_info_new_online_welfare_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_game_info_new_online_welfare_item is invalid. Received: " + tag);
      }
      return new LayoutGameInfoNewOnlineWelfareItemBindingImpl(bindingComponent, view);
    }
    default:
      // Returns null for numbers outside 301 to 350. Through getDataBinder only 301 to 350 arrive
      // here, so this branch matters only for direct callers.
      return null;
    }
  }


  // Maps layout ids 101 to 150 and their tag to the matching generated binding implementation,
  // returning null when the id is unknown.
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Reached through block 2: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.98, truncated to 2.
    // Unlike createBinding51To100 there is no default label, so a number without a case leaves the
    // switch and reaches the null at the end, with the same result.
    switch(layoutId) {
                case 101: {
          // Case 101 is emoji_sys_model_item. The table gives its resource id the number 101, and
          // LayoutIdLookup maps "layout/emoji_sys_model_item_0" back to that resource id.
          if ("layout/emoji_sys_model_item_0".equals(tag)) {
            return new EmojiSysModelItemBindingImpl(component, view);
          }
          // Each case ends in a throw, so control never falls from one case into the next even
          // though there is no break. The braces keep each case's statements in their own block.
          throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/f_showpre_0".equals(tag)) {
            return new FShowpreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_showpre is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/float_down_view_0".equals(tag)) {
            return new FloatDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/float_small_game_0".equals(tag)) {
            return new FloatSmallGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/float_view_online_game_0".equals(tag)) {
            return new FloatViewOnlineGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/float_web_game_entrance_0".equals(tag)) {
            return new FloatWebGameEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/fragment_choice_game_0".equals(tag)) {
            return new FragmentChoiceGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_choiceness_item_0".equals(tag)) {
            return new FragmentChoicenessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choiceness_item is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_classify_tag_0".equals(tag)) {
            return new FragmentClassifyTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
        }
        case  110: {
          // Round trip for 110: getLayoutId("layout/fragment_community_article_0") gives
          // R.layout.fragment_community_article. The table turns that into 110, and 109 / 50 =
          // 2.18 truncates to 2, which brings it here.
          if ("layout/fragment_community_article_0".equals(tag)) {
            return new FragmentCommunityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_article is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_community_circle_0".equals(tag)) {
            return new FragmentCommunityCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_circle is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_community_detail_0".equals(tag)) {
            return new FragmentCommunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_community_detail_content_0".equals(tag)) {
            return new FragmentCommunityDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail_content is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_community_main_0".equals(tag)) {
            return new FragmentCommunityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_daily_post_0".equals(tag)) {
            return new FragmentDailyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_post is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_game_info_0".equals(tag)) {
            return new FragmentGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_game_reserve_0".equals(tag)) {
            return new FragmentGameReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_gift_detail_0".equals(tag)) {
            return new FragmentGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  120: {
          // The tag for fragment_home_4 ends "_4_0". The first digit is part of the layout name
          // and the final "_0" is the common suffix, so the literal must keep both.
          if ("layout/fragment_home_4_0".equals(tag)) {
            return new FragmentHome4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_logout_apply_0".equals(tag)) {
            return new FragmentLogoutApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_logout_confirm_0".equals(tag)) {
            return new FragmentLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_logout_result_0".equals(tag)) {
            return new FragmentLogoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_money_card_0".equals(tag)) {
            return new FragmentMoneyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
        }
        case  125: {
          // For 125, (125 - 1) / 50 = 2.48, truncated to 2. fragment_my_2 follows the same pattern
          // as fragment_home_4: a digit in the name, then the "_0" suffix.
          if ("layout/fragment_my_2_0".equals(tag)) {
            return new FragmentMy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_2 is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_new_fan_0".equals(tag)) {
            return new FragmentNewFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_personal_files_0".equals(tag)) {
            return new FragmentPersonalFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_recommend_main_0".equals(tag)) {
            return new FragmentRecommendMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_start_vip_0".equals(tag)) {
            return new FragmentStartVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_strategy_post_0".equals(tag)) {
            return new FragmentStrategyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy_post is invalid. Received: " + tag);
        }
        case  131: {
          // Number 131 is fragment_topic and 132 is fragment_topic_full. "layout/fragment_topic_0"
          // does not equal "layout/fragment_topic_full_0", so each view reaches only its own
          // constructor.
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_topic_full_0".equals(tag)) {
            return new FragmentTopicFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/game_info_comment_img_0".equals(tag)) {
            return new GameInfoCommentImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_comment_img is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/game_info_rank_tag_game_item_0".equals(tag)) {
            return new GameInfoRankTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_rank_tag_game_item is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/game_info_tag_game_item_0".equals(tag)) {
            return new GameInfoTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_tag_game_item is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/gameinfo_advertisement_0".equals(tag)) {
            return new GameinfoAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/gameinfo_comment_0".equals(tag)) {
            return new GameinfoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
        }
        case  138: {
          // For 138, (138 - 1) / 50 = 2.74, truncated to 2. gameinfo_info_v2 keeps its "_v2"
          // inside the tag, just before the "_0" suffix.
          if ("layout/gameinfo_info_v2_0".equals(tag)) {
            return new GameinfoInfoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/gameinfo_item_0".equals(tag)) {
            return new GameinfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/gameinfo_item_score_0".equals(tag)) {
            return new GameinfoItemScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/gameinfo_item_score_game_label_0".equals(tag)) {
            return new GameinfoItemScoreGameLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score_game_label is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/gameinfo_item_transfer_0".equals(tag)) {
            return new GameinfoItemTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/gameinfo_sublayout_0".equals(tag)) {
            return new GameinfoSublayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/gameinfo_sublayout_v2_0".equals(tag)) {
            return new GameinfoSublayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/gameinfo_top_bar_v2_0".equals(tag)) {
            return new GameinfoTopBarV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            // Number 146 is gamers_circle_title_layout, also LAYOUT_GAMERSCIRCLETITLELAYOUT for
            // the View[] overload. Its constructor takes an array, so the single root is wrapped.
            // The case label here is the literal 146, while the View[] path uses the constant, so
            // both must change together.
            return new GamersCircleTitleLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/include_nim_login_0".equals(tag)) {
            return new IncludeNimLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_nim_login is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/include_red_envelope_coin_0".equals(tag)) {
            return new IncludeRedEnvelopeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_coin is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/include_red_envelope_score_0".equals(tag)) {
            return new IncludeRedEnvelopeScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
        }
        case  150: {
          // Number 150 is the top of block 2. Number 151 belongs to createBinding151To200, so a
          // case 151 here would never be reached through getDataBinder.
          if ("layout/include_red_envelope_voucher_0".equals(tag)) {
            return new IncludeRedEnvelopeVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
        }
    }
    // Returns null for numbers with no case here. Through getDataBinder that does not happen for
    // 101 to 150, since each of those numbers is listed.
    return null;
  }


  /**
   * Maps a numeric layout id, plus the tag found on that layout's root view, to the matching binding
   * class. Each id stands for exactly one layout, and that layout is accepted only when its root
   * carries the tag "layout/<name>_0". In every case the id, the tag string and the constructed
   * class must name the same layout. Otherwise a view is bound by the wrong class, or a valid view
   * is rejected.
   */
  // Builds the binding for layout ids 1..50 after checking the root view's tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Block 0 of getDataBinder: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.98, truncated to 0. Each
    // case returns inside the if or throws after it, so the method never reaches its final return
    // for a listed number.
    switch (layoutId) {
          case  1: {
              // Case 1 is a_sdk_at_tips_pull, the first name in the table. Numbering starts at 1
              // here because 0 marks "absent" in INTERNAL_LAYOUT_ID_LOOKUP.
              if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
                return new ASdkAtTipsPullBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
          }
          case  2: {
              if ("layout/act_cloud_on_hook_0".equals(tag)) {
                return new ActCloudOnHookBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_cloud_on_hook is invalid. Received: " + tag);
          }
          case  3: {
              if ("layout/act_coupon_list_0".equals(tag)) {
                return new ActCouponListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
          }
          case  4: {
              if ("layout/act_edit_post_0".equals(tag)) {
                return new ActEditPostBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_edit_post is invalid. Received: " + tag);
          }
          case  5: {
              if ("layout/act_emoji_collect_manager_0".equals(tag)) {
                return new ActEmojiCollectManagerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
          }
          case  6: {
              if ("layout/act_emoji_detail_0".equals(tag)) {
                return new ActEmojiDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
          }
          case  7: {
              if ("layout/act_full_advertising_0".equals(tag)) {
                return new ActFullAdvertisingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
          }
          case  8: {
              if ("layout/act_game_info_tag_0".equals(tag)) {
                return new ActGameInfoTagBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_game_info_tag is invalid. Received: " + tag);
          }
          case  9: {
              if ("layout/act_game_rank_info_tag_0".equals(tag)) {
                return new ActGameRankInfoTagBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_game_rank_info_tag is invalid. Received: " + tag);
          }
          case  10: {
              // Round trip for 10: R.layout.act_group_games maps to 10, and (10 - 1) / 50 = 0.18
              // truncates to 0, which leads here. Only "layout/act_group_games_0" is accepted.
              if ("layout/act_group_games_0".equals(tag)) {
                return new ActGroupGamesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
          }
          case  11: {
              if ("layout/act_group_nick_setting_0".equals(tag)) {
                return new ActGroupNickSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
          }
          case  12: {
              if ("layout/act_message_replay_0".equals(tag)) {
                return new ActMessageReplayBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
          }
          case  13: {
              if ("layout/act_my_group_0".equals(tag)) {
                return new ActMyGroupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
          }
          case  14: {
              if ("layout/act_nim_chart_community_0".equals(tag)) {
                return new ActNimChartCommunityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_community is invalid. Received: " + tag);
          }
          case  15: {
              if ("layout/act_nim_chart_room_0".equals(tag)) {
                return new ActNimChartRoomBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
          }
          case  16: {
              if ("layout/act_nim_chart_room_v2_0".equals(tag)) {
                return new ActNimChartRoomV2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_nim_chart_room_v2 is invalid. Received: " + tag);
          }
          case  17: {
              // Cases 17 and 18 differ only by the 2 before "_0". String.equals compares the whole
              // string, so "layout/act_topic_parent_0" cannot satisfy case 18 and
              // "layout/act_topic_parent2_0" cannot satisfy case 17.
              if ("layout/act_topic_parent_0".equals(tag)) {
                return new ActTopicParentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
          }
          case  18: {
              // ActTopicParent2BindingImpl is built only for the tag carrying the 2. A view
              // inflated from act_topic_parent that reached this case would throw here rather than
              // be bound with the wrong class.
              if ("layout/act_topic_parent2_0".equals(tag)) {
                return new ActTopicParent2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_topic_parent2 is invalid. Received: " + tag);
          }
          case  19: {
              if ("layout/act_vote_0".equals(tag)) {
                return new ActVoteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for act_vote is invalid. Received: " + tag);
          }
          case  20: {
              if ("layout/activity_account_safe_0".equals(tag)) {
                return new ActivityAccountSafeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
          }
          case  21: {
              if ("layout/activity_classify_0".equals(tag)) {
                return new ActivityClassifyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
          }
          case  22: {
              if ("layout/activity_community_detail_0".equals(tag)) {
                return new ActivityCommunityDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
          }
          case  23: {
              if ("layout/activity_community_topic_search_0".equals(tag)) {
                return new ActivityCommunityTopicSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
          }
          case  24: {
              if ("layout/activity_dzhf_0".equals(tag)) {
                return new ActivityDzhfBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
          }
          case  25: {
              if ("layout/activity_gamers_circle_0".equals(tag)) {
                return new ActivityGamersCircleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_gamers_circle is invalid. Received: " + tag);
          }
          case  26: {
              if ("layout/activity_join_rebate_info_0".equals(tag)) {
                return new ActivityJoinRebateInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
          }
          case  27: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  28: {
              // Number 28 is activity_message, and the numbers up to 34 carry the same prefix with
              // suffixes. Each case tests the exact name, so "layout/activity_message_0" is
              // accepted only here.
              if ("layout/activity_message_0".equals(tag)) {
                return new ActivityMessageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
          }
          case  29: {
              // For 29, (29 - 1) / 50 = 0.56, truncated to 0. The tag is
              // "layout/activity_message_assistant_0" and the class is
              // ActivityMessageAssistantBindingImpl; both change together with the number.
              if ("layout/activity_message_assistant_0".equals(tag)) {
                return new ActivityMessageAssistantBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
          }
          case  30: {
              if ("layout/activity_message_center_0".equals(tag)) {
                return new ActivityMessageCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
          }
          case  31: {
              if ("layout/activity_message_detail_0".equals(tag)) {
                return new ActivityMessageDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
          }
          case  32: {
              if ("layout/activity_message_interactive_0".equals(tag)) {
                return new ActivityMessageInteractiveBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
          }
          case  33: {
              if ("layout/activity_message_official_0".equals(tag)) {
                return new ActivityMessageOfficialBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
          }
          case  34: {
              if ("layout/activity_message_setting_0".equals(tag)) {
                return new ActivityMessageSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
          }
          case  35: {
              if ("layout/activity_new_open_ser_0".equals(tag)) {
                return new ActivityNewOpenSerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
          }
          case  36: {
              if ("layout/activity_personal_center_0".equals(tag)) {
                return new ActivityPersonalCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
          }
          case  37: {
              if ("layout/activity_red_envelope_details_0".equals(tag)) {
                return new ActivityRedEnvelopeDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
          }
          case  38: {
              // Number 38 is activity_search. Its resource id maps to 38 in the table, and the tag
              // maps back to the same resource id in LayoutIdLookup.
              if ("layout/activity_search_0".equals(tag)) {
                return new ActivitySearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  39: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ActivitySettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  40: {
              if ("layout/activity_setting_server_notfy_0".equals(tag)) {
                return new ActivitySettingServerNotfyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
          }
          case  41: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new ActivitySplashBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  42: {
              if ("layout/activity_userinfo_0".equals(tag)) {
                return new ActivityUserinfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
          }
          case  43: {
              if ("layout/activity_wechat_web_pay_0".equals(tag)) {
                return new ActivityWechatWebPayBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
          }
          case  44: {
              // Number 44 is common_red_envelope_layout, whose name ends in "_layout"; the suffix
              // is part of the name, and the tag still ends in "_0".
              if ("layout/common_red_envelope_layout_0".equals(tag)) {
                return new CommonRedEnvelopeLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
          }
          case  45: {
              if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
                return new CommunityReplyBottomButtonLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
          }
          case  46: {
              if ("layout/dialog_account_switch_0".equals(tag)) {
                return new DialogAccountSwitchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
          }
          case  47: {
              if ("layout/dialog_act_launch_game_0".equals(tag)) {
                return new DialogActLaunchGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
          }
          case  48: {
              if ("layout/dialog_bottomhead_0".equals(tag)) {
                return new DialogBottomheadBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
          }
          case  49: {
              if ("layout/dialog_chat_activity_0".equals(tag)) {
                return new DialogChatActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_chat_activity is invalid. Received: " + tag);
          }
          case  50: {
              // Number 50 is the last of this method's block. Number 51 gives (51 - 1) / 50 = 1
              // and belongs to createBinding51To100.
              if ("layout/dialog_chat_slide_gude_layout_0".equals(tag)) {
                return new DialogChatSlideGudeLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_chat_slide_gude_layout is invalid. Received: " + tag);
          }
      }
    // Returns null for any number without a case, which getDataBinder never sends here. A direct
    // call with 51 returns null instead of the dialog binding.
    return null;
  }


        // Builds the binding for layout ids 251 to 300 once the view's layout tag matches.
        public final ViewDataBinding createItemBinding(DataBindingComponent component, View view,
            int layoutId, Object tag) {
            // Reached through block 5: (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5.98, truncated to
            // 5. Like most other methods here it ends with a plain null return instead of a
            // default label.
            switch(layoutId) {
                case 251: {
                    // Case 251 is item_official. The table maps R.layout.item_official to 251, and
                    // "layout/item_official_0" maps back to that resource id in LayoutIdLookup.
                    if ("layout/item_official_0".equals(tag)) {
                        return new ItemOfficialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
                }
                case 252: {
                    if ("layout/item_official_choice_card_0".equals(tag)) {
                        return new ItemOfficialChoiceCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_official_choice_card is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/item_one_game_all_image_0".equals(tag)) {
                        return new ItemOneGameAllImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_game_all_image is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/item_one_game_all_video_0".equals(tag)) {
                        return new ItemOneGameAllVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_one_game_all_video is invalid. Received: " + tag);
                }
                case 255: {
                    if ("layout/item_open_service_0".equals(tag)) {
                        return new ItemOpenServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
                }
                case 256: {
                    if ("layout/item_open_service_game_0".equals(tag)) {
                        return new ItemOpenServiceGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service_game is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/item_open_service_layout_0".equals(tag)) {
                        return new ItemOpenServiceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_open_service_layout is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/item_opentest_layout_0".equals(tag)) {
                        return new ItemOpentestLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
                }
                case 259: {
                    // For 259, (259 - 1) / 50 = 5.16, truncated to 5. Only a root tagged
                    // "layout/item_paging_footer_0" yields ItemPagingFooterBindingImpl.
                    if ("layout/item_paging_footer_0".equals(tag)) {
                        return new ItemPagingFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
                }
                case 260: {
                    if ("layout/item_personal_article_0".equals(tag)) {
                        return new ItemPersonalArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_article is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/item_personal_comment_0".equals(tag)) {
                        return new ItemPersonalCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
                }
                case 262: {
                    // Number 262 is item_personal_community_base_layout and 263 is
                    // item_personal_community_collect_layout. The names share a long prefix, and
                    // the complete literal separates them.
                    if ("layout/item_personal_community_base_layout_0".equals(tag)) {
                        return new ItemPersonalCommunityBaseLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_community_base_layout is invalid. Received: " + tag);
                }
                case 263: {
                    if ("layout/item_personal_community_collect_layout_0".equals(tag)) {
                        return new ItemPersonalCommunityCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_community_collect_layout is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/item_personal_files_group_0".equals(tag)) {
                        return new ItemPersonalFilesGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_files_group is invalid. Received: " + tag);
                }
                case 265: {
                    if ("layout/item_personal_files_play_0".equals(tag)) {
                        return new ItemPersonalFilesPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_files_play is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/item_personal_game_collect_layout_0".equals(tag)) {
                        return new ItemPersonalGameCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_game_collect_layout is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/item_personal_label_layout_0".equals(tag)) {
                        return new ItemPersonalLabelLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_label_layout is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/item_personal_medal_layout_0".equals(tag)) {
                        return new ItemPersonalMedalLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_medal_layout is invalid. Received: " + tag);
                }
                case 269: {
                    if ("layout/item_personal_replay_layout_0".equals(tag)) {
                        return new ItemPersonalReplayLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_replay_layout is invalid. Received: " + tag);
                }
                case 270: {
                    if ("layout/item_personal_tag_0".equals(tag)) {
                        return new ItemPersonalTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_tag is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/item_personal_wiki_collect_layout_0".equals(tag)) {
                        return new ItemPersonalWikiCollectLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_wiki_collect_layout is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/item_personal_wiki_tag_0".equals(tag)) {
                        return new ItemPersonalWikiTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_personal_wiki_tag is invalid. Received: " + tag);
                }
                case 273: {
                    // Round trip for 273: getLayoutId("layout/item_playing_h5_game_0") gives
                    // R.layout.item_playing_h5_game. The table gives 273, and 272 / 50 = 5.44
                    // truncates to 5, which leads here.
                    if ("layout/item_playing_h5_game_0".equals(tag)) {
                        return new ItemPlayingH5GameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playing_h5_game is invalid. Received: " + tag);
                }
                case 274: {
                    if ("layout/item_playing_icon_0".equals(tag)) {
                        return new ItemPlayingIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playing_icon is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/item_pop_comment_0".equals(tag)) {
                        return new ItemPopCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pop_comment is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/item_post_category_0".equals(tag)) {
                        return new ItemPostCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_category is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/item_rank_card_0".equals(tag)) {
                        return new ItemRankCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_card is invalid. Received: " + tag);
                }
                case 278: {
                    if ("layout/item_rank_game_0".equals(tag)) {
                        return new ItemRankGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
                }
                case 279: {
                    if ("layout/item_rank_group_0".equals(tag)) {
                        return new ItemRankGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank_group is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/item_recom_game_list_0".equals(tag)) {
                        return new ItemRecomGameListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recom_game_list is invalid. Received: " + tag);
                }
                case 281: {
                    if ("layout/item_recom_game_list_bottom_item_0".equals(tag)) {
                        return new ItemRecomGameListBottomItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/item_recommend_active_card_0".equals(tag)) {
                        return new ItemRecommendActiveCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_active_card is invalid. Received: " + tag);
                }
                case 283: {
                    if ("layout/item_recommend_circle_0".equals(tag)) {
                        return new ItemRecommendCircleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_circle is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/item_recommend_game_list_content_0".equals(tag)) {
                        return new ItemRecommendGameListContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_content is invalid. Received: " + tag);
                }
                case 285: {
                    if ("layout/item_recommend_game_list_game_0".equals(tag)) {
                        // Number 285 is LAYOUT_ITEMRECOMMENDGAMELISTGAME, one of the eight
                        // array-based layouts. Its constructor receives the single root wrapped in
                        // a one-element array, while the View[] overload passes its whole array.
                        // The literal 285 here and the constant must stay equal.
                        return new ItemRecommendGameListGameBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/item_recommend_game_list_title_0".equals(tag)) {
                        return new ItemRecommendGameListTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_title is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/item_recommend_half_active_0".equals(tag)) {
                        return new ItemRecommendHalfActiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: " + tag);
                }
                case 288: {
                    if ("layout/item_recommend_image_banner_0".equals(tag)) {
                        return new ItemRecommendImageBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout/item_recommend_image_new_banner_0".equals(tag)) {
                        return new ItemRecommendImageNewBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: " + tag);
                }
                case 290: {
                    if ("layout/item_recommend_single_game_0".equals(tag)) {
                        return new ItemRecommendSingleGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
                }
                case 291: {
                    if ("layout/item_recommend_single_game_video_0".equals(tag)) {
                        return new ItemRecommendSingleGameVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
                }
                case 292: {
                    if ("layout/item_recommend_tip_0".equals(tag)) {
                        return new ItemRecommendTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_tip is invalid. Received: " + tag);
                }
                case 293: {
                    if ("layout/item_recommend_video_banner_0".equals(tag)) {
                        return new ItemRecommendVideoBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: " + tag);
                }
                case 294: {
                    // For 294, (294 - 1) / 50 = 5.86, truncated to 5.
                    // item_recommend_video_new_banner and item_recommend_video_banner at 293 are
                    // kept apart by their full tags.
                    if ("layout/item_recommend_video_new_banner_0".equals(tag)) {
                        return new ItemRecommendVideoNewBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: " + tag);
                }
                case 295: {
                    if ("layout/item_red_envelope_details_0".equals(tag)) {
                        return new ItemRedEnvelopeDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: " + tag);
                }
                case 296: {
                    if ("layout/item_relate_game_0".equals(tag)) {
                        return new ItemRelateGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
                }
                case 297: {
                    if ("layout/item_reserve_games_0".equals(tag)) {
                        return new ItemReserveGamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
                }
                case 298: {
                    if ("layout/item_role_name_0".equals(tag)) {
                        return new ItemRoleNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
                }
                case 299: {
                    if ("layout/item_role_select_0".equals(tag)) {
                        return new ItemRoleSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
                }
                case 300: {
                    // Number 300 is the top of block 5. Number 301 belongs to
                    // createItemLayoutBinding through (301 - 1) / 50 = 6.
                    if ("layout/item_share_group_0".equals(tag)) {
                        return new ItemShareGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
                }
            }
            // Returns null when no case matched, which through getDataBinder cannot happen for 251
            // to 300.
            return null;
        }


  /**
   * Binding lookup for the dialog layouts. In each case, the id, the tag literal, the binding class
   * and the layout name in the error text must change together. Otherwise a view is bound with the
   * wrong class or rejected. createBinding51To100 is final, so a subclass cannot replace this
   * mapping.
   */
  /**
   * Maps a dialog layout id (51 to 100) to its generated binding class, validating
   * the layout tag before creating the binding. Returns null for any other id.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Reached through block 1: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.98, truncated to 1. This
    // method ends its switch with an explicit default, while most others return null after it; the
    // two forms behave the same.
    switch(localizedLayoutId) {
      case 51: {
        // Case 51 is dialog_choice_mode_picker, the first number of block 1. Its resource id maps
        // to 51, and "layout/dialog_choice_mode_picker_0" maps back to that resource id.
        if ("layout/dialog_choice_mode_picker_0".equals(tag)) {
          return new DialogChoiceModePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_mode_picker is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_cloud_on_hook_game_list_0".equals(tag)) {
          return new DialogCloudOnHookGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_on_hook_game_list is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_cloud_welfare_time_0".equals(tag)) {
          return new DialogCloudWelfareTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_welfare_time is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_comment_0".equals(tag)) {
          return new DialogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_common_alert_0".equals(tag)) {
          return new DialogCommonAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_common_share_0".equals(tag)) {
          return new DialogCommonShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_common_tip_know_0".equals(tag)) {
          return new DialogCommonTipKnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_tip_know is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_community_notice_0".equals(tag)) {
          return new DialogCommunityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_notice is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_complete_new_user_task_0".equals(tag)) {
          return new DialogCompleteNewUserTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_new_user_task is invalid. Received: " + tag);
      }
      case 60: {
        // For 60, (60 - 1) / 50 = 1.18, truncated to 1. Only "layout/dialog_fullscreen_video_0" is
        // accepted, and any other tag throws with that layout's name in the message.
        if ("layout/dialog_fullscreen_video_0".equals(tag)) {
          return new DialogFullscreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fullscreen_video is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_game_info_old_online_welfare_0".equals(tag)) {
          return new DialogGameInfoOldOnlineWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_info_old_online_welfare is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_game_info_open_service_0".equals(tag)) {
          return new DialogGameInfoOpenServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_info_open_service is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_game_introduct_0".equals(tag)) {
          return new DialogGameIntroductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_introduct is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_get_new_user_gift_0".equals(tag)) {
          return new DialogGetNewUserGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_new_user_gift is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_launch_game_0".equals(tag)) {
          return new DialogLaunchGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_launch_game is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_logout_confirm_0".equals(tag)) {
          return new DialogLogoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_member_title_card_0".equals(tag)) {
          return new DialogMemberTitleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_title_card is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_not_join_game_0".equals(tag)) {
          return new DialogNotJoinGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_join_game is invalid. Received: " + tag);
      }
      case 69: {
        // Round trip for 69: R.layout.dialog_one_key_auth maps to 69 in the table, and
        // LayoutIdLookup maps "layout/dialog_one_key_auth_0" back to the same resource id.
        if ("layout/dialog_one_key_auth_0".equals(tag)) {
          return new DialogOneKeyAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_key_auth is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_open_permission_tip_0".equals(tag)) {
          return new DialogOpenPermissionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_permission_tip is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_open_red_packet_0".equals(tag)) {
          return new DialogOpenRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_permission_audio_setting_0".equals(tag)) {
          return new DialogPermissionAudioSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_audio_setting is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_permission_auth_0".equals(tag)) {
          return new DialogPermissionAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_auth is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_playing_h5_game_0".equals(tag)) {
          return new DialogPlayingH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playing_h5_game is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_price_protect_rules_0".equals(tag)) {
          return new DialogPriceProtectRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_protect_rules is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_protocol_update_0".equals(tag)) {
          return new DialogProtocolUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol_update is invalid. Received: " + tag);
      }
      case 77: {
        // Number 77 is dialog_question. The constructor receives the component and the single root
        // view unchanged, as in every case of this method.
        if ("layout/dialog_question_0".equals(tag)) {
          return new DialogQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_recharge_gift_0".equals(tag)) {
          return new DialogRechargeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_gift is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_req_permission_0".equals(tag)) {
          return new DialogReqPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_req_permission is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_reserve_bind_tip_0".equals(tag)) {
          return new DialogReserveBindTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reserve_bind_tip is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_reserve_game_tip_0".equals(tag)) {
          return new DialogReserveGameTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reserve_game_tip is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_result_648_gift_0".equals(tag)) {
          return new DialogResult648GiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_result_648_gift is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_result_red_packet_0".equals(tag)) {
          return new DialogResultRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_result_red_packet is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_sdk_back_0".equals(tag)) {
          return new DialogSdkBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sdk_back is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_select_account_0".equals(tag)) {
          return new DialogSelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_account is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_select_role_0".equals(tag)) {
          return new DialogSelectRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_set_bubble_0".equals(tag)) {
          return new DialogSetBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_bubble is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_set_frame_0".equals(tag)) {
          return new DialogSetFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_frame is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_set_signature_0".equals(tag)) {
          return new DialogSetSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_signature is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_shape_to_group_0".equals(tag)) {
          return new DialogShapeToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shape_to_group is invalid. Received: " + tag);
      }
      case 91: {
        // Numbers 91 to 93 are dialog_share_app, dialog_share_group and dialog_share_group_status.
        // The last two share "layout/dialog_share_group", and only the full literal tells them
        // apart.
        if ("layout/dialog_share_app_0".equals(tag)) {
          return new DialogShareAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_share_group_0".equals(tag)) {
          return new DialogShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_group is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_share_group_status_0".equals(tag)) {
          return new DialogShareGroupStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_group_status is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_single_title_0".equals(tag)) {
          return new DialogSingleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_title is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_small_game_gift_code_0".equals(tag)) {
          return new DialogSmallGameGiftCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_small_game_gift_code is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_splash_0".equals(tag)) {
          return new DialogSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_tip_enter_small_game_0".equals(tag)) {
          return new DialogTipEnterSmallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_enter_small_game is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_tip_permission_setting_0".equals(tag)) {
          return new DialogTipPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_permission_setting is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/dialog_un_support_game_0".equals(tag)) {
          return new DialogUnSupportGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_un_support_game is invalid. Received: " + tag);
      }
      case 100: {
        // Number 100 is the top of block 1: (100 - 1) / 50 = 1.98, truncated to 1. Number 101
        // belongs to createBinding101To150.
        if ("layout/dialog_vote_date_picker_0".equals(tag)) {
          return new DialogVoteDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vote_date_picker is invalid. Received: " + tag);
      }
      // Returns null for numbers outside 51 to 100, which only a direct caller can pass.
      default:
        return null;
    }
  }


  // Creates the binding for layout indexes 201 to 250 after checking the view's tag.
  public final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Reached through block 4: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.98, truncated to 4. The
    // parameter is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id.
    switch(layoutIndex) {
      case 201: {
        // Case 201 is item_game_reserve_title, whose name continues item_game_reserve at 200.
        // Number 200 is in block 3 and 201 in block 4, so the two related layouts are served by
        // different methods.
        if ("layout/item_game_reserve_title_0".equals(tag)) {
          return new ItemGameReserveTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve_title is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_game_server_0".equals(tag)) {
          return new ItemGameServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_game_server_content_0".equals(tag)) {
          return new ItemGameServerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server_content is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_game_tag_0".equals(tag)) {
          return new ItemGameTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_game_topic_0".equals(tag)) {
          return new ItemGameTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_game_topic_header_0".equals(tag)) {
          return new ItemGameTopicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_header is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_game_topic_top_0".equals(tag)) {
          return new ItemGameTopicTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_top is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_game_welfare_content_0".equals(tag)) {
          return new ItemGameWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_content is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_game_welfare_title_0".equals(tag)) {
          return new ItemGameWelfareTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_title is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_gameinfo_comment_0".equals(tag)) {
          return new ItemGameinfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_comment is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_gameinfo_replay_0".equals(tag)) {
          return new ItemGameinfoReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_replay is invalid. Received: " + tag);
      }
      case 212: {
        // Number 212 is item_gift. Its tag "layout/item_gift_0" cannot be confused with
        // "layout/item_gift1_0" at 213, since the strings differ before the suffix.
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 213: {
        // ItemGift1BindingImpl is built only for number 213. The table places item_gift1 after
        // item_gift and before item_gift_detail_code in character order.
        if ("layout/item_gift1_0".equals(tag)) {
          return new ItemGift1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift1 is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_gift_detail_code_0".equals(tag)) {
          return new ItemGiftDetailCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_detail_code is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_head_frame_dress_0".equals(tag)) {
          return new ItemHeadFrameDressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_frame_dress is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_home_express_0".equals(tag)) {
          return new ItemHomeExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_express is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case 218: {
        // For 218, (218 - 1) / 50 = 4.34, truncated to 4. item_img has one of the shortest tags,
        // "layout/item_img_0", and is matched exactly like the longer ones.
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_import_game_welfare_content_0".equals(tag)) {
          return new ItemImportGameWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_import_game_welfare_content is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_interactive_0".equals(tag)) {
          return new ItemInteractiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_interactive_new_0".equals(tag)) {
          return new ItemInteractiveNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive_new is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_label_normal_0".equals(tag)) {
          return new ItemLabelNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_normal is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_medal_0".equals(tag)) {
          return new ItemMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_member_title_0".equals(tag)) {
          return new ItemMemberTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_title is invalid. Received: " + tag);
      }
      case 225: {
        // Number 225 is item_message, followed by four item_message_ layouts up to 229. Each has
        // its own case, so a tag is accepted by one case at most.
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_message_assistant_0".equals(tag)) {
          return new ItemMessageAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_assistant is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_message_replay_0".equals(tag)) {
          return new ItemMessageReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_replay is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return new ItemMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_money_card_purchase_price_0".equals(tag)) {
          return new ItemMoneyCardPurchasePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_purchase_price is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_money_card_sign_in_0".equals(tag)) {
          return new ItemMoneyCardSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_sign_in is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_mute_time_0".equals(tag)) {
          return new ItemMuteTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mute_time is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_my_circle_0".equals(tag)) {
          return new ItemMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_circle is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_my_follow_games_0".equals(tag)) {
          return new ItemMyFollowGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_games is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_my_following_member_0".equals(tag)) {
          return new ItemMyFollowingMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_following_member is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return new ItemMyGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_my_game_top_merge_0".equals(tag)) {
          return new ItemMyGameTopMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_top_merge is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_my_gift_0".equals(tag)) {
          return new ItemMyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_my_module_0".equals(tag)) {
          return new ItemMyModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_module is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_my_option_0".equals(tag)) {
          return new ItemMyOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_option is invalid. Received: " + tag);
      }
      case 241: {
        // Round trip for 241: getLayoutId("layout/item_myvoucher_0") gives
        // R.layout.item_myvoucher. The table turns it into 241, and 240 / 50 = 4.8 truncates to 4,
        // which leads here.
        if ("layout/item_myvoucher_0".equals(tag)) {
          return new ItemMyvoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_new_fan_0".equals(tag)) {
          return new ItemNewFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fan is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_new_game_card_0".equals(tag)) {
          return new ItemNewGameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_card is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_new_game_sub_card_0".equals(tag)) {
          return new ItemNewGameSubCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_sub_card is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_new_game_video_sub_card_0".equals(tag)) {
          return new ItemNewGameVideoSubCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_video_sub_card is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_new_select_class_layout_0".equals(tag)) {
          return new ItemNewSelectClassLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_select_class_layout is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_new_user_gift_0".equals(tag)) {
          return new ItemNewUserGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_gift is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_nim_active_member_0".equals(tag)) {
          return new ItemNimActiveMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_active_member is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_nim_question_0".equals(tag)) {
          return new ItemNimQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_question is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_nim_tab_tip_0".equals(tag)) {
          // Number 250 is the top of block 4. Number 251 belongs to createItemBinding through (251
          // - 1) / 50 = 5.
          return new ItemNimTabTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_tab_tip is invalid. Received: " + tag);
      }
    }
    // Returns null when no case matched. Through getDataBinder, 201 to 250 always find a case
    // here.
    return null;
  }


  /**
   * Maps generated layout ids to their binding classes. Each case ties three things together: the
   * integer id, the tag string expected on the view, and the binding class to build. All three must
   * change together. An id routed to the wrong class would build a binding over a view tree it was
   * not made for.
   */
  // Creates the binding for layout ids 151 to 200 once the view's tag matches the layout.
  public final ViewDataBinding createBinding151To200(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Reached through block 3: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.98, truncated to 3. For
    // example, item_dzhf is 187, and 186 / 50 = 3.72 leads here.
    switch(internalId) {
          case  151: {
            // Case 151 is item_account_select, the first item_ layout in the table. Its resource
            // id maps to 151, and its tag maps back to the same resource id.
            if ("layout/item_account_select_0".equals(tag)) {
              return new ItemAccountSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
          }
          case  152: {
            if ("layout/item_advert_0".equals(tag)) {
              return new ItemAdvertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/item_article_comment_img_0".equals(tag)) {
              return new ItemArticleCommentImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_comment_img is invalid. Received: " + tag);
          }
          case  154: {
            // Number 153 is item_article_comment_img and 154 is item_article_img. Their tags
            // differ in the middle, and equals compares the whole string, so each view reaches one
            // constructor.
            if ("layout/item_article_img_0".equals(tag)) {
              return new ItemArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/item_chart_bubble_dress_0".equals(tag)) {
              return new ItemChartBubbleDressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/item_chat_activity_0".equals(tag)) {
              return new ItemChatActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/item_chat_activity_red_packet_0".equals(tag)) {
              return new ItemChatActivityRedPacketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_activity_red_packet is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/item_chat_community_top_0".equals(tag)) {
              return new ItemChatCommunityTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_community_top is invalid. Received: " + tag);
          }
          case  159: {
            // Number 159 is item_class_layout and 160 is item_class_layout_top. The shorter tag is
            // a prefix of the longer name but not of the longer tag, because "_0" follows
            // directly.
            if ("layout/item_class_layout_0".equals(tag)) {
              return new ItemClassLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
          }
          case  160: {
            // For 160, (160 - 1) / 50 = 3.18, truncated to 3. ItemClassLayoutTopBindingImpl is
            // returned only for "layout/item_class_layout_top_0".
            if ("layout/item_class_layout_top_0".equals(tag)) {
              return new ItemClassLayoutTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
          }
          case  161: {
            // Number 161 is item_class_selected_layout, placed after item_class_layout_top and
            // before the item_classify names, following character order.
            if ("layout/item_class_selected_layout_0".equals(tag)) {
              return new ItemClassSelectedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/item_classify_nav_card_content_layout_0".equals(tag)) {
              return new ItemClassifyNavCardContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_content_layout is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/item_classify_nav_card_layout_0".equals(tag)) {
              return new ItemClassifyNavCardLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_nav_card_layout is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/item_classify_tag_0".equals(tag)) {
              return new ItemClassifyTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/item_classify_tag_title_0".equals(tag)) {
              return new ItemClassifyTagTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_title is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/item_cloud_devices_indicator_0".equals(tag)) {
              return new ItemCloudDevicesIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_devices_indicator is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/item_cloud_game_0".equals(tag)) {
              return new ItemZennoRioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_game is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/item_cloud_on_hook_0".equals(tag)) {
              return new ItemCloudOnHookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_on_hook is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/item_cloud_search_game_0".equals(tag)) {
              return new ItemCloudSearchGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cloud_search_game is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/item_comment_add_img_0".equals(tag)) {
              return new ItemCommentAddImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/item_common_share_0".equals(tag)) {
              return new ItemCommonShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/item_community_article_0".equals(tag)) {
              return new ItemCommunityArticleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/item_community_article_img_0".equals(tag)) {
              return new ItemCommunityArticleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_img is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/item_community_article_vote_0".equals(tag)) {
              return new ItemCommunityArticleVoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_article_vote is invalid. Received: " + tag);
          }
          case  175: {
            if ("layout/item_community_banner_0".equals(tag)) {
              return new ItemCommunityBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/item_community_banner_indicator_0".equals(tag)) {
              return new ItemCommunityBannerIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_banner_indicator is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/item_community_circle_0".equals(tag)) {
              return new ItemCommunityCircleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_circle is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/item_community_detail_content_pic_0".equals(tag)) {
              return new ItemCommunityDetailContentPicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_detail_content_pic is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/item_community_nim_0".equals(tag)) {
              return new ItemCommunityNimBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/item_community_notice_0".equals(tag)) {
              return new ItemCommunityNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_notice is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/item_custom_nim_common_0".equals(tag)) {
              return new ItemCustomNimCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/item_custom_nim_link_msg_0".equals(tag)) {
              return new ItemCustomNimLinkMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/item_custom_rich_text_msg_0".equals(tag)) {
              return new ItemCustomRichTextMsgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/item_custom_wiki_individual_0".equals(tag)) {
              return new ItemCustomWikiIndividualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_wiki_individual is invalid. Received: " + tag);
          }
          case  185: {
            // Number 185 is item_discount_label and 186 is item_discount_label_protect. Each
            // binding class is chosen only by its own full tag.
            if ("layout/item_discount_label_0".equals(tag)) {
              return new ItemDiscountLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discount_label is invalid. Received: " + tag);
          }
          case  186: {
            // For 186, (186 - 1) / 50 = 3.7, truncated to 3. The tag
            // "layout/item_discount_label_protect_0" is the LayoutIdLookup key for the same
            // resource.
            if ("layout/item_discount_label_protect_0".equals(tag)) {
              return new ItemDiscountLabelProtectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discount_label_protect is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/item_dzhf_0".equals(tag)) {
              return new ItemDzhfBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/item_edit_daily_img_add_0".equals(tag)) {
              return new ItemEditDailyImgAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_add is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/item_edit_daily_img_img_0".equals(tag)) {
              return new ItemEditDailyImgImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/item_emoji_common_0".equals(tag)) {
              return new ItemEmojiCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/item_emoji_list_manger_0".equals(tag)) {
              return new ItemEmojiListMangerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/item_enter_group_tip_0".equals(tag)) {
              return new ItemEnterGroupTipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_enter_group_tip is invalid. Received: " + tag);
          }
          case  193: {
            if ("layout/item_expend_more_0".equals(tag)) {
              return new ItemExpendMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_expend_more is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/item_focus_game_0".equals(tag)) {
              return new ItemFocusGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/item_game_accont_0".equals(tag)) {
              return new ItemGameAccontBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/item_game_comment_img_0".equals(tag)) {
              return new ItemGameCommentImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_comment_img is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/item_game_community_content_0".equals(tag)) {
              return new ItemGameCommunityContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_community_content is invalid. Received: " + tag);
          }
          case  198: {
            if ("layout/item_game_info_new_banner_video_0".equals(tag)) {
              return new ItemGameInfoNewBannerVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_info_new_banner_video is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/item_game_recommend_tag_0".equals(tag)) {
              return new ItemGameRecommendTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_recommend_tag is invalid. Received: " + tag);
          }
          case  200: {
            // Number 200 is the top of block 3. Number 201 goes to createLayoutBinding2 through
            // (201 - 1) / 50 = 4.
            if ("layout/item_game_reserve_0".equals(tag)) {
              return new ItemGameReserveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_reserve is invalid. Received: " + tag);
          }
    }
    // Returns null when the switch finds no case. Through getDataBinder this does not occur for
    // 151 to 200.
    return null;
  }


  /**
   * Dense number of gamers_circle_title_layout, equal to its value in INTERNAL_LAYOUT_ID_LOOKUP.
   * It is used only as a case label in the View[] getDataBinder. The single-view path for the same
   * layout uses the literal 146 in createBinding101To150, so a renumbering must change both.
   */
  private static final int LAYOUT_GAMERSCIRCLETITLELAYOUT = 146;

  /**
   * Dense number of item_recommend_game_list_game, used in the View[] getDataBinder.
   * createItemBinding uses the literal 285 for the same layout.
   */
  private static final int LAYOUT_ITEMRECOMMENDGAMELISTGAME = 285;

  /**
   * Dense number of layout_cancel_ok, used in the View[] getDataBinder. createItemLayoutBinding
   * uses the literal 329 for the same layout.
   */
  private static final int LAYOUT_LAYOUTCANCELOK = 329;

  /**
   * Dense number of layout_game_info_bottom_recomm, used in the View[] getDataBinder.
   * createItemLayoutBinding uses the literal 344 for it.
   */
  private static final int LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM = 344;

  /**
   * Dense number of layout_game_info_online_welfare, used in the View[] getDataBinder.
   * createLayoutBinding uses the literal 352 for it.
   */
  private static final int LAYOUT_LAYOUTGAMEINFOONLINEWELFARE = 352;

  /**
   * LAYOUT_NIMCHARTTITLE through LAYOUT_VIEWNIMQUESTION are the consecutive numbers 401 to 445,
   * one per layout in block 8, and bindSingleView uses them as case labels. A case label must be a
   * compile-time constant, which a static final int with a literal initializer is. Each value must
   * equal the table's number for the same layout.
   */
  private static final int LAYOUT_NIMCHARTTITLE = 401;

  private static final int LAYOUT_NIMCHARTTOP = 402;

  /**
   * nim_emoji_img_item at 403 is the only layout in block 8 whose constant is used both in
   * bindSingleView and in the View[] getDataBinder.
   */
  private static final int LAYOUT_NIMEMOJIIMGITEM = 403;

  private static final int LAYOUT_NIMFETCHMOREITEM = 404;

  private static final int LAYOUT_NIMGONEITEM = 405;

  private static final int LAYOUT_NIMGROUPITEM = 406;

  /**
   * nim_img_item at 407 is also handled by both getDataBinder overloads, through bindSingleView
   * for one root and the View[] switch for several.
   */
  private static final int LAYOUT_NIMIMGITEM = 407;

  private static final int LAYOUT_NIMITEMEMOJI = 408;

  private static final int LAYOUT_NIMITEMGROUP = 409;

  private static final int LAYOUT_NIMITEMGROUPMEMBER = 410;

  private static final int LAYOUT_NIMITEMGROUPNOTICE = 411;

  private static final int LAYOUT_NIMITEMKIT = 412;

  private static final int LAYOUT_NIMITEMOPERATOR = 413;

  private static final int LAYOUT_NIMITEMREPLYADDEMOJI = 414;

  private static final int LAYOUT_NIMITEMREPLYEMOJI = 415;

  private static final int LAYOUT_NIMITEMREPLYLOADEMOJI = 416;

  private static final int LAYOUT_NIMITEMREPORTTYPE = 417;

  private static final int LAYOUT_NIMITEMTOPICREPLYMESSAGE = 418;

  private static final int LAYOUT_NIMITEMUSERINFOLEFT = 419;

  private static final int LAYOUT_NIMITEMUSERINFORIGHT = 420;

  private static final int LAYOUT_NIMITEMVOTEOPTION = 421;

  /**
   * nim_link_item at 422 is the third block-8 layout that the View[] overload also handles.
   */
  private static final int LAYOUT_NIMLINKITEM = 422;

  private static final int LAYOUT_NIMNOTIFICATIONITEM = 423;

  private static final int LAYOUT_NIMPOPMOREOPERATOR = 424;

  /**
   * Number 425 is nim_setting_member_item, the last of the nim_ names. Number 426 starts the
   * personal_, pop_ and later names.
   */
  private static final int LAYOUT_NIMSETTINGMEMBERITEM = 425;

  private static final int LAYOUT_PERSONALCENTERTOPBAR = 426;

  private static final int LAYOUT_POPARTICLETYPELIST = 427;

  private static final int LAYOUT_POPDOWNTIP = 428;

  private static final int LAYOUT_POPSIGNINPAYMENT = 429;

  private static final int LAYOUT_POPSTATUSSELECTOPTION = 430;

  private static final int LAYOUT_QUALITYGAMEALBELLAYOUT = 431;

  private static final int LAYOUT_REDENVELOPEMSGITEM = 432;

  private static final int LAYOUT_REDENVELOPETOPNOTIFICATION = 433;

  private static final int LAYOUT_SEARCHLAYOUT = 434;

  private static final int LAYOUT_SORTITEMCOMMONLAYOUT = 435;

  private static final int LAYOUT_TABSUBJECTLABELLAYOUT = 436;

  private static final int LAYOUT_TAGHOTCOMMUNITY = 437;

  private static final int LAYOUT_TBBITEM = 438;

  private static final int LAYOUT_TOPICFULLMESSAGEHEADER = 439;

  private static final int LAYOUT_TOPICMESSAGEHEADER = 440;

  private static final int LAYOUT_VIDEOPREPARECARDBG = 441;

  private static final int LAYOUT_VIEWCHATQUESTIONGUIDE = 442;

  private static final int LAYOUT_VIEWCLOUDHOOKLOADING = 443;

  private static final int LAYOUT_VIEWCOMMUNITYDETAILREFRESHHEADER = 444;

  /**
   * Number 445 is the largest dense number: (445 - 1) / 50 = 8.88, truncated to 8, routes it to
   * bindSingleView.
   */
  private static final int LAYOUT_VIEWNIMQUESTION = 445;

  // Creates the binding for a single-root layout from its localized id once the root tag is known.
  public final ViewDataBinding bindSingleView(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Reached through block 8, numbers 401 to 445: (401 - 1) / 50 = 8 and (445 - 1) / 50 = 8.88,
      // truncated to 8. The case labels are the LAYOUT_ constants, not literals, so they show the
      // layout names while keeping the same numeric rule as the other methods.
      switch(localizedLayoutId) {
        case  LAYOUT_NIMCHARTTITLE: {
          // LAYOUT_NIMCHARTTITLE is 401, the table value for R.layout.nim_chart_title. A root
          // tagged "layout/nim_chart_title_0" gets NimChartTitleBindingImpl, and any other tag
          // throws.
          if ("layout/nim_chart_title_0".equals(tag)) {
            return new NimChartTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMCHARTTOP: {
          if ("layout/nim_chart_top_0".equals(tag)) {
            return new NimChartTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJIIMGITEM: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            // Number 403 belongs to a binding class whose constructor takes an array of roots,
            // shared with the View[] overload. A single root is wrapped in a one-element array
            // here.
            return new NimEmojiImgItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMFETCHMOREITEM: {
          if ("layout/nim_fetch_more_item_0".equals(tag)) {
            return new NimFetchMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMGONEITEM: {
          if ("layout/nim_gone_item_0".equals(tag)) {
            return new NimGoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMGROUPITEM: {
          if ("layout/nim_group_item_0".equals(tag)) {
            return new NimGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMIMGITEM: {
          if ("layout/nim_img_item_0".equals(tag)) {
            // Number 407 is the second array-based layout in this method. The wrapping makes a
            // one-root view go through the same constructor as the multi-root call.
            return new NimImgItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMEMOJI: {
          if ("layout/nim_item_emoji_0".equals(tag)) {
            return new NimItemEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUP: {
          if ("layout/nim_item_group_0".equals(tag)) {
            return new NimItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUPMEMBER: {
          if ("layout/nim_item_group_member_0".equals(tag)) {
            return new NimItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMGROUPNOTICE: {
          if ("layout/nim_item_group_notice_0".equals(tag)) {
            return new NimItemGroupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMKIT: {
          // For LAYOUT_NIMITEMKIT = 412, (412 - 1) / 50 = 8.22, truncated to 8. Only
          // "layout/nim_item_kit_0" is accepted.
          if ("layout/nim_item_kit_0".equals(tag)) {
            return new NimItemKitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMOPERATOR: {
          if ("layout/nim_item_operator_0".equals(tag)) {
            return new NimItemOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYADDEMOJI: {
          if ("layout/nim_item_reply_add_emoji_0".equals(tag)) {
            return new NimItemReplyAddEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYEMOJI: {
          if ("layout/nim_item_reply_emoji_0".equals(tag)) {
            return new NimItemReplyEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPLYLOADEMOJI: {
          if ("layout/nim_item_reply_load_emoji_0".equals(tag)) {
            return new NimItemReplyLoadEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_reply_load_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMREPORTTYPE: {
          if ("layout/nim_item_report_type_0".equals(tag)) {
            return new NimItemReportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_report_type is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMTOPICREPLYMESSAGE: {
          if ("layout/nim_item_topic_reply_message_0".equals(tag)) {
            return new NimItemTopicReplyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_topic_reply_message is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMUSERINFOLEFT: {
          if ("layout/nim_item_userinfo_left_0".equals(tag)) {
            // Number 419 is nim_item_userinfo_left and 420 is nim_item_userinfo_right. Their tags
            // differ only in the last word before "_0", and equals keeps them apart.
            return new NimItemUserinfoLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_userinfo_left is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMUSERINFORIGHT: {
          if ("layout/nim_item_userinfo_right_0".equals(tag)) {
            // NimItemUserinfoRightBindingImpl is built only for the "_right_0" tag. A left-side
            // view reaching this case would throw rather than be bound with the right-side class.
            return new NimItemUserinfoRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_userinfo_right is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMITEMVOTEOPTION: {
          if ("layout/nim_item_vote_option_0".equals(tag)) {
            return new NimItemVoteOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_item_vote_option is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMLINKITEM: {
          if ("layout/nim_link_item_0".equals(tag)) {
            // Number 422 is the third array-based layout here. The one-element array lets this
            // single-root call share the constructor with the View[] overload.
            return new NimLinkItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMNOTIFICATIONITEM: {
          if ("layout/nim_notification_item_0".equals(tag)) {
            return new NimNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMPOPMOREOPERATOR: {
          if ("layout/nim_pop_more_operator_0".equals(tag)) {
            return new NimPopMoreOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_pop_more_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMSETTINGMEMBERITEM: {
          if ("layout/nim_setting_member_item_0".equals(tag)) {
            return new NimSettingMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_setting_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCENTERTOPBAR: {
          if ("layout/personal_center_top_bar_0".equals(tag)) {
            return new PersonalCenterTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_center_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPARTICLETYPELIST: {
          if ("layout/pop_article_type_list_0".equals(tag)) {
            return new PopArticleTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_article_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOWNTIP: {
          if ("layout/pop_down_tip_0".equals(tag)) {
            return new PopDownTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_down_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSIGNINPAYMENT: {
          if ("layout/pop_sign_in_payment_0".equals(tag)) {
            return new PopSignInPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sign_in_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSTATUSSELECTOPTION: {
          if ("layout/pop_status_select_option_0".equals(tag)) {
            return new PopStatusSelectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_status_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYGAMEALBELLAYOUT: {
          if ("layout/quality_game_albel_layout_0".equals(tag)) {
            return new QualityGameAlbelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_game_albel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDENVELOPEMSGITEM: {
          if ("layout/red_envelope_msg_item_0".equals(tag)) {
            return new RedEnvelopeMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_envelope_msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDENVELOPETOPNOTIFICATION: {
          if ("layout/red_envelope_top_notification_0".equals(tag)) {
            return new RedEnvelopeTopNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_envelope_top_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLAYOUT: {
          if ("layout/search_layout_0".equals(tag)) {
            // Round trip for 434: getLayoutId("layout/search_layout_0") gives
            // R.layout.search_layout. The table turns it into 434, and 433 / 50 = 8.66 truncates
            // to 8, which leads here.
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTITEMCOMMONLAYOUT: {
          if ("layout/sort_item_common_layout_0".equals(tag)) {
            return new SortItemCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_item_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABSUBJECTLABELLAYOUT: {
          if ("layout/tab_subject_label_layout_0".equals(tag)) {
            return new TabSubjectLabelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_subject_label_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGHOTCOMMUNITY: {
          if ("layout/tag_hot_community_0".equals(tag)) {
            return new TagHotCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_hot_community is invalid. Received: " + tag);
        }
        case  LAYOUT_TBBITEM: {
          if ("layout/tbb_item_0".equals(tag)) {
            return new TbbItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tbb_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICFULLMESSAGEHEADER: {
          if ("layout/topic_full_message_header_0".equals(tag)) {
            return new TopicFullMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_full_message_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICMESSAGEHEADER: {
          if ("layout/topic_message_header_0".equals(tag)) {
            return new TopicMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_message_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPREPARECARDBG: {
          if ("layout/video_prepare_card_bg_0".equals(tag)) {
            return new VideoPrepareCardBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_prepare_card_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATQUESTIONGUIDE: {
          if ("layout/view_chat_question_guide_0".equals(tag)) {
            return new ViewChatQuestionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_question_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLOUDHOOKLOADING: {
          if ("layout/view_cloud_hook_loading_0".equals(tag)) {
            return new ViewCloudHookLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cloud_hook_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYDETAILREFRESHHEADER: {
          if ("layout/view_community_detail_refresh_header_0".equals(tag)) {
            return new ViewCommunityDetailRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_detail_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNIMQUESTION: {
          if ("layout/view_nim_question_0".equals(tag)) {
            // Case 445 is the last number in the table and the last case of the last block.
            return new ViewNimQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
        }
        // Returns null for any number without a case, including 446 to 450, which block 8 would
        // route here but which no layout has.
        default:
          return null;
      }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so the method returns null before the
    // lookup instead of failing on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-number conversion as the single-view overload. A resource id with no
    // entry gives 0 and skips the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other roots in the array reach the constructor
      // without any tag comparison here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, an untagged first root fails with a RuntimeException
      // before any layout is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the number directly, not on a block of 50, because only eight layouts are
      // handled here: 146, 285, 329, 344, 352, 403, 407 and 422. Any other number in the table,
      // such as 1, leaves the switch without a case and returns null, even though the single-view
      // overload would bind it.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMERSCIRCLETITLELAYOUT: {
          if ("layout/gamers_circle_title_layout_0".equals(tag)) {
            // The whole array is passed to the constructor, which is the same constructor the
            // single-view path reaches with a one-element array.
            return new GamersCircleTitleLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDGAMELISTGAME: {
          if ("layout/item_recommend_game_list_game_0".equals(tag)) {
            // Number 285: the first root must carry "layout/item_recommend_game_list_game_0".
            // Otherwise the method throws and names that layout.
            return new ItemRecommendGameListGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCELOK: {
          if ("layout/layout_cancel_ok_0".equals(tag)) {
            // Number 329: the same LayoutCancelOkBindingImpl constructor that
            // createItemLayoutBinding calls with one wrapped root receives all roots here.
            return new LayoutCancelOkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOBOTTOMRECOMM: {
          if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
            // Number 344: only the first root's tag decides acceptance. A matching first root lets
            // the whole array through.
            return new LayoutGameInfoBottomRecommBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOONLINEWELFARE: {
          if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
            // Number 352: mirrors case 352 in createLayoutBinding, which wraps a single root for
            // the same constructor.
            return new LayoutGameInfoOnlineWelfareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJIIMGITEM: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            // Number 403: mirrors the bindSingleView case for nim_emoji_img_item, which uses the
            // same constant.
            return new NimEmojiImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMIMGITEM: {
          if ("layout/nim_img_item_0".equals(tag)) {
            // Number 407: nim_img_item bindings receive the full array here and a one-element
            // array from bindSingleView.
            return new NimImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMLINKITEM: {
          if ("layout/nim_link_item_0".equals(tag)) {
            // Number 422: last of the eight array-based layouts. A number not listed in this
            // switch falls out to the null below.
            return new NimLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
      }
    }
    // Null covers three situations: a resource id absent from the table, and a table entry that is
    // not one of the eight array-based layouts. A null or empty array returns null earlier.
    return null;
  }

  /**
   * Maps data binding layout tags to layout resource ids. The ids come from the R class of the
   * com.welvezo.youxiaofugdtyz01 package, not from this class's own package. Every R.layout field named
   * below must exist there, or the class does not compile.
   */

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  public static class LayoutIdLookup {
    /**
     * One entry for each number in INTERNAL_LAYOUT_ID_LOOKUP, 445 in all. The constructor argument
     * is only an initial capacity, and HashMap grows as needed while the static block fills it.
     * The block runs when LayoutIdLookup is first used, which within this class happens in
     * getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(445);

    static {
      // Each key is a tag string exactly as the create methods expect it, and each value is the
      // resource id from the R class. getLayoutId("layout/a_sdk_at_tips_pull_0") therefore returns
      // R.layout.a_sdk_at_tips_pull.
      layoutIdsByTag.put("layout/a_sdk_at_tips_pull_0", R.layout.a_sdk_at_tips_pull);
      layoutIdsByTag.put("layout/act_cloud_on_hook_0", R.layout.act_cloud_on_hook);
      layoutIdsByTag.put("layout/act_coupon_list_0", R.layout.act_coupon_list);
      layoutIdsByTag.put("layout/act_edit_post_0", R.layout.act_edit_post);
      layoutIdsByTag.put("layout/act_emoji_collect_manager_0", R.layout.act_emoji_collect_manager);
      layoutIdsByTag.put("layout/act_emoji_detail_0", R.layout.act_emoji_detail);
      layoutIdsByTag.put("layout/act_full_advertising_0", R.layout.act_full_advertising);
      layoutIdsByTag.put("layout/act_game_info_tag_0", R.layout.act_game_info_tag);
      layoutIdsByTag.put("layout/act_game_rank_info_tag_0", R.layout.act_game_rank_info_tag);
      layoutIdsByTag.put("layout/act_group_games_0", R.layout.act_group_games);
      layoutIdsByTag.put("layout/act_group_nick_setting_0", R.layout.act_group_nick_setting);
      layoutIdsByTag.put("layout/act_message_replay_0", R.layout.act_message_replay);
      layoutIdsByTag.put("layout/act_my_group_0", R.layout.act_my_group);
      layoutIdsByTag.put("layout/act_nim_chart_community_0", R.layout.act_nim_chart_community);
      layoutIdsByTag.put("layout/act_nim_chart_room_0", R.layout.act_nim_chart_room);
      layoutIdsByTag.put("layout/act_nim_chart_room_v2_0", R.layout.act_nim_chart_room_v2);
      layoutIdsByTag.put("layout/act_topic_parent_0", R.layout.act_topic_parent);
      // Keys "layout/act_topic_parent_0" and "layout/act_topic_parent2_0" are distinct strings, so
      // both entries coexist. A duplicate key would keep only the last value put.
      layoutIdsByTag.put("layout/act_topic_parent2_0", R.layout.act_topic_parent2);
      layoutIdsByTag.put("layout/act_vote_0", R.layout.act_vote);
      layoutIdsByTag.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      layoutIdsByTag.put("layout/activity_classify_0", R.layout.activity_classify);
      layoutIdsByTag.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
      layoutIdsByTag.put("layout/activity_community_topic_search_0", R.layout.activity_community_topic_search);
      layoutIdsByTag.put("layout/activity_dzhf_0", R.layout.activity_dzhf);
      layoutIdsByTag.put("layout/activity_gamers_circle_0", R.layout.activity_gamers_circle);
      layoutIdsByTag.put("layout/activity_join_rebate_info_0", R.layout.activity_join_rebate_info);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_message_0", R.layout.activity_message);
      layoutIdsByTag.put("layout/activity_message_assistant_0", R.layout.activity_message_assistant);
      layoutIdsByTag.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIdsByTag.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutIdsByTag.put("layout/activity_message_interactive_0", R.layout.activity_message_interactive);
      layoutIdsByTag.put("layout/activity_message_official_0", R.layout.activity_message_official);
      layoutIdsByTag.put("layout/activity_message_setting_0", R.layout.activity_message_setting);
      layoutIdsByTag.put("layout/activity_new_open_ser_0", R.layout.activity_new_open_ser);
      layoutIdsByTag.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      layoutIdsByTag.put("layout/activity_red_envelope_details_0", R.layout.activity_red_envelope_details);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_setting_server_notfy_0", R.layout.activity_setting_server_notfy);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      layoutIdsByTag.put("layout/activity_wechat_web_pay_0", R.layout.activity_wechat_web_pay);
      layoutIdsByTag.put("layout/common_red_envelope_layout_0", R.layout.common_red_envelope_layout);
      layoutIdsByTag.put("layout/community_reply_bottom_button_layout_0", R.layout.community_reply_bottom_button_layout);
      layoutIdsByTag.put("layout/dialog_account_switch_0", R.layout.dialog_account_switch);
      layoutIdsByTag.put("layout/dialog_act_launch_game_0", R.layout.dialog_act_launch_game);
      layoutIdsByTag.put("layout/dialog_bottomhead_0", R.layout.dialog_bottomhead);
      layoutIdsByTag.put("layout/dialog_chat_activity_0", R.layout.dialog_chat_activity);
      layoutIdsByTag.put("layout/dialog_chat_slide_gude_layout_0", R.layout.dialog_chat_slide_gude_layout);
      layoutIdsByTag.put("layout/dialog_choice_mode_picker_0", R.layout.dialog_choice_mode_picker);
      layoutIdsByTag.put("layout/dialog_cloud_on_hook_game_list_0", R.layout.dialog_cloud_on_hook_game_list);
      layoutIdsByTag.put("layout/dialog_cloud_welfare_time_0", R.layout.dialog_cloud_welfare_time);
      layoutIdsByTag.put("layout/dialog_comment_0", R.layout.dialog_comment);
      layoutIdsByTag.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      layoutIdsByTag.put("layout/dialog_common_share_0", R.layout.dialog_common_share);
      layoutIdsByTag.put("layout/dialog_common_tip_know_0", R.layout.dialog_common_tip_know);
      layoutIdsByTag.put("layout/dialog_community_notice_0", R.layout.dialog_community_notice);
      layoutIdsByTag.put("layout/dialog_complete_new_user_task_0", R.layout.dialog_complete_new_user_task);
      layoutIdsByTag.put("layout/dialog_fullscreen_video_0", R.layout.dialog_fullscreen_video);
      layoutIdsByTag.put("layout/dialog_game_info_old_online_welfare_0", R.layout.dialog_game_info_old_online_welfare);
      layoutIdsByTag.put("layout/dialog_game_info_open_service_0", R.layout.dialog_game_info_open_service);
      layoutIdsByTag.put("layout/dialog_game_introduct_0", R.layout.dialog_game_introduct);
      layoutIdsByTag.put("layout/dialog_get_new_user_gift_0", R.layout.dialog_get_new_user_gift);
      layoutIdsByTag.put("layout/dialog_launch_game_0", R.layout.dialog_launch_game);
      layoutIdsByTag.put("layout/dialog_logout_confirm_0", R.layout.dialog_logout_confirm);
      layoutIdsByTag.put("layout/dialog_member_title_card_0", R.layout.dialog_member_title_card);
      layoutIdsByTag.put("layout/dialog_not_join_game_0", R.layout.dialog_not_join_game);
      layoutIdsByTag.put("layout/dialog_one_key_auth_0", R.layout.dialog_one_key_auth);
      layoutIdsByTag.put("layout/dialog_open_permission_tip_0", R.layout.dialog_open_permission_tip);
      layoutIdsByTag.put("layout/dialog_open_red_packet_0", R.layout.dialog_open_red_packet);
      layoutIdsByTag.put("layout/dialog_permission_audio_setting_0", R.layout.dialog_permission_audio_setting);
      layoutIdsByTag.put("layout/dialog_permission_auth_0", R.layout.dialog_permission_auth);
      layoutIdsByTag.put("layout/dialog_playing_h5_game_0", R.layout.dialog_playing_h5_game);
      layoutIdsByTag.put("layout/dialog_price_protect_rules_0", R.layout.dialog_price_protect_rules);
      layoutIdsByTag.put("layout/dialog_protocol_update_0", R.layout.dialog_protocol_update);
      layoutIdsByTag.put("layout/dialog_question_0", R.layout.dialog_question);
      layoutIdsByTag.put("layout/dialog_recharge_gift_0", R.layout.dialog_recharge_gift);
      layoutIdsByTag.put("layout/dialog_req_permission_0", R.layout.dialog_req_permission);
      layoutIdsByTag.put("layout/dialog_reserve_bind_tip_0", R.layout.dialog_reserve_bind_tip);
      layoutIdsByTag.put("layout/dialog_reserve_game_tip_0", R.layout.dialog_reserve_game_tip);
      layoutIdsByTag.put("layout/dialog_result_648_gift_0", R.layout.dialog_result_648_gift);
      layoutIdsByTag.put("layout/dialog_result_red_packet_0", R.layout.dialog_result_red_packet);
      layoutIdsByTag.put("layout/dialog_sdk_back_0", R.layout.dialog_sdk_back);
      layoutIdsByTag.put("layout/dialog_select_account_0", R.layout.dialog_select_account);
      layoutIdsByTag.put("layout/dialog_select_role_0", R.layout.dialog_select_role);
      layoutIdsByTag.put("layout/dialog_set_bubble_0", R.layout.dialog_set_bubble);
      layoutIdsByTag.put("layout/dialog_set_frame_0", R.layout.dialog_set_frame);
      layoutIdsByTag.put("layout/dialog_set_signature_0", R.layout.dialog_set_signature);
      layoutIdsByTag.put("layout/dialog_shape_to_group_0", R.layout.dialog_shape_to_group);
      layoutIdsByTag.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
      layoutIdsByTag.put("layout/dialog_share_group_0", R.layout.dialog_share_group);
      layoutIdsByTag.put("layout/dialog_share_group_status_0", R.layout.dialog_share_group_status);
      layoutIdsByTag.put("layout/dialog_single_title_0", R.layout.dialog_single_title);
      layoutIdsByTag.put("layout/dialog_small_game_gift_code_0", R.layout.dialog_small_game_gift_code);
      layoutIdsByTag.put("layout/dialog_splash_0", R.layout.dialog_splash);
      layoutIdsByTag.put("layout/dialog_tip_enter_small_game_0", R.layout.dialog_tip_enter_small_game);
      layoutIdsByTag.put("layout/dialog_tip_permission_setting_0", R.layout.dialog_tip_permission_setting);
      layoutIdsByTag.put("layout/dialog_un_support_game_0", R.layout.dialog_un_support_game);
      layoutIdsByTag.put("layout/dialog_vote_date_picker_0", R.layout.dialog_vote_date_picker);
      layoutIdsByTag.put("layout/emoji_sys_model_item_0", R.layout.emoji_sys_model_item);
      layoutIdsByTag.put("layout/f_showpre_0", R.layout.f_showpre);
      layoutIdsByTag.put("layout/float_down_view_0", R.layout.float_down_view);
      layoutIdsByTag.put("layout/float_small_game_0", R.layout.float_small_game);
      layoutIdsByTag.put("layout/float_view_online_game_0", R.layout.float_view_online_game);
      layoutIdsByTag.put("layout/float_web_game_entrance_0", R.layout.float_web_game_entrance);
      layoutIdsByTag.put("layout/fragment_choice_game_0", R.layout.fragment_choice_game);
      layoutIdsByTag.put("layout/fragment_choiceness_item_0", R.layout.fragment_choiceness_item);
      layoutIdsByTag.put("layout/fragment_classify_tag_0", R.layout.fragment_classify_tag);
      layoutIdsByTag.put("layout/fragment_community_article_0", R.layout.fragment_community_article);
      layoutIdsByTag.put("layout/fragment_community_circle_0", R.layout.fragment_community_circle);
      layoutIdsByTag.put("layout/fragment_community_detail_0", R.layout.fragment_community_detail);
      layoutIdsByTag.put("layout/fragment_community_detail_content_0", R.layout.fragment_community_detail_content);
      layoutIdsByTag.put("layout/fragment_community_main_0", R.layout.fragment_community_main);
      layoutIdsByTag.put("layout/fragment_daily_post_0", R.layout.fragment_daily_post);
      layoutIdsByTag.put("layout/fragment_game_info_0", R.layout.fragment_game_info);
      layoutIdsByTag.put("layout/fragment_game_reserve_0", R.layout.fragment_game_reserve);
      layoutIdsByTag.put("layout/fragment_gift_detail_0", R.layout.fragment_gift_detail);
      layoutIdsByTag.put("layout/fragment_gift_list_0", R.layout.fragment_gift_list);
      layoutIdsByTag.put("layout/fragment_home_4_0", R.layout.fragment_home_4);
      layoutIdsByTag.put("layout/fragment_logout_apply_0", R.layout.fragment_logout_apply);
      layoutIdsByTag.put("layout/fragment_logout_confirm_0", R.layout.fragment_logout_confirm);
      layoutIdsByTag.put("layout/fragment_logout_result_0", R.layout.fragment_logout_result);
      layoutIdsByTag.put("layout/fragment_money_card_0", R.layout.fragment_money_card);
      layoutIdsByTag.put("layout/fragment_my_2_0", R.layout.fragment_my_2);
      layoutIdsByTag.put("layout/fragment_new_fan_0", R.layout.fragment_new_fan);
      layoutIdsByTag.put("layout/fragment_personal_files_0", R.layout.fragment_personal_files);
      layoutIdsByTag.put("layout/fragment_recommend_main_0", R.layout.fragment_recommend_main);
      layoutIdsByTag.put("layout/fragment_start_vip_0", R.layout.fragment_start_vip);
      layoutIdsByTag.put("layout/fragment_strategy_post_0", R.layout.fragment_strategy_post);
      layoutIdsByTag.put("layout/fragment_topic_0", R.layout.fragment_topic);
      layoutIdsByTag.put("layout/fragment_topic_full_0", R.layout.fragment_topic_full);
      layoutIdsByTag.put("layout/game_info_comment_img_0", R.layout.game_info_comment_img);
      layoutIdsByTag.put("layout/game_info_rank_tag_game_item_0", R.layout.game_info_rank_tag_game_item);
      layoutIdsByTag.put("layout/game_info_tag_game_item_0", R.layout.game_info_tag_game_item);
      layoutIdsByTag.put("layout/gameinfo_advertisement_0", R.layout.gameinfo_advertisement);
      layoutIdsByTag.put("layout/gameinfo_comment_0", R.layout.gameinfo_comment);
      layoutIdsByTag.put("layout/gameinfo_info_v2_0", R.layout.gameinfo_info_v2);
      layoutIdsByTag.put("layout/gameinfo_item_0", R.layout.gameinfo_item);
      layoutIdsByTag.put("layout/gameinfo_item_score_0", R.layout.gameinfo_item_score);
      layoutIdsByTag.put("layout/gameinfo_item_score_game_label_0", R.layout.gameinfo_item_score_game_label);
      layoutIdsByTag.put("layout/gameinfo_item_transfer_0", R.layout.gameinfo_item_transfer);
      layoutIdsByTag.put("layout/gameinfo_sublayout_0", R.layout.gameinfo_sublayout);
      layoutIdsByTag.put("layout/gameinfo_sublayout_v2_0", R.layout.gameinfo_sublayout_v2);
      layoutIdsByTag.put("layout/gameinfo_top_bar_v2_0", R.layout.gameinfo_top_bar_v2);
      layoutIdsByTag.put("layout/gamers_circle_title_layout_0", R.layout.gamers_circle_title_layout);
      layoutIdsByTag.put("layout/include_nim_login_0", R.layout.include_nim_login);
      layoutIdsByTag.put("layout/include_red_envelope_coin_0", R.layout.include_red_envelope_coin);
      layoutIdsByTag.put("layout/include_red_envelope_score_0", R.layout.include_red_envelope_score);
      layoutIdsByTag.put("layout/include_red_envelope_voucher_0", R.layout.include_red_envelope_voucher);
      layoutIdsByTag.put("layout/item_account_select_0", R.layout.item_account_select);
      layoutIdsByTag.put("layout/item_advert_0", R.layout.item_advert);
      layoutIdsByTag.put("layout/item_article_comment_img_0", R.layout.item_article_comment_img);
      layoutIdsByTag.put("layout/item_article_img_0", R.layout.item_article_img);
      layoutIdsByTag.put("layout/item_chart_bubble_dress_0", R.layout.item_chart_bubble_dress);
      layoutIdsByTag.put("layout/item_chat_activity_0", R.layout.item_chat_activity);
      layoutIdsByTag.put("layout/item_chat_activity_red_packet_0", R.layout.item_chat_activity_red_packet);
      layoutIdsByTag.put("layout/item_chat_community_top_0", R.layout.item_chat_community_top);
      layoutIdsByTag.put("layout/item_class_layout_0", R.layout.item_class_layout);
      layoutIdsByTag.put("layout/item_class_layout_top_0", R.layout.item_class_layout_top);
      layoutIdsByTag.put("layout/item_class_selected_layout_0", R.layout.item_class_selected_layout);
      layoutIdsByTag.put("layout/item_classify_nav_card_content_layout_0", R.layout.item_classify_nav_card_content_layout);
      layoutIdsByTag.put("layout/item_classify_nav_card_layout_0", R.layout.item_classify_nav_card_layout);
      layoutIdsByTag.put("layout/item_classify_tag_0", R.layout.item_classify_tag);
      layoutIdsByTag.put("layout/item_classify_tag_title_0", R.layout.item_classify_tag_title);
      layoutIdsByTag.put("layout/item_cloud_devices_indicator_0", R.layout.item_cloud_devices_indicator);
      layoutIdsByTag.put("layout/item_cloud_game_0", R.layout.item_cloud_game);
      layoutIdsByTag.put("layout/item_cloud_on_hook_0", R.layout.item_cloud_on_hook);
      layoutIdsByTag.put("layout/item_cloud_search_game_0", R.layout.item_cloud_search_game);
      layoutIdsByTag.put("layout/item_comment_add_img_0", R.layout.item_comment_add_img);
      layoutIdsByTag.put("layout/item_common_share_0", R.layout.item_common_share);
      layoutIdsByTag.put("layout/item_community_article_0", R.layout.item_community_article);
      layoutIdsByTag.put("layout/item_community_article_img_0", R.layout.item_community_article_img);
      layoutIdsByTag.put("layout/item_community_article_vote_0", R.layout.item_community_article_vote);
      layoutIdsByTag.put("layout/item_community_banner_0", R.layout.item_community_banner);
      layoutIdsByTag.put("layout/item_community_banner_indicator_0", R.layout.item_community_banner_indicator);
      layoutIdsByTag.put("layout/item_community_circle_0", R.layout.item_community_circle);
      layoutIdsByTag.put("layout/item_community_detail_content_pic_0", R.layout.item_community_detail_content_pic);
      layoutIdsByTag.put("layout/item_community_nim_0", R.layout.item_community_nim);
      layoutIdsByTag.put("layout/item_community_notice_0", R.layout.item_community_notice);
      layoutIdsByTag.put("layout/item_custom_nim_common_0", R.layout.item_custom_nim_common);
      layoutIdsByTag.put("layout/item_custom_nim_link_msg_0", R.layout.item_custom_nim_link_msg);
      layoutIdsByTag.put("layout/item_custom_rich_text_msg_0", R.layout.item_custom_rich_text_msg);
      layoutIdsByTag.put("layout/item_custom_wiki_individual_0", R.layout.item_custom_wiki_individual);
      layoutIdsByTag.put("layout/item_discount_label_0", R.layout.item_discount_label);
      layoutIdsByTag.put("layout/item_discount_label_protect_0", R.layout.item_discount_label_protect);
      layoutIdsByTag.put("layout/item_dzhf_0", R.layout.item_dzhf);
      layoutIdsByTag.put("layout/item_edit_daily_img_add_0", R.layout.item_edit_daily_img_add);
      layoutIdsByTag.put("layout/item_edit_daily_img_img_0", R.layout.item_edit_daily_img_img);
      layoutIdsByTag.put("layout/item_emoji_common_0", R.layout.item_emoji_common);
      layoutIdsByTag.put("layout/item_emoji_list_manger_0", R.layout.item_emoji_list_manger);
      layoutIdsByTag.put("layout/item_enter_group_tip_0", R.layout.item_enter_group_tip);
      layoutIdsByTag.put("layout/item_expend_more_0", R.layout.item_expend_more);
      layoutIdsByTag.put("layout/item_focus_game_0", R.layout.item_focus_game);
      layoutIdsByTag.put("layout/item_game_accont_0", R.layout.item_game_accont);
      layoutIdsByTag.put("layout/item_game_comment_img_0", R.layout.item_game_comment_img);
      layoutIdsByTag.put("layout/item_game_community_content_0", R.layout.item_game_community_content);
      layoutIdsByTag.put("layout/item_game_info_new_banner_video_0", R.layout.item_game_info_new_banner_video);
      layoutIdsByTag.put("layout/item_game_recommend_tag_0", R.layout.item_game_recommend_tag);
      layoutIdsByTag.put("layout/item_game_reserve_0", R.layout.item_game_reserve);
      layoutIdsByTag.put("layout/item_game_reserve_title_0", R.layout.item_game_reserve_title);
      layoutIdsByTag.put("layout/item_game_server_0", R.layout.item_game_server);
      layoutIdsByTag.put("layout/item_game_server_content_0", R.layout.item_game_server_content);
      layoutIdsByTag.put("layout/item_game_tag_0", R.layout.item_game_tag);
      layoutIdsByTag.put("layout/item_game_topic_0", R.layout.item_game_topic);
      layoutIdsByTag.put("layout/item_game_topic_header_0", R.layout.item_game_topic_header);
      layoutIdsByTag.put("layout/item_game_topic_top_0", R.layout.item_game_topic_top);
      layoutIdsByTag.put("layout/item_game_welfare_content_0", R.layout.item_game_welfare_content);
      layoutIdsByTag.put("layout/item_game_welfare_title_0", R.layout.item_game_welfare_title);
      layoutIdsByTag.put("layout/item_gameinfo_comment_0", R.layout.item_gameinfo_comment);
      layoutIdsByTag.put("layout/item_gameinfo_replay_0", R.layout.item_gameinfo_replay);
      layoutIdsByTag.put("layout/item_gift_0", R.layout.item_gift);
      // "layout/item_gift1_0" maps to R.layout.item_gift1, separate from "layout/item_gift_0". The
      // two keys differ before the "_0" suffix.
      layoutIdsByTag.put("layout/item_gift1_0", R.layout.item_gift1);
      layoutIdsByTag.put("layout/item_gift_detail_code_0", R.layout.item_gift_detail_code);
      layoutIdsByTag.put("layout/item_head_frame_dress_0", R.layout.item_head_frame_dress);
      layoutIdsByTag.put("layout/item_home_express_0", R.layout.item_home_express);
      layoutIdsByTag.put("layout/item_hot_search_0", R.layout.item_hot_search);
      layoutIdsByTag.put("layout/item_img_0", R.layout.item_img);
      layoutIdsByTag.put("layout/item_import_game_welfare_content_0", R.layout.item_import_game_welfare_content);
      layoutIdsByTag.put("layout/item_interactive_0", R.layout.item_interactive);
      layoutIdsByTag.put("layout/item_interactive_new_0", R.layout.item_interactive_new);
      layoutIdsByTag.put("layout/item_label_normal_0", R.layout.item_label_normal);
      layoutIdsByTag.put("layout/item_medal_0", R.layout.item_medal);
      layoutIdsByTag.put("layout/item_member_title_0", R.layout.item_member_title);
      layoutIdsByTag.put("layout/item_message_0", R.layout.item_message);
      layoutIdsByTag.put("layout/item_message_assistant_0", R.layout.item_message_assistant);
      layoutIdsByTag.put("layout/item_message_center_0", R.layout.item_message_center);
      layoutIdsByTag.put("layout/item_message_replay_0", R.layout.item_message_replay);
      layoutIdsByTag.put("layout/item_message_setting_0", R.layout.item_message_setting);
      layoutIdsByTag.put("layout/item_money_card_purchase_price_0", R.layout.item_money_card_purchase_price);
      layoutIdsByTag.put("layout/item_money_card_sign_in_0", R.layout.item_money_card_sign_in);
      layoutIdsByTag.put("layout/item_mute_time_0", R.layout.item_mute_time);
      layoutIdsByTag.put("layout/item_my_circle_0", R.layout.item_my_circle);
      layoutIdsByTag.put("layout/item_my_follow_games_0", R.layout.item_my_follow_games);
      layoutIdsByTag.put("layout/item_my_following_member_0", R.layout.item_my_following_member);
      layoutIdsByTag.put("layout/item_my_game_info_0", R.layout.item_my_game_info);
      layoutIdsByTag.put("layout/item_my_game_top_merge_0", R.layout.item_my_game_top_merge);
      layoutIdsByTag.put("layout/item_my_gift_0", R.layout.item_my_gift);
      layoutIdsByTag.put("layout/item_my_module_0", R.layout.item_my_module);
      layoutIdsByTag.put("layout/item_my_option_0", R.layout.item_my_option);
      layoutIdsByTag.put("layout/item_myvoucher_0", R.layout.item_myvoucher);
      layoutIdsByTag.put("layout/item_new_fan_0", R.layout.item_new_fan);
      layoutIdsByTag.put("layout/item_new_game_card_0", R.layout.item_new_game_card);
      layoutIdsByTag.put("layout/item_new_game_sub_card_0", R.layout.item_new_game_sub_card);
      layoutIdsByTag.put("layout/item_new_game_video_sub_card_0", R.layout.item_new_game_video_sub_card);
      layoutIdsByTag.put("layout/item_new_select_class_layout_0", R.layout.item_new_select_class_layout);
      layoutIdsByTag.put("layout/item_new_user_gift_0", R.layout.item_new_user_gift);
      layoutIdsByTag.put("layout/item_nim_active_member_0", R.layout.item_nim_active_member);
      layoutIdsByTag.put("layout/item_nim_question_0", R.layout.item_nim_question);
      layoutIdsByTag.put("layout/item_nim_tab_tip_0", R.layout.item_nim_tab_tip);
      layoutIdsByTag.put("layout/item_official_0", R.layout.item_official);
      layoutIdsByTag.put("layout/item_official_choice_card_0", R.layout.item_official_choice_card);
      layoutIdsByTag.put("layout/item_one_game_all_image_0", R.layout.item_one_game_all_image);
      layoutIdsByTag.put("layout/item_one_game_all_video_0", R.layout.item_one_game_all_video);
      layoutIdsByTag.put("layout/item_open_service_0", R.layout.item_open_service);
      layoutIdsByTag.put("layout/item_open_service_game_0", R.layout.item_open_service_game);
      layoutIdsByTag.put("layout/item_open_service_layout_0", R.layout.item_open_service_layout);
      layoutIdsByTag.put("layout/item_opentest_layout_0", R.layout.item_opentest_layout);
      layoutIdsByTag.put("layout/item_paging_footer_0", R.layout.item_paging_footer);
      layoutIdsByTag.put("layout/item_personal_article_0", R.layout.item_personal_article);
      layoutIdsByTag.put("layout/item_personal_comment_0", R.layout.item_personal_comment);
      layoutIdsByTag.put("layout/item_personal_community_base_layout_0", R.layout.item_personal_community_base_layout);
      layoutIdsByTag.put("layout/item_personal_community_collect_layout_0", R.layout.item_personal_community_collect_layout);
      layoutIdsByTag.put("layout/item_personal_files_group_0", R.layout.item_personal_files_group);
      layoutIdsByTag.put("layout/item_personal_files_play_0", R.layout.item_personal_files_play);
      layoutIdsByTag.put("layout/item_personal_game_collect_layout_0", R.layout.item_personal_game_collect_layout);
      layoutIdsByTag.put("layout/item_personal_label_layout_0", R.layout.item_personal_label_layout);
      layoutIdsByTag.put("layout/item_personal_medal_layout_0", R.layout.item_personal_medal_layout);
      layoutIdsByTag.put("layout/item_personal_replay_layout_0", R.layout.item_personal_replay_layout);
      layoutIdsByTag.put("layout/item_personal_tag_0", R.layout.item_personal_tag);
      layoutIdsByTag.put("layout/item_personal_wiki_collect_layout_0", R.layout.item_personal_wiki_collect_layout);
      layoutIdsByTag.put("layout/item_personal_wiki_tag_0", R.layout.item_personal_wiki_tag);
      layoutIdsByTag.put("layout/item_playing_h5_game_0", R.layout.item_playing_h5_game);
      layoutIdsByTag.put("layout/item_playing_icon_0", R.layout.item_playing_icon);
      layoutIdsByTag.put("layout/item_pop_comment_0", R.layout.item_pop_comment);
      layoutIdsByTag.put("layout/item_post_category_0", R.layout.item_post_category);
      layoutIdsByTag.put("layout/item_rank_card_0", R.layout.item_rank_card);
      layoutIdsByTag.put("layout/item_rank_game_0", R.layout.item_rank_game);
      layoutIdsByTag.put("layout/item_rank_group_0", R.layout.item_rank_group);
      layoutIdsByTag.put("layout/item_recom_game_list_0", R.layout.item_recom_game_list);
      layoutIdsByTag.put("layout/item_recom_game_list_bottom_item_0", R.layout.item_recom_game_list_bottom_item);
      layoutIdsByTag.put("layout/item_recommend_active_card_0", R.layout.item_recommend_active_card);
      layoutIdsByTag.put("layout/item_recommend_circle_0", R.layout.item_recommend_circle);
      layoutIdsByTag.put("layout/item_recommend_game_list_content_0", R.layout.item_recommend_game_list_content);
      layoutIdsByTag.put("layout/item_recommend_game_list_game_0", R.layout.item_recommend_game_list_game);
      layoutIdsByTag.put("layout/item_recommend_game_list_title_0", R.layout.item_recommend_game_list_title);
      layoutIdsByTag.put("layout/item_recommend_half_active_0", R.layout.item_recommend_half_active);
      layoutIdsByTag.put("layout/item_recommend_image_banner_0", R.layout.item_recommend_image_banner);
      layoutIdsByTag.put("layout/item_recommend_image_new_banner_0", R.layout.item_recommend_image_new_banner);
      layoutIdsByTag.put("layout/item_recommend_single_game_0", R.layout.item_recommend_single_game);
      layoutIdsByTag.put("layout/item_recommend_single_game_video_0", R.layout.item_recommend_single_game_video);
      layoutIdsByTag.put("layout/item_recommend_tip_0", R.layout.item_recommend_tip);
      layoutIdsByTag.put("layout/item_recommend_video_banner_0", R.layout.item_recommend_video_banner);
      layoutIdsByTag.put("layout/item_recommend_video_new_banner_0", R.layout.item_recommend_video_new_banner);
      layoutIdsByTag.put("layout/item_red_envelope_details_0", R.layout.item_red_envelope_details);
      layoutIdsByTag.put("layout/item_relate_game_0", R.layout.item_relate_game);
      layoutIdsByTag.put("layout/item_reserve_games_0", R.layout.item_reserve_games);
      layoutIdsByTag.put("layout/item_role_name_0", R.layout.item_role_name);
      layoutIdsByTag.put("layout/item_role_select_0", R.layout.item_role_select);
      layoutIdsByTag.put("layout/item_share_group_0", R.layout.item_share_group);
      layoutIdsByTag.put("layout/item_share_nim_game_info_0", R.layout.item_share_nim_game_info);
      layoutIdsByTag.put("layout/item_showp_0", R.layout.item_showp);
      layoutIdsByTag.put("layout/item_slide_card_content_0", R.layout.item_slide_card_content);
      layoutIdsByTag.put("layout/item_sort_hot_recomm_0", R.layout.item_sort_hot_recomm);
      layoutIdsByTag.put("layout/item_sort_normal_class_layout_0", R.layout.item_sort_normal_class_layout);
      layoutIdsByTag.put("layout/item_sub_comment_add_img_0", R.layout.item_sub_comment_add_img);
      layoutIdsByTag.put("layout/item_swim_more_game_open_time_0", R.layout.item_swim_more_game_open_time);
      layoutIdsByTag.put("layout/item_title_dialog_bottom_0", R.layout.item_title_dialog_bottom);
      layoutIdsByTag.put("layout/item_title_level_entrance_0", R.layout.item_title_level_entrance);
      layoutIdsByTag.put("layout/item_topic_message_0", R.layout.item_topic_message);
      layoutIdsByTag.put("layout/item_topic_search_view_0", R.layout.item_topic_search_view);
      layoutIdsByTag.put("layout/item_video_topic_0", R.layout.item_video_topic);
      layoutIdsByTag.put("layout/item_vip_price_0", R.layout.item_vip_price);
      layoutIdsByTag.put("layout/item_vote_add_option_0", R.layout.item_vote_add_option);
      layoutIdsByTag.put("layout/item_vote_option_0", R.layout.item_vote_option);
      layoutIdsByTag.put("layout/item_voucher_0", R.layout.item_voucher);
      layoutIdsByTag.put("layout/item_voucherdetail_0", R.layout.item_voucherdetail);
      layoutIdsByTag.put("layout/item_welfare_add_img_0", R.layout.item_welfare_add_img);
      layoutIdsByTag.put("layout/item_welfare_content_0", R.layout.item_welfare_content);
      layoutIdsByTag.put("layout/item_welfare_detail_img_0", R.layout.item_welfare_detail_img);
      layoutIdsByTag.put("layout/item_welfare_prize_content_0", R.layout.item_welfare_prize_content);
      layoutIdsByTag.put("layout/item_welfare_prize_title_0", R.layout.item_welfare_prize_title);
      layoutIdsByTag.put("layout/item_welfare_topic_0", R.layout.item_welfare_topic);
      layoutIdsByTag.put("layout/item_wiki_individual_link_0", R.layout.item_wiki_individual_link);
      layoutIdsByTag.put("layout/item_xyfl_0", R.layout.item_xyfl);
      layoutIdsByTag.put("layout/layout_banner_card_video_view_0", R.layout.layout_banner_card_video_view);
      layoutIdsByTag.put("layout/layout_behavior_manager_0", R.layout.layout_behavior_manager);
      layoutIdsByTag.put("layout/layout_bottom_emoji_reply_0", R.layout.layout_bottom_emoji_reply);
      layoutIdsByTag.put("layout/layout_cancel_ok_0", R.layout.layout_cancel_ok);
      layoutIdsByTag.put("layout/layout_card_recommend_game_info_0", R.layout.layout_card_recommend_game_info);
      layoutIdsByTag.put("layout/layout_chat_activity_bar_0", R.layout.layout_chat_activity_bar);
      layoutIdsByTag.put("layout/layout_circle_name_item_0", R.layout.layout_circle_name_item);
      layoutIdsByTag.put("layout/layout_circle_spot_0", R.layout.layout_circle_spot);
      layoutIdsByTag.put("layout/layout_circle_tips_0", R.layout.layout_circle_tips);
      layoutIdsByTag.put("layout/layout_community_content_0", R.layout.layout_community_content);
      layoutIdsByTag.put("layout/layout_community_functional_module_0", R.layout.layout_community_functional_module);
      layoutIdsByTag.put("layout/layout_custom_tab_0", R.layout.layout_custom_tab);
      layoutIdsByTag.put("layout/layout_discount_label_game_info_0", R.layout.layout_discount_label_game_info);
      layoutIdsByTag.put("layout/layout_div_e0e0e0_0", R.layout.layout_div_e0e0e0);
      layoutIdsByTag.put("layout/layout_div_f4f4f5_0", R.layout.layout_div_f4f4f5);
      layoutIdsByTag.put("layout/layout_div_fafafa_0", R.layout.layout_div_fafafa);
      layoutIdsByTag.put("layout/layout_down_tips_looper_main_0", R.layout.layout_down_tips_looper_main);
      layoutIdsByTag.put("layout/layout_fixation_looper_tips_item_0", R.layout.layout_fixation_looper_tips_item);
      layoutIdsByTag.put("layout/layout_game_info_bottom_recomm_0", R.layout.layout_game_info_bottom_recomm);
      layoutIdsByTag.put("layout/layout_game_info_comment_img_item_0", R.layout.layout_game_info_comment_img_item);
      layoutIdsByTag.put("layout/layout_game_info_exclusive_welfare_0", R.layout.layout_game_info_exclusive_welfare);
      layoutIdsByTag.put("layout/layout_game_info_forum_0", R.layout.layout_game_info_forum);
      layoutIdsByTag.put("layout/layout_game_info_include_0", R.layout.layout_game_info_include);
      layoutIdsByTag.put("layout/layout_game_info_land_banner_img_0", R.layout.layout_game_info_land_banner_img);
      // The only entry split over two lines. The split does not change the key or the value.
      layoutIdsByTag.put("layout/layout_game_info_new_online_welfare_item_0",
          R.layout.layout_game_info_new_online_welfare_item);
      layoutIdsByTag.put("layout/layout_game_info_normal_tag_0", R.layout.layout_game_info_normal_tag);
      layoutIdsByTag.put("layout/layout_game_info_online_welfare_0", R.layout.layout_game_info_online_welfare);
      layoutIdsByTag.put("layout/layout_game_info_play_evaluate_0", R.layout.layout_game_info_play_evaluate);
      layoutIdsByTag.put("layout/layout_game_info_portrait_banner_0", R.layout.layout_game_info_portrait_banner);
      layoutIdsByTag.put("layout/layout_game_info_rank_tag_0", R.layout.layout_game_info_rank_tag);
      layoutIdsByTag.put("layout/layout_game_recommend_msg_0", R.layout.layout_game_recommend_msg);
      // The key keeps the double underscore, matching both the R field name and the literal in
      // createLayoutBinding case 357.
      layoutIdsByTag.put("layout/layout_game_server_list__item_0", R.layout.layout_game_server_list__item);
      layoutIdsByTag.put("layout/layout_game_share_0", R.layout.layout_game_share);
      layoutIdsByTag.put("layout/layout_global_reward_0", R.layout.layout_global_reward);
      layoutIdsByTag.put("layout/layout_h5_game_0", R.layout.layout_h5_game);
      layoutIdsByTag.put("layout/layout_item_user_title_0", R.layout.layout_item_user_title);
      layoutIdsByTag.put("layout/layout_level_system_0", R.layout.layout_level_system);
      layoutIdsByTag.put("layout/layout_manager_difference_circle_dialog_0", R.layout.layout_manager_difference_circle_dialog);
      layoutIdsByTag.put("layout/layout_merge_share_0", R.layout.layout_merge_share);
      layoutIdsByTag.put("layout/layout_mine_pager_medal_default_0", R.layout.layout_mine_pager_medal_default);
      layoutIdsByTag.put("layout/layout_more_tag_0", R.layout.layout_more_tag);
      layoutIdsByTag.put("layout/layout_new_custom_tab_0", R.layout.layout_new_custom_tab);
      layoutIdsByTag.put("layout/layout_new_game_item_0", R.layout.layout_new_game_item);
      layoutIdsByTag.put("layout/layout_nine_palace_grid_picture_0", R.layout.layout_nine_palace_grid_picture);
      layoutIdsByTag.put("layout/layout_no_more_search_bottom_0", R.layout.layout_no_more_search_bottom);
      layoutIdsByTag.put("layout/layout_personal_base_game_evaluate_0", R.layout.layout_personal_base_game_evaluate);
      layoutIdsByTag.put("layout/layout_recent_update_0", R.layout.layout_recent_update);
      layoutIdsByTag.put("layout/layout_reply_common_emoji_item_0", R.layout.layout_reply_common_emoji_item);
      layoutIdsByTag.put("layout/layout_reply_emoji_0", R.layout.layout_reply_emoji);
      layoutIdsByTag.put("layout/layout_search_hot_same_body_0", R.layout.layout_search_hot_same_body);
      layoutIdsByTag.put("layout/layout_search_recomm_same_type_game_0", R.layout.layout_search_recomm_same_type_game);
      layoutIdsByTag.put("layout/layout_share_manager_twice_dialog_0", R.layout.layout_share_manager_twice_dialog);
      layoutIdsByTag.put("layout/layout_trans_recycler_view_item_0", R.layout.layout_trans_recycler_view_item);
      layoutIdsByTag.put("layout/layout_twice_reason_item_0", R.layout.layout_twice_reason_item);
      layoutIdsByTag.put("layout/layout_version_info_item_0", R.layout.layout_version_info_item);
      layoutIdsByTag.put("layout/layout_vote_content_0", R.layout.layout_vote_content);
      layoutIdsByTag.put("layout/layout_vote_window_0", R.layout.layout_vote_window);
      layoutIdsByTag.put("layout/money_card_main_activity_0", R.layout.money_card_main_activity);
      layoutIdsByTag.put("layout/money_card_purchase_fragment_0", R.layout.money_card_purchase_fragment);
      layoutIdsByTag.put("layout/money_card_sign_in_fragment_0", R.layout.money_card_sign_in_fragment);
      layoutIdsByTag.put("layout/my_game_top_merge_0", R.layout.my_game_top_merge);
      layoutIdsByTag.put("layout/my_playing_game_item_0", R.layout.my_playing_game_item);
      layoutIdsByTag.put("layout/my_playing_game_time_merge_0", R.layout.my_playing_game_time_merge);
      layoutIdsByTag.put("layout/network_emoji_item_0", R.layout.network_emoji_item);
      layoutIdsByTag.put("layout/new_card_collect_list_0", R.layout.new_card_collect_list);
      layoutIdsByTag.put("layout/new_card_swipe_shell_0", R.layout.new_card_swipe_shell);
      layoutIdsByTag.put("layout/new_label_layout_0", R.layout.new_label_layout);
      layoutIdsByTag.put("layout/new_layout_merge_share_0", R.layout.new_layout_merge_share);
      layoutIdsByTag.put("layout/nim_activity_group_memberlist_0", R.layout.nim_activity_group_memberlist);
      layoutIdsByTag.put("layout/nim_activity_group_notice_list_0", R.layout.nim_activity_group_notice_list);
      layoutIdsByTag.put("layout/nim_activity_group_setting_0", R.layout.nim_activity_group_setting);
      layoutIdsByTag.put("layout/nim_chart_bottom_0", R.layout.nim_chart_bottom);
      layoutIdsByTag.put("layout/nim_chart_emoji_0", R.layout.nim_chart_emoji);
      layoutIdsByTag.put("layout/nim_chart_input_bar_0", R.layout.nim_chart_input_bar);
      layoutIdsByTag.put("layout/nim_chart_kit_0", R.layout.nim_chart_kit);
      // From "layout/nim_chart_title_0" onward, each resource id here is the one
      // INTERNAL_LAYOUT_ID_LOOKUP maps to a LAYOUT_ constant between 401 and 445.
      layoutIdsByTag.put("layout/nim_chart_title_0", R.layout.nim_chart_title);
      layoutIdsByTag.put("layout/nim_chart_top_0", R.layout.nim_chart_top);
      layoutIdsByTag.put("layout/nim_emoji_img_item_0", R.layout.nim_emoji_img_item);
      layoutIdsByTag.put("layout/nim_fetch_more_item_0", R.layout.nim_fetch_more_item);
      layoutIdsByTag.put("layout/nim_gone_item_0", R.layout.nim_gone_item);
      layoutIdsByTag.put("layout/nim_group_item_0", R.layout.nim_group_item);
      layoutIdsByTag.put("layout/nim_img_item_0", R.layout.nim_img_item);
      layoutIdsByTag.put("layout/nim_item_emoji_0", R.layout.nim_item_emoji);
      layoutIdsByTag.put("layout/nim_item_group_0", R.layout.nim_item_group);
      layoutIdsByTag.put("layout/nim_item_group_member_0", R.layout.nim_item_group_member);
      layoutIdsByTag.put("layout/nim_item_group_notice_0", R.layout.nim_item_group_notice);
      layoutIdsByTag.put("layout/nim_item_kit_0", R.layout.nim_item_kit);
      layoutIdsByTag.put("layout/nim_item_operator_0", R.layout.nim_item_operator);
      layoutIdsByTag.put("layout/nim_item_reply_add_emoji_0", R.layout.nim_item_reply_add_emoji);
      layoutIdsByTag.put("layout/nim_item_reply_emoji_0", R.layout.nim_item_reply_emoji);
      layoutIdsByTag.put("layout/nim_item_reply_load_emoji_0", R.layout.nim_item_reply_load_emoji);
      layoutIdsByTag.put("layout/nim_item_report_type_0", R.layout.nim_item_report_type);
      layoutIdsByTag.put("layout/nim_item_topic_reply_message_0", R.layout.nim_item_topic_reply_message);
      layoutIdsByTag.put("layout/nim_item_userinfo_left_0", R.layout.nim_item_userinfo_left);
      layoutIdsByTag.put("layout/nim_item_userinfo_right_0", R.layout.nim_item_userinfo_right);
      layoutIdsByTag.put("layout/nim_item_vote_option_0", R.layout.nim_item_vote_option);
      layoutIdsByTag.put("layout/nim_link_item_0", R.layout.nim_link_item);
      layoutIdsByTag.put("layout/nim_notification_item_0", R.layout.nim_notification_item);
      layoutIdsByTag.put("layout/nim_pop_more_operator_0", R.layout.nim_pop_more_operator);
      layoutIdsByTag.put("layout/nim_setting_member_item_0", R.layout.nim_setting_member_item);
      layoutIdsByTag.put("layout/personal_center_top_bar_0", R.layout.personal_center_top_bar);
      layoutIdsByTag.put("layout/pop_article_type_list_0", R.layout.pop_article_type_list);
      layoutIdsByTag.put("layout/pop_down_tip_0", R.layout.pop_down_tip);
      layoutIdsByTag.put("layout/pop_sign_in_payment_0", R.layout.pop_sign_in_payment);
      layoutIdsByTag.put("layout/pop_status_select_option_0", R.layout.pop_status_select_option);
      layoutIdsByTag.put("layout/quality_game_albel_layout_0", R.layout.quality_game_albel_layout);
      layoutIdsByTag.put("layout/red_envelope_msg_item_0", R.layout.red_envelope_msg_item);
      layoutIdsByTag.put("layout/red_envelope_top_notification_0", R.layout.red_envelope_top_notification);
      layoutIdsByTag.put("layout/search_layout_0", R.layout.search_layout);
      layoutIdsByTag.put("layout/sort_item_common_layout_0", R.layout.sort_item_common_layout);
      layoutIdsByTag.put("layout/tab_subject_label_layout_0", R.layout.tab_subject_label_layout);
      layoutIdsByTag.put("layout/tag_hot_community_0", R.layout.tag_hot_community);
      layoutIdsByTag.put("layout/tbb_item_0", R.layout.tbb_item);
      layoutIdsByTag.put("layout/topic_full_message_header_0", R.layout.topic_full_message_header);
      layoutIdsByTag.put("layout/topic_message_header_0", R.layout.topic_message_header);
      layoutIdsByTag.put("layout/video_prepare_card_bg_0", R.layout.video_prepare_card_bg);
      layoutIdsByTag.put("layout/view_chat_question_guide_0", R.layout.view_chat_question_guide);
      layoutIdsByTag.put("layout/view_cloud_hook_loading_0", R.layout.view_cloud_hook_loading);
      layoutIdsByTag.put("layout/view_community_detail_refresh_header_0", R.layout.view_community_detail_refresh_header);
      // Last of the 445 entries. Its key is the tag bindSingleView checks for
      // LAYOUT_VIEWNIMQUESTION.
      layoutIdsByTag.put("layout/view_nim_question_0", R.layout.view_nim_question);
    }
  }


  /**
   * Extends the data binding library's mapper. The only code here is the nested table that turns
   * numeric binding ids back into property names.
   */
  // Maps binding ids to their property names.
  public static class BindingIdNames {
    /**
     * Capacity 204 matches ids 0 to 203. SparseArray keeps its keys sorted and finds them by
     * binary search, so lookup cost grows with the logarithm of the entry count.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<>(204);

    static {
        // In data binding, id 0 is "_all", the id used when every bindable property of an object
        // changes at once. convertBrIdToString(0) returns it.
        propertyNames.put(0, "_all");
        // From id 1 on, names follow ascending character order with uppercase before lowercase.
        // For example, "selectFollow" is 124, "selectIndex" 125 and "selected" 126.
        propertyNames.put(1, "actMsg");
        propertyNames.put(2, "alpha1");
        propertyNames.put(3, "alpha2");
        propertyNames.put(4, "alpha3");
        propertyNames.put(5, "authority");
        propertyNames.put(6, "barClick");
        propertyNames.put(7, "bean");
        propertyNames.put(8, "bindPhone");
        propertyNames.put(9, "bindWeChat");
        propertyNames.put(10, "bottomDirection");
        propertyNames.put(11, "btnDesc");
        propertyNames.put(12, "canSelectImg");
        propertyNames.put(13, "canSet");
        propertyNames.put(14, "canShowMore");
        propertyNames.put(15, "canUseRole");
        propertyNames.put(16, "click");
        propertyNames.put(17, "clickListener");
        propertyNames.put(18, "content");
        propertyNames.put(19, "controlBehaviorBean");
        propertyNames.put(20, "data");
        propertyNames.put(21, "dataBean");
        propertyNames.put(22, "defaultSuffixBg");
        propertyNames.put(23, "des");
        propertyNames.put(24, "desc");
        propertyNames.put(25, "deviceInfo");
        propertyNames.put(26, "discount");
        propertyNames.put(27, "discountBean");
        propertyNames.put(28, "emojiUtil");
        propertyNames.put(29, "empty");
        propertyNames.put(30, "emptyUrl");
        propertyNames.put(31, "endPosition");
        propertyNames.put(32, "entrance");
        propertyNames.put(33, "footerString");
        propertyNames.put(34, "footerVisibility");
        propertyNames.put(35, "fullClick");
        propertyNames.put(36, "game");
        propertyNames.put(37, "gameBean");
        propertyNames.put(38, "gameDiscount");
        propertyNames.put(39, "gameIcon");
        propertyNames.put(40, "gameInfo");
        propertyNames.put(41, "gameRoleInfo");
        propertyNames.put(42, "gameTimeStatus");
        propertyNames.put(43, "gapVisible");
        propertyNames.put(44, "gift");
        // "group_prefix" and "group_suffix" keep their underscores. convertBrIdToString(45)
        // returns the string exactly as written.
        propertyNames.put(45, "group_prefix");
        propertyNames.put(46, "group_suffix");
        propertyNames.put(47, "hasFree");
        propertyNames.put(48, "hasImg");
        propertyNames.put(49, "hasLinkJump");
        propertyNames.put(50, "hasMoreAccount");
        propertyNames.put(51, "haveImg");
        propertyNames.put(52, "headImg1");
        propertyNames.put(53, "headImg2");
        propertyNames.put(54, "headerString");
        propertyNames.put(55, "hiddenHotRecomm");
        propertyNames.put(56, "img");
        propertyNames.put(57, "imgCount");
        propertyNames.put(58, "imgUrl");
        propertyNames.put(59, "imgVisible");
        propertyNames.put(60, "info");
        propertyNames.put(61, "installed");
        propertyNames.put(62, "isAudio");
        propertyNames.put(63, "isAuth");
        propertyNames.put(64, "isEmpty");
        propertyNames.put(65, "isExpand");
        propertyNames.put(66, "isFollowed");
        propertyNames.put(67, "isGameDetail");
        propertyNames.put(68, "isGoneMessage");
        propertyNames.put(69, "isHot");
        propertyNames.put(70, "isLeft");
        propertyNames.put(71, "isLoading");
        propertyNames.put(72, "isLogin");
        propertyNames.put(73, "isManager");
        propertyNames.put(74, "isMine");
        propertyNames.put(75, "isMoreMessage");
        propertyNames.put(76, "isNewGame");
        propertyNames.put(77, "isNotOnline");
        propertyNames.put(78, "isOldGift");
        propertyNames.put(79, "isOnlineMode");
        propertyNames.put(80, "isPhoto");
        propertyNames.put(81, "isSelect");
        propertyNames.put(82, "isSelectAccount");
        propertyNames.put(83, "isSelectOnline");
        propertyNames.put(84, "isShowIconTittle");
        propertyNames.put(85, "isStorage");
        propertyNames.put(86, "isSubItem");
        // "isTop" is 87 and "isTop3" is 88. They are separate ids because the strings differ.
        propertyNames.put(87, "isTop");
        propertyNames.put(88, "isTop3");
        propertyNames.put(89, "isVideo");
        propertyNames.put(90, "isYxfPlatform");
        propertyNames.put(91, "item");
        propertyNames.put(92, "itemclidk");
        propertyNames.put(93, "level_value");
        propertyNames.put(94, "link");
        propertyNames.put(95, "loadFinish");
        propertyNames.put(96, "mainTitle");
        propertyNames.put(97, "member");
        propertyNames.put(98, "messageNum");
        propertyNames.put(99, "modelVisibility");
        propertyNames.put(100, "msgType");
        propertyNames.put(101, "myGameResult");
        propertyNames.put(102, "name");
        propertyNames.put(103, "needLoginOrOutVisitor");
        propertyNames.put(104, "negativeText");
        propertyNames.put(105, "newMessage");
        propertyNames.put(106, "nick");
        propertyNames.put(107, "nimbean");
        propertyNames.put(108, "num");
        propertyNames.put(109, "onClick");
        propertyNames.put(110, "onItemClick");
        propertyNames.put(111, "onlyOneImg");
        propertyNames.put(112, "openNotify");
        propertyNames.put(113, "openQuestion");
        propertyNames.put(114, "placeholder");
        propertyNames.put(115, "playGameTime");
        propertyNames.put(116, "playingTime");
        propertyNames.put(117, "positiveText");
        propertyNames.put(118, "profile");
        propertyNames.put(119, "redPoint");
        propertyNames.put(120, "result");
        propertyNames.put(121, "role");
        propertyNames.put(122, "search");
        propertyNames.put(123, "select");
        propertyNames.put(124, "selectFollow");
        propertyNames.put(125, "selectIndex");
        propertyNames.put(126, "selected");
        propertyNames.put(127, "showAllEmoji");
        propertyNames.put(128, "showAnswerIcon");
        propertyNames.put(129, "showAnswerNum");
        propertyNames.put(130, "showAtTips");
        propertyNames.put(131, "showAutoDownTips");
        propertyNames.put(132, "showBanner");
        propertyNames.put(133, "showBannerIndicator");
        propertyNames.put(134, "showBelowView");
        propertyNames.put(135, "showBottom");
        propertyNames.put(136, "showChangeGame");
        propertyNames.put(137, "showCloudHook");
        propertyNames.put(138, "showContent");
        propertyNames.put(139, "showCopy");
        propertyNames.put(140, "showCreatePostIcon");
        propertyNames.put(141, "showDelete");
        propertyNames.put(142, "showEmojiEnter");
        propertyNames.put(143, "showEmpty");
        propertyNames.put(144, "showFollow");
        propertyNames.put(145, "showGetTip");
        propertyNames.put(146, "showGroup");
        propertyNames.put(147, "showHeadFrame");
        propertyNames.put(148, "showImgCount");
        propertyNames.put(149, "showIndex");
        propertyNames.put(150, "showInputTip");
        propertyNames.put(151, "showItem");
        propertyNames.put(152, "showLoading");
        propertyNames.put(153, "showMore");
        propertyNames.put(154, "showPicOrVideo");
        propertyNames.put(155, "showPlayingGameStatus");
        propertyNames.put(156, "showReplay");
        propertyNames.put(157, "showReplayNum");
        propertyNames.put(158, "showRoot");
        propertyNames.put(159, "showSend");
        propertyNames.put(160, "showSetting");
        propertyNames.put(161, "showShape");
        propertyNames.put(162, "showShortGiftLeft");
        propertyNames.put(163, "showShortGiftTip");
        propertyNames.put(164, "showSplit");
        propertyNames.put(165, "showStatus");
        propertyNames.put(166, "showSub");
        propertyNames.put(167, "showSubItem");
        propertyNames.put(168, "showTab");
        propertyNames.put(169, "showTabLayout");
        propertyNames.put(170, "showTime");
        propertyNames.put(171, "showTip1");
        propertyNames.put(172, "showTitle");
        propertyNames.put(173, "showTitleLayout");
        propertyNames.put(174, "showTop");
        propertyNames.put(175, "showType");
        propertyNames.put(176, "showUnRead");
        propertyNames.put(177, "showWelfareIcon");
        propertyNames.put(178, "singleImg");
        propertyNames.put(179, "subItemContent");
        propertyNames.put(180, "text");
        propertyNames.put(181, "textMessage");
        propertyNames.put(182, "timeBean");
        propertyNames.put(183, "tip");
        propertyNames.put(184, "title");
        propertyNames.put(185, "titleAlpha");
        propertyNames.put(186, "titleIcon");
        propertyNames.put(187, "titleVM");
        propertyNames.put(188, "topAlpha");
        propertyNames.put(189, "topicTitleVisibility");
        propertyNames.put(190, "tvRecommend");
        propertyNames.put(191, "type");
        propertyNames.put(192, "unRead");
        propertyNames.put(193, "url");
        propertyNames.put(194, "user");
        propertyNames.put(195, "userCenterMessage");
        // "userInfo" is 196 and "userinfo" at 199 differs only in case. They are separate ids, so
        // a property must be looked up by its exact spelling.
        propertyNames.put(196, "userInfo");
        propertyNames.put(197, "userNewWelfareType");
        propertyNames.put(198, "userTitleBean");
        propertyNames.put(199, "userinfo");
        propertyNames.put(200, "viewModel");
        propertyNames.put(201, "vm");
        propertyNames.put(202, "welfareMessage");
        // Id 203, "wikiBean", is the last entry. convertBrIdToString(204) returns null.
        propertyNames.put(203, "wikiBean");
    }
  }
}
