/*
 * A developer test panel that shows build and device details and offers tools for APK channel
 * data, web pages, mini games and account authorization. onCreate builds all of it: it stretches
 * the window to fill the screen, wires the APK tools only when external-storage write permission
 * is granted, and fills the info text. It then hooks up the launcher buttons, registers the dialog
 * on the EventBus and creates the FooBarViewModel. An auth code posted with the
 * "tiktok_result_callback" tag goes to the view model's bindUser, and dismiss unregisters from the
 * bus, so the subscription lasts from onCreate until dismiss.
 */
package com.dalsalor.yiyuan.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.DialogFoobarBinding;
import com.dalsalor.yiyuan.main.foobar.model.FooBarViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.welvezo.youxiaofugdtyz01.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import support.core.ui.dialog.CloudTestDialogListener;
import app.base.core.minigame.MiniGameManager;
import support.core.ui.tab.AppSetup;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.sq.analytics.ZipCommentUtil;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class FoobarDialog extends AlertDialog {
    public AppCompatActivity activity;
    public FooBarViewModel viewModel = null;

    /**
     * The activity is kept because the permission check, package name, APK install, web page and
     * mini-game launches all take an activity rather than the dialog's own context.
     */
    public FoobarDialog(@NonNull AppCompatActivity context) {
        super(context, R.style.customDialog_1);
        this.activity = context;
    }

    public DialogFoobarBinding binding;

    /**
     * Runs on the main thread; the null check skips the call while no view model exists yet.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tiktok_result_callback")
    private void tikTokResult(String authCode) {
        Logger2.log("FoobarDialog", "抖音回调");
        if (viewModel != null) {
            viewModel.bindUser(authCode);
        }
    }

    /**
     * Unregistering here pairs with the register call near the end of onCreate, so a dismissed
     * dialog stops receiving callback events.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        binding = DialogFoobarBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Each file tool below builds its path as the external storage root plus the typed name,
        // so "game.apk" becomes "<root>/game.apk". Without the permission the whole tool group is
        // hidden.
        boolean emission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (emission) {
            String disk = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            binding.tvPathPrefix.setText("路径前缀 " + disk);
            binding.btnReadChannel.setOnClickListener(v -> {
                String apkName = binding.etApkName.getText().toString().trim();
                if (TextUtils.isEmpty(apkName)) {
                    return;
                }
                String apkPath = disk + apkName;
                // The APK's zip comment is read as its channel info, and an empty result shows the
                // "not read" toast text.
                String channelInfo = ZipCommentUtil.getZipComment(apkPath);
                ToastUtils2.showToastWithContext(
                        getContext(),
                        TextUtils.isEmpty(channelInfo) ? "未读到渠道信息" : "" + channelInfo);
            });
            binding.btnWriteChannel.setOnClickListener(v -> {
                String apkName = binding.etApkName.getText().toString().trim();
                if (TextUtils.isEmpty(apkName)) {
                    return;
                }
                String channel = binding.etChannel.getText().toString().trim();
                if (TextUtils.isEmpty(channel)) {
                    return;
                }
                String apkPath = disk + apkName;
                // Both the APK name and the channel must be non-empty, and the channel is written
                // as the archive's zip comment.
                ZipCommentUtil.setZipComment(apkPath, channel);
            });

            binding.btnInstallApk.setOnClickListener(v -> {
                String apkName = binding.etApkName.getText().toString().trim();
                if (TextUtils.isEmpty(apkName)) {
                    return;
                }
                String apkPath = disk + apkName;
                UpdateManager.Companion.getInstance().installApk(activity, apkPath);
            });
        } else {
            binding.llApkTools.setVisibility(View.GONE);
        }
        String packageName = activity.getPackageName();
        String imei = SessionUtils.getDeviceId(activity);
        String cp = AppSetup.getInstance().getChannel().toString();
        String serv_tm = "02021735";
        binding.tvAppInfo.setText(
                "版本号 : " + BTApp.versionCode
                        + "   版本名称 : " + BTApp.version
                        + "\n当前环境 : " + "正式环境"
                        + "\nSD卡权限 : " + (emission ? "已获得" : "未获得")
                        + "\n渠道信息 : " + (TextUtils.isEmpty(SessionUtils.getChannelJson()) ? "没有" : SessionUtils.getChannelJson())
                        + "\n包名 : " + packageName
                        + "\nc_p : " + cp
                        + "\nByteD : " + BTApp.reportType
                        + "\nlast_time : " + serv_tm
                        + "\nimei : " + imei
                        + "\nguestid : " + getUuid()
        );
        binding.btnShowApp.setOnClickListener(v -> {
            ShowAppDialog showAppDialog = new ShowAppDialog(activity);
            showAppDialog.show();
        });
        // These lookups work only because setContentView has already run. The same text field
        // serves as a URL for the web button and as a numeric code for the mini-game button.
        EditText weburl = findViewById(R.id.weburl);
        findViewById(R.id.goweb).setOnClickListener(v -> {
            String url = weburl.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            WebActivity.jump(activity, url);
            dismiss();
        });
        findViewById(R.id.btn_open_mini_game_with_qr).setOnClickListener(v -> {
            String appCode = weburl.getText().toString().trim();
            if (TextUtils.isEmpty(appCode)) {
                return;
            }
            // The text must parse as an int, and anything else, including values outside int
            // range, returns silently. Parsing and then formatting again normalises the input, so
            // "007" is opened as "7".
            int code;
            try {
                code = Integer.valueOf(appCode);
            } catch (NumberFormatException e) {
                return;
            }
            MiniGameManager.getInstance().openMiniGame(
                    activity,
                    String.valueOf(code)
            );
            dismiss();
        });
        EventBus.getDefault().register(this);
        viewModel = new FooBarViewModel();
        findViewById(R.id.go_to_dou_yin).setOnClickListener((it -> startTikTokAuth()));
        findViewById(R.id.btn_open_game_pager).setOnClickListener(this::openGamePager);
    }

    /**
     * Asks the view model for a user id and hands it a CloudTestDialogListener built around this
     * dialog.
     */
    private void openGamePager(View view) {
        viewModel.requestUserId(new CloudTestDialogListener(this));
    }

    /**
     * 抖音登录授权
     */
    public final void startTikTokAuth() {
        // Builds a request for the listed scopes and names the result activity as the local entry.
        // Nothing happens without an activity, and any SDK exception is only printed.
        try {
            if (activity != null) {
                DouYinOpenApi openApi = DouYinOpenApiFactory.create(activity);
                Authorization.Request request = new Authorization.Request();
                //应用授权作用域
                request.scope = "user_info,fans.check";
                //用于接收授权结果的 Activity
                request.callerLocalEntry = "com.dalsalor.yiyuan.main.tiktok.TikTokResultActivity";
                openApi.authorize(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the UUIDManager singleton, and the result is shown as the guest id line.
     */
    public String getUuid() {
        return UUIDManager.Companion.getInstance().getUuid();
    }

}
