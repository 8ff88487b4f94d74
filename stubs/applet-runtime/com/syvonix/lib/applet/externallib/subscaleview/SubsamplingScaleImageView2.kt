// Stand-in for the runtime's GIF-capable copy of SubsamplingScaleImageView: the published view (Dave Morrissey's
// library) with the hooks a GIF subclass fills in (its frame size, the GIF's bytes, start and stop).
package com.syvonix.lib.applet.externallib.subscaleview

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

abstract class SubsamplingScaleImageView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    abstract val gifWidth: Int
    abstract val gifHeight: Int

    abstract fun setGif(data: ByteArray)
    abstract fun start()
    abstract fun stop()
}
