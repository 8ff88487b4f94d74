package com.dalsalor.yiyuan.main.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static stub.appapi.LocalServerRule.idleUntil;

import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean;
import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTextViewHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import qsch.qtech.qtech.qech.final_.CloudDevicesCallback;
import stub.appapi.LocalServerRule;
import stub.appapi.PathAnswers;

/**
 * The cloud-device list answer reaches its caller as the CloudDevicesBean it casts to (getCloudDeviceList
 * declares that bean, so Gson reads it as one), and the test page takes the first device from it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDevicesAnswerTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private PathAnswers answers;

    @After
    public void stopAnswers() {
        if (answers != null) answers.stop();
    }

    @Test
    public void deviceListIsReadAsCloudDevicesBean() throws Exception {
        answers = new PathAnswers(Map.of("suQiOnHook/getuserdevicelist",
                "{\"code\":0,\"message\":\"success\",\"data\":{\"haveFree\":1,\"deviceList\":"
                        + "[{\"deviceId\":7,\"deviceName\":\"云手机-7\",\"gameName\":\"星海远征\"}]}}"));
        CloudDevicesBean[] got = new CloudDevicesBean[1];
        String[] message = new String[1];
        new CloudTextViewHolder().fetchDeviceList(3, new CloudDevicesCallback() {
            @Override public void onMessage(String e) { message[0] = e; }
            @Override public void onDevices(int code, CloudDevicesBean result) { got[0] = result; }
        });
        idleUntil(() -> got[0] != null || message[0] != null);

        assertNull(message[0]);
        assertNotNull(got[0]);
        assertEquals(1, got[0].getHaveFree());
        DeviceBean first = Robolectric.buildActivity(CloudTestActivity.class).setup().get().getCloudDeviceBeanData(got[0]);
        assertEquals(7, first.getDeviceId());
        assertEquals("云手机-7", first.getDeviceName());
    }
}
