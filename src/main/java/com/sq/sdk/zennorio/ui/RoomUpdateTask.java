package com.sq.sdk.zennorio.ui;

import com.google.gson.Gson;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.live.bean.MemberBean;

import org.json.JSONObject;

/**
 * Runs after a room update, via the handler's delayed post, to report tphd state to listeners and
 * sync the share button.
 */
public class RoomUpdateTask implements Runnable {
    public final CloudCallback callback;
    public final String roomInfo;

    public RoomUpdateTask(CloudCallback cloudCallback, String value) {
        callback = cloudCallback;
        roomInfo = value;
    }

    @Override
    public void run() {
        //判断房间初始化完成，并触发初始化成功回调
        if (!CloudPlayerActivity.isInitialized(callback.activity)) {
            if (CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterOnline()) {
                String tphdPerson = roomInfo;
                // If building the JSON throws, the raw room info is sent instead. The id, uid,
                // token and admin fields are added only when a new user exists.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("shareUrl", CloudPlayerActivity.callBuildShareUrl(callback.activity));

                    MemberBean memberBean = CloudPlayerActivity.getTphdControlBar(callback.activity).getNewUser();
                    if (memberBean != null) {
                        jsonObject.put("id", memberBean.getId());
                        jsonObject.put("uid", memberBean.getUid());
                        jsonObject.put("token", memberBean.getToken());
                        jsonObject.put("admin", memberBean.isAdmin());
                    }
                    tphdPerson = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CloudPlayerActivity.callNotifyListener(
                        callback.activity, "onTphdReady",
                        CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterOnline()?1:0,
                        tphdPerson,
                        CloudPlayerActivity.getIntentExtras(callback.activity));
            }
            CloudPlayerActivity.setInitialized(callback.activity, true);
        }
        // onImMessage is sent on every run while tphd is enabled. Gson writes "null" when there is
        // no new user.
        if (CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterOnline()) {
            try {
                Gson gson = new Gson();
                String tphdPerson = gson.toJson(CloudPlayerActivity.getTphdControlBar(callback.activity).getNewUser());
                Log.info(CloudPlayerActivity.getTag(callback.activity), "ACTION_IM_MESSAGE new user " + tphdPerson);
                CloudPlayerActivity.callNotifyListener(
                        callback.activity, "onImMessage",
                        CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterOnline()?1:0,
                        tphdPerson,
                        CloudPlayerActivity.getIntentExtras(callback.activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (CloudPlayerActivity.getTphdControlBar(callback.activity) != null &&
                CloudPlayerActivity.getControlPanel(callback.activity) != null) {
            CloudPlayerActivity.getControlPanel(callback.activity).setMasterUserAllowTphdShareBtn(
                    CloudPlayerActivity.getTphdControlBar(callback.activity).isMasterUser()
            );
        }
    }
}
