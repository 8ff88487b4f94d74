/*
 * Renders a classification navigation card with a title and a horizontal list of tags, both of
 * which open ClassifyActivity. The spacing between tags is computed once in init from the screen
 * width so that about visibleCount tags fit. bindData rebuilds the layout manager and adapter on
 * every bind and hides the whole card when there are no tags. Title and tag clicks both report
 * through EventTracker and, when present, through the CardReportCallback.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.classify.ClassifyNavCardAdapter
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import core.lib.app.feature.home.card.CardReportCallback
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class ClassifyNavCardViewHolder(val binding: ItemClassifyNavCardLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    private val visibleCount = 4

    /**
     * Debounces title clicks. The last accepted click time is stored on the target view, and
     * clicks within clickInterval ms of it are dropped unless the view is Checkable. As a nested
     * class it receives the holder explicitly and can still call the holder's private report
     * methods.
     */
    class ClassifyNavCardClickListener(private val targetView: View,
                                       private val clickInterval: Long,
                                       private val holder: ClassifyNavCardViewHolder,
                                       private val bean: RecommendResultBean,
                                       private val listener: CardReportCallback?)
        : View.OnClickListener {
        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            //间隔内的重复点击不处理(可选中的控件除外)
            if (
                currentClickTime - targetView.lastClickTime > clickInterval
                || targetView is Checkable) {
                // Only accepted clicks update the time, so with an 800 ms interval, clicks at
                // 1000, 1500 and 1900 ms run the first and third, because 1900 − 1000 = 900 > 800.
                targetView.lastClickTime = currentClickTime
                //上报卡片点击数据
                holder.reportShow(bean)
                listener?.let {
                    holder.reportClick(bean, it)
                }
                ClassifyActivity.startActivity(holder.context, bean.title)
            }
        }
    }

    /**
     * 分类导航
     */
    init {
        // Takes the width left after a 52 dp margin and visibleCount tags of 69 dp each, and
        // splits it across the visibleCount − 1 gaps; for example, at 1 px per dp on a 360 px
        // screen, 360 − 52 − 276 = 32, which gives 10 px gaps after integer division.
        var space = (DensityUtils.getScreenWidth(context) - DimenUtils.dp2px(52)) - DimenUtils.dp2px(69) * visibleCount
        // With visibleCount fixed at 4, the fallback applies only when the space is negative.
        if (space < 0 || visibleCount <= 1) {
            space = DimenUtils.dp2px(8)
        } else {
            space /= (visibleCount - 1)
        }
        // The decoration is added once in init, not in bindData, so rebinding does not stack
        // decorations.
        binding.cardList.addItemDecoration(HorizontalEndingDecoration(0, space))
    }

    fun bindData(resultBean: RecommendResultBean, listener: CardReportCallback?) {
        binding.resultBean = resultBean
        // A null or empty tag list hides the card and leaves any earlier adapter and title
        // listener in place.
        if (resultBean.cardTagClassifyList != null && (resultBean.cardTagClassifyList!!.isNotEmpty())) {
            binding.root.visibility = View.VISIBLE
            binding.cardList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // A tag tap opens ClassifyActivity for that tag, with a null card title replaced by an
            // empty string. It then reports the tag click and, if a listener exists, a card click.
            val adapter = ClassifyNavCardAdapter {
                jumpToClassify(it.tagId, resultBean.title ?: "")
                reportTagClick(resultBean, it)
                listener?.let {
                    reportClick(resultBean, it)
                }
            }
            // visibleCount is handed to the adapter along with the tags.
            adapter.setData(resultBean.cardTagClassifyList!!, visibleCount)
            binding.cardList.adapter = adapter
            //标题
            binding.titleView.setOnClickListener(ClassifyNavCardClickListener(binding.titleView,
                800, this, resultBean, listener))
            // Applies the resultBean binding set above immediately, before the list is laid out.
            binding.executePendingBindings()
        } else {
            binding.root.visibility = View.GONE
        }
    }



    private fun reportShow(bean: RecommendResultBean) {
        EventTracker.trackTitleShow(bean.type, bean.keyId, bean.title)
    }

    private fun reportTagClick(bean: RecommendResultBean, info: RecommendResultBean.CardTagClassifyInfo) {
        EventTracker.trackTagClick(bean.type, bean.keyId, bean.title, info.tagId.toString(), info.tagName)
    }

    private fun reportClick(bean: RecommendResultBean, listener: CardReportCallback) {
        // Reports only the card: the item fields are sent as empty strings and 0.
        listener.reportCardClick(bean.type, bean.keyId, bean.title, "", "", 0, "", "")
    }

    private fun jumpToClassify(tagId: Int, title: String) {
        ClassifyActivity.startActivityWithTagId(context,tagId, title)
    }
}
