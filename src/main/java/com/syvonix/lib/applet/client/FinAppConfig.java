package com.syvonix.lib.applet.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Settings of the applet SDK given by the host at init.
 */
public class FinAppConfig {

    /** How the applet's own screens look. */
    public static class UIConfig {
        public boolean isAutoAdaptDarkMode;
        public boolean isHideFavoriteMenu;
        public boolean isUseNativeLiveComponent;
        public boolean commonUISupportOrientation;
        public FloatWindowConfig floatWindowConfig;

        public boolean isAutoAdaptDarkMode() {
            return isAutoAdaptDarkMode;
        }
    }

    public static class FloatWindowConfig {
        public boolean floatMode;
    }

    public boolean isDebugMode;
    public Locale locale;
    public String userId = "";
    public String appletText = "小程序";
    public String tbsCoreUrl;
    public boolean isIgnoreWebviewCertAuth;
    public boolean isUseLocalTbsCore;
    public boolean isFloatModel;
    public boolean isDisableTbs = true;
    public boolean isDisableGetSuperviseInfo;
    public List<String> needToRemoveCookiesDomains;
    public Class<?> appJsonHandlerClass;
    public List<FinStoreConfig> finStoreConfigs = new ArrayList<>();
    private UIConfig uiConfig = new UIConfig();
    private Map<String, String> header = new HashMap<>();

    public FinAppConfig() {
    }

    public FinAppConfig(boolean isDebugMode, Locale locale) {
        this.isDebugMode = isDebugMode;
        this.locale = locale;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public void setUiConfig(UIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public Map<String, String> getHeader() {
        return header;
    }
}
