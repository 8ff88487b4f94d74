/*
 * Runs 3000 ms after a roomUpdateInfo message to report room state to the activity's listener.
 * While initialized is false it sets it and, if the master is online, sends onTphdReady with the
 * share URL and the newest member's id, uid, token and admin flag. Each run with the master online
 * also sends onImMessage with the newest member serialized by Gson. Each run also sets the control
 * panel's share button from whether this user is the master.
 */
package com.sq.sdk.zennorio.ui;

import com.google.gson.Gson;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.live.bean.MemberBean;

import org.json.JSONObject;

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
        if (!callback.activity.initialized) {
            // initialized is set even when the master is offline, so onTphdReady is tried only on
            // the first run.
            if (callback.activity.tphdControlBar.isMasterOnline()) {
                // If building the JSON fails, this raw room info string is sent instead.
                String tphdPerson = roomInfo;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("shareUrl", callback.activity.buildShareUrl());

                    MemberBean memberBean = callback.activity.tphdControlBar.getNewUser();
                    // With no new member, only shareUrl is sent.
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
                callback.activity.notifyListener("onTphdReady",
                        callback.activity.tphdControlBar.isMasterOnline()?1:0,
                        tphdPerson,
                        callback.activity.intentExtras);
            }
            callback.activity.initialized = true;
        }
        if (callback.activity.tphdControlBar.isMasterOnline()) {
            try {
                Gson gson = new Gson();
                // Gson turns a null member into the text "null", which is still sent.
                String tphdPerson = gson.toJson(callback.activity.tphdControlBar.getNewUser());
                Log.info(callback.activity.logTag, "ACTION_IM_MESSAGE new user " + tphdPerson);
                callback.activity.notifyListener("onImMessage",
                        callback.activity.tphdControlBar.isMasterOnline()?1:0,
                        tphdPerson,
                        callback.activity.intentExtras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback.activity.tphdControlBar != null &&
                callback.activity.controlPanel != null) {
            callback.activity.controlPanel.setMasterUserAllowTphdShareBtn(
                    callback.activity.tphdControlBar.isMasterUser()
            );
        }
    }
}
