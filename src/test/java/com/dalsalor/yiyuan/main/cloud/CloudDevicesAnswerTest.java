package com.dalsalor.yiyuan.main.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static stub.appapi.LocalServerRule.idleUntil;

import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean;
import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTextViewHolder;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qsch.qtech.qtech.qech.final_.CloudDevicesCallback;
import stub.appapi.LocalServerRule;

/**
 * The cloud-device list answer reaches its caller as the CloudDevicesBean it casts to (getCloudDeviceList
 * declares that bean, so Gson reads it as one), and the test page takes the first device from it; a
 * device's new name is kept by the server, so the next refresh of that device reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDevicesAnswerTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void deviceListIsReadAsCloudDevicesBean() throws Exception {
        CloudDevicesBean[] got = new CloudDevicesBean[1];
        String[] message = new String[1];
        new CloudTextViewHolder().fetchDeviceList(3, new CloudDevicesCallback() {
            @Override public void onMessage(String e) { message[0] = e; }
            @Override public void onDevices(int code, CloudDevicesBean result) { got[0] = result; }
        });
        idleUntil(() -> got[0] != null || message[0] != null);

        assertNull(message[0]);
        assertNotNull(got[0]);
        assertEquals(0, got[0].getHaveFree());
        assertEquals(2, got[0].getDeviceList().size());
        DeviceBean first = Robolectric.buildActivity(CloudTestActivity.class).setup().get().getCloudDeviceBeanData(got[0]);
        assertEquals(7, first.getDeviceId());
        assertEquals("云手机-7", first.getDeviceName());
    }

    @Test
    public void renamedDeviceIsReadBackByItsRefresh() throws Exception {
        CloudViewModel model = new CloudViewModel();
        model.editDevice(8, "挂机小号");
        idleUntil(() -> model.getEditDeviceLiveData().getValue() != null);
        assertEquals(0, model.getEditDeviceLiveData().getValue().getSecond().getCode());

        model.refreshDevice(8);
        idleUntil(() -> model.getDeviceLiveData().getValue() != null);
        assertEquals(0, model.getDeviceLiveData().getValue().getCode());
        assertEquals("挂机小号", model.getDeviceLiveData().getValue().getData().getDeviceName());
    }
}
