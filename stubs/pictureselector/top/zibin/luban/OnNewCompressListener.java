// Stand-in for Luban as forked by PictureSelector v3 (io.github.lucksiege:compress): per-file compression callbacks.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
