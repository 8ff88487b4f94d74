package cloud.torteren.session;

import com.sq.sdk.zennorio.FloatUIConfig;
import com.sq.sdk.zennorio.FrameAspectType;

import java.util.List;

import cloud.torteren.sdk.session.DialogStyle;
import cloud.torteren.session.core.LifecycleCallback;

/**
 * One cloud phone session as the host asks for it (AppConfig2.connect turns it into the launch
 * bundle: appSecret = accessToken, appKey = secretKey, deviceId = pkgName, title = userPhoneId,
 * sessionKey = userId, userId = json config, timeout = orientation, ...). Built with Builder.
 */
public class CloudPhoneConfig {

    private String appSecret;
    private String appKey;
    private String deviceId;
    private String title;
    private String sessionKey;
    private String userId;
    private String gameId;
    private String profileName;
    private String version;
    private boolean landscape;
    private boolean navBarVisible;
    private boolean showFloatWindow;
    private boolean showRtt;
    private boolean keepAlive;
    private boolean networkAvailable;
    private boolean paused;
    private boolean micEnabled;
    private int timeout;
    private int videoWidth;
    private int videoHeight;
    private int screenWidth;
    private int screenHeight;
    private int retryCount;
    private int fps;
    private int frameRate;
    private int resolution;
    private int[] ports;
    private List<String> tags;
    private FrameAspectType aspectType;
    private EventHandler eventHandler;
    private FloatUIConfig floatUiConfig;
    private CloudStartParams profile;
    private DialogStyle sessionInfo;
    private LifecycleCallback streamOptions;

    public String getAppSecret() { return appSecret; }
    public String getAppKey() { return appKey; }
    public String getDeviceId() { return deviceId; }
    public String getTitle() { return title; }
    public String getSessionKey() { return sessionKey; }
    public String getUserId() { return userId; }
    public String getGameId() { return gameId; }
    public String getProfileName() { return profileName; }
    public String getVersion() { return version; }
    public boolean isLandscape() { return landscape; }
    public boolean isNavBarVisible() { return navBarVisible; }
    public boolean isShowFloatWindow() { return showFloatWindow; }
    public boolean isShowRtt() { return showRtt; }
    public boolean isKeepAlive() { return keepAlive; }
    public boolean isNetworkAvailable() { return networkAvailable; }
    public boolean isPaused() { return paused; }
    public boolean isMicEnabled() { return micEnabled; }
    public int getTimeout() { return timeout; }
    public int getVideoWidth() { return videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public int getRetryCount() { return retryCount; }
    public int getFps() { return fps; }
    public int getFrameRate() { return frameRate; }
    public int getResolution() { return resolution; }
    public int[] getPorts() { return ports; }
    public List<String> getTags() { return tags; }
    public FrameAspectType getAspectType() { return aspectType; }
    public EventHandler getEventHandler() { return eventHandler; }
    public FloatUIConfig getFloatUiConfig() { return floatUiConfig; }
    public CloudStartParams getProfile() { return profile; }
    public DialogStyle getSessionInfo() { return sessionInfo; }
    public LifecycleCallback getStreamOptions() { return streamOptions; }

    /**
     * Drops what ties the config to the host's screens once the session ends.
     */
    public void release() {
        eventHandler = null;
        streamOptions = null;
        profile = null;
    }

    public static class Builder {
        private final CloudPhoneConfig config = new CloudPhoneConfig();

        public Builder(String token, String key, String pkgName) {
            config.appSecret = token;
            config.appKey = key;
            config.deviceId = pkgName;
        }

        /** Ready to play at once: false waits in the queue when no device is free. */
        public Builder withReady(boolean ready) {
            config.landscape = !ready;
            return this;
        }

        /** Screen orientation of the session (an int given as text; unreadable text = 0). */
        public Builder withTimeout(String orientation) {
            try {
                config.timeout = orientation == null ? 0 : Integer.parseInt(orientation.trim());
            } catch (NumberFormatException e) {
                config.timeout = 0;
            }
            return this;
        }

        /** The host's user id. */
        public Builder withTitle(int userId) {
            config.sessionKey = String.valueOf(userId);
            return this;
        }

        /** The cloud phone (userPhoneId) to open. */
        public Builder withSessionKey(String userPhoneId) {
            config.title = userPhoneId;
            return this;
        }

        public Builder withTags(List<String> tags) {
            config.tags = tags;
            return this;
        }

        public Builder withRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public Builder withVideoWidth(int videoWidth) {
            config.videoWidth = videoWidth;
            return this;
        }

        public Builder withNetworkAvailable(boolean networkAvailable) {
            config.networkAvailable = networkAvailable;
            return this;
        }

        public Builder withProfileName(String profileName) {
            config.profileName = profileName;
            return this;
        }

        public Builder withListener(EventHandler eventHandler) {
            config.eventHandler = eventHandler;
            return this;
        }

        public Builder withFloatUiConfig(FloatUIConfig floatUiConfig) {
            config.floatUiConfig = floatUiConfig;
            return this;
        }

        public Builder withLoadingUiConfig(CloudStartParams profile) {
            config.profile = profile;
            return this;
        }

        public Builder withKeepAlive(boolean keepAlive) {
            config.keepAlive = keepAlive;
            return this;
        }

        public Builder withScreenWidth(int screenWidth) {
            config.screenWidth = screenWidth;
            return this;
        }

        public Builder withFps(int fps) {
            config.fps = fps;
            return this;
        }

        public Builder withOpenSysBarDefault(boolean navBarVisible) {
            config.navBarVisible = navBarVisible;
            return this;
        }

        public Builder withFloatButtonRtt(boolean showRtt) {
            config.showRtt = showRtt;
            return this;
        }

        public Builder withStreamOptions(LifecycleCallback streamOptions) {
            config.streamOptions = streamOptions;
            return this;
        }

        public Builder withJsonConfig(String jsonConfig) {
            config.userId = jsonConfig;
            return this;
        }

        public CloudPhoneConfig build() {
            return config;
        }
    }
}
