package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import qsch.qtech.qtech.user.DensityUtils

/**
 * Lays the pictures of a community post out as a nine-palace grid (at most 9, 3 a row) inside the
 * grid layout's root; a click opens the image reader at that picture.
 */
interface BaseCommunityPicLogic {

    /**
     * @param horizontalSpace the width (px) taken by margins around the grid; the cells share the rest.
     * @param publishType the post's publish type; a single picture of any type is shown larger.
     */
    fun loadNinePicture(
        context: Context,
        picList: List<String>?,
        horizontalSpace: Int,
        publishType: Int,
        sourceType: CommunitySourceType?,
        gridBinding: LayoutNinePalaceGridPictureBinding
    ) {
        val root = gridBinding.root as ViewGroup
        root.removeAllViews()
        val pics = picList.orEmpty().filter { it.isNotBlank() }.take(9)
        if (pics.isEmpty()) {
            root.visibility = View.GONE
            return
        }
        root.visibility = View.VISIBLE
        val gap = DensityUtils.dp2px(context, 4)
        val available = context.resources.displayMetrics.widthPixels - horizontalSpace
        val cell = if (pics.size == 1) available * 2 / 3 else (available - gap * 2) / 3
        var row: LinearLayout? = null
        pics.forEachIndexed { index, url ->
            if (index % 3 == 0) {
                row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (index > 0) rowParams.topMargin = gap
                root.addView(row, rowParams)
            }
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val params = LinearLayout.LayoutParams(cell, cell)
            if (index % 3 > 0) params.leftMargin = gap
            row?.addView(image, params)
            image.load(url)
            image.setOnClickListener {
                ImageReaderActivity.launch(context, index, pics, sourceType)
            }
        }
    }
}
