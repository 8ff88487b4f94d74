package app.client.core.ui.mvp.view;

import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;

/**
 * The details of one rebate application.
 */
public interface RebateInfoView {

    void getInfo(RebateInfoResult result);

    void noLogin();

    void showErrorMessage(String msg);
}
