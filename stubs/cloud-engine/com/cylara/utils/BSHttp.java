// Stand-in for the cloud engine's HTTP settings (com.cylara.utils.BSHttp): the platform's own hostname check.
package com.cylara.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class BSHttp {
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private BSHttp() {
    }
}
