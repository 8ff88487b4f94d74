/*
 * Callback methods that deliver an image-verification bean with its token, or errors.
 */
package app.base.core.feature.login.callback;

import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;

public interface VerifyImgCallback {

    void verifyImgSucc(VerifyIMGCodeBean codeBean, String token);

    void showErrorMsg(String errorInfo);

}
