// Stand-in for the applet runtime's FinStoreConfig: the applet store a host reads applets from (server address, keys).
package com.syvonix.lib.applet.client;

public class FinStoreConfig {
    public String sdkKey = "";
    public String sdkSecret = "";
    public String apiServer = "";
    public String apiPrefix = "";
    public String fingerprint = "";
    public String cryptType = "";
    public String apmServer = "";

    public FinStoreConfig() {
    }

    public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer) {
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.apiServer = apiServer;
    }
}
