package zennorio.monitor.perf;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.AcsConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import client.device.system.control.LocationControl;

import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.CodecCameraHelper;
import acs.client.util.DeviceIdentity;
import app.common.util.HttpHelper;
import sdk.core.util.LogFileUtils;
import app.common.util.Logs;
import app.common.util.TaskExecutor;

public final class DeviceProbe {
    public static void saveCameraInfo() {
        try {
            JSONObject jobj = CodecCameraHelper.buildCameraCapabilitiesReport();
            if (jobj != null) {
                File cameraFile = new File(AcsConfig.getLogDir(), "camera.json");
                FileOutputStream fs = new FileOutputStream(cameraFile);
                fs.write(jobj.toString().getBytes());
                fs.close();
                PlayerBackend.getInstance().submitFile(2, cameraFile.getAbsolutePath(), "camera.json", 100);
            }
        } catch (Exception e) {
            Logs.error("PlayerHelper", e.toString());
            e.printStackTrace();
        }
    }

    public static void updateAddresses() {
        TaskExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // This runs on the executor so the caller does not wait for either value.
                AcsConfigEx.setAddresses(new String[]{DeviceIdentity.getValue(), HttpHelper.getIp(3000)});
            }
        });
    }

    /**
     * -1: 无可用网络, 1: WiFi已连接或正在连接, 0: 其他网络
     */
    public static int getNetworkState() {
        ConnectivityManager manager = PlatformHelper.getConnectivityManager();
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isAvailable())
            return -1;
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State wifiState = wifiInfo.getState();
            if (wifiState != null) {
                // A connected or connecting Wi-Fi wins even when another network is the active
                // one.
                if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public static void reportDeviceInfo() {
        try {
            int n = getNetworkState();
            // Only 0 or 1 is passed on. With no usable network, the stored type is left unchanged.
            if (n >= 0)
                ConfigSetters.setNetworkType(n);

            JSONObject addon = buildDeviceInfo();
            ConfigSetters.setExtraUserAgent(addon);
        } catch (Exception e) {
        }
    }

    public static JSONObject buildDeviceInfo() {
        try {
            JSONObject v = new JSONObject();

            //device type
            v.put("model", Build.MODEL);
            v.put("manufacturer", Build.MANUFACTURER);
            try {
                v.put("carriers", PlatformHelper.getTelephonyManager().getSimOperatorName());
            } catch (Exception e) {
                // A telephony failure is recorded as "unknown" so the rest of the report is still
                // built.
                v.put("carriers", "unknown");
            }
            try {
                Location l = LocationControl.getLastLocation();
                // Longitude comes before latitude. A null location or any other failure writes
                // "0.000,0.000".
                v.put("gps", "" + l.getLongitude() + "," + l.getLatitude());
            } catch (Exception e) {
                v.put("gps", "0.000,0.000");
            }
            v.put("sdkVersion", PlatformHelper.getSdkVersion());
            v.put("cpu.abi", Build.CPU_ABI);
            v.put("API", Build.VERSION.SDK_INT);

            return v;
        } catch (Throwable t) {
            // The exception is rethrown as is, unchecked and unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * 查询最大MTU
     */
    public static int probeMtu(String address) {
        Process process = null;
        InputStream is = null;

        // The 1472-byte payload plus a 20-byte IPv4 header and an 8-byte ICMP header makes a
        // 1500-byte packet. "-M do" forbids fragmentation, so a reply only comes back if the path
        // carries 1500 bytes.
        int size = 1500 - 20 - 8;
        try {
            String cmd = "ping -c 3 -s " + size + " -M do " + address;
            Logs.info("PlayerHelper", "[probeMTU] " + cmd);
            ProcessBuilder builder = new ProcessBuilder(cmd.split(" "));
            builder.redirectErrorStream(true);
            process = builder.start();
            is = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                Logs.info("PlayerHelper", line);
                // The three parsers are tried on each line in this order, and the first positive
                // value is returned. When all three give -1, the next line is read.
                int s = parseSpacedMtu(line);
                if (s > 0)
                    return s;
                s = parseMtuValue(line);
                if (s > 0)
                    return s;
                s = parsePingReply(line);
                if (s > 0)
                    return s;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs however the method ends, including the early return from the loop, so the
            // ping process is always destroyed.
            if (process != null)
                process.destroy();
            LogFileUtils.closeStream(is);
        }
        return -1;
    }

    public static int parsePingReply(String line) {
        try {
            // Any echo reply means a full 1500-byte packet got through unfragmented, so 1500 is
            // returned without parsing anything.
            if (line.contains("icmp_seq=") && line.contains("ttl="))
                return 1500;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int parseMtuValue(String line) {
        try {
            int i = line.lastIndexOf("mtu=");
            // Only a match after position 0 counts. "path mtu=1400" gives 1400, and a non-numeric
            // tail ends in -1.
            if (i > 0)
                return Integer.valueOf(line.substring(i + 4).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int parseSpacedMtu(String line) {
        try {
            int i = line.lastIndexOf("mtu =");
            if (i > 0) {
                String s = line.substring(i + 5).trim();
                // This strips a closing bracket, so "(mtu = 1400)" gives 1400.
                if (s.endsWith(")"))
                    s = s.substring(0, s.length() - 1);
                return Integer.valueOf(s.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
