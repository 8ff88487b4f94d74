/*
 * Opens GameInfoActivity for the game id and tab named in a JSON request, using the context from
 * getContext(), and returns a code 0 JSON string once the activity has been started.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;

public class GameDetailEvent extends Event {
    @Override
    public String execute(String info) {
        Logger2.log("xxx", info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            Intent intent = new Intent();
            intent.setClassName(getContext(), "com.dalsalor.buff.mvp.ui.activity.GameInfoActivity");
            String pkgName = jsonObject.optString("gameid");
            String gameTab = jsonObject.optString("gametab");

            // gameid is parsed as an int: an empty value becomes 0, while a non-numeric one such
            // as "abc" throws NumberFormatException, which the catch turns into a null reply.
            int gameId = StringUtils2.isEmpty(pkgName) ? 0 : Integer.parseInt(pkgName);
            String tab = StringUtils2.isEmpty(gameTab) ? "" : gameTab;
            intent.putExtra("gameId", gameId);
            intent.putExtra("gameIcon", "");
            intent.putExtra("gameName", "");
            intent.putExtra("platformId", "0");
            intent.putExtra("gameTab", tab);
            getContext().startActivity(intent);
            JSONObject object = new JSONObject();
            object.put("code", 0);
            object.put("msg", "success");
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
