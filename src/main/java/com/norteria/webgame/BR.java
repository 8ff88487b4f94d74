/*
 * Gives each bindable property name a fixed integer ID so binding code can pass an int rather than
 * a string when a property changes. IDs start at 0 with _all and rise by one per name in
 * case-sensitive character order, ending at 203 with wikiBean. Because the numbering follows the
 * sorted names, adding or renaming a property shifts the ID of every name sorted after it. Code
 * should therefore use the constants rather than copies of their values.
 */
package com.norteria.webgame;

public class BR {
  /**
   * _all sorts first because '_' comes before every lowercase letter, and all other names here
   * start lowercase. In data binding, notifying with ID 0 means every property may have changed.
   * It is also the only ID that DataBinderMapperImpl can turn back into a name.
   */
  public static final int _all = 0;

  public static final int actMsg = 1;

  /**
   * alpha1 through alpha3 take 2, 3 and 4 because names sharing the prefix "alpha" are ordered by
   * the following character.
   */
  public static final int alpha1 = 2;

  public static final int alpha2 = 3;

  public static final int alpha3 = 4;

  public static final int authority = 5;

  public static final int barClick = 6;

  public static final int bean = 7;

  public static final int bindPhone = 8;

  public static final int bindWeChat = 9;

  public static final int bottomDirection = 10;

  public static final int btnDesc = 11;

  public static final int canSelectImg = 12;

  public static final int canSet = 13;

  public static final int canShowMore = 14;

  public static final int canUseRole = 15;

  public static final int click = 16;

  public static final int clickListener = 17;

  public static final int content = 18;

  public static final int controlBehaviorBean = 19;

  /**
   * data (20) comes just before dataBean (21) because a name that is a prefix of another sorts
   * first.
   */
  public static final int data = 20;

  public static final int dataBean = 21;

  public static final int defaultSuffixBg = 22;

  public static final int des = 23;

  public static final int desc = 24;

  public static final int deviceInfo = 25;

  public static final int discount = 26;

  public static final int discountBean = 27;

  public static final int emojiUtil = 28;

  public static final int empty = 29;

  public static final int emptyUrl = 30;

  public static final int endPosition = 31;

  public static final int entrance = 32;

  public static final int footerString = 33;

  public static final int footerVisibility = 34;

  public static final int fullClick = 35;

  public static final int game = 36;

  public static final int gameBean = 37;

  public static final int gameDiscount = 38;

  public static final int gameIcon = 39;

  public static final int gameInfo = 40;

  public static final int gameRoleInfo = 41;

  public static final int gameTimeStatus = 42;

  public static final int gapVisible = 43;

  public static final int gift = 44;

  /**
   * Underscores stay part of the name; group_prefix (45) precedes group_suffix (46) because 'p'
   * sorts before 's'.
   */
  public static final int group_prefix = 45;

  public static final int group_suffix = 46;

  public static final int hasFree = 47;

  public static final int hasImg = 48;

  public static final int hasLinkJump = 49;

  public static final int hasMoreAccount = 50;

  public static final int haveImg = 51;

  /**
   * Digits compare as characters, not numbers, so headImg1 and headImg2 are 52 and 53, and a name
   * such as headImg10 would fall between them.
   */
  public static final int headImg1 = 52;

  public static final int headImg2 = 53;

  public static final int headerString = 54;

  public static final int hiddenHotRecomm = 55;

  public static final int img = 56;

  public static final int imgCount = 57;

  public static final int imgUrl = 58;

  public static final int imgVisible = 59;

  public static final int info = 60;

  public static final int installed = 61;

  public static final int isAudio = 62;

  public static final int isAuth = 63;

  /**
   * Names beginning with "is" form one block, from isAudio (62) to isYxfPlatform (90); item (91)
   * follows because 's' sorts before 't' at the third character.
   */
  public static final int isEmpty = 64;

  public static final int isExpand = 65;

  public static final int isFollowed = 66;

  public static final int isGameDetail = 67;

  public static final int isGoneMessage = 68;

  public static final int isHot = 69;

  public static final int isLeft = 70;

  public static final int isLoading = 71;

  public static final int isLogin = 72;

  public static final int isManager = 73;

  public static final int isMine = 74;

  public static final int isMoreMessage = 75;

  public static final int isNewGame = 76;

  public static final int isNotOnline = 77;

  public static final int isOldGift = 78;

  public static final int isOnlineMode = 79;

  public static final int isPhoto = 80;

  public static final int isSelect = 81;

  public static final int isSelectAccount = 82;

  public static final int isSelectOnline = 83;

  public static final int isShowIconTittle = 84;

  public static final int isStorage = 85;

  public static final int isSubItem = 86;

  public static final int isTop = 87;

  /**
   * isTop (87) precedes isTop3 (88) for the same prefix rule that orders data before dataBean.
   */
  public static final int isTop3 = 88;

  public static final int isVideo = 89;

  public static final int isYxfPlatform = 90;

  public static final int item = 91;

  public static final int itemclidk = 92;

  public static final int level_value = 93;

  public static final int link = 94;

  public static final int loadFinish = 95;

  public static final int mainTitle = 96;

  public static final int member = 97;

  public static final int messageNum = 98;

  public static final int modelVisibility = 99;

  public static final int msgType = 100;

  public static final int myGameResult = 101;

  public static final int name = 102;

  public static final int needLoginOrOutVisitor = 103;

  public static final int negativeText = 104;

  public static final int newMessage = 105;

  public static final int nick = 106;

  public static final int nimbean = 107;

  public static final int num = 108;

  public static final int onClick = 109;

  public static final int onItemClick = 110;

  public static final int onlyOneImg = 111;

  public static final int openNotify = 112;

  public static final int openQuestion = 113;

  public static final int placeholder = 114;

  public static final int playGameTime = 115;

  public static final int playingTime = 116;

  public static final int positiveText = 117;

  public static final int profile = 118;

  public static final int redPoint = 119;

  public static final int result = 120;

  public static final int role = 121;

  public static final int search = 122;

  public static final int select = 123;

  public static final int selectFollow = 124;

  public static final int selectIndex = 125;

  public static final int selected = 126;

  /**
   * The "show" names run as one block, from showAllEmoji (127) to showWelfareIcon (177), so a new
   * show property would renumber the rest of this block and everything after it.
   */
  public static final int showAllEmoji = 127;

  public static final int showAnswerIcon = 128;

  public static final int showAnswerNum = 129;

  public static final int showAtTips = 130;

  public static final int showAutoDownTips = 131;

  public static final int showBanner = 132;

  public static final int showBannerIndicator = 133;

  public static final int showBelowView = 134;

  public static final int showBottom = 135;

  public static final int showChangeGame = 136;

  public static final int showCloudHook = 137;

  public static final int showContent = 138;

  public static final int showCopy = 139;

  public static final int showCreatePostIcon = 140;

  public static final int showDelete = 141;

  public static final int showEmojiEnter = 142;

  public static final int showEmpty = 143;

  public static final int showFollow = 144;

  public static final int showGetTip = 145;

  public static final int showGroup = 146;

  public static final int showHeadFrame = 147;

  public static final int showImgCount = 148;

  public static final int showIndex = 149;

  public static final int showInputTip = 150;

  public static final int showItem = 151;

  public static final int showLoading = 152;

  public static final int showMore = 153;

  public static final int showPicOrVideo = 154;

  public static final int showPlayingGameStatus = 155;

  public static final int showReplay = 156;

  public static final int showReplayNum = 157;

  public static final int showRoot = 158;

  public static final int showSend = 159;

  public static final int showSetting = 160;

  public static final int showShape = 161;

  public static final int showShortGiftLeft = 162;

  public static final int showShortGiftTip = 163;

  public static final int showSplit = 164;

  public static final int showStatus = 165;

  public static final int showSub = 166;

  public static final int showSubItem = 167;

  public static final int showTab = 168;

  public static final int showTabLayout = 169;

  public static final int showTime = 170;

  /**
   * showTip1 (171) sorts before showTitle (172) because their first difference is 'p' against 't';
   * the digit is never reached.
   */
  public static final int showTip1 = 171;

  public static final int showTitle = 172;

  public static final int showTitleLayout = 173;

  public static final int showTop = 174;

  public static final int showType = 175;

  public static final int showUnRead = 176;

  public static final int showWelfareIcon = 177;

  public static final int singleImg = 178;

  public static final int subItemContent = 179;

  public static final int text = 180;

  public static final int textMessage = 181;

  public static final int timeBean = 182;

  public static final int tip = 183;

  public static final int title = 184;

  public static final int titleAlpha = 185;

  public static final int titleIcon = 186;

  public static final int titleVM = 187;

  public static final int topAlpha = 188;

  public static final int topicTitleVisibility = 189;

  public static final int tvRecommend = 190;

  public static final int type = 191;

  public static final int unRead = 192;

  public static final int url = 193;

  public static final int user = 194;

  public static final int userCenterMessage = 195;

  /**
   * Uppercase letters sort before lowercase, so userInfo (196) and userinfo (199) are separate
   * IDs, with userNewWelfareType (197) and userTitleBean (198) between them.
   */
  public static final int userInfo = 196;

  public static final int userNewWelfareType = 197;

  public static final int userTitleBean = 198;

  public static final int userinfo = 199;

  public static final int viewModel = 200;

  /**
   * viewModel (200) precedes vm (201) because 'i' sorts before 'm' at the second character.
   */
  public static final int vm = 201;

  public static final int welfareMessage = 202;

  /**
   * The last ID is 203, so there are 204 IDs in all, from 0 to 203, with no gaps.
   */
  public static final int wikiBean = 203;
}
