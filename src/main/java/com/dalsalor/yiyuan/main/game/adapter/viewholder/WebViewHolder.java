/*
 * Renders an HTML fragment inside a list row. It uses a WebView created once per container and
 * reused on later binds. loadContent configures that view and hides it behind a loading view until
 * the page finishes. It routes every link tap to either the in-app web screen or an in-app jump,
 * then loads the fragment, wrapped with a stylesheet link, under a fixed base URL. buildTrackData
 * gathers tracking values from the tapped view, so each jump carries the row's source and list
 * position.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import qsch.qtech.qtech.case_.webgame.UrlChecker;
import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.JumpKit;

public class WebViewHolder extends RecyclerView.ViewHolder {
    public ItemWebFullBinding binding;

    public WebViewHolder(@NonNull ItemWebFullBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadContent(Boolean isSubContent, final String content, Context context){
        WebView targetWebView = null;
        // The first WebView already in the container is reused. Rebinding a recycled row therefore
        // does not add another WebView each time; a new one is created and added only when none is
        // found.
        for (int i = 0; i < binding.webContainer.getChildCount(); i++) {
            View view = binding.webContainer.getChildAt(i);
            if (view instanceof WebView) {
                targetWebView = (WebView) view;
                break;
            }
        }
        if (targetWebView == null) {
            targetWebView = new WebView(context);
            binding.webContainer.addView(targetWebView);
        }
        targetWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Network images stay blocked until onPageFinished clears this flag.
        targetWebView.getSettings().setBlockNetworkImage(true);
        targetWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        targetWebView.setHorizontalScrollBarEnabled(false);//水平
        targetWebView.setVerticalScrollBarEnabled(false);//垂直
        // The page stays hidden and the loading view shown until onPageFinished swaps them.
        targetWebView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(targetWebView, View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // Main content gets a transparent background (0), so the row behind shows through.
        // Sub-content gets opaque white.
        if (!isSubContent) {
            targetWebView.setBackgroundColor(0);
        } else {
            targetWebView.setBackgroundColor(0xffffffff);
        }
        final WebView tempWebView = targetWebView;
        tempWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                binding.loadingView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The position is the holder's adapter position at tap time, not at bind time.
                TrackData trackData = buildTrackData(view, getBindingAdapterPosition());
                // URLs that UrlChecker treats as http open WebActivity and are reported to
                // EventTracker with source "3". Every other URL goes to JumpKit.
                if(UrlChecker.INSTANCE.isHttpUrl(url)) {
                    WebActivity.jump(binding.webContainer.getContext(), url, trackData);
                    EventTracker.trackUrlJump("3", "", url);
                } else {
                    // a link relative to the content's base drops that 13-character prefix
                    // ("https://base/") before jumping in-app; any other link is passed whole
                    JumpKit.jumpUrlNoGrowing(url.startsWith("https://base/") ? url.substring(13) : url, (Activity) binding.webContainer.getContext(), true, trackData);
                }
                // Returning true consumes every navigation, so the WebView itself always stays on
                // the loaded fragment.
                return true;
            }
        });
        // Every img tag gets an inline max-width of 100% and auto height, so wide images scale
        // down to the row width.
        String wrapHtml = this.wrapHtml(content).replace("<img", "<img style=\"max-width:100%;height:auto;\"");
        // Relative links in the fragment resolve against this base, which yields the prefixed URLs
        // that shouldOverrideUrlLoading strips. The same load arguments are then passed to
        // VdsAgent.
        tempWebView.loadDataWithBaseURL("https://base/", wrapHtml, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(tempWebView,"https://base/", wrapHtml, "text/html", "UTF-8", null);
    }

    public final String wrapHtml(String html) {
        // The current time goes into the stylesheet URL's query, so the URL differs on each call
        // and an earlier cached copy is not matched.
        long timestamp = System.currentTimeMillis();
        return "<link href=\"https://cdn.example/share/common/android.css??t=" + timestamp + "\" rel=\"stylesheet\">" + html;
    }

    /**
     * Each value is looked up by key from the view with findTrackValue and cast to String. The
     * level-2 keys fill name, id and type, and the level-1 keys fill tab title and tab id.
     */
    public final TrackData buildTrackData(View view, int position) {
        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withName((String) ViewTrackNodeKt.findTrackValue(view, "load_source_2_name"));
        trackData.withId((String) ViewTrackNodeKt.findTrackValue(view, "load_source_2_id"));
        trackData.withIndex(position);
        trackData.withType((String) ViewTrackNodeKt.findTrackValue(view, "load_source_2_type"));
        trackData.withTabTitle((String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_name"));
        trackData.withTabId((String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_id"));
        return trackData;
    }
}
