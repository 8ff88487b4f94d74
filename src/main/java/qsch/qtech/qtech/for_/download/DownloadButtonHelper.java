/*
 * Turns a DownloadEntity's integer status into button text and drives a DownloadStateView to
 * match. getStatusText is the single status-to-label table, and refresh calls it for every known
 * status, except that statuses 2 and 3 can show "开始游戏" instead. Before reading progress, both
 * methods ask DownloadTaskManager for the stored entity with the same game id and use it when one
 * exists. This means the caller's entity may be stale without affecting what is shown. Progress is
 * written as an integer percent on the view and as a two-decimal percentage in the text.
 */
package qsch.qtech.qtech.for_.download;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;

import java.text.DecimalFormat;

import app.core.ui.widget.download.button.DownloadStateView;

/**
 * 下载按钮
 */
public class DownloadButtonHelper {

    /**
     * Context handed to DownloadTaskManager.getInstance in refresh; the static getStatusText uses
     * the application context instead.
     */
    public Context mActivity;
    /**
     * When true, statuses 2 and 3 show "开始游戏" rather than the mapped label; it starts false, so
     * callers opt in by setting it.
     */
    public boolean startGameText = false;

    public DownloadButtonHelper(Context mActivity) {

        this.mActivity=mActivity;

    }

    /**
     * 根据下载状态返回按钮文字
     */
    public static String getStatusText(DownloadEntity downloadEntity) {
        // Statuses with no case, such as 11 or 15, fall out of the switch and return this empty
        // string.
        String statusTest = "";
        if(downloadEntity==null){
            return "";
        }
        switch (downloadEntity.getStatus()) {
            case 0:
            case 4:
            case 12:
                statusTest = "下载";
                break;
            case 1:
                // Only status 1 needs live data, so only this case looks up the stored entity by
                // game id; if none is found, the passed entity is used.
                DownloadEntity latestEntity = DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(downloadEntity.getGameId());
                downloadEntity = latestEntity == null ? downloadEntity : latestEntity;
                long offset = downloadEntity.getOffset();
                long total = downloadEntity.getTotal();
                if (total != 0) {
                    // Float division then percent formatting, e.g. offset 512 and total 2048 give
                    // 0.25f and the text "25.00%".
                    statusTest = new DecimalFormat("0.00%").format(offset * 1.0f / total);
                }else{
                    // An unknown total of zero is shown as "0.00%" instead of formatting the
                    // result of a float division by zero.
                    statusTest = "0.00%";
                }
                break;
            case 2:
                statusTest = "安装";
                break;
            case 5:
                statusTest = "重试";
                break;
            case 3:
                statusTest = "打开";
                break;
            case 6://等待
                statusTest = "等待";
                break;
            case 7:
                statusTest = "暂停";
                break;
            case 9:
                statusTest = "预约";
                break;
            case 10:
                statusTest = "已预约";
                break;
            case 16:
                statusTest = "已下架";
                break;
            case 14:
                statusTest = "重试";
                break;
            case 8:
                statusTest = "直接玩";
                break;
            case 13:
                statusTest = "等待中";
                break;
        }

        return statusTest;
    }

    /**
     * Returns without touching the view if either argument is null. Otherwise it applies progress,
     * text and state from the freshest entity for the game id.
     */
    public void refresh(DownloadStateView downloadView, DownloadEntity downloadEntity) {
        if(downloadView==null||downloadEntity==null){
            return;
        }
        DownloadEntity latestEntity = DownloadTaskManager.getInstance(mActivity).findByGameId(downloadEntity.getGameId());
        // From here on, the stored entity, when found, is the one passed to getStatusText and
        // changed by setIsGame, so the caller's object is left as it was.
        downloadEntity = latestEntity == null ? downloadEntity : latestEntity;
        int status = downloadEntity.getStatus();
        long offset = downloadEntity.getOffset();
        long total = downloadEntity.getTotal();
        switch (status) {
            case 0:
            case 4:
            case 12:
                // Statuses 0, 4 and 12 set isGame to 1 before display, while status 8 sets it to
                // 3.
                downloadEntity.setIsGame(1);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                downloadView.setState(0);
                break;
            case 1:
                if (total != 0) {
                    // Integer percent in long arithmetic, e.g. offset 512 and total 2048 give
                    // 51200 / 2048 = 25. When total is zero, the bar keeps whatever progress it
                    // last had.
                    downloadView.setProgress(offset * 100 / total);
                }
                downloadView.setCurrentText(getStatusText(downloadEntity));
                downloadView.setState(1);
                break;
            case 2:
                if (startGameText) {
                    downloadView.setCurrentText("开始游戏");
                } else {
                    downloadView.setCurrentText(getStatusText(downloadEntity));
                }
                downloadView.setState(2);
                break;
            case 5:
                downloadView.setState(5);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;
            // Status 14 shares view state 5 with status 5, and both show "重试".
            case 14:
                downloadView.setState(5);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;
            case 3:
                if (startGameText) {
                    downloadView.setCurrentText("开始游戏");
                } else {
                    downloadView.setCurrentText(getStatusText(downloadEntity));
                }
                downloadView.setState(3);
                break;
            case 6:
                downloadView.setCurrentText(getStatusText(downloadEntity));
                downloadView.setState(6);
                break;
            case 7:
                // Paused status 7 keeps the progress bar filled to the current percent while the
                // text reads "暂停".
                if (total != 0) {
                    downloadView.setProgress(offset * 100 / total);
                }
                downloadView.setCurrentText(getStatusText(downloadEntity));
                downloadView.setState(7);
                break;
            case 9:
                downloadView.setState(9);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;
            case 8:
                downloadEntity.setIsGame(3);
                downloadView.setState(8);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;

            case 10:
                downloadView.setState(10);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;

            case 16:
                downloadView.setState(16);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;
            case 13:
                downloadView.setState(13);
                downloadView.setCurrentText(getStatusText(downloadEntity));
                break;
            default:
                // An unmapped status shows its raw number as text, e.g. status 11 shows "11", with
                // the view reset to state 0.
                downloadView.setCurrentText(status + "");
                downloadView.setState(0);
                break;
        }
    }

}
