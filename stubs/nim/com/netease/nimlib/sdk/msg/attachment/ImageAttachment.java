// Stand-in for the NetEase NIM SDK (v1 API, not served): an image message's file.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final String displayName;

    public ImageAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    /** Kept in this process, the image is served from its own file. */
    public String getUrl() {
        return new File(path).toURI().toString();
    }

    public String getThumbUrl() {
        return getUrl();
    }

    /** The file extension, e.g. "gif". */
    public String getExtension() {
        String name = displayName != null && displayName.contains(".") ? displayName : path;
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
