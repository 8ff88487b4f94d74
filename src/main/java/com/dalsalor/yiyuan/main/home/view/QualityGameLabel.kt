/*
 * A FrameLayout that inflates a layout holding one image view and fills it from XML attributes. A
 * non-empty URL attribute is loaded through Glide; otherwise the placeholder drawable is shown.
 * setResImage and setUrlImage can replace the image at any time after construction.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBinding
import com.bumptech.glide.Glide

/**
 * 描述：品质推荐/游戏类型 标签
 *
 */
class QualityGameLabel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val binding: QualityGameAlbelLayoutBinding
    private var imageUrl: String? = null
    private var placeholderDrawable: Drawable? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = QualityGameAlbelLayoutBinding.inflate(inflater, this, true)

        attr?.let {
            // Indices 0 and 1 below follow the order of the attributes declared in the
            // QualityGameLabel styleable.
            val a = context.obtainStyledAttributes(attr, R.styleable.QualityGameLabel)
            a.getDrawable(0)?.let {
                placeholderDrawable = it
            }
            a.getString(1)?.let {
                imageUrl = it
            }
            // The TypedArray is recycled once both values have been copied out, because it must
            // not be read after recycling.
            a.recycle()
        }

        // A URL wins over the placeholder; the placeholder is shown only when no URL is set, and
        // it is not passed to Glide as a loading placeholder.
        if (imageUrl.isNullOrEmpty()) {
            placeholderDrawable?.let {
                binding.imageView.setImageDrawable(it)
            }
        } else {
            setUrlImage(imageUrl)
        }
    }

    /**
     * 设置资源图片
     */
    fun setResImage(@DrawableRes res: Int) {
        binding.imageView.setImageResource(res)
    }

    /**
     * 设置网络图片
     */
    fun setUrlImage(url: String?) {
        // A null or empty URL leaves the image that is already shown in place.
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).into(binding.imageView)
        }
    }
}
