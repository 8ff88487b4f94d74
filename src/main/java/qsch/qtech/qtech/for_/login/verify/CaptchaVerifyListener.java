/*
 * Handles the result of the machine-verification dialog during account registration. A return code
 * of 0 starts username registration through the activity's presenter. It passes the phone and area
 * code captured at construction, the ticket and randstr from the result, and the activity's
 * sdkJump flag. Any other return code is ignored.
 */
package qsch.qtech.qtech.for_.login.verify;

import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean;
import com.dalsalor.yiyuan.dialog.VerifyMachineDialog;
import com.dalsalor.yiyuan.main.login.activity.AccountRegisteActivity;

public class CaptchaVerifyListener implements VerifyMachineDialog.VerifyResultListener {
    public final AccountRegisteActivity activity;
    public final String phone;
    public final String areaCode;

    public CaptchaVerifyListener(AccountRegisteActivity activity, String phone, String areaCode) {
        this.activity = activity;
        this.phone = phone;
        this.areaCode = areaCode;
    }

    @Override
    public void onVerifyResult(VerifyMachineBean bean) {
        // Non-zero codes trigger no registration and no callback, so the screen stays as it was.
        if (bean.getRet() == 0) {
            AccountRegisteActivity.getPresenter(activity).registerByUsername(
                    phone,
                    areaCode,
                    bean.getTicket(),
                    bean.getRandstr(),
                    activity.sdkJump);
        }
    }
}
