package cloud.torteren.session;

import com.zallevan.client.widget.BaseStartLoadingView;

/**
 * How the cloud play screen draws its loading state: a caller's own loading view, or the built-in
 * one with these resources and texts (0 or empty keeps the built-in default).
 */
public class CloudStartParams {
    public BaseStartLoadingView customLoadingView;
    public int loadingBackground;
    public int loadingGifIcon;
    public int loadingPngIcon;
    public String loadingText;
    public int progressGifThumb;
    public int progressPngThumb;
    public int loadingTextColor;
    public float loadingTextSize;
}
