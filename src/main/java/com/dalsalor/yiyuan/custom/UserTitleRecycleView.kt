/*
 * Shows user titles in a horizontal list whose adapter is built during construction. Its measures
 * come from dp defaults overridden by XML dimensions, and it is bound to the titles list that
 * setData later clears and refills in place. setupAdapter is called after construction to attach a
 * callback to that adapter. Each callback records a tracking event and may open a web page, a
 * login check, a card screen or a member dialog for the given user; the activity and user id live
 * only in that callback.
 */
package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.R.styleable
import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.UserTitleAdapter
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import core.lib.app.feature.home.card.TitleReportCallback
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class UserTitleRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var itemWidth = 0f
    /**
     * Holds the UserTitleBean items from setData; the same list object is handed to the adapter,
     * so it is never reassigned.
     */
    private var titles: ArrayList<Any>

    private var itemSpacing = 0f
    private var paddingTop = 0f
    private var paddingStart = 0f
    private var paddingEnd = 0f
    private var paddingBottom = 0f
    private var cornerRadius = 0f
    private var textSize = 0f

    private var adapter: UserTitleAdapter? = null


    /**
     * Defaults must be in place before readAttributes, which uses them as fallbacks; the padding
     * fields stay 0 unless set in XML, and textSize has no attribute.
     */
    init {
        itemSpacing = DensityUtils.dp2px(context, 24).toFloat()
        itemWidth = DensityUtils.dp2px(context, 50).toFloat()
        titles = ArrayList()
        cornerRadius = DensityUtils.dp2px(context, 24).toFloat()
        textSize = DensityUtils.dp2px(context, 26).toFloat()
        readAttributes(context, attrs)
    }

    fun setupAdapter(
        activity: Activity,
        userId: String,
        from: Int,
        version: Int,
        trackData: TrackData?
    ) {
        // Does nothing if the adapter is null; readAttributes sets it during init.
        adapter?.setClickListener(
            from,
            version,
            object : TitleReportCallback {
                override fun onTitleLinkClick(targetUrl: String, bean: TitleReportBean) {
                    // openUrl skips an empty URL, but the tracking event on the next line is still
                    // sent.
                    openUrl(activity, targetUrl, trackData)
                    EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                }

                override fun onTitleShow(targetUrl: String, bean: TitleReportBean) {
                    openUrl(activity, targetUrl, trackData)
                    EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                }

                override fun onColorTitleClick(targetUrl: String, bean: TitleReportBean) {
                    openUrl(activity, targetUrl, trackData)
                    EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                }

                override fun onTitleTagClick(targetUrl: String, bean: TitleReportBean) {
                    openUrl(activity, targetUrl, trackData)
                    EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                }

                override fun onTitleBind(bean: TitleReportBean) {
                    // Tracks and opens the card screen only when ensureLogin reports a logged-in
                    // session.
                    if (SessionUtils.ensureLogin(activity)) {
                        MoneyCardMainActivity.jump(activity)
                        EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                    }
                }

                override fun onTitleClick(bean: TitleReportBean) {
                    // Tracked before the user id check, so the event is sent even when only a
                    // login prompt follows.
                    EventTracker.trackTitleEvent(Triple(bean.sourceType, bean.tagType, bean.tagName))
                    // An empty userId means no dialog: the result of ensureLogin is ignored and
                    // the method returns.
                    if (TextUtils.isEmpty(userId)) {
                        SessionUtils.ensureLogin(activity)
                        return
                    } else {
                        MemberTitleCardDialog.show(
                            activity,
                            userId,
                            fromSource = bean.sourceType
                        )
                    }
                }
            }
        )
    }

    private fun openUrl(activity: Activity, targetUrl: String, trackData: TrackData?) {
        if (StringUtils2.isNotEmpty(targetUrl)) {
            WebActivity.jump(activity, targetUrl, trackData)
        }
    }

    fun setData(list: List<UserTitleBean>) {
        // Clears and refills the same list instead of replacing it, so the adapter built in
        // readAttributes sees the new items; duplicates are kept as given.
        titles.clear()
        titles.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, styleable.UserTitleAttrs)
        try {
            // Attributes are read by their position in the UserTitleAttrs array, so reordering
            // that declaration changes which field each dimension lands in; getDimension returns
            // pixels.
            itemWidth = array.getDimension(5, itemWidth)
            itemSpacing = array.getDimension(0, itemSpacing)
            paddingTop = array.getDimension(1, paddingTop)
            paddingStart = array.getDimension(2, paddingStart)
            paddingEnd = array.getDimension(3, paddingEnd)
            paddingBottom =
                array.getDimension(4, paddingBottom)
        } finally {
            // The finally block recycles the TypedArray and still creates the layout manager and
            // adapter if a read throws.
            array.recycle()
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            // Attribute i of UserTitleAttrs fills the same-named measure: 0 childHeight,
            // 1 childMarginLeft, 2 childMarginRight, 3 childPaddingLeft, 4 childPaddingRight,
            // 5 medalChildHeight; the item itself is textSize high.
            val bean = ChildMeasureBean(
                parentViewHeight = textSize,
                childMarginLeft = paddingTop,
                medalChildHeight = itemWidth,
                childHeight = itemSpacing,
                childMarginRight = paddingStart,
                childPaddingLeft = paddingEnd,
                childPaddingRight = paddingBottom
            )
            // The adapter gets the titles list while it is still empty; setData fills it later.
            adapter = UserTitleAdapter(titles, bean)
            setAdapter(adapter)
            adapter?.notifyDataSetChanged()

        }
    }
}
