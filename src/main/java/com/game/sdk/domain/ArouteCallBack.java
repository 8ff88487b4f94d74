package com.game.sdk.domain;

/**
 * Result of a request that may ask to switch to another API route first.
 */
public interface ArouteCallBack<T> extends IBaseCallBack<T> {
    void switchRoute();
}
