package cloud.torteren.sdk.session;

/**
 * The host's look for the SDK's tip dialogs: a layout (priority, 0 = built-in), colours as
 * "#rrggbb" strings (empty = built-in) and text sizes in dp (0 = built-in).
 */
public class DialogStyle {
    public int priority;
    public String title;
    public String titleTextColor;
    public int titleTextSize;
    public String contentTextColor;
    public int contentTextSize;
    public String okTextColor;
    public String confirmTextColor;
    public String cancelTextColor;
    public int buttonTextSize;
    /** True: the host shows the errors itself, so the SDK shows no alert of its own. */
    public boolean disableAlertInnerSdk;
}
