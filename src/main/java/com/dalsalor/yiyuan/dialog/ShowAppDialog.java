package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

/**
 * 调试工具（关于页隐藏入口）：列出本机已安装应用的包名和版本
 */
public class ShowAppDialog extends Dialog {

    public ShowAppDialog(@NonNull Activity activity) {
        super(activity, R.style.customDialog_1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        List<PackageInfo> packages = getContext().getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            text.append(info.packageName).append("  ").append(info.versionName).append('\n');
        }
        TextView textView = new TextView(getContext());
        textView.setTextIsSelectable(true);
        textView.setBackgroundColor(0xFFFFFFFF);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
