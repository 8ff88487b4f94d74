/*
 * Groups client identifiers (IP, user agent, device type, guest id, Android id, device info, game
 * id, network type, agent id, channel info and OAID) in one mutable holder with a getter and
 * setter for each public field. Some fields start with non-null defaults and others start null, so
 * anything that reads this object must know which is which.
 */
package com.game.sdk.bean;

public class BaseInfoBean {
    public String userip;
    /**
     * A caller that never sets userua or device still reads "aa" and 2; the code gives no meaning
     * to either value.
     */
    public String userua="aa";
    public int device=2;
    /**
     * guestId, agentid, channelInfo and oaid start as empty strings. userip, android_id,
     * deviceinfo and netType stay null until their setters run, so code reading them must handle
     * null.
     */
    public String guestId ="";
    public String android_id;
    public String deviceinfo;
    /**
     * gameId stays 0 until setGameId is called.
     */
    public int gameId = 0;
    public String netType;
    public String agentid ="";
    public String channelInfo ="";
    public String oaid = "";

    public String getAgentid() {
        return agentid;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getNetType() {
        return netType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUserip() {
        return userip;
    }

    public String getUserua() {
        return userua;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public void setUserua(String userua) {
        this.userua = userua;
    }
}
