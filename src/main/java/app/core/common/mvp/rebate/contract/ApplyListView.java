package app.core.common.mvp.rebate.contract;

import com.dalsalor.yiyuan.bean.welfare.RebateListResult;

/**
 * A paged list of the user's rebate applications: the first page replaces the list, later pages
 * are appended.
 */
public interface ApplyListView {

    void showRebateList(RebateListResult result);

    void appendRebateList(RebateListResult result);

    void showErrorMessage(String msg);
}
