/*
 * Routes navigation requests to the matching screens, home-tab events or mini-game launches. The
 * requests arrive as deep-link URIs, as query-style link strings, as numeric link types or as
 * popup beans. handleDeepLink switches on the URI path and passes query text to dispatchLinkUrl,
 * which reads a leading integer type, cuts it off and parses the rest according to that type.
 * jumpByUrl, jumpUrlNoGrowing and jumpToUrl are thin entry points into dispatchLinkUrl, while
 * dispatchLinkType does the same work for a type already split from its single value. Most
 * branches also report to EventTracker, and home-tab switches go through postHomeTab.
 */
package qsch.qtech.sq.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.game.MiniGameBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean;
import com.dalsalor.yiyuan.dialog.NewFishDialog;
import com.dalsalor.yiyuan.main.chat.activity.NimNoticeActivity;
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType;
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.game.activity.GroupGamesActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity;
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity;
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.case_.webgame.H5GameRedirector;
import qsch.qtech.qtech.qsch.sq.FirstTabArgs;
import app.core.common.home.tab.SecondTabArgs;
import app.core.logic.web.H5GameInfo;
import common.core.app.chat.helper.circle.GameTypeManager;
import app.base.core.minigame.MiniGameManager;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.ParseUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import app.core.helper.analytics.support.CustomerServiceHelper;

public class JumpKit {

    /**
     * 选择home tab
     */
    public static void selectHomeTab(int index) {
        // Index 0 and 1 map to the two tab argument objects; any other index, negative ones
        // included, posts the navigator bean with a null target.
        Object targetFragment;
        switch (index) {
            case 0:
                targetFragment = new FirstTabArgs();
                break;
            case 1:
                targetFragment = new SecondTabArgs();
                break;
            default:
                targetFragment = null;
                break;
        }
        // Goes through postHomeTab, which calls AppManager.finishOtherActivities before posting
        // the bean on the EventBus.
        postHomeTab(new JumpHomeNavigatorBean(CommunityMainFragment.class, targetFragment));
    }

    public static void handleDeepLink(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        if (intent == null) return;
        Uri data = intent.getData();
        if (data == null) return;
        String path = data.getPath();
        if (path == null) return;
        // Built once from the path alone and shared by every branch that opens a screen, so the
        // tracked H5 URL never contains the query string.
        TrackData trackData = buildTrackData(path);
        // Read for every path and null when the link lacks it; branches pass it on as is to
        // EventTracker, jumpWikiPage, dispatchLinkUrl and the circle opener.
        String sdkgameid = data.getQueryParameter("sdkgameid");
        switch (path) {
            case "/welfareCenter":
                // Opens no screen itself: it posts the integer 2 on the tag home_bottom_tap_item
                // for whichever subscriber handles that tag.
                EventBus.getDefault().post(2, "home_bottom_tap_item");
                break;
            case "/baiKeWiki": {
                String paramString = data.toString();
                String paramsUrl = paramString.substring(paramString.indexOf("=") + 1);
                jumpWikiPage(activity, paramsUrl, sdkgameid, trackData);
                break;
            }
            case "/miniGameInfo":
                try {
                    String bodyString = data.getQueryParameter("bodyString");
                    if (bodyString != null) {
                        // getQueryParameter has already decoded the value once; URLDecoder decodes
                        // it again, turning any leftover + into a space and %xx into its
                        // character, before the JSON reaches openH5GameRedirect.
                        openH5GameRedirect(URLDecoder.decode(bodyString, "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the JVM, so in practice this is never reached;
                    // if it were, the trace is printed and the link does nothing.
                    e.printStackTrace();
                }
                break;
            case "/smallAccount":
                XiaoHaoActivity.Companion.start(activity);
                EventTracker.gc("", sdkgameid, "9", "", "");
                break;
            case "/messageCenter":
                MessageCenterActivity.Companion.start(activity, 0);
                break;
            case "/mission":
                EventTracker.gc(
                        data.getQueryParameter("game_name"),
                        data.getQueryParameter("game_id"),
                        data.getQueryParameter("pageskip_type"),
                        data.getQueryParameter("page_id"),
                        data.getQueryParameter("page_link")
                );
                WebActivity.jump(activity, "https://share.app.example/mission/center", trackData);
                break;
            case "/saveMoney":
                MyFragment.Companion.openMoneyCard(activity);
                EventTracker.gc("", sdkgameid, "7", "", "");
                break;
            case "/jumpMiniGame":
                try {
                    String jsonParams = data.getQueryParameter("jsonParams");
                    if (jsonParams != null) {
                        // Same double decoding as the mini-game info case; the resulting JSON is
                        // parsed into a MiniGameBean by jumpMiniGame.
                        jumpMiniGame(activity, URLDecoder.decode(jsonParams, "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "/memberTitle":
                jumpMemberTitle(activity, data);
                break;
            case "/gametopic": {
                String id = data.getQueryParameter("id");
                // A missing id returns from the whole method, while an empty one reaches break;
                // either way nothing opens and no event is sent.
                if (id == null) return;
                if (!TextUtils.isEmpty(id)) {
                    GameTopicActivity.Companion.start(activity, id, trackData);
                    EventTracker.gc("", sdkgameid, "1", id, "");
                }
                break;
            }
            case "/gameinfo": {
                String gameId = data.getQueryParameter("gameId");
                if (gameId == null) return;
                if (!TextUtils.isEmpty(gameId)) {
                    try {
                        // A non-numeric gameId such as abc throws NumberFormatException, which is
                        // only printed, so no screen opens and no event is recorded; the event
                        // here reports gameId itself rather than sdkgameid.
                        GameInfoActivity.jump(activity, Integer.parseInt(gameId), trackData);
                        EventTracker.gc("", gameId, "2", "", "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case "/sdkMessage":
                // The text after the first '?' must begin with the type field read by
                // parseJumpType, e.g. ...?t=3&gameid=42&sdkfrom=x; the call passes isCoqai false
                // and no GrowingData, and its boolean result is ignored.
                String paramString = data.toString();
                if (paramString.contains("?")) {
                    String paramsUrl = paramString.substring(paramString.indexOf("?") + 1);
                    dispatchLinkUrl(sdkgameid, paramsUrl, activity, false, trackData, null);
                }
                break;
            case "/zennoRioOutBorad":
                CloudOnHookActivity.Companion.jump(activity);
                break;
            case "/web": {
                String paramString1 = data.toString();
                // As with the wiki path, the target is everything after the first '=' of the raw
                // URI string, so an embedded URL keeps its own query parameters.
                String paramsUrl = paramString1.substring(paramString1.indexOf("=") + 1);
                if (!TextUtils.isEmpty(paramsUrl)) {
                    // Checks run in a fixed order: wiki marker, post-detail prefix, mini-browser
                    // prefix, community-circle pattern, and finally a plain web page.
                    if (paramsUrl.contains("dalsalorWikiBaike=true")) {
                        jumpWikiPage(activity, paramsUrl, sdkgameid, trackData);
                    } else if (paramsUrl.startsWith("https://share.app.example/game/community/post/detail/")) {
                        CommunityDetailActivity.Companion.start(activity, paramsUrl, trackData, null, -1);
                    } else if (paramsUrl.startsWith("https://share.app.example/chat/min/browser")) {
                        Uri uri = Uri.parse(paramsUrl);
                        String jumpType = uri.getQueryParameter("jumpType");
                        String jumpUrl = uri.getQueryParameter("jumpUrl");
                        // A null jumpType is replaced by an empty string because a switch on a
                        // null String throws NullPointerException; only "11" opens the post given
                        // by jumpUrl, anything else opens the whole paramsUrl.
                        switch (jumpType == null ? "" : jumpType) {
                            case "11":
                                CommunityDetailActivity.Companion.start(activity, jumpUrl, trackData, null, -1);
                                break;
                            default:
                                WebActivity.jump(activity, paramsUrl, trackData);
                                EventTracker.gc("", sdkgameid, "3", "", paramsUrl);
                                break;
                        }

                    } else {
                        // The lazy \d+? still needs at least one digit, so find() succeeds once
                        // the community path is followed by a digit anywhere in the URL; the
                        // circle opens only with a non-empty sdkgameid, which toIntOrZero turns
                        // into 0 when non-numeric.
                        Pattern p = Pattern.compile("https://share.app.example/game/community\\/\\d+?");
                        Matcher matcher = p.matcher(paramsUrl);
                        if (matcher.find() && StringUtils2.isNotEmpty(sdkgameid)) {
                            GameTypeManager.INSTANCE.openGamersCircle(activity, JumpEnterBean.create(ParseUtils.toIntOrZero(sdkgameid), 1, 1, NimEnterSourceType.OTHER, null));
                        } else {
                            WebActivity.jump(activity, paramsUrl, trackData);
                            EventTracker.gc("", sdkgameid, "3", "", paramsUrl);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * h5跳转小程序游戏
     */
    public static void jumpMiniGame(Activity activity, String jsonParams) {
        // Nothing at all happens when ensureLogin returns false.
        if (SessionUtils.ensureLogin(activity)) {
            // A body that Gson maps to null stops here; id, name and icon build the H5GameInfo,
            // while the mini-game app id is passed to the manager separately.
            MiniGameBean miniGameBean = GsonUtils.Companion.fromJson(jsonParams, MiniGameBean.class);
            if (miniGameBean == null) {
                return;
            }
            H5GameInfo h5GameInfo = new H5GameInfo(miniGameBean.getGameId(), miniGameBean.getGameName(), miniGameBean.getIcon());
            h5GameInfo.setHasGift(miniGameBean.getHasGift());
            MiniGameManager.getInstance().openGameWithCallback(activity, miniGameBean.getGameId(), h5GameInfo, miniGameBean.getMiniGameAppId());

        }
    }


    /**
     * 解析 h5 地址跳转游戏
     */
    public static void openH5GameRedirect(String h5Body) {
        try {
            // Logging comes before the empty check, so empty bodies are logged too.
            Logger2.log("H5GameRedirectPage", "bodyString = " + h5Body);
            if (TextUtils.isEmpty(h5Body)) return;
            // Malformed JSON throws JSONException, caught below; optString yields an empty name
            // when jumpName is absent, and the redirector still receives the full body.
            JSONObject jsonObject = new JSONObject(h5Body);
            String jumpName = jsonObject.optString("jumpName");
            H5GameRedirector.getInstance().jumpToApp(jumpName, h5Body, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TrackData buildTrackData(String path) {
        // A list-type track record whose only extra field is the deep-link path stored as its H5
        // URL.
        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withH5Url(path);
        return trackData;
    }

    public static void jumpMemberTitle(Activity activity, Uri data) {
        if (data != null) {
            String type = data.getQueryParameter("type");
            // type must be an integer string, otherwise the method returns before any login check.
            if (!ParseUtils.isInt(type)) {
                return;
            }
            int typeInt = ParseUtils.toIntOrZero(type);
            if (SessionUtils.ensureLogin(activity)) {
                UserData userData = UserManager.Companion.getInstance().getUserData();
                if (userData == null) return;
                ArrayList<UserTitleBean> titles = userData.getMemberIdentityList();
                if (titles == null) return;
                // Every title whose type equals the requested one opens a web page, so duplicate
                // types open one page each and no match opens nothing.
                for (UserTitleBean userTitleBean : titles) {
                    if (userTitleBean.getType() == typeInt) {
                        WebActivity.jump(activity, userTitleBean.getJumpUrl());
                    }
                }
            }
        }
    }

    /**
     * 解析参数格式成Map
     */
    public static Map<String, String> parseQuery(String url) {
        // Example: appoint=1&tid=7 gives {appoint=1, tid=7}; a later duplicate key overwrites the
        // earlier value, and an empty or null input gives an empty map.
        Map<String, String> map = new HashMap<>();
        if (StringUtils2.isNotEmpty(url)) {
            String[] params = url.split("&");
            for (int i = 0; i < params.length; i++) {
                // String.split drops trailing empty parts, so a=, a and a=b=c yield 1, 1 and 3
                // parts and are all skipped; only exact key=value pairs are kept.
                String[] p = params[i].split("=");//再次拆分成key value的数组
                if (p.length == 2) {
                    map.put(p[0], p[1]);
                }
            }
        }
        return map;
    }

    /**
     * 判断 String 是否为 http 或 https 地址
     */
    public static boolean isHttpUrl(String url) {
        try {
            // Text with no scheme, such as a bare path, gives a null scheme; the
            // NullPointerException from equals is caught and false returned. The comparison is
            // case-sensitive, so HTTP is not matched.
            String scheme = Uri.parse(url).getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转wiki百科
     */
    public static void jumpWikiPage(Activity activity, String paramsUrl, String sdkgameid, TrackData trackData) {
        if (!TextUtils.isEmpty(paramsUrl)) {
            // Default key used when the URL does not mention baiKeWikiKey or when parseParams
            // throws; a returned map lacking the key yields null instead.
            String baiKeWikiKey = "0";
            try {
                if (paramsUrl.contains("baiKeWikiKey")) {
                    baiKeWikiKey = StringUtils2.parseParams(paramsUrl).get("baiKeWikiKey");
                }
            } catch (Exception e) {
                Logger2.log("JumpKit", "解析参数出现错误");
            }
            WikiWebActivity.jump(activity, false, paramsUrl, baiKeWikiKey, "", trackData);
            // The event is sent only after the wiki page is opened, and never for an empty URL.
            EventTracker.gc("", sdkgameid, "10", "", "");
        }
    }

    public static int parseJumpType(String paramString) {
        try {
            // Takes the text between the first '=' and the first '&': for t=3&gameid=42 that is
            // substring(2, 3) = 3. With no '&' the end index is -1 and the exception yields -1, as
            // does any non-integer value, so a lone t=3 counts as unhandled.
            return Integer.parseInt(paramString.substring(paramString.indexOf("=") + 1, paramString.indexOf("&")));
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean dispatchLinkUrl(String sdkgameid, String params, Activity activity, boolean isCoqai, TrackData trackData, GrowingData growingData) {
        String paramsUrl = params;
        // Everything from the first sdkfrom onward is cut, even when it sits inside a value:
        // t=1&url=x&sdkfrom=app becomes t=1&url=x& and then t=1&url=x.
        if (paramsUrl.contains("sdkfrom")) {
            paramsUrl = paramsUrl.substring(0, paramsUrl.indexOf("sdkfrom"));
            if (paramsUrl.endsWith("&")) {
                paramsUrl = paramsUrl.substring(0, paramsUrl.length() - 1);
            }
        }
        if (TextUtils.isEmpty(paramsUrl)) return false;
        int jumpType = parseJumpType(paramsUrl);
        // An unparsable type makes the whole link unhandled, so callers get false and nothing
        // opens.
        if (jumpType == -1) return false;
        // Drops the type field up to and including the first '&', e.g. t=3&gameid=42 becomes
        // gameid=42; each case below parses only this remainder.
        paramsUrl = paramsUrl.substring(paramsUrl.indexOf("&") + 1);
        switch (jumpType) {
            case 1:
                try {
                    // Removing the url= text leaves the rest as the address, any further
                    // &-separated parts included, since the string was split only at its first
                    // '&'.
                    String jumpUrl = paramsUrl.replace("url=", "");
                    WebActivity.jump(activity, jumpUrl, trackData);
                    // Events go to gc only with a non-empty sdkgameid and to ud only when isCoqai
                    // is set, so a call from jumpByUrl records nothing via gc.
                    if (!StringUtils2.isEmpty(sdkgameid)) {
                        EventTracker.gc("", sdkgameid, "3", "", jumpUrl);
                    }
                    if (isCoqai) {
                        EventTracker.ud("3", "", jumpUrl);
                    }
                } catch (Exception e) {
                    return false;
                }
                break;

            case 2:
                try {
                    String topicUrl = paramsUrl.replace("link_id=", "");
                    GameTopicActivity.Companion.start(activity, topicUrl, trackData);
                    if (!StringUtils2.isEmpty(sdkgameid)) {
                        EventTracker.gc("", sdkgameid, "1", topicUrl, "");
                    }
                    if (isCoqai) {
                        EventTracker.ud("1", topicUrl, "");
                    }
                } catch (Exception e) {
                    return false;
                }
                break;

            case 3:
                try {
                    if (paramsUrl.contains("&")) {
                        // For gameid=42&gametab=1 this opens game 42 on tab 1; non-numeric text
                        // throws NumberFormatException, which makes the method return false.
                        String gameId = paramsUrl.substring(0, paramsUrl.indexOf("&"));
                        String gameTab = paramsUrl.substring(paramsUrl.indexOf("&") + 1);
                        GameInfoActivity.jump_push(activity, Integer.parseInt(gameId.replace("gameid=", "")), Integer.parseInt(gameTab.replace("gametab=", "")), growingData, trackData);
                        if (!StringUtils2.isEmpty(sdkgameid)) {
                            EventTracker.gc("", sdkgameid, "2", "", "");
                        }
                        if (isCoqai) {
                            EventTracker.ud("2", "", "");
                        }
                    } else {
                        // Without a tab part the whole remainder must be gameid=<number>, e.g.
                        // gameid=42 opens game 42 on the default screen.
                        GameInfoActivity.jump(activity, Integer.parseInt(paramsUrl.replace("gameid=", "")), growingData, trackData);
                        if (!StringUtils2.isEmpty(sdkgameid)) {
                            EventTracker.gc("", sdkgameid, "2", "", "");
                        }
                        if (isCoqai) {
                            EventTracker.ud("2", "", "");
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
                break;

            case 4:
                try {
                    // gameid is tested before roomid, and the final openSession flag is false for
                    // a game and true for a room; if neither key is present nothing opens, yet the
                    // method still returns true.
                    if (paramsUrl.contains("gameid")) {
                        String topicUrl = paramsUrl.replace("gameid=", "");
                        NimManager.Companion.getInstance().openSession(topicUrl, activity, NimEnterSourceType.OTHER, false);
                        if (!StringUtils2.isEmpty(sdkgameid)) {
                            EventTracker.gc("", sdkgameid, "8", topicUrl, "game");
                        }
                        if (isCoqai) {
                            EventTracker.ud("8", topicUrl, "game");
                        }
                    } else if (paramsUrl.contains("roomid")) {
                        String topicUrl = paramsUrl.replace("roomid=", "");
                        NimManager.Companion.getInstance().openSession(topicUrl, activity, NimEnterSourceType.OTHER, true);
                        if (!StringUtils2.isEmpty(sdkgameid)) {
                            EventTracker.gc("", sdkgameid, "8", topicUrl, "room");
                        }
                        if (isCoqai) {
                            EventTracker.ud("8", topicUrl, "room");
                        }
                    }

                } catch (Exception e) {
                    return false;
                }
                break;

            case 5:
                try {
                    String openId = paramsUrl.replace("openid=", "");
                    // An empty openId opens nothing, but the case still ends in a true result.
                    if (!TextUtils.isEmpty(openId)) {
                        PersonalCenterActivity.Companion.launch(activity, openId);
                        CommunityDetailGioHelper.INSTANCE.trackPersonalCenter();
                    }
                } catch (Exception e) {
                    return false;
                }
                break;

            case 6: {
                try {
                    // appoint=1 selects tab 1, and a non-numeric value becomes 0 and selects the
                    // first tab; a missing appoint leaves the tab as is.
                    String appoint = parseQuery(paramsUrl).get("appoint");
                    if (StringUtils2.isNotEmpty(appoint)) {
                        selectHomeTab(ParseUtils.toIntOrZero(appoint));
                    }
                } catch (Exception e) {
                    return false;
                }
                break;
            }

            case 7:
                try {
                    Map<String, String> map = parseQuery(paramsUrl);
                    String appoint = map.get("appoint");
                    String tid = map.get("tid");
                    // Both values are required; tid goes in as a string and appoint as an int,
                    // with non-numeric appoint becoming 0.
                    if (StringUtils2.isNotEmpty(appoint) && StringUtils2.isNotEmpty(tid)) {
                        GameTypeManager.INSTANCE.openGamersCircle(activity, JumpEnterBean.create(tid, ParseUtils.toIntOrZero(appoint), 1, NimEnterSourceType.OTHER, null, null));
                    }
                } catch (Exception e) {
                    return false;
                }
                break;

            default:
                // Unknown types are unhandled; every listed case returns true even when its branch
                // opened nothing.
                return false;
        }
        return true;
    }

    public static boolean jumpByUrl(String url, Activity activity, boolean isCoqai, TrackData trackData, GrowingData growingData) {
        // Passes an empty sdkgameid, so only the ud events tied to isCoqai can be recorded.
        return dispatchLinkUrl("", url, activity, isCoqai, trackData, growingData);
    }

    public static void startActivityOf(Context context,Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public static void openPopup(Activity context, String url, PopBean popBean) {
        TrackData trackData = buildPopTrackData(context, popBean);
        // Only a URL ending exactly in popup=0 opens a full web page; anything else, including
        // popup=0 followed by more parameters, opens NewFishDialog.
        if (url.endsWith("popup=0")) {
            WebActivity.jump(context, url, popBean, trackData);
        } else {
            NewFishDialog.create(context, url, popBean,false, trackData);
        }
    }

    public static void openFloatOrPopup(Activity context, PopBean popBean, boolean isFirstOpen) {
        if (popBean != null && popBean.getData() != null) {
            // The popup URL is used only for pop type 1, when ensureLoggedIn is false, and on the
            // first open; every other case uses the float-ball URL.
            if (popBean.getData().getPopType() == 1 && !SessionUtils.ensureLoggedIn()
                    && isFirstOpen) {
                openPopup(context, popBean.getData().getPopUrl(), popBean);
            } else {
                openPopup(context, popBean.getData().getFloatBallUrl(), popBean);
            }
        }
    }

    public static TrackData buildPopTrackData(Activity context, PopBean popBean) {
        // The activity's simple class name fills both fields, and a present bean adds its title
        // and id.
        TrackData trackData = TrackData.createTrackData(context.getClass().getSimpleName(), context.getClass().getSimpleName());
        if (popBean != null) {
            if (popBean.getData() != null) {
                trackData.withName(popBean.getData().getTitle());
                trackData.withId(String.valueOf(popBean.getData().getId()));
            }
        }
        return trackData;
    }

    public static void postHomeTab(JumpHomeNavigatorBean navigatorBean) {
        // The other activities are finished before the event is posted, so the tab switch lands on
        // the remaining home screen.
        AppManager.finishOtherActivities();
        EventBus.getDefault().post(navigatorBean, "select_home_bottom_tab");
    }

    public static boolean jumpUrlNoGrowing(String url, Activity activity, boolean isCoqai, TrackData trackData) {
        // Same as jumpByUrl but always without GrowingData.
        return dispatchLinkUrl("", url, activity, isCoqai, trackData, null);
    }

    public static boolean jumpToUrl(String url, TrackData trackData, GrowingData growingData) {
        // With no top activity nothing can be opened and false is returned.
        Activity topActivity = AppManager.getTopActivity();
        if (topActivity != null) {
            if (isHttpUrl(url)) {
                // Community post URLs open the native detail screen, while any other http or https
                // URL opens the web page; both count as handled.
                if (url.startsWith("https://share.app.example/game/community/post/detail/")) {
                    CommunityDetailActivity.Companion.start(topActivity, url, trackData, null, -1);
                } else {
                    WebActivity.jump(topActivity, url, trackData);
                }
                return true;
            }
            // Non-web text is treated as a t=...&... link string and dispatched with an empty
            // sdkgameid.
            return jumpByUrl(url, topActivity, false, trackData, growingData);
        }
        return false;
    }

    public static void openLinkTypeDirect(Context context, int linkType, String jumpUrl, int subjectType , TrackData trackData) {
        dispatchLinkType(context, linkType, jumpUrl, subjectType, null, trackData);
    }

    public static void openLinkType(Context context, int linkType, String jumpUrl, int subjectType, TrackData trackData) {
        if (linkType == 0) {
            // Type 0 casts the context to Activity, so a non-Activity context throws
            // ClassCastException here.
            NimNoticeActivity.Companion.jump((Activity) context);
        } else {
            openLinkTypeDirect(context, linkType, jumpUrl, subjectType, trackData);
        }
    }

    public static void dispatchLinkType(Context context, int linkType, String jumpUrl, int subjectType, GrowingData growingData, TrackData trackData) {
        Logger2.log("JumpKit", "jump()linkType = [" + linkType + "], jumpurl = [" + jumpUrl + "], subjectType = [" + subjectType + "]");
        // The branches cover types 1 to 13, 16, 17, 19, 22 and 23; any other value, 0 and
        // negatives included, logs and does nothing.
        if (linkType == 1) {// 专题
            GameTopicActivity.Companion.start(context, jumpUrl, trackData);
        } else if (linkType == 2) {// 游戏详情
            try {
                // A non-numeric id is only printed, and no screen opens.
                GameInfoActivity.jump(context, Integer.parseInt(jumpUrl), growingData, trackData);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (linkType == 3) {// H5
            if (jumpUrl.startsWith("https://share.app.example/game/community/post/detail/")) {
                CommunityDetailActivity.Companion.start(context, jumpUrl, trackData, null, -1);
            } else {
                WebActivity.jump(context, jumpUrl, trackData);
            }
        } else if (linkType == 4 || linkType == 5 || linkType == 6) { // 首页分类
            AppManager.finishOtherActivities();
            // Types 4, 5 and 6 post the type itself as an Integer, so the subscriber to
            // home_to_new_class tells them apart.
            EventBus.getDefault().post(Integer.valueOf(linkType), "home_to_new_class");
        } else if (linkType == 8) {//我的
            MyFragment.Companion.openMoneyCard((Activity) context);
        } else if (linkType == 9) {//小号管理
            XiaoHaoActivity.Companion.start((Activity) context);
        } else if (linkType == 10) {//在线客服
            CustomerServiceHelper.openKefuWeb(context, "首页--快捷栏", 0);
        } else if (linkType == 11) {//帖子
            CommunityDetailActivity.Companion.start(context, jumpUrl, trackData, null, -1);
        } else if (linkType == 12) {
            GroupGamesActivity.Companion.start(context, ParseUtils.toIntOrZero(jumpUrl));
        } else if (linkType == 13) {//个人中心
            PersonalCenterActivity.Companion.launch(context, jumpUrl);
        } else if (linkType == 7) {
            AppManager.finishOtherActivities();
            // Posts the raw jumpUrl string as the rank tag after closing the other activities.
            EventBus.getDefault().post(jumpUrl, "rank_tag_title");
        } else if (linkType == 16) {
            // Each of the four values is read through a separate getWikiPostData call.
            EventTracker.t4(NimManager.Companion.getInstance().getWikiPostData().getGroupId(),
                    NimManager.Companion.getInstance().getWikiPostData().getGroupName(),
                    NimManager.Companion.getInstance().getWikiPostData().getGameId(),
                    NimManager.Companion.getInstance().getWikiPostData().getGameName());
            WikiWebActivity.jump(context, false, AppManager.getEncyclopediaUrl(), "0", "", trackData);
        } else if (linkType == 17) {
            if (StringUtils2.isNotEmpty(jumpUrl)) {
                // abc&2 becomes id abc with type 2; any other split count, or a non-integer second
                // part, keeps type -1, and with one part the whole jumpUrl is the id.
                String[] paramList = jumpUrl.split("&");
                int typeInt = -1;
                if (paramList.length == 2) {
                    jumpUrl = paramList[0];
                    String typeString = paramList[1];
                    if (ParseUtils.isInt(typeString)) {
                        typeInt = ParseUtils.toIntOrZero(typeString);
                    }
                }
                GameTypeManager.INSTANCE.openGamersCircle(context, JumpEnterBean.create(jumpUrl, typeInt, 1, NimEnterSourceType.OTHER, null, null));
            }
        } else if (linkType == 19) {
            int classId = ParseUtils.toIntOrZero(jumpUrl);
            // 0 covers both a zero id and unparsable text, and neither opens the gift screen.
            if (classId != 0) {
                GiftMainActivity.GiftMainLauncher.startWithGiftId(context, classId);
            }
        } else if(linkType == 22){
            // 需验证登录
            if (SessionUtils.ensureLogin(context)) {
                // Opens only when ensureLogin returns true.
                CloudOnHookActivity.Companion.jump(context);
            }
        } else if(linkType == 23){
            // 底部tab首页
            if(ParseUtils.isInt(jumpUrl)){
                // Only integer text reaches selectHomeTab, where 0 and 1 are the known tabs.
                int targetIndex = ParseUtils.toIntOrZero(jumpUrl);
                selectHomeTab(targetIndex);
            }
        }
    }
}
