/*
 * Pull-to-refresh header for SmartRefreshLayout, used for the recent open-server list. It inflates
 * layout_recent_open_server_refresh_header into itself and shows a status line in tv_header_desc.
 * A non-empty headerString takes priority over the state texts in both onStateChanged and
 * onFinish. The static texts belong to this class alone, so changing them does not affect
 * CustomRefreshHeader, and onFinish hands the retract delay back from InternalAbstract unchanged.
 */
package com.dalsalor.yiyuan.main.home.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvezo.youxiaofugdtyz01.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import qsch.qtech.qtech.user.StringUtils2;

public class RecentOpenServerRefreshHeader extends InternalAbstract {
    public TextView descView;
    public static String failedText = "刷新失败";
    public static String successText = "刷新成功";
    public static String pullDownText = "下拉可以刷新";
    public static String releaseText = "释放立即刷新";
    public static String refreshingText = "正在加载...";
    /**
     * Empty by default, which lets the state texts show. Once set through setHeaderString, it
     * overrides every state until it is set back to an empty value.
     */
    public String headerString = "";

    public RecentOpenServerRefreshHeader(Context context) {
        this(context,null);
    }

    public RecentOpenServerRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @SuppressLint("MissingInflatedId")
    public RecentOpenServerRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater factory = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to the header, so the returned
        // view is the header itself and the lookup searches its children.
        View view = factory.inflate(R.layout.layout_recent_open_server_refresh_header,this);
        descView = view.findViewById(R.id.tv_header_desc);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (StringUtils2.isNotEmpty(headerString)){
            descView.setText(headerString);
            return;
        }
        // States not listed here leave the previous text in place. The finished text is set by
        // onFinish.
        switch (newState) {
            case PullDownToRefresh:
                descView.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                descView.setText(releaseText);
                break;
            case Refreshing:
                descView.setText(refreshingText);
                break;
        }
    }

    public void setHeaderString(String headerString) {
        this.headerString = headerString;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Success or failure picks the finished text only when no custom header string is set.
        if (StringUtils2.isNotEmpty(headerString)){
            descView.setText(headerString);
        } else if (success){
            descView.setText(successText);
        } else {
            descView.setText(failedText);
        }
        // The delay comes from InternalAbstract.onFinish, unlike CustomRefreshHeader, which
        // returns a fixed value.
        return super.onFinish(refreshLayout, success);
    }
}
