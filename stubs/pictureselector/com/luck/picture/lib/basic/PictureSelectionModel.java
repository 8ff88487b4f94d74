// Stand-in for PictureSelector v3: the picker's option chain. No gallery or camera exists here, so a selection ends as cancelled.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final int selectMimeType;
    private final boolean camera;
    private boolean displayCamera = true;
    private boolean gif;
    private int maxSelectNum = 9;
    private long selectMaxFileSize;
    private ImageEngine imageEngine;
    private CompressFileEngine compressEngine;
    private CropFileEngine cropEngine;
    private OnPermissionsInterceptListener permissionsInterceptListener;

    PictureSelectionModel(PictureSelector selector, int selectMimeType, boolean camera) {
        this.selector = selector;
        this.selectMimeType = selectMimeType;
        this.camera = camera;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** In KB. */
    public PictureSelectionModel setSelectMaxFileSize(long selectMaxFileSize) {
        this.selectMaxFileSize = selectMaxFileSize;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine cropEngine) {
        this.cropEngine = cropEngine;
        return this;
    }

    public PictureSelectionModel setPermissionsInterceptListener(OnPermissionsInterceptListener listener) {
        this.permissionsInterceptListener = listener;
        return this;
    }

    /** Nothing can be picked here: the selection is cancelled at once. */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        if (call != null) {
            call.onCancel();
        }
    }

    /** The picker screen would answer onActivityResult; with no gallery here no result comes. */
    public void forResult(int requestCode) {
    }
}
