package app.core.ui.widget.download.button;

/**
 * 下载按钮的显示：文字、进度与下载状态
 */
public interface DownloadStateView {

    void setCurrentText(CharSequence text);

    void setProgress(float progress);

    void setState(int state);
}
