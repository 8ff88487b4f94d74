/*
 * Holds a game token and a second token as public fields with plain getters and setters; nothing
 * is parsed or checked here.
 */
package com.game.sdk.bean;

public class AppLoginInfoBean {
    public String gameToken;
    public String token;

    public String getGameToken() {
        return gameToken;
    }

    public String getToken() {
        return token;
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
