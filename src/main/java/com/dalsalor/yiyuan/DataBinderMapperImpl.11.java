package com.dalsalor.yiyuan;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the data binding library's mapper. The only code here is the nested table that turns
 * numeric binding ids back into property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps binding ids to their property names.
  public static class BindingIdNames {
    /**
     * The initial capacity of 204 equals the entry count, because the keys run from 0 to 203 with
     * no gaps. If entries are added, SparseArray still grows on its own. Keeping the number in
     * step only avoids a resize during class initialization. The field is public and final, but
     * the array itself can still be changed by any caller.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<>(204);

    static {
        // Id 0 is the data binding library's "_all" id. Notifying with it means every property
        // changed, not one named property. It therefore has to stay at key 0 and must not be
        // reused for a real property name.
        propertyNames.put(0, "_all");
        // From here on, keys go up by one while names follow sorted order. Lookups rely only on
        // the key, so the order is a convention. An id that maps to the wrong name fails silently
        // instead of throwing. Lookup of an id that is not present returns null from
        // SparseArray.get.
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
        // Names are stored exactly as written, underscores included, so "group_prefix" and
        // "group_suffix" sort before "hasFree".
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
        propertyNames.put(196, "userInfo");
        propertyNames.put(197, "userNewWelfareType");
        propertyNames.put(198, "userTitleBean");
        // Keys are compared case-sensitively, so "userinfo" here and "userInfo" at key 196 are
        // separate entries with separate ids. Code that resolves a name must use the exact casing.
        propertyNames.put(199, "userinfo");
        propertyNames.put(200, "viewModel");
        propertyNames.put(201, "vm");
        propertyNames.put(202, "welfareMessage");
        // This is the last id, 203. If a later put reuses an existing key, SparseArray replaces
        // the earlier name with no error, so every key in this block must stay unique.
        propertyNames.put(203, "wikiBean");
    }
  }
}
