package com.cylara.acsdk.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;

import qsch.for_.callback.ArgsListener;

/**
 * Screen that requests permissions for one pending callback, found in PermissionHelper by
 * requestKey. The callback gets exactly one onGranted or onDenied, then the screen finishes.
 */
public final class PermissionActivity extends AppCompatActivity {
    public String[] permissions;
    public String requestKey;
    public boolean shouldCheckOnResume;
    public boolean showTip;
    public PermissionHelper.TipInfo tipInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: blocks screenshots and display on non-secure screens while this activity is
        // shown.
        getWindow().addFlags(8192);
        Intent intent = getIntent();
        // Without a permission list there is nothing to request, so the activity closes and no
        // callback is called.
        if (intent == null || !intent.hasExtra("permission")) {
            finish();
            return;
        }
        // The first onResume checks and requests.
        shouldCheckOnResume = true;
        this.permissions = intent.getStringArrayExtra("permission");
        this.requestKey = intent.getStringExtra("key");
        this.showTip = intent.getBooleanExtra("showTip", true);
        Serializable tipObj = intent.getSerializableExtra("tip");
        if (tipObj != null) {
            this.tipInfo = (PermissionHelper.TipInfo) tipObj;
        } else {
            // Fallback text when the caller passed no TipInfo.
            this.tipInfo = new PermissionHelper.TipInfo("帮助", "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。", "取消", "设置");
        }
    }

    @Override
    public void onDestroy() {
        // Drops the callback if the activity dies before either outcome; after a grant or denial
        // the entry is already gone and this returns null.
        PermissionHelper.removePendingCallback(this.requestKey);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag skips the resume that follows the system permission dialog. A later resume,
        // such as coming back from the settings screen, checks again.
        if (this.shouldCheckOnResume) {
            if (PermissionHelper.hasPermissions(this, this.permissions)) {
                onPermissionGranted();
            } else {
                this.shouldCheckOnResume = false;
                requestPermissions(this.permissions);
            }
        } else {
            this.shouldCheckOnResume = true;
        }
    }

    public final void onPermissionGranted() {
        ArgsListener callback = PermissionHelper.removePendingCallback(this.requestKey);
        if (callback != null) {
            callback.onArgs(this.permissions);
        }
        finish();
    }

    public final void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 64);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both the result codes and a fresh check must pass. An empty grantResults, as when the
        // request is interrupted, counts as a denial.
        if (requestCode == 64 && PermissionHelper.allGranted(grantResults) && PermissionHelper.hasPermissions(this, permissions)) {
            onPermissionGranted();
        } else if (this.showTip) {
            showRationaleDialog();
        } else {
            onPermissionDenied();
        }
    }

    public final void onPermissionDenied() {
        ArgsListener callback = PermissionHelper.removePendingCallback(this.requestKey);
        if (callback != null) {
            callback.onDenied(this.permissions);
        }
        finish();
    }

    /**
     * Empty TipInfo fields fall back to the built-in text. The dialog is not cancelable, so only
     * its buttons close it.
     */
    public final void showRationaleDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);

        String title = TextUtils.isEmpty(this.tipInfo.title) ? "帮助" : this.tipInfo.title;
        String msg = TextUtils.isEmpty(this.tipInfo.content) ? "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。" : this.tipInfo.content;
        String cancelStr = TextUtils.isEmpty(this.tipInfo.cancel) ? "取消" : this.tipInfo.cancel;
        String okStr = TextUtils.isEmpty(this.tipInfo.ensure) ? "设置" : this.tipInfo.ensure;

        dlg.setTitle(title)
                .setMessage(msg);
        dlg.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                PermissionActivity.this.onPermissionDenied();
            }
        });
        dlg.setPositiveButton(okStr, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Does not finish, so returning from settings runs onResume and checks again.
                PermissionHelper.openAppSettings(PermissionActivity.this);
            }
        });
        AlertDialog.Builder cancelableDlg = dlg.setCancelable(false);
        VdsAgent.showAlertDialogBuilder(cancelableDlg, cancelableDlg.show());
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
