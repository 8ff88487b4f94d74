/*
 * Turns member medal and title data from a message extension map into rows of small views inside
 * an OrderDirectionLayout. parseMedalList and parseTitleList decode the JSON lists, bindMedals and
 * bindTitles drop unusable entries and hide the layout when nothing remains, and the add methods
 * rebuild children only when medalsChanged or titlesChanged finds a child tag that no longer
 * matches its entry. Each child is a 24dp-high FrameLayout tagged with the URL or label text it
 * shows, which is what the change checks compare. Tapping a child opens MemberTitleCardDialog for
 * the member and records an EventTracker event.
 */
package common.core.app.chat.helper.circle

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * 勋章和职位称号适配器
 *
 */
internal object MedalTitleAdapter {

    /**
     * 绑定勋章数据
     */
    fun bindMedals(ol: OrderDirectionLayout, accId: String, data: List<UserMedal>?, source: Int) {
        // Keeps only non-null medals with a non-empty zipImg, since zipImg forms the image URL; a
        // null data list yields an empty list.
        val list = arrayListOf<UserMedal>()
        data?.forEach {
            if (it == null || !it.zipImg.isNullOrEmpty().not()) return@forEach
            list.add(it)
        }

        val enable = list.isNotEmpty()
        // With nothing to show the layout is hidden and its existing children are left as they
        // are.
        ol.visibility = if (enable) View.VISIBLE else View.GONE
        if (!enable) return

        addMedalViews(ol, accId, list, source)
    }

    /**
     * 绑定勋章数据
     */
    private fun addMedalViews(ol: OrderDirectionLayout, accId: String, data: ArrayList<UserMedal>, source: Int) {
        // Skips the rebuild when the children already match data one to one, so the images are not
        // reloaded on every bind.
        if (!medalsChanged(ol, data)) return

        ol.removeAllViews()

        data.forEach { item ->
            val imageUrl = "https://cdn.example/images/auto_increment/medal/${ item.zipImg }"
            // The medal prefix makes createIconView pick the 22dp image form, and this same URL
            // becomes the tag that medalsChanged compares later.
            val view = createIconView(ol.context, imageUrl)
            if (view.parent == null) {
                ol.addView(view)
            } else {
                ol.removeView(view)
                ol.addView(view)
            }

            // The listener captures this item, so each icon reports its own medal name when
            // tapped.
            view.setOnClickListener {
                onMedalClick(ol, source, item, accId)
            }
        }
    }

    /**
     * 点击勋章事件处理
     *
     * @param item 单个勋章数据
     */
    private fun onMedalClick(ol: OrderDirectionLayout, source: Int, item: UserMedal, accId: String) {
        // The dialog needs an Activity; when the context yields none, only the tracking event is
        // sent.
        val activity = ActivityUtils.findActivity(ol.context)

        if (activity != null) {
            MemberTitleCardDialog.show(activity, accid = accId, tid = NimManager.getInstance().teamId, fromSource = source)
        }

        // The middle value is fixed at 5 for medals, while title clicks send the title's type
        // there.
        EventTracker.track(Triple(source, 5, item.name))
    }

    /**
     * 创建一个图标view
     */
    private fun createIconView(context: Context, imageUrl: String): View {
        // 勋章地址也以通用图片地址开头，所以先判断勋章
        return if (imageUrl.startsWith("https://cdn.example/images/auto_increment/medal/")) {
            // Medal images are 22dp tall, centered inside the 24dp frame from createImageView.
            createImageView(context, imageUrl, DimenUtils.dp2px(22))
        } else if (imageUrl.startsWith("https://cdn.example/images/auto_increment/")) {
            // General title images fill the full 24dp height.
            createImageView(context, imageUrl, DimenUtils.dp2px(24))
        } else {
            // Text without a known prefix, such as a type 2 title's description, becomes a label.
            createLabelView(context, imageUrl)
        }
    }

    /**
     * 创建一个imageView
     */
    private fun createImageView(context: Context, imageUrl: String, height: Int): FrameLayout {
        val iv = ImageView(context)
        val layout = FrameLayout(context).apply {
            addView(iv)
            // The outer frame is always 24dp high so images and labels line up whatever the inner
            // height.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(24))
        }

        iv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply {
            gravity = Gravity.CENTER
        }
        // Both views carry the URL; the change checks read the tag of the outer frame, which is
        // the layout's direct child.
        iv.tag = imageUrl
        layout.tag = imageUrl

        Glide.with(context).load(imageUrl).into(iv)

        return layout
    }

    /**
     * 绑定称号数据
     */
    fun bindTitles(ol: OrderDirectionLayout, accId: String, data: List<UserTitleBean>?, source: Int) {
        // Keeps non-null titles that have a description, an image name or both.
        val list = arrayListOf<UserTitleBean>()
        data?.forEach {
            if (it == null || !(it.identityDesc.isNullOrEmpty().not() || it.identityImage.isNullOrEmpty().not())) return@forEach
            list.add(it)
        }

        val enable = list.isNotEmpty()
        ol.visibility = if (enable) View.VISIBLE else View.GONE
        if (!enable) return

        addTitleViews(ol, accId, list, source)
    }

    /**
     * 添加称号view
     */
    private fun addTitleViews(ol: OrderDirectionLayout, accId: String, data: ArrayList<UserTitleBean>, source: Int) {
        // Same skip rule as for medals, with titlesChanged choosing per type whether to compare
        // the description or the URL.
        if (!titlesChanged(ol, data)) return

        ol.removeAllViews()

        data.forEach { item ->
            val imageUrl = if (item.type == 4) {
                // Type 4 builds its colored label view here, so imageUrl holds a View for that
                // type and a String for every other type.
                createTitleLabel(ol.context, item.identityDesc, item)
            } else {
                // Type 2 passes its text when it has one, which createIconView turns into a label.
                // Other types, and type 2 without text, pass a full image URL.
                if (item.type == 2 && !item.identityDesc.isNullOrEmpty()) item.identityDesc else "https://cdn.example/images/auto_increment/${ item.identityImage }"
            }

            // The cast relies on the branch above: type 4 yields a View, every other type a String
            // handed to createIconView.
            val view = if (item.type == 4) imageUrl as View else createIconView(ol.context, imageUrl as String)
            addTitleView(view, ol, source, item, accId)

        }
    }

    /**
     * 添加职称的view
     */
    private fun addTitleView(view: View, ol: OrderDirectionLayout, source: Int, item: UserTitleBean, accId: String) {
        // Android allows a view only one parent, so one already attached is removed before being
        // added again at the end.
        if (view.parent == null) {
            ol.addView(view)
        } else {
            ol.removeView(view)
            ol.addView(view)
        }

        // Each click reports the tapped title's own type and description.
        view.setOnClickListener {
            onTitleClick(ol, item, source, accId)
        }
    }

    /**
     * 创建一个title的label
     */
    private fun createTitleLabel(context: Context, label: String, item: UserTitleBean): View {
        // Same 24dp frame around a 15dp centered text as createLabelView, but the colors come from
        // the title data instead of fixed resources.
        val tv = TextView(context)
        val layout = FrameLayout(context).apply {
            addView(tv)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(24))
        }

        tv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                   DimenUtils.dp2px(15)).apply {
            gravity = Gravity.CENTER
        }
        tv.gravity = Gravity.CENTER
        tv.includeFontPadding = false
        tv.setTextSize(9f)
        // Text color is parsed from the title's frontColor string.
        tv.setTextColor(ColorUtils.colorFromString(item.frontColor))
        tv.background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp2px(BTApp.getContext(), 4).toFloat()
            // The background falls back to "4B0B0D" through colorFromStringOrDefault when
            // backColor cannot be used.
            setColor(ColorUtils.colorFromStringOrDefault(item.backColor, "4B0B0D"))
        }
        val padding = DimenUtils.dp2px(3)
        tv.setPadding(padding, 0, padding, 0)
        tv.text = label
        // Only the frame is tagged, with the label text, since the change checks read the frame's
        // tag.
        layout.tag = label

        return layout
    }

    /**
     * 创建一个文字label
     */
    private fun createLabelView(context: Context, label: String): View {
        val tv = TextView(context)
        val layout = FrameLayout(context).apply {
            addView(tv)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(24))
        }

        tv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                   DimenUtils.dp2px(15)).apply {
            gravity = Gravity.CENTER
        }
        tv.gravity = Gravity.CENTER
        tv.includeFontPadding = false
        tv.setTextSize(9f)
        tv.setTextColor(ColorUtil2.getColorValue(R.color.white))
        // Generic labels use white text on the shape_label_jw drawable, with 6dp side padding
        // against 3dp for title labels.
        tv.background = ColorUtil2.getDrawable(R.drawable.shape_label_jw)
        val padding = DimenUtils.dp2px(6)
        tv.setPadding(padding, 0, padding, 0)
        tv.text = label
        layout.tag = label

        return layout
    }

    /**
     * 点击称号事件处理
     *
     * @param item 单个称号数据
     */
    private fun onTitleClick(ol: OrderDirectionLayout, item: UserTitleBean, source: Int, accId: String) {
        // Same flow as onMedalClick: the dialog opens only when an Activity is found, while
        // tracking always runs.
        val activity = ActivityUtils.findActivity(ol.context)

        if (activity != null) {
            MemberTitleCardDialog.show(activity, accid = accId, tid = NimManager.getInstance().teamId, fromSource = source)
        }

        EventTracker.track(Triple(source, item.type, item.identityDesc))
    }

    /**
     * 判断所以children的tag与对应bean的zipImg地址是否一致， false表示一致
     */
    private fun medalsChanged(ol: OrderDirectionLayout, data: ArrayList<UserMedal>): Boolean {
        try {
            // A size mismatch means entries were added or removed, so a rebuild is needed without
            // comparing tags.
            if (ol.childCount != data.size) return true

            var bean: UserMedal?
            var clickImage: View
            for (index in 0 until ol.childCount) {
                if (index > data.size - 1) {
                    return true
                } else {
                    clickImage = ol.getChildAt(index)
                    bean = data[index]

                    // Rebuilds the same URL that addMedalViews set as the tag, so an unchanged
                    // zipImg compares equal by String value.
                    val imageUrl = "https://cdn.example/images/auto_increment/medal/${ bean.zipImg }"
                    val tag = clickImage.tag
                    if (tag != imageUrl) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure during the comparison counts as changed, forcing a rebuild.
            return true
        }
        // Reached only when the sizes match and every tag equals its expected URL.
        return false
    }

    /**
     * 判断所以children的tag与对应bean的identityImage是否一致， false表示一致
     */
    private fun titlesChanged(ol: OrderDirectionLayout, data: ArrayList<UserTitleBean>): Boolean {
        try {
            // Same size rule as medalsChanged.
            if (ol.childCount != data.size) return true

            var bean: UserTitleBean?
            var clickImage: View

            for (index in 0 until ol.childCount) {
                if (index > data.size - 1) {
                    return true
                } else {
                    clickImage = ol.getChildAt(index)
                    bean = data[index]

                    // Type 2 children with a description are tagged with that text. All others are
                    // tagged with the image URL.
                    if (bean.type == 2 && !bean.identityDesc.isNullOrEmpty()) {
                        // Type 2 titles with text were built as labels by createIconView and
                        // tagged with identityDesc.
                        val tag = clickImage.tag
                        if (tag != bean.identityDesc) {
                            return true
                        }
                    } else {
                        // Rebuilds the URL that createImageView stored as the frame's tag.
                        val imageUrl: String = "https://cdn.example/images/auto_increment/${ bean.identityImage }"
                        val tag = clickImage.tag
                        if (tag != imageUrl) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * 解析职位称号数据
     */
    @Suppress("UNCHECKED_CAST")
    fun parseTitleList(extension: Map<String, Any?>?): List<UserTitleBean>? {
        // Returns null when the map or the key is missing or the value's text is empty; otherwise
        // the value's toString is parsed as a JSON list.
        return extension
            ?.get("memberIdentityList")
            ?.takeIf {
                // Drops values whose text is empty before parsing.
                it.toString().isNullOrEmpty().not()
            }
            ?.let {
                // TitleListType supplies the generic ArrayList<UserTitleBean> type for Gson.
                GsonUtils.fromJson(it.toString(), TitleListType())
            }
    }

    /**
     * 解析勋章数据，并进行可用时间判断，过期勋章不显示
     */
    @Suppress("UNCHECKED_CAST")
    fun parseMedalList(extension: Map<String, Any?>?): List<UserMedal>? {
        // Returns null when the map or the key is missing or the value's text is empty; otherwise
        // the value's toString is parsed as a JSON medal list.
        return extension
            ?.get("medalList")
            ?.takeIf {
                it.toString().isNullOrEmpty().not()
            }
            ?.let {
                val retArr = arrayListOf<UserMedal>()
                // A null parse leaves retArr empty. endTime is read as seconds: 0 keeps the medal,
                // otherwise endTime times 1000 must be later than the current milliseconds, so
                // endTime 100 (100,000 ms) is dropped.
                GsonUtils.fromJson(it.toString(), MedalListType())?.forEach { bean ->
                    //勋章没有结束时间就是永久有效，或没有过期
                    if (bean.endTime == 0L || bean.endTime * 1000 > System.currentTimeMillis()) {
                        //勋章未过期，展示
                        retArr.add(bean)
                    }
                }

                retArr
            }
    }
}
