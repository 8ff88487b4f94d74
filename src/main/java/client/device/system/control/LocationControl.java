/*
 * Chooses a location provider and runs location and cell-tower reads for a listener.
 * selectProvider picks an enabled, low-power, coarse provider, and each location path here returns
 * early when it gets none. getLastLocation and fetchLocationAsync use the cached fix, and
 * fetchLocationAsync falls back to waitForFix on a TaskExecutor thread. The instance methods run a
 * subscription driven by JSON events: subscribe gets permission, handleEvent opens or closes
 * updates, and the listening flag gates unsubscribe and replayLastLocation. collectCellInfo builds
 * a six-number serving-cell record and hands it to AcsInputEx.
 */
package client.device.system.control;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import zennorio.monitor.perf.PlatformHelper;
import qsch.for_.callback.ArgsListener;
import app.common.util.Logs;
import app.common.util.TaskExecutor;

public final class LocationControl {
    private static final String TAG = "LocationControl";
    /**
     * Set by an "open" event once updates are requested and cleared by unsubscribe; unsubscribe
     * and replayLastLocation do nothing while it is false.
     */
    public boolean listening = false;

    /**
     * Blocks the caller for up to about five seconds through waitForFix, which is why
     * fetchLocationAsync runs it on an executor thread.
     */
    public static void requestOnce(final LocationManager locationManager) {
        waitForFix(locationManager);
    }

    /**
     * Record layout from collectCellInfo: index 0 type code, 1 MCC, 2 MNC, 3 and 4 area and cell
     * ids, 5 an extra id. A record is usable only when indices 3 and 4 are both positive; index 5
     * is not checked.
     */
    public static boolean hasValidCoordinates(float[] celoc) {
        return celoc[3] > 0 && celoc[4] > 0;
    }

    /**
     * The three enabled flags are only logged and take no part in the choice. With enabledOnly
     * true, getBestProvider returns a provider that is on, or null when none is, so callers test
     * the result with TextUtils.isEmpty.
     */
    public static String selectProvider(final LocationManager locationManager) {
        boolean gps_enabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
        Logs.info(TAG, "isProviderEnabled(gps) = " + gps_enabled);
        boolean nw_enabled = locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
        Logs.info(TAG, "isProviderEnabled(network) = " + nw_enabled);
        boolean pv_enabled = locationManager.isProviderEnabled( LocationManager.PASSIVE_PROVIDER );
        Logs.info(TAG, "isProviderEnabled(passive) = " + pv_enabled);
        Criteria locationCriteria = new Criteria();
        locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        locationCriteria.setAltitudeRequired(false);
        locationCriteria.setBearingRequired(false);
        locationCriteria.setCostAllowed(false);
        locationCriteria.setPowerRequirement(Criteria.POWER_LOW);
        return locationManager.getBestProvider(locationCriteria, true);
    }

    public static void collectCellInfo() {
        // Cells are read only on API 17 and up, where getAllCellInfo exists; older devices send no
        // record.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            TelephonyManager mTelephonyManager = PlatformHelper.getTelephonyManager();
            String mccMncStr = mTelephonyManager.getNetworkOperator();
            // Indices 1 and 2 are parsed from the operator string, so it must be present;
            // fine-location permission is also required before any cell data is read.
            if(TextUtils.isEmpty(mccMncStr)) {
                return;
            }
            if(!PlatformHelper.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                return;
            }
            int phoneType = mTelephonyManager.getPhoneType();
            CellLocation mLocation = mTelephonyManager.getCellLocation();
            StringBuilder sb = new StringBuilder();
            sb.append("phoneType:").append(phoneType);
            sb.append(", ").append(mLocation == null ? null : mLocation.getClass().getSimpleName());
            float[] celoc = new float[6];
            // n keeps the phone type so the fallback can restore index 0 after a cell overwrote
            // it. The operator string splits as three MCC digits and the rest as MNC: "46001"
            // gives 460 and 1.
            float n = celoc[0] = phoneType;
            celoc[1] = Integer.valueOf(mccMncStr.substring(0,3)).intValue();
            celoc[2] = Integer.valueOf(mccMncStr.substring(3)).intValue();
            List<CellInfo> allCellInfo = mTelephonyManager.getAllCellInfo();
            // A null list acts as empty. The usable check runs at the top of each pass, so the
            // first registered cell with positive indices 3 and 4 ends the walk. Example: phone
            // type 1 and "46001" start as {1, 460, 1, 0, 0, 0}; a registered LTE cell with tac
            // 4100 and ci 12345 gives {1, mcc, mnc, 4100, 12345, 0}, and the next pass breaks.
            for (final CellInfo ci : allCellInfo == null ? java.util.Collections.<CellInfo>emptyList() : allCellInfo) {
                if(hasValidCoordinates(celoc)) {
                    break;
                }
                if (!ci.isRegistered()) continue;
                sb.append(", ").append(ci.getClass().getSimpleName());
                if (ci instanceof CellInfoGsm) {
                    final CellIdentityGsm gsm = ((CellInfoGsm) ci).getCellIdentity();
                    // Type code 1 is written for GSM, LTE, WCDMA and NR cells, 2 for CDMA.
                    celoc[0] = 1;
                    celoc[1] = gsm.getMcc();
                    celoc[2] = gsm.getMnc();
                    celoc[3] = gsm.getLac();
                    celoc[4] = gsm.getCid();
                } else if (ci instanceof CellInfoCdma) {
                    // A CDMA cell gives no MCC or MNC, so indices 1 and 2 keep the operator-string
                    // values or those of an earlier cell.
                    final CellIdentityCdma cdma = ((CellInfoCdma) ci).getCellIdentity();
                    celoc[0] = 2;
                    celoc[3] = cdma.getSystemId(); // sid for C-C2K
                    celoc[4] = cdma.getNetworkId(); // nid for C-C2K
                    celoc[5] = cdma.getBasestationId(); // bid for C-C2K
                } else if (ci instanceof CellInfoLte) {
                    final CellIdentityLte lte = ((CellInfoLte) ci).getCellIdentity();
                    celoc[0] = 1;
                    celoc[1] = lte.getMcc();
                    celoc[2] = lte.getMnc();
                    celoc[3] = lte.getTac(); // tac for 4G
                    celoc[4] = lte.getCi(); // ci for 4G
                } else if (ci instanceof CellInfoWcdma) {
                    final CellIdentityWcdma wcdma = ((CellInfoWcdma) ci).getCellIdentity();
                    celoc[0] = 1;
                    celoc[1] = wcdma.getMcc();
                    celoc[2] = wcdma.getMnc();
                    celoc[3] = wcdma.getLac();
                    celoc[4] = wcdma.getCid();
                } else if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q) {
                    if (ci instanceof CellInfoNr) {
                        // CellInfoNr.getCellIdentity is declared as the general CellIdentity, so
                        // the cast is needed; MCC and MNC come only as strings and are parsed to
                        // floats.
                        final CellIdentityNr nr = (CellIdentityNr) ((CellInfoNr) ci).getCellIdentity();
                        celoc[0] = 1;
                        celoc[1] = Float.valueOf(nr.getMccString());
                        celoc[2] = Float.valueOf(nr.getMncString());
                        celoc[3] = nr.getTac();
                        celoc[4] = nr.getPci();
                        celoc[5] = nr.getNci();
                    }
                }
            }
            // No registered cell gave usable ids. This rebuilds indices 0 to 2 from the phone type
            // and operator string, then reads the legacy CellLocation matching the phone type, if
            // the platform gives one.
            if(!hasValidCoordinates(celoc)) {
                celoc[0] = n;
                celoc[1] = Integer.valueOf(mccMncStr.substring(0,3)).intValue();
                celoc[2] = Integer.valueOf(mccMncStr.substring(3)).intValue();
                // The casts rely on the phone type matching the legacy CellLocation subclass; with
                // no CellLocation, indices 3 to 5 stay as the loop left them.
                if (phoneType == android.telephony.TelephonyManager.PHONE_TYPE_GSM && mLocation != null) {
                    GsmCellLocation loc = (GsmCellLocation) mLocation;
                    celoc[3] = loc.getLac();
                    celoc[4] = loc.getCid();
                }
                else if (phoneType == android.telephony.TelephonyManager.PHONE_TYPE_CDMA && mLocation != null) {
                    CdmaCellLocation location = ((android.telephony.cdma.CdmaCellLocation) mLocation);
                    celoc[3] = location.getSystemId(); // sid
                    celoc[4] = location.getNetworkId(); // nid
                    celoc[5] = location.getBaseStationId(); // bid
                }
                sb.append(", ").append(mLocation == null ? null : mLocation.getClass().getName());
            }
            Logs.info(TAG,sb.toString());
            // The record is sent whether or not it is usable; index 0 is 1 or 2 from a cell, or
            // the raw phone type after the fallback.
            AcsInputEx.handleCellInfo((int)celoc[0], celoc);
        }
    }
    
    /**
     * Returns the cached fix without requesting a new one; null when there is no LocationManager,
     * no enabled provider, no cached fix or any exception, which is logged.
     */
    public static Location getLastLocation() {
        try {
            final LocationManager locationManager = PlatformHelper.getLocationManager();
            if(locationManager==null) {
                return null;
            }
            String bestProvider = selectProvider(locationManager);
            return TextUtils.isEmpty(bestProvider)? null : locationManager.getLastKnownLocation(bestProvider);
        }
        catch(Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
        }
        return null;
    }
    
    public static boolean hasLocationPermission() {
        final String[] permission = PlatformHelper.getLocationPermissions();
        return PlatformHelper.hasPermissions(permission);
    }
    
    /**
     * Registers a temporary listener on the main looper, every 2000 ms or 10 m, then waits up to
     * 5000 ms for the first update to notify. Because callbacks run on the main looper, a call
     * from the main thread would block them and always wait the full timeout. The fix read
     * afterwards is only logged.
     */
    public static void waitForFix(final LocationManager locationManager) {
        final Object lock = new Object();
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            @Instrumented
            public void onLocationChanged(Location location) {
                // Reports the update to VdsAgent, then wakes the thread waiting in waitForFix;
                // notify needs the lock held.
                VdsAgent.onLocationChanged(this, location);
                synchronized (lock) {
                    lock.notify();
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        long t = SystemClock.uptimeMillis();
        String bestProvider = selectProvider(locationManager);
        if(TextUtils.isEmpty(bestProvider)) {
            return;
        }
        locationManager.requestLocationUpdates(bestProvider, 2000, 10, locationListener, Looper.getMainLooper());
        synchronized (lock) {
            try {
                // Interrupts are swallowed, so the method goes on to read the fix and remove the
                // listener either way.
                lock.wait( 5000 /*timeout*/ );
            }
            catch (Exception e) {
            }
        }
        Location loc = locationManager.getLastKnownLocation(bestProvider);
        locationManager.removeUpdates(locationListener);
        t = SystemClock.uptimeMillis() - t;
        Logs.info(TAG,"t=" + t + ", getLastKnownLocation=" + loc);
    }
    
    /**
     * Does nothing more when a cached fix exists; only when the provider has none is a one-off
     * request queued, and its result is logged, not returned.
     */
    public static void fetchLocationAsync() {
        if(!hasLocationPermission()) {
            return;
        }
        try {
            final LocationManager locationManager = PlatformHelper.getLocationManager();
            if(locationManager==null) {
                return;
            }
            String bestProvider = selectProvider(locationManager);
            if(TextUtils.isEmpty(bestProvider)) {
                return;
            }
            Location loc = locationManager.getLastKnownLocation(bestProvider);
            if(loc == null) {
                // 耗时操作不放在主线程执行
                TaskExecutor executor = TaskExecutor.getInstance();
                executor.execute(new Runnable(){
                    @Override
                    public void run(){
                        try {
                            requestOnce(locationManager);
                        }
                        catch(Exception e) {
                            Logs.error(TAG, e.toString());
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        catch(Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
        }
    }
    
	/**
	 * With permission held, handleEvent runs at once; otherwise it runs from the onArgs callback
	 * with the same JSON and listener, and onDenied drops the request. Exceptions from either path
	 * are logged.
	 */
	public void subscribe(final JSONObject jsonObject, final LocationListener locationListener) {
        if(hasLocationPermission()) {
            try {
                handleEvent(jsonObject, locationListener);
            }
            catch(Exception e) {
                Logs.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
        else {
            final String[] permission = PlatformHelper.getLocationPermissions();
            PlatformHelper.requestPermissions(new ArgsListener() {
                @Override
                public void onArgs(final String[] permissions) {
                    try {
                        handleEvent(jsonObject, locationListener);
                    }
                    catch(Exception e) {
                        Logs.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(final String[] permissions) {
                }
            }, permission);
        }
    }
    
    /**
     * The flag is cleared first, so repeated calls remove updates only once.
     */
    public void unsubscribe(final LocationListener locationListener) {
        if(listening) {
            listening = false;
            final LocationManager locationManager = PlatformHelper.getLocationManager();
            locationManager.removeUpdates(locationListener);
            Logs.info(TAG,"LocationManager.removeUpdates()");
        }
    }
    
    /**
     * "event" is required, since getString throws JSONException when it is absent; "activated"
     * defaults to 0. On "close", a positive activated only logs and leaves updates running; events
     * other than "open" and "close" do nothing.
     */
    public final void handleEvent(final JSONObject jsonObject, final LocationListener locationListener) throws JSONException {
        final String evt = jsonObject.getString("event");
        final int activated = jsonObject.optInt("activated");
        if(evt.equals("open")) {
            final LocationManager locationManager = PlatformHelper.getLocationManager();
            if(locationManager==null) {
                return;
            }
            String bestProvider = selectProvider(locationManager);
            if(TextUtils.isEmpty(bestProvider)) {
                return;
            }
            listening = true;
            int minTime = jsonObject.optInt("minTime", 1000); // 单位毫秒
            int minDistance = jsonObject.optInt("minDistance", 1); // 单位米
            // This overload delivers callbacks on the calling thread's Looper, so that thread
            // needs one.
            locationManager.requestLocationUpdates(bestProvider, minTime, minDistance, locationListener);
            Logs.info(TAG,"[requestLocationUpdates] provider=" + bestProvider);
            Location location = locationManager.getLastKnownLocation(bestProvider);
            // The cached fix is pushed right away so the listener need not wait for the first
            // update; it may be null when the provider has no fix yet.
            locationListener.onLocationChanged(location);
        }
        else if(evt.equals("close")) {
            if(activated > 0) {
                Logs.info(TAG,"[close] activated=" + activated);
            }
            else {
                unsubscribe(locationListener);
            }
        }
    }

    /**
     * Re-sends the current cached fix, possibly null, only while an "open" event has left
     * listening on.
     */
    public void replayLastLocation(final LocationListener locationListener) {
        if(listening) {
            final LocationManager locationManager = PlatformHelper.getLocationManager();
            if(locationManager==null) {
                return;
            }
            String bestProvider = selectProvider(locationManager);
            if(TextUtils.isEmpty(bestProvider)) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(bestProvider);
            locationListener.onLocationChanged(location);
        }
    }
}
