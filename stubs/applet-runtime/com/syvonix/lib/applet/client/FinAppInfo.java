// Stand-in for the applet runtime's FinAppInfo: what the host knows of the applet it opens (id, type, version, start page).
package com.syvonix.lib.applet.client;

import com.syvonix.lib.applet.rest.model.WechatLoginInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinAppInfo {

    public static class StartParams {
        public String pageURL;
        public String launchParams;
        public String scene;
        public Object referrerInfo;

        public StartParams() {
        }

        public StartParams(String pageURL, String launchParams, String scene, Object referrerInfo) {
            this.pageURL = pageURL;
            this.launchParams = launchParams;
            this.scene = scene;
            this.referrerInfo = referrerInfo;
        }

        public StartParams(StartParams params) {
            this(params.pageURL, params.launchParams, params.scene, params.referrerInfo);
        }
    }

    public String appId;
    public String appType = "release";
    public String appVersion;
    public String appTitle;
    public String appAvatar;
    public String appPath;
    public String appDescription;
    public String appThumbnail;
    public String appTag;
    public String appVersionDescription;
    public int sequence;
    public boolean isGrayVersion;
    public Object grayAppletVersionConfigs;
    public String frameworkVersion;
    public String groupId;
    public String groupName;
    public String codeId;
    public String fromAppId;
    public String userId;
    public String md5;
    public String info;
    public String createdBy;
    public String createdTime;
    public String developerStatus;
    public String coreDescription;
    public String projectType;
    public int privacySettingType;
    public int from;
    public long startTime;
    public long launchTime;
    public boolean isOfflineWeb;
    public boolean isGame;
    public boolean isForceUpdate;
    public boolean isFavoriteDisabled;
    public boolean isFavoriteRestricted;
    public boolean isFavoriteStateHidden;
    public boolean lazyLoading;
    public FinStoreConfig finStoreConfig = new FinStoreConfig();
    public StartParams startParams;
    public Map<String, Object> extraData = new HashMap<>();
    public List<Object> packages;
    public Object packageConfig;
    public WechatLoginInfo wechatLoginInfo;
    public String cryptInfo;

    public FinAppInfo() {
    }

    public FinAppInfo(String appId) {
        this.appId = appId;
    }

    public boolean isApplet() {
        return !isGame && !isOfflineWeb;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppAvatar() {
        return appAvatar;
    }

    public String getAppType() {
        return appType;
    }

    public String getUserId() {
        return userId;
    }

    public String getCryptInfo() {
        return cryptInfo;
    }

    public WechatLoginInfo getWechatLoginInfo() {
        return wechatLoginInfo;
    }
}
