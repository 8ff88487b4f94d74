package com.sq.sdk.zennorio;

/**
 * What the session streams: a whole cloud phone, or a single cloud app.
 */
public enum CloudType {
    CLOUD_TYPE_PHONE,
    CLOUD_TYPE_APP
}
