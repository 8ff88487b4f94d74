/*
 * Holds process-wide player type choices and fetches the SDK configuration from the server at most
 * once. The fetched config can set playerType and the CacheHelper error limit, but only when its
 * tenant id matches the member id of the current request. userPlayerType is set from the layer
 * above, and Rtsa2StreamHelper reads it when it switches back to RTSA.
 */
package cloud.braretro.client.helper;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.player.PlayerType;

import org.json.JSONObject;

import app.common.util.Logs;
import qsch.ste.sq.ste.PlayerRequests;
import qsch.ste.sq.ste.CloudRequests;

/**
 * @Desc SDK配置项帮助类
 */
public final class ConfigHelper {

    public static PlayerType userPlayerType;
    public static PlayerType playerType;

    public static boolean configInitDone = false;

    public static void setUserPlayerType(PlayerType playerType) {
        Logs.info("ConfigHelp", "setUserSpecifyPlayerType from upLayer " + playerType);
        userPlayerType = playerType;
    }

    /**
     * Maps userPlayerType to a name; null or any type other than the two RTSA variants falls back
     * to "RTSA".
     */
    public static String getPlayerTypeName() {
        if (null != userPlayerType) {
            if (userPlayerType == PlayerType.PLAYER_RTSA) {
                return "RTSA";
            } else if (userPlayerType == PlayerType.PLAYER_RTSA_V3) {
                return "RTSA_v3";
            }
        }

        return "RTSA";
    }

    public static void requestSdkConfigInit(Bundle bundleAppInfo) {
        if (configInitDone) {
            return;
        }
        // Set before the request goes out, so a later call returns early even if this request
        // fails or is still pending.
        configInitDone = true;
        CloudRequests.getSdkConfig(bundleAppInfo, new IRequestListener() {
            @Override
            public void onSuccess(String result) {
                Logs.info("ConfigHelp", " requestSdkConfigInit onSuccess " + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int tenantId = obj.optInt("fkTenantId");
                    // optInt yields 0 when the field is absent. A non-numeric member id throws
                    // here and is caught below, which skips every update.
                    if (Integer.parseInt(PlayerRequests.getRequest().getMemId()) != tenantId) return;

                    String interfaceName = obj.optString("rtsaInterface");
                    if (!TextUtils.isEmpty(interfaceName)) {
                        Logs.info("ConfigHelp", "update from sq-server setPlayerType  " + interfaceName);
                        // Matching ignores case; any other non-empty name leaves playerType
                        // unchanged.
                        if ("RTSA".equalsIgnoreCase(interfaceName)) {
                            playerType = PlayerType.PLAYER_RTSA;
                        } else if ("RTSA_v3".equalsIgnoreCase(interfaceName)) {
                            playerType = PlayerType.PLAYER_RTSA_V3;
                        }
                    }

                    int errMaxTimesClearCache = obj.optInt("errMaxTimesClearCache");
                    // A missing or zero value leaves the CacheHelper limit at its current value.
                    if (errMaxTimesClearCache > 0) {
                        CacheHelper.getInstance().setMaxErrorTimes(errMaxTimesClearCache);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                Logs.info("ConfigHelp", "requestSdkConfigInit onError " + errMsg);
            }
        });
    }
}
