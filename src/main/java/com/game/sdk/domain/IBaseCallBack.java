package com.game.sdk.domain;

/**
 * Result of an sdkapi task: the parsed reply, or the failure message.
 */
public interface IBaseCallBack<T> {

    void onSuccess(T params);

    void onFail(String msg);
}
