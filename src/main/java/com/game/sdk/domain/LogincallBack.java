package com.game.sdk.domain;

/**
 * What the game gets on login: its cp token and the user id.
 */
public class LogincallBack {
    public String cpToken;
    public String userId;
}
