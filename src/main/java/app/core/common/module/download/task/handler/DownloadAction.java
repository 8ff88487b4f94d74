/*
 * Holds the download action type codes as static ints, plus a small mutable value object with a
 * label, a count and a level. Instances are built either empty or from a label and a count, and
 * the install flow passes a URL as the label and an action code as the count.
 */
package app.core.common.module.download.task.handler;

/**
 * 下载动作：动作类型常量，以及标签、数量和等级
 */
public class DownloadAction {
    /**
     * Action type codes. The values are not a dense range, so don't use them
     * as array indexes.
     */
    public static int ACTION_NONE = 0;

    public static int ACTION_START = 1;

    public static int ACTION_PAUSE = 2;

    public static int ACTION_RETRY = 3;

    public static int ACTION_FINISH = 4;

    public static int ACTION_OPEN = 5;

    public static int ACTION_VERIFY = 6;

    public static int ACTION_CREATE = 7;

    public static int ACTION_CANCEL = 8;

    public static int ACTION_EXTRA = 9;

    public static int ACTION_RESET = 10;

    public static int ACTION_INSTALL = 11;


    public String label;

    public int count;

    public int level;


    public DownloadAction() {

    }

    /**
     * Leaves level at 0. InstallInterceptor.reportDownload calls this with the download URL and
     * ACTION_CANCEL, so count holds 8 there.
     */
    public DownloadAction(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSize(long size) {
    }
}
