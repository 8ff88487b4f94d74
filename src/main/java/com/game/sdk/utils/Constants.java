/*
 * Gathers the SDK's shared constants: config and key-prefix names, the SDK version, numeric
 * event-type codes, Android resource type names, and the server request URLs. The server base is
 * picked once, when the class loads, from the build's debug flag. Each endpoint method then builds
 * its URL by appending a fixed path to doMain() each time it is called.
 */
package com.game.sdk.utils;

import com.game.sdk.config.BuildUnifyConfig;

public class Constants {
    public static final String CONFIG = "yiyuan_mini_config";
    public static final String PREFIX = "yiyuan_mini_";
    public static final int SDK_VERSION_CODE = 1;
    public static final String SDK_VERSION_NAME = "1.0";
    /**
     * 监听类型
     * <p>
     * 1: 创建角色, 2: 角色选区服和渠道以及进游戏 3:角色等级提升
     * 8 sdk 初始化完成  6登录成功 7角色注册成功
     */
    public static final int TYPE_CREATE_ROLE = 1;

    /**
     * In code, 2 is server selection, 3 is entering the game and 4 is level-up. Each of the eight
     * codes from 1 to 8 is distinct.
     */
    public static final int TYPE_SELECT_SERVER = 2;

    public static final int TYPE_ENTER_GAME = 3;

    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_EXIT_GAME = 5;

    public static final int TYPE_LOGIN_SUCCESS = 6;

    public static final int TYPE_REGISTER_SUCCESS = 7;

    public static final int TYPE_INIT_SUCCESS = 8;



    public static final String last_time = "202311061114";

    /**
     * Static fields initialize in textual order, so this must stay above the two URL fields. If it
     * were moved below them, they would read its default value of false and always pick the
     * production hosts.
     */
    public static boolean isTest = BuildUnifyConfig.INSTANCE.isDebug();
    /**
     * For example, when isTest is true, INIT() returns the test host followed by
     * /sdkapi/user/init.
     */
    public static String requestNetWorkMain = isTest ? "https://test-api.example" : "https://api.example";
    public static String WEBVIEWURL = isTest ? "https://test-web.example" : "https://web.example";

    /**
     * These hold Android resource type names such as layout and drawable, plus two dialog style
     * names.
     */
    public final class Resouce {
        public static final String STYLE_NAME = "YXFcustomDialog";
        public static final String STYLE_FLOAT_WEB_NAME = "FloatWebDialogTheme";
        public static final String COLOR = "color";
        public static final String ANIM = "anim";
        public static final String ATTR = "attr";
        public static final String DRAWABLE = "drawable";
        public static final String ID = "id";
        public static final String LAYOUT = "layout";
        public static final String STRING = "string";
        public static final String STYLE = "style";
        public static final String STYLEABLE = "styleable";
    }

    /**
     * The field is read at call time rather than copied into each endpoint, so reassigning
     * requestNetWorkMain redirects every endpoint built after that.
     */
    public static String doMain() {
        return requestNetWorkMain;
    }

    public static String INIT() {
        return doMain() + "/sdkapi/user/init";
    }

    //小程序子账号登录
    public static String LOGIN_SUB_ACCOUNT() {
        return doMain() + "/sdkapi/user/login/gameuser";
    }

    //添加游戏内子账号
    public static String ADD_SUB_ACCOUNT() {
        return doMain() + "/sdkapi/user/add/gameuser";
    }

    public static String ONLINE() {
        return doMain() + "/sdkapi/user/online";
    }

    //上传游戏角色信息
    public static String GAME_INFO() {
        return doMain() + "/sdkapi/members/addRoleInfo";
    }

    //获取快捷礼包
    public static String GET_SHORT_CUT_GIFT_STATUS() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/getPhoneDesktopAward";
    }

    //领取快捷礼包
    public static String SHORT_CUT_GIFT() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/receivePhoneDesktopAward";
    }

    //领取第二天签到礼包
    public static String SIGN_IN_GAME() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/signInNextDayAward";
    }

    //游戏浮标领取最新游戏福利
    public static String FLOAT_GAME_WELFARE() {
        return doMain() + "/sdkapi/gift/getSdkGameWelfareList";
    }

    public static String LOGIN_USER_TOKEN() {
        return doMain() + "/sdkapi/user/login/token";
    }


}
