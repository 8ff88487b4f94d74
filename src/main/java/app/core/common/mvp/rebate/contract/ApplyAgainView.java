package app.core.common.mvp.rebate.contract;

import android.content.Intent;
import android.widget.TextView;

import app.core.logic.web.ApiResponse2;

/**
 * Answers the check made before applying again; the jump intent opens the application screen.
 */
public interface ApplyAgainView {

    void checkAgain(ApiResponse2 result, Intent jump);

    void checkAgain(ApiResponse2 result, Intent jump, TextView gameInfoBuffHistory);

    void showErrMsg(String msg);
}
