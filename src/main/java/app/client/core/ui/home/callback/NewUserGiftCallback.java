/*
 * Kotlin one-argument function: given a non-null new-user gift bean, it asks the stored fragment
 * to show the gift dialog. A null bean is ignored, and invoke always returns null.
 */
package app.client.core.ui.home.callback;

import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import kotlin.jvm.functions.Function1;


public class NewUserGiftCallback implements Function1<NewUserGiftBean, Object> {
    public final RecommendFragment fragment;

    public NewUserGiftCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(NewUserGiftBean bean) {
        if (bean != null) {
            fragment.showNewUserGiftDialog(bean);
        }
        return null;
    }

}
