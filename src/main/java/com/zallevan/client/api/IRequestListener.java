package com.zallevan.client.api;

/**
 * Result of one platform request or upload: success and error carry the answer text (JSON),
 * progress the file and its share done (0..1); progress is optional.
 */
public interface IRequestListener {

    void onSuccess(String result);

    void onError(String error);

    default void onProgress(String file, float progress) {
    }
}
