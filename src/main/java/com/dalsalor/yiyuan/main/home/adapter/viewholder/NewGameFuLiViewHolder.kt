/*
 * Shows a horizontally paging card in a CatchViewPage, in one of two modes fixed at construction.
 * When isReport is false it pages over cardGameList through XYFLAdapter; when true it pages over
 * cardSubjectList through NewGameExpressAdapter. The first bind creates the adapter over a copy of
 * the list. Later binds refill that same list in place and notify the adapter. lastIndex is kept
 * in step with the list size and drives the page-change listener, which adjusts the pager margins,
 * posts the selected index on EventBus and reports subject tracking.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.CatchViewPage
import com.dalsalor.yiyuan.main.home.adapter.NewGameExpressAdapter
import com.dalsalor.yiyuan.main.home.adapter.XYFLAdapter
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.TextViewUtils
import qsch.qtech.sq.analytics.EventTracker

class NewGameFuLiViewHolder(view: View, var isReport: Boolean) :
    RecyclerView.ViewHolder(view) {

    private val viewPager: CatchViewPage = view.findViewById(R.id.viewPager)

    private var expressAdapter: NewGameExpressAdapter? = null

    private var xyflAdapter: XYFLAdapter? = null

    /**
     * The same list object the express adapter holds. Rebinds mutate it in place, so replacing it
     * without rebuilding the adapter would leave the adapter showing stale data.
     */
    var subjectList: ArrayList<RecommendResultBean.CardSubjectListBean>? = null

    var gameList: ArrayList<RecommendResultBean.CardGameListBean>? = null

    /**
     * The index of the last page. It is 0 for a single-item list and -1 for an empty one; in both
     * cases the listener leaves the margins alone.
     */
    private var lastIndex: Int = 0

    private val title: TextView = view.findViewById(R.id.xyfl_title)
    private val ll_title: LinearLayout = view.findViewById(R.id.ll_title)


    fun bind(
        position: Int, data: RecommendResultBean,
        reportCardPresenter: CardReportCallback?
    ) {
        // 没有专题数据时不绑定
        if (isReport && data.cardSubjectList.isNullOrEmpty()) return
        val context = itemView.context
        viewPager.pageMargin = DensityUtils.dp2px(context, 10)
        // The id is derived from the adapter position, so position 4 gives id 5, and pagers in
        // different rows get distinct ids.
        viewPager.id = position + 1
        viewPager.offscreenPageLimit = 3
        viewPager.requestDisallowInterceptTouchEvent = true
        // The adapter is null only on this holder's first bind. After that, the branch that
        // refills the lists in place runs.
        if (viewPager.adapter == null) {
            if (!isReport) {
                // The list is copied so the adapter's list is separate from the bean's. For
                // example, 4 games give a lastIndex of 3.
                gameList = ArrayList(data.cardGameList)
                lastIndex = gameList!!.size - 1
                xyflAdapter = XYFLAdapter(
                    context, gameList,
                    data.keyId, data.title, data.type, reportCardPresenter
                )
                viewPager.adapter = xyflAdapter
            } else {
                subjectList = ArrayList(data.cardSubjectList)
                lastIndex = subjectList!!.size - 1
                // adapter 持有复制出来的新列表
                expressAdapter = NewGameExpressAdapter(
                    context, subjectList!!,
                    data.keyId, data.title, reportCardPresenter, data
                )
                viewPager.adapter = expressAdapter
            }
        } else {
            if (!isReport) {
                // lastIndex follows the size of the refilled list.
                gameList!!.clear()
                gameList!!.addAll(data.cardGameList)
                lastIndex = gameList!!.size - 1
                xyflAdapter!!.notifyDataSetChanged()
            } else {
                subjectList!!.clear()
                subjectList!!.addAll(data.cardSubjectList)
                lastIndex = subjectList!!.size - 1
                expressAdapter!!.notifyDataSetChanged()
            }
        }
        // The params are fetched once per bind and mutated inside the listener. The cast requires
        // a LinearLayout parent.
        val pageParams = viewPager.layoutParams as LinearLayout.LayoutParams
        var visibility = View.GONE
        if (StringUtils2.isNotEmpty(data.title)) {
            with(TextViewUtils) { title.setBold(true) }
            title.text = data.title
            visibility = View.VISIBLE
        }
        ll_title.visibility = visibility
        // Old listeners are cleared first, so rebinding does not pile up listeners that each still
        // hold an earlier bind's data and pageParams.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                positionP: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(positionP: Int) {
                EventBus.getDefault().post(positionP, "content_card_pager_select_index")
                // The margins are in dp. With lastIndex 3: page 3 gets left 35 and right 23, pages
                // 1 and 2 get 29 on both sides, and page 0 gets left 23 and right 35. So the pager
                // shifts toward whichever side still has neighbouring pages.
                if (lastIndex != 0) {
                    if (positionP == lastIndex) {
                        pageParams.leftMargin = DensityUtils.dp2px(context, 35)
                        pageParams.rightMargin = DensityUtils.dp2px(context, 23)
                    } else if (positionP != 0) {
                        pageParams.leftMargin = DensityUtils.dp2px(context, 29)
                        pageParams.rightMargin = DensityUtils.dp2px(context, 29)
                    } else {
                        pageParams.leftMargin = DensityUtils.dp2px(context, 23)
                        pageParams.rightMargin = DensityUtils.dp2px(context, 35)
                    }
                }
                // Reassigning the params makes the new margins take effect.
                viewPager.layoutParams = pageParams
                // Tracking always reads cardSubjectList from the bean captured at this bind, in
                // either mode. Positions past its size, or null entries, report nothing.
                val bean = data.cardSubjectList
                if (bean != null && positionP < bean.size) {
                    val subjectBean = bean[positionP]
                    if (subjectBean != null) {
                        EventTracker.reportSubjectClick(
                            data.title, data.keyId, data.jumpurl,
                            subjectBean.title
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

}
