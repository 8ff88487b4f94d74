/*
 * Answers questions about connectivity through ConnectivityManager: whether the active network is
 * Wi-Fi or cellular, a label for its kind, whether any cellular network exists, and a local IPv4
 * address taken from the network interfaces. requestCellularNetwork asks the system for a cellular
 * network with internet access and hands it to a callback. The methods that use the connectivity
 * service expect the caller to hold the network state permission; the lint warnings about it are
 * suppressed.
 */
package qsch.qtech.qtech.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * 判断网络连接是否是wifi
     *
     * @param context 上下文
     * @return true 是wifi false 不是wifi
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which is why each caller here
     * checks for null.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager messager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo info = messager.getActiveNetworkInfo();
        return info;
    }


    /**
     * 获得本机ip：第一个非回环的IPv4地址，没有时为空串
     */
    public static String getUserIp(Context context) {
        try {
            java.util.Enumeration<java.net.NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                java.util.Enumeration<java.net.InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    java.net.InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得网络类型
     */
    @SuppressLint("MissingPermission")
    public static final String getNetworkType(Context context) {
        NetworkInfo ni = getActiveNetworkInfo2(context);
        // Stays "无网络" when there is no active network or it is not connected.
        String type = "无网络";
        if (ni != null && ni.isConnected()) {
            // Types other than Wi-Fi and mobile, such as Ethernet, match neither case and also
            // keep "无网络".
            switch (ni.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    type = "WIFI";
                    break;
                case ConnectivityManager.TYPE_MOBILE: {
                    // Each mobile subtype maps to a generation label; any subtype not listed,
                    // NETWORK_TYPE_UNKNOWN included, falls to the default and is reported as 3G.
                    switch (ni.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            type = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            type = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            type = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            type = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            type = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            type = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            type = "4G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            type = "2G";
                            break;
                        // IWLAN shares the 4G label with subtype 19.
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        //LTE_CA，系统隐藏的常量
                        case 19:
                            type = "4G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            type = "5G";
                            break;
                        default:
                            type = "3G";
                            break;
                    }
                }
            }
        }

        return type;
    }

    /** Whether the active network is a cellular one. */
    @SuppressLint("MissingPermission")
    public static boolean isCellular(Context context) {
        // Checks only the active network, so it returns false while Wi-Fi is active even if mobile
        // data is up too; hasCellularNetwork covers that case.
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Whether the device has a cellular network besides the active one. */
    @SuppressLint("MissingPermission")
    public static boolean hasCellularNetwork(Context context) {
        // Scans every network the system currently tracks, not only the default one, and returns
        // true at the first with cellular transport; getNetworkCapabilities can be null for a
        // network that has just gone away, hence the null check.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (android.net.Network network : cm.getAllNetworks()) {
            android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the cellular network; the callback gets it, or null when none comes within 10 seconds.
     * The request keeps the network up until the callback returns.
     */
    @SuppressLint("MissingPermission")
    public static void requestCellularNetwork(Context context, final java.util.function.Consumer<android.net.Network> callback) {
        // With a timeout, requestNetwork calls onUnavailable if no matching network appears within
        // 10 seconds; the system may bring up mobile data for this request even while Wi-Fi is the
        // default.
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkRequest request = new android.net.NetworkRequest.Builder()
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(android.net.Network network) {
                // Unregistering releases the request, after which the system may drop this network
                // if nothing else holds it.
                callback.accept(network);
                cm.unregisterNetworkCallback(this);
            }

            @Override
            public void onUnavailable() {
                callback.accept(null);
            }
        }, 10_000);
    }
}
