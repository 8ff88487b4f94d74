/*
 * Handles a tap on one row of the device-switch list built by AbsControlPanel.showDeviceList,
 * reaching the panel through the adapter's panel field. It closes the popup, then, for a different
 * device, records the new index, shows its name as the menu title, asks CloudLauncher to switch
 * and forwards the tap to the config listener.
 */
package com.sq.sdk.zennorio.ui.ctrl;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;

import cloud.torteren.session.CloudLauncher;

public class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final String deviceName;
    public final int deviceIndex;

    public DeviceItemClickListener(DeviceListAdapter adapter, String deviceName, int deviceIndex) {
        this.adapter = adapter;
        this.deviceName = deviceName;
        this.deviceIndex = deviceIndex;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Log.debug(AbsControlPanel.logTag, "change to device " + deviceName);

        // The cached popup is dropped only if it was showing, so the next showDeviceList rebuilds
        // it with a fresh device list.
        if (adapter.panel.devicePopup != null && adapter.panel.devicePopup.isShowing()) {
            adapter.panel.devicePopup.dismiss();
            adapter.panel.devicePopup = null;
        }

        // Tapping the current device only closes the list.
        if (adapter.panel.selectedDeviceIndex == deviceIndex) {
            return;
        }
        adapter.panel.selectedDeviceIndex = deviceIndex;

        try {
            TextView deviceIdNameView =
                    adapter.panel.menuRootView.findViewById(R.id.sq_cloudplay_ctrl_panel_txt_title);
            if (deviceIdNameView != null) {
                deviceIdNameView.setText(deviceName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CloudLauncher.switchDevice(adapter.getAdapterContext(),
                adapter.panel.controller, adapter.panel.selectedDeviceIndex,
                adapter.panel.menuClickListener);

        adapter.panel.notifyMenuItemClicked(v);
    }
}
