/*
 * Holds app-wide static settings: preference key names, mutable UI and session flags shared across
 * screens, and a few predicates that classify game status and route types by integer codes. Most
 * fields are non-final, so any caller can change them at runtime. Values that depend on
 * FlagProvider or external storage are computed once, when the class is first loaded.
 */
package qsch.qtech.sq.analytics;

import android.os.Environment;

import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.qtech.else_.FlagProvider;

public class Constants2 {
    public static int appType = 3;
    /**
     * Evaluated once at class load, so a later change in FlagProvider does not update it; it is
     * sent as platformId in the customer support URL.
     */
    public static int platformId = FlagProvider.isFlagOff() ? 9 : 11;//平台id
    /**
     * Built once at class load from the external storage root plus "/download".
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";//下载文件地址
    public static String singleGameActUrlKey = "single_game_act_url";
    public static String isLoginKey = "is_login";//是否已经登录标记值
    public static boolean sessionFlag = false;
    public static String loginDataKey = "login_data";
    public static String userInfoKey = "user_info";//玩家信息
    public static String chatSlideGuideKey = "key_chat_slide_guide";//聊天页面侧滑引导用到的key
    public static String singleGameDialogShownKey = "key_single_game_dialog_already_open";
    public static String showGiftTipKey = "key_show_gift_tip";//单游戏弹窗礼包提示
    public static String sendToChatRoomKey = "key_send_to_chat_room";
    public static String firstOpenAppKey = "key_is_first_open_app";//是否第一次打开app
    public static String firstOpenLaunchGameDialogKey = "key_is_first_open_launch_game_dialog";//首次打开游戏弹窗key
    public static String guestIdKey = "guest_id";//游客id
    public static String requestPermissionInfoKey = "request_permission_info";//请求权限信息
    public static String jumpToufangGameKey = "jump_toufang_game";
    public static String spreadGameKey = "key_spread_game";//首次打开时是否展示投放游戏
    public static String androidIdCacheKey = "cache_android_id";//缓存androidId
    public static String getOaidKey = "get_oaid";
    public static String oaidTagKey = "tag_oaid_key";//oaid标记
    public static String firstInitFloatTimeKey = "first_init_float_time";
    public static String initChannelKey = "init_channel";
    public static String wxAppIdKey = "wx_appid_key";//微信的appid的key
    public static String appDownloadDir = "";
    public static String channelInfoKey = "chan_info";
    /**
     * A game can be reserved while it is announced (status 2) and open for reservation (reserveStatus 1).
     */
    public static boolean hasReserveStatus(int status, int reserveStatus) {
        return status == 2 && reserveStatus == 1;
    }

    /**
     * True for type 0 whatever game_type is, or for type 2 with game_type 1 or 2; for example (2,
     * 3) gives false and (0, 5) gives true.
     */
    public static boolean isSpecialRoute(int type, int game_type) {
        return isThirdRoute(type, game_type) || isSecondaryRoute(type, game_type) || isZeroMode(type);
    }
    /**
     * Returns a boxed Boolean, which isSpecialRoute unboxes.
     */
    public static Boolean isSecondaryRoute(int type, int game_type) {
        return type == 2 && game_type == 1;
    }
    public static boolean isCommunityUrl(String url) {
        // A prefix match, so any deeper path under this address also counts.
        return StringUtils2.isNotEmpty(url) && url.startsWith("https://share.example/game/community");
    }
    public static boolean isZeroMode(int type) {
        return type == 0;
    }
    public static boolean isThirdRoute(int type, int game_type) {
        return type == 2 && game_type == 2;
    }
    public static boolean navigatorAwaitsTemplates = true;
    public static int modeThis = 1;
    public static int modeBreak = 0;
    public static boolean flagCatch = false;
    public static boolean limitLotteryPending = false;
    public static boolean advertFloatShown = false;
    public static boolean flagFinal = true;
    public static boolean flagThrow = false;
    public static boolean flagWhile = true;
    public static boolean flagImport = false;
    public static int modeNative = 0;
    public static String appTag = "app";
    public static boolean chatPageCurrent = false;
    public static int modeThrows = 0;
    public static boolean flagDefault = true;
    public static int webPageHost = 1;
    public static boolean searchPreviewShown = false;
    /** Whether the last search found nothing, so the recommendations stand in for results. */
    public static boolean isSearchNoResult = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static boolean canShowHomeGuide = true;
    public static boolean showHomeFloat = false;
    public static String welfareTab = "";
    public static boolean homeTabSelected = false;//首页tab是否选中
    public static int MIN_TOP_SPACE = 400;//弹窗显示在上方所需的最小顶部距离(px)
}
