package com.game.sdk.domain;

import com.game.sdk.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the route request: the alternate API address (still encoded).
 */
public class RouteBean extends BaseBean {
    public String routeUrl;

    public RouteBean(int code, String message) {
        super(code, message);
    }

    public static RouteBean parse(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        RouteBean bean = new RouteBean(json.optInt("code", 1), json.optString("message"));
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            bean.routeUrl = data.optString("routeUrl");
        }
        return bean;
    }

    public String getRouteUrl() {
        return routeUrl;
    }
}
