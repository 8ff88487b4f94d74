/*
 * Callback interface that a recommendation screen implements, so a caller can push the recommend
 * list, tab data, a spread game, further results or an error message to it.
 */
package app.core.common.module.event.ui;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;

public interface RecommendView {

    void showRecommendList(RecommendListResult result);

    void showErrorMsg(String msg);

    void showRecommendTab(RecomTopResult result);

    void showSpreadGame(SingleSpreadGameBean bean);

    void showMoreRecommend(RecommendListResult result);

}
