/*
 * Holds the relative paths of the account API and a base address that the static block picks once,
 * at class load, from the build's debug flag. Test and BASE_URL are not final, so any code may
 * still reassign them afterward.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.game.sdk.config.BuildUnifyConfig;

public class Url {
    public static boolean Test;
    public static String BASE_URL;

    public static final String INIT_URL = "account/initial"; // 初始化接口
    public static final String INTERCEPT_URL = "account/loginfilter"; // 拦截检测接口
    public static final String LOGIN_URL = "account/login"; // 登录接口
    public static final String HEARTBEAT_URL = "account/heartbeat"; // 发送心跳
    public static final String ROLE_UPDATE_URL = "account/role/updatelevel"; // 上传游戏主角升级信息
    public static final String ROLE_ESTABLISH_URL = "account/role/establish"; // 上传游戏建角信息
    public static final String ORDER_GENERATE_URL = "account/order/generate"; // 游戏订单生成
    public static final String QUIT_URL = "account/quit"; // 退出游戏
    public static final String LOGOUT_URL = "account/logout"; //退出游戏.2
    public static final String GETDOWNTOKEN = "account/getdowntoken";

    static {
        // 调试构建使用测试环境
        Test = BuildUnifyConfig.INSTANCE.isDebug();
        BASE_URL = Test ? "https://release-test.host.example/" : "https://release.host.example/";
    }

    /**
     * Reports whatever Test holds at call time, which may differ from the debug flag if Test was
     * reassigned after class load.
     */
    public static boolean isTest() {
        return Test;
    }
}
