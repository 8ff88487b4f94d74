/*
 * Uploads the player's role information through UpDataRoleTask. It does this only while
 * UserLoginUtils holds a user bean with a non-empty user id; otherwise it logs that the SDK is
 * signed out and returns.
 */
package com.game.sdk.business;

import android.content.Context;

import com.game.sdk.bean.RoleInfo;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.task.UpDataRoleTask;
import com.game.sdk.utils.UserLoginUtils;

public class RoleInfoLogic {
    public static final String TAG = "----RoleInfoLogic-----";
    public static RoleInfoLogic mRoleInfoLogic = null;

    public static RoleInfoLogic getInstance() {
        if (mRoleInfoLogic == null) {
            mRoleInfoLogic = new RoleInfoLogic();
        }
        return mRoleInfoLogic;
    }

    public void setRoleInfo(Context context, RoleInfo info, int trackingId,  OnRoleListener listener ) {
        // A null bean or an empty id means no signed-in user, and nothing is sent.
        if (UserLoginUtils.getInstance().getUserInfoBean() == null || UserLoginUtils.getInstance().getUserInfoBean().getUserId().isEmpty()) {
            LogUtil.getInstance().e(TAG, "角色信息上传失败，Sdk已注销");
            return;
        }
        LogUtil.getInstance().e(TAG, "获取用户角色信息");
        // info must be non-null, since toString is called on it before the task is created.
        LogUtil.getInstance().e(TAG, "info = " + info.toString());
        LogUtil.getInstance().e(TAG, "tracking_id = " + trackingId);
        new UpDataRoleTask(context, trackingId, info,  listener).postExecute();
    }

}
