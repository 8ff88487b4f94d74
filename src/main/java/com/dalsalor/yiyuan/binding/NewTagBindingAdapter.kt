/*
 * Turns GameTagListBean items into small inflated tag views and puts them into an order layout,
 * replacing what it held. Each public method returns early on a null layout or list. Otherwise it
 * clears the layout and walks the list from the start until a count limit is reached. For each
 * item it picks the icon layout (type 5 or 7) or the plain layout (any other type). Both builders
 * inflate with no parent, set a wrap-content width and a fixed height from the label_tag_height
 * dimension, and bind the bean.
 */
package com.dalsalor.yiyuan.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBinding
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import app.common.base.binding.ImageBindings
import cloud.talrolor.common.user.ext.ColorUtil2

class NewTagBindingAdapter {



    companion object {
        @JvmStatic
        val lazyInstance: Lazy<NewTagBindingAdapter> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NewTagBindingAdapter() }

        /**
         * Returns the same instance on every call; it is built on the first call, and the
         * synchronized lazy mode keeps racing threads from building two.
         */
        fun getInstance(): NewTagBindingAdapter {
            return lazyInstance.value
        }
    }



    /**************下面是个公用的构建标签view的方法***************/
    private fun createTagView(context: Context, bean: GameTagListBean): View {
        // With no parent, the root's layout attributes from XML are not applied, so the size is
        // set right after as FrameLayout params.
        val bind = ItemLabelNormalBinding.inflate(LayoutInflater.from(context), null, false)
        bind.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, ColorUtil2.getDimenPixelSize(R.dimen.label_tag_height)
        )
        bind.setBean(bean)

        return bind.root
    }

    /**
     * 创建标签view(有图标的新标签)
     */
    private fun createNewTagView(context: Context, bean: GameTagListBean): View {
        val bind = NewLabelLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        bind.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, ColorUtil2.getDimenPixelSize(R.dimen.label_tag_height)
        )
        bind.setTag(bean)

        // The icon is only loaded for a non-empty value; otherwise the icon view is left as the
        // layout defines it.
        if (StringUtils2.isNotEmpty(bean.icon)){
            ImageBindings.loadImage(bind.icon, bean.icon, null)
        }


        return bind.root
    }


    fun addTagViews(
        orderLayout: OrderLayout?,
        tagList: List<GameTagListBean>?,
        singleLine: Boolean
    ) {
        // A null layout or list returns before the clear, so tags already shown stay in place.
        if (orderLayout == null || tagList == null) {
            return
        }
        orderLayout.removeAllViews()

        // Example: a four-item list shows only its first item when singleLine is true and its
        // first two otherwise.
        val maxCount = if (singleLine) {
            1
        } else {
            2
        }
        for ((index, item) in tagList.withIndex()) {
            // Items at or past the limit are ignored; an empty list leaves the layout empty after
            // the clear.
            if (index >= maxCount){
                break
            }
            // The branch for 6 builds the same plain view as the fallback, so only 5 and 7 get the
            // icon layout.
            when (item.type) {
                5 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, item))
                }
                6 -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, item))
                }
                7 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, item))
                }
                else -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, item))
                }
            }
        }
    }

    /**
     * 按数量上限添加标签，maxCount 不大于 0 时最多添加 2 个；secondaryWidth、thirdWidth 未使用
     */
    fun addTagViewsLimited(
        orderLayout: OrderLayout?,
        tagList: List<GameTagListBean>?,
        maxCount: Int,
        secondaryWidth: Int = 0,
        thirdWidth: Int = 0
    ) {
        if (orderLayout == null || tagList == null) {
            return
        }

        orderLayout.removeAllViews()

        // Example: maxCount 3 with a five-item list adds items 0 to 2; maxCount 0 or -1 adds at
        // most items 0 and 1.
        val maCount = when {
            maxCount > 0 -> maxCount
            else -> 2
        }
        for ((index, item) in tagList.withIndex()) {
            if (index >= maCount){
                break
            }
            when (item.type) {
                5 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, tagList[index]))
                }
                6 -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, tagList[index]))
                }
                7 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, tagList[index]))
                }
                else -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, tagList[index]))
                }
            }
        }
    }

    /**
     * 添加标签
     */
    fun addDirectionTagViews(
        orderLayout: OrderDirectionLayout?,
        tagList: List<GameTagListBean>?,
        singleLine: Boolean
    ) {
        if (orderLayout == null || tagList == null) {
            return
        }
        // Same flow as addTagViews, applied to an OrderDirectionLayout: cleared first, then one
        // tag for singleLine and two otherwise.
        orderLayout.removeAllViews()

        val maxCount = if (singleLine) {
            1
        } else {
            2
        }
        for ((index, item) in tagList.withIndex()) {
            if (index >= maxCount){
                break
            }
            when (item.type) {
                5 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, item))
                }
                6 -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, item))
                }
                7 -> {
                    //显示有图标的新标签布局
                    orderLayout.addView(createNewTagView(orderLayout.context, item))
                }
                else -> {
                    //显示正常的标签布局
                    orderLayout.addView(createTagView(orderLayout.context, item))
                }
            }
        }
    }
}
