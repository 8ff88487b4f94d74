/*
 * Recycler adapter for the device-switch list, with one row per device name. It highlights the row
 * whose position equals the panel's selectedDeviceIndex and gives each row a
 * DeviceItemClickListener carrying its name and position. An optional row layout comes from the
 * panel controller's config.
 */
package com.sq.sdk.zennorio.ui.ctrl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;
import com.sq.sdk.zennorio.base.BaseRecyclerViewAdapter;
import com.sq.sdk.zennorio.base.BaseViewHolder;

import java.util.List;

public class DeviceListAdapter extends BaseRecyclerViewAdapter<String> {
    public final AbsControlPanel panel;
    /**
     * Drives getItemCount; showDeviceList passes this same list as dataList too.
     */
    public final List items;

    public DeviceListAdapter(AbsControlPanel panel, Context context, List dataList, List items) {
        super(context, dataList);
        this.panel = panel;
        this.items = items;
    }

    public Context getAdapterContext() {
        return context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        try {
            if (panel.controller != null && panel.controller.getFloatUiConfig() != null) {
                // The config's delay value, when non-zero, is used as the row layout id; otherwise
                // the default row layout applies.
                int layout = panel.controller.getFloatUiConfig().delay;
                if (layout != 0) {
                    Log.info(AbsControlPanel.logTag, "showDeviceList customize layout");
                    return layout;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.sq_item_cloudplay_ctr_device_list_name;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindItem(BaseViewHolder holder, String itemName, int position,
                      int viewType) {
        View nameView = holder.getView(R.id.sq_cloudplay_ctrl_panel_device_list_item_name);
        if (nameView != null) {
            if (nameView instanceof TextView) {
                TextView tv = (TextView) nameView;
                tv.setText(itemName);
            }
            // Selection is reset on every bind, because a recycled row keeps the state from its
            // previous position.
            if (position == panel.selectedDeviceIndex) {
                nameView.setSelected(true);
            } else {
                nameView.setSelected(false);
            }
        }

        try {
            View divider = holder.getView(R.id.sq_cloudplay_ctrl_panel_device_list_item_divider);
            if (divider != null) {
                // The divider is hidden only on the last row; for example, row 2 of 3 hides it.
                int visibility = position == items.size() - 1 ? View.GONE : View.VISIBLE;
                divider.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(divider, visibility);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener on each bind captures the current position, so a recycled row switches to
        // the device it now shows.
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, itemName, position));
    }
}
