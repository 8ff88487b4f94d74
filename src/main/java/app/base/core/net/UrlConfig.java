/*
 * Holds the service, privacy, exemption, account-cancel and data-sharing page URLs, and builds two
 * portal page URLs from parameters. The test or production host is chosen once, in the static
 * block, from FlagProvider.isFlagOff().
 */
package app.base.core.net;

import android.net.Uri;

import qsch.qtech.qtech.qtech.else_.FlagProvider;

public class UrlConfig {
    public static final boolean isTestEnv;

    //服务协议
    public static final String servicesUrl;
    //隐私权政策
    public static String privacyUrl;

    public static final String exemptionUrl;
    //账号注销服务协议
    public static final String accountCancelUrl;

    public static final String thirdPartyUrl;

    //个人信息第二方共享清单
    public static final String secondPartyUrl;

    static {
        FlagProvider flagProvider = FlagProvider.INSTANCE;
        // A flag that is off means the test environment; the choice is fixed at class load and
        // does not follow later flag changes.
        isTestEnv = FlagProvider.isFlagOff();
        servicesUrl = isTestEnv ? "https://portal.example/protocol/services" : "https://terms.example/protocol?recordUuid=3edb65e0-0b50-4373-84d6-06f041a3b303";
        // The only field not declared final, so it can be reassigned after class load.
        privacyUrl = isTestEnv ? "https://portal.example/protocol/privacy" : "https://terms.example/protocol?recordUuid=57d23d79-090a-4ce0-a39c-0526003c6c17";
        exemptionUrl = isTestEnv ? "https://portal.example/protocol/exemption" : "https://terms.example/protocol?recordUuid=2102a622-a250-49b7-847a-43a12a65fa4f";
        accountCancelUrl = isTestEnv ? "https://portal.example/protocol/accountCancel" : "https://terms.example/protocol?recordUuid=bd405e8f-ea8d-411a-9d69-8f9bbf8886f6";
        thirdPartyUrl = isTestEnv ? "https://portal.example/protocol/third/party" : "https://terms.example/protocol?recordUuid=5cf3d86d-f31f-4047-9378-828d25a79938";
        // The same address in both environments.
        secondPartyUrl = "https://portal.example/protocol/second/party";
    }

    /**
     * 守护者页面
     */
    public static final String getConservatorUrl(String id, int type,int communityId) {
        // id fills both the path and circleId, so getConservatorUrl("42", 2, 7) gives
        // ".../conservator/42?type=2&circleId=42&communityId=7".
        return String.format("https://portal.example/conservator/%s?type=%d&circleId=%s&communityId=%d", id, type, id,communityId);
    }

    /**
     * 广场
     */
    public static final String buildSquaresUrl(int from) {
        // buildSquaresUrl(3) gives ".../squares/list?currentIndex=1&mycircle=1&openFromType=3".
        Uri.Builder builder = Uri.parse("https://portal.example/squares/list?currentIndex=1&mycircle=1").buildUpon();
        builder.appendQueryParameter("openFromType", String.valueOf(from));
        return builder.build().toString();
    }

}
