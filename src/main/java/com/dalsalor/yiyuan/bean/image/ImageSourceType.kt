package com.dalsalor.yiyuan.bean.image

import android.os.Parcelable

/**
 * Where the pictures opened in the image reader come from, so the reader can report its clicks against it.
 */
interface ImageSourceType : Parcelable
