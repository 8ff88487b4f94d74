package com.game.sdk.domain;

/**
 * Result of uploading the game role.
 */
public interface OnRoleListener {
    void onSuccess();

    void onFail(String msg);
}
