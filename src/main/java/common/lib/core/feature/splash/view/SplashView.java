package common.lib.core.feature.splash.view;

import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;

/**
 * What the splash screen shows for SplashPresenter: the privacy protocol version, the stored
 * channel, and the splash ad (or its failure).
 */
public interface SplashView {

    /** The splash ad; null when the server has none for this screen. */
    void getAD(ADData data);

    void getADError(String msg);

    /** The current protocol version; null when it could not be fetched. */
    void getProtocolVersion(ProtocolBean protocolBean);

    /** The Android channel (platform) and the code the server answered with; 0 is success. */
    void updateChannel(String platForm, int code);
}
