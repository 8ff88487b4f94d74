package app.client.core.ui.mvp.view;

import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;

import java.util.List;

import app.core.logic.web.ApiResponse2;

/**
 * The welfare application form: the checks made while it is filled in, the uploaded images and the
 * submission.
 */
public interface WelfareView {

    void commit(ApiResponse2 response);

    void uploadImg(BaseDataListModel<String> images);

    void getInfo(RebateInfoResult result);

    void getRoleList(List<Object> roles);

    void checkApplyInfo(ApiResponse2 response);

    void checkOpenServerTime(ApiResponse2 response);

    void showAccount(ApiResponse2 response);

    void checkPrice(ApiResponse2 response);

    void showErrMsg(String msg);
}
