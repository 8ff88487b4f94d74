/*
 * Lazily created singleton whose two init methods do nothing and whose getChannel returns yy
 * however it was set up.
 */
package support.core.ui.tab;

import android.app.Application;
import android.content.Context;

import com.dalsalor.yiyuan.app.IChannel;

public class AppSetup extends TabBase {
    public static AppSetup instance;

    public static AppSetup getInstance() {
        if (instance == null) {
            instance = new AppSetup();
        }
        return instance;
    }

    public void initWithApplication(Application application) {
    }

    public void initWithContext(Context context) {
    }

    public IChannel.Chnnel getChannel() {
        return IChannel.Chnnel.yy;
    }
}
