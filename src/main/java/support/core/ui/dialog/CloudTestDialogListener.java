/*
 * Handles a list result for the cloud-test entry, opening CloudTestActivity from the dialog's
 * context only when the current session user id appears in the returned list. Messages and
 * rejections are shown as toasts instead.
 */
package support.core.ui.dialog;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.dialog.FoobarDialog;
import com.dalsalor.yiyuan.main.cloud.CloudTestActivity;

import java.util.ArrayList;

import qsch.qtech.sq.analytics.ToastUtils2;
import common.app.core.callback.listener.ListResultListener;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;

public class CloudTestDialogListener implements ListResultListener {

    public final FoobarDialog dialog;

    public CloudTestDialogListener(FoobarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMessage(String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void onSuccess(@NonNull ArrayList<String> list) {
        String userId = SessionUtils.getUserId();
        // Rejects an empty user id, a null or empty list, or a list that lacks the id, so only an
        // exact string match opens the activity.
        if (!StringUtils2.isNotEmpty(userId) || list == null || list.isEmpty() ||
                !list.contains(userId)) {
            ToastUtils2.showToast("你不在白名单内~");
            return;
        }
        Intent intent = new Intent(dialog.getContext(), CloudTestActivity.class);
        // The activity starts from the dialog's context, so the dialog must still have a usable
        // context when the result arrives.
        dialog.getContext().startActivity(intent);
    }
}
