// Stand-in for Tencent's X5 SDK core download/install listener.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int status);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
