/*
 * Receiver for a download's display state: a progress fraction, an integer state code and a text
 * label.
 */
package sdk.core.common.module.download.callback;

public interface StatusView {

    /**
     * 刷新进度
     */
    void setProgress(float progress);

    /**
     * 设置当前状态
     */
    void setState(int state);

    /**
     * 设置文本
     */
    void setCurrentText(CharSequence currentText);
}
