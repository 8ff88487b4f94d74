package com.zallevan.client.api;

/**
 * Kind of a file uploaded to the cloud device (an app to install, a picture, other files).
 */
public enum FileMimeType {
    APK,
    IMAGE,
    FILES
}
