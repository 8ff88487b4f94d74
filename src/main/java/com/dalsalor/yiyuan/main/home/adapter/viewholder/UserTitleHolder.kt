/*
 * Lays out and binds one user title row in a RecyclerView list. bind first sizes the root and the
 * three child views from precomputed ChildMeasureBean values, then hands the title to the data
 * binding, sets its colors, passes type-1 roots to the attach callback and installs a click
 * listener that reports through TitleReportCallback. titleChild and both LinearLayout wrappers get
 * the same start margin, end margin and horizontal padding, so they line up. The title type picks
 * the start margin, the child height and which callback a click reaches.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding

import core.lib.app.feature.home.card.TitleReportCallback
import core.lib.app.feature.home.card.ViewAttachCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.qtech.user.DensityUtils

class UserTitleHolder(val mBinding: LayoutItemUserTitleBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    fun bind(
        itemCount: Int,
        position: Int,
        index: Int,
        reportPosition: Int,
        data: UserTitleBean,
        itemData: ChildMeasureBean,
        listener: TitleReportCallback?,
        viewAttachCallback: ViewAttachCallback?
    ) {
        measureChildren(itemData, data.type)
        mBinding.title = data
        applyColors(data)
        // Only type-1 roots are handed to the attach callback.
        if (viewAttachCallback != null && data.type == 1) {
            viewAttachCallback.attach(mBinding.root)
        }
        // The click passes index as the report type and reportPosition as the position stored in
        // TitleReportBean.
        listener?.let { mBinding.root.setOnClickListener { v -> dispatchClick(index, data, listener, reportPosition, v) } }
    }

    private fun measureChildren(itemData: ChildMeasureBean, type: Int) {
        with(BaseExpandFun) { mBinding.userTitleRoot.setViewHeight(itemData.parentViewHeight.toInt()) }

        // For type 2, a zero margin becomes 1dp and any other margin gains 2dp. For example, on a
        // screen where 2dp is 4px, a margin of 10f becomes 14f.
        var realMarginStart = itemData.childMarginLeft
        if (type == 2) {
            realMarginStart = if (itemData.childMarginLeft == 0f) DensityUtils.dp2px(mBinding.root.context, 1)
                .toFloat() else itemData.childMarginLeft + DensityUtils.dp2px(mBinding.root.context, 2)
        }
        // The cast requires a RelativeLayout parent and throws ClassCastException otherwise.
        val childLp = mBinding.titleChild.layoutParams as RelativeLayout.LayoutParams
        // Type 1 uses medalChildHeight. Every other type uses childHeight.
        if (type == 1) {
            childLp.height = itemData.medalChildHeight.toInt()
        } else {
            childLp.height = itemData.childHeight.toInt()
        }
        // toInt truncates, so 14.7f becomes a 14px margin.
        childLp.marginStart = (realMarginStart).toInt()
        childLp.marginEnd = (itemData.childMarginRight).toInt()
        // Assigning layoutParams again makes the view request a new layout with the changed
        // values.
        mBinding.titleChild.layoutParams = childLp
        mBinding.titleChild.setPadding(itemData.childPaddingLeft.toInt(), 0, itemData.childPaddingRight.toInt(), 0)

        // Both wrappers always take childHeight, even for type 1, but share titleChild's start
        // margin.
        applyChildLayout(itemData, realMarginStart, mBinding.llTvTitleRoot)
        applyChildLayout(itemData, realMarginStart, mBinding.llTransformBackcolor)
    }

    private fun applyChildLayout(
        itemData: ChildMeasureBean,
        realMarginStart: Float,
        view: LinearLayout
    ) {
        val lp = view.layoutParams as RelativeLayout.LayoutParams
        lp.height = itemData.childHeight.toInt()
        lp.marginStart = (realMarginStart).toInt()
        lp.marginEnd = (itemData.childMarginRight).toInt()
        view.layoutParams = lp
        view.setPadding(itemData.childPaddingLeft.toInt(), 0, itemData.childPaddingRight.toInt(), 0)
    }

    private fun applyColors(data: UserTitleBean) {
        // Colors change only for type 4 with both colors non-empty. Otherwise the layout's text
        // color and no background are set, so a recycled view drops the previous title's colors.
        if (data.type == 4 && !AppManager.isEmptyString(data.frontColor)
            && !AppManager.isEmptyString(data.backColor)
        ) {
            mBinding.tvTitle.setTextColor(ColorUtils.colorFromString(data.frontColor))
            // If backColor can't be used, the given hex string is passed as the fallback color.
            mBinding.tvTitle.setBackgroundColor(
                ColorUtils.colorFromStringOrDefault(
                    data.backColor,
                    "4B0B0D"
                )
            )
        } else {
            // The Long literal is narrowed to an Int that keeps the same ARGB bits.
            mBinding.tvTitle.setTextColor(0xFF666666.toInt())
            mBinding.tvTitle.background = null
        }
    }

    companion object {
        // reportType 0 dispatches a click by title type, 1 reports the title
        private fun dispatchClick(
            reportType: Int,
            data: UserTitleBean,
            listener: TitleReportCallback,
            position: Int,
            v: View
        ) {
            when (reportType) {
                0 -> {
                    // Title types outside 0 to 4 produce no callback.
                    when (data.type) {
                        0 -> {
                            listener.onTitleShow(
                                data.jumpUrl,
                                TitleReportBean(position, data.type, data.identityDesc)
                            )
                        }
                        1 -> {
                            listener.onTitleLinkClick(
                                data.jumpUrl,
                                TitleReportBean(position, data.type, data.identityDesc)
                            )
                        }
                        2 -> {
                            listener.onTitleTagClick(
                                data.jumpUrl,
                                TitleReportBean(position, data.type, data.identityDesc)
                            )
                        }
                        // Type 3 is the only branch that sends no jumpUrl.
                        3 -> {
                            listener.onTitleClick(
                                TitleReportBean(position, data.type, data.identityDesc)
                            )
                        }
                        4 -> {
                            listener.onColorTitleClick(
                                data.jumpUrl,
                                TitleReportBean(position, data.type, data.identityDesc)
                            )
                        }
                    }
                }
                // Report type 1 ignores the title type. Any report type other than 0 or 1 does
                // nothing.
                1 -> {
                    listener.onTitleBind(
                        TitleReportBean(position, data.type, data.identityDesc)
                    )
                }
            }
        }
    }
}
