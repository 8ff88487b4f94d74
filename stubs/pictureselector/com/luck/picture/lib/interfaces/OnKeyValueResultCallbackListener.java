// Stand-in for PictureSelector v3: a source path paired with its processed path (null when it failed).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
