package app.core.common.mvp.rebate.contract;

import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;

import app.core.logic.web.ApiResponse2;

/**
 * The rebate application screen: the activity's details, the chosen prize and the check before a
 * second application.
 */
public interface RebateJoinView {

    void getDetail(JoinRebateInfoResult result);

    void selectPrize(ApiResponse2 response);

    void checkAgain(ApiResponse2 response);

    void showErrorMessage(String message);
}
