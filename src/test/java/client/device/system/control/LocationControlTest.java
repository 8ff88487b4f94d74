package client.device.system.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.utils.BSLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Collections;
import java.util.List;

import zennorio.monitor.perf.PlatformHelper;

/** The cell snapshot that follows a location fix in a cloud game, read from the device's telephony. */
@RunWith(RobolectricTestRunner.class)
public class LocationControlTest {

    @Test
    public void aPlatformWithoutTheLegacyCellLocationStillGivesTheSnapshot() {
        BSLog.init();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowTelephonyManager telephony = shadowOf(PlatformHelper.getTelephonyManager());
        telephony.setNetworkOperator("46000");
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        telephony.setAllCellInfo(Collections.emptyList());
        telephony.setCellLocation(null);
        boolean controllable = AcsInputEx.controllable;
        // no cloud session here to take the snapshot, so it stops at the input gate
        AcsInputEx.setControllable(false);
        try {
            LocationControl.collectCellInfo();
        } finally {
            AcsInputEx.setControllable(controllable);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LocationControl");
        assertEquals("phoneType:1, null, null", logs.get(logs.size() - 1).msg);
    }
}
