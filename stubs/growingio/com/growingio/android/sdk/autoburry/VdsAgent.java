// Stand-in for GrowingIO 2.x (vds-android-agent, not served): the hooks the GrowingIO plugin puts after tracked calls. Each caller has already made the hooked call itself (dialog.show(), setVisibility(), ...), so a hook only records the event in memory.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.util.LinkedHashMap;
import java.util.Map;

public class VdsAgent {
    private static void record(String type, Object target, Object value) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("target", target == null ? null : target.getClass().getName());
        if (target instanceof View && ((View) target).getId() != View.NO_ID) {
            details.put("viewId", ((View) target).getId());
        }
        details.put("value", value);
        AbstractGrowingIO.record(type, details);
    }

    public static void onSetViewVisibility(View view, int visibility) {
        record("visibility", view, visibility);
    }

    public static void lambdaOnClick(View view) {
        record("click", view, null);
    }

    public static void onClick(Object listener, View view) {
        record("click", view, null);
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
        record("click", dialog, which);
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean checked) {
        record("check", button, checked);
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
        record("itemClick", parent, position);
    }

    public static void onItemSelected(Object listener, AdapterView<?> parent, View view, int position, long id) {
        record("itemSelected", parent, position);
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
        record("fragmentShow", fragment, null);
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
        record("fragmentAdd", fragment, containerId);
    }

    public static void onFragmentResume(Object fragment) {
        record("fragmentResume", fragment, null);
    }

    public static void onFragmentPause(Object fragment) {
        record("fragmentPause", fragment, null);
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        record("fragmentHidden", fragment, hidden);
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean visible) {
        record("fragmentVisible", fragment, visible);
    }

    public static void onProgressChangedStart(Object webView, int progress) {
        record("webProgressStart", webView, progress);
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
        record("webProgressEnd", webView, progress);
    }

    public static void setWebChromeClient(Object webView, Object client) {
        record("webChromeClient", webView, client == null ? null : client.getClass().getName());
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        record("webLoad", webView, baseUrl);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        record("newIntent", activity, intent == null ? null : intent.getAction());
    }

    public static void onLocationChanged(Object listener, Location location) {
        record("location", listener, null);
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
        record("broadcast", receiver, intent == null ? null : intent.getAction());
    }

    public static void showDialog(Dialog dialog) {
        record("dialog", dialog, null);
    }

    public static void showToast(Toast toast) {
        record("toast", toast, null);
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        record("popup", popup, null);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xOff, int yOff) {
        record("popup", popup, null);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xOff, int yOff, int gravity) {
        record("popup", popup, null);
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
        record("dialogFragment", dialogFragment, tag);
    }

    public static void showAlertDialogBuilder(Object builder, Dialog shown) {
        record("dialog", shown, null);
    }
}
