/*
 * Shows a bottom-anchored, animated dialog that describes one game, filled from the
 * GameInfoResult.DataBean given to the constructor. onCreate passes that bean to bindData.
 * bindData pushes it into the layout's data binding, sets the text labels, and then shows or hides
 * each section (description, profile content, tags, VIP prices, version info) depending on whether
 * its data is present. Each list section is built by a setup helper that creates its RecyclerView
 * only when no adapter is attached yet, so a later bindData call keeps the first adapter and list.
 * Both collapsible texts start clamped to two lines. A one-shot click expands them to 100 lines,
 * hides the expand control and records an event.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBinding
import com.dalsalor.yiyuan.main.chat.adapter.decora.VersionInfoDecoration
import com.dalsalor.yiyuan.main.game.adapter.GameTypeTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVersionInfoAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVipPriceAdapter
import com.dalsalor.yiyuan.main.game.view.MarginStartSpanDecoration
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.TextLayoutUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class GameIntroductionDialog(context: Context, dataBean: GameInfoResult.DataBean) : BaseFullScreenDialog<DialogGameIntroductBinding>(context) {

    /**
     * Kept so that onCreate can bind it. bindData itself reads its own parameter, which shadows
     * this field.
     */
    private var dataBean = dataBean

    override fun createBinding(): DialogGameIntroductBinding {
        return DialogGameIntroductBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldPlayAnimation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindData(dataBean)
    }

    private fun setupVersionInfoList(list: MutableList<VersionInfoBean>) {
        // The list is built on the first call only. A later call with a different list is ignored,
        // because the existing adapter keeps the list it was first given.
        if (binding.rvVersionInfoDesc.adapter == null) {
            val adapter = GameVersionInfoAdapter(context, list)
            binding.rvVersionInfoDesc.layoutManager = LinearLayoutManager(context)
            binding.rvVersionInfoDesc.adapter = adapter
            binding.rvVersionInfoDesc.addItemDecoration(VersionInfoDecoration(context))
            // Nested scrolling is off, so the list scrolls along with the enclosing scrollView
            // rather than on its own.
            binding.rvVersionInfoDesc.isNestedScrollingEnabled = false
        }
    }

    private fun setupVipPriceList(list: List<GameInfoResult.DataBean.VipListBean>) {
        if (binding.rvVipPrice.adapter == null) {
            val vipList = list as ArrayList<GameInfoResult.DataBean.VipListBean>
            // A header row is prepended whose level and condition fields hold the column titles,
            // so the adapter draws it as its first item. For example, two VIP levels reach the
            // adapter as three rows.
            val head = GameInfoResult.DataBean.VipListBean()
            head.level = "等级"
            head.condition = "价格（元）"
            val data = ArrayList<GameInfoResult.DataBean.VipListBean>()
            data.add(head)
            data.addAll(vipList)
            val adapter = GameVipPriceAdapter(data)
            binding.rvVipPrice.layoutManager = LinearLayoutManager(context)
            binding.rvVipPrice.adapter = adapter
            binding.rvVipPrice.isNestedScrollingEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(dataBean: GameInfoResult.DataBean) {
        // The whole bean goes to the layout's data binding. The profile variable is set only when
        // gameProfileInfo is non-null; otherwise it is left unset.
        this.binding.setGameInfo(dataBean)
        binding.titleBinding.tvTitle.text = "游戏简介"
        if (dataBean.gameProfileInfo != null) {
            this.binding.setGameProfile(dataBean.gameProfileInfo)
        }

        // View.setOnScrollChangeListener needs API 23. Below that level the title keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                with(binding.titleBinding) {
                    // The title appears only after the content has scrolled past 24 dp. For
                    // example, if dp2px returns 72 px, scrollY 72 keeps it gone and 73 shows it.
                    tvTitle.visibility = if (scrollY > DimenUtils.dp2px(24, context)) View.VISIBLE else View.GONE
                }
            }
        }

        // A blank version hides the label completely instead of showing the prefix with nothing
        // after it.
        if (StringUtils2.isEmpty(dataBean.version)) {
            this.binding.titleLabel.visibility = View.GONE
        } else {
            this.binding.titleLabel.text = "版本号：${dataBean.version}"
        }

        this.binding.versionWelfareText.text = "游戏福利版本：${dataBean.versionWelfareTitle}"

        if (!StringUtils2.isEmpty(dataBean.desc)) {
            this.binding.expandableText.text = dataBean.desc
            // Measuring is queued with post, so it runs after the current pass, once the text view
            // has its text and layout.
            binding.expandableText.post {
                updateDescExpandButton(dataBean)
            }
        } else {
            // With no description, the placeholder is shown and the expand control is hidden, so
            // its click listener cannot be reached.
            this.binding.expandableText.text = "暂无资料"
            this.binding.infoLayout.visibility = View.GONE
        }

        binding.infoLayout.setOnClickListener {
            // 100 lines acts as the expanded limit. The control then hides itself, so expanding
            // only goes one way.
            this.binding.expandableText.maxLines = 100
            this.binding.infoLayout.visibility = View.GONE
            EventTracker.trackGameIntro(dataBean.gameId, dataBean.gameName)
        }

        val content = dataBean.gameProfileInfo?.content
        if (!StringUtils2.isEmpty(content)) {
            this.binding.tvContent.text = content
            // The profile text is measured right away against the screen width minus 68 dp, the
            // same width used for the description. Two or fewer lines need no show-more control.
            if (TextLayoutUtils.getVisibleLineCount(binding.tvContent, DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 68)) <= 2) {
                this.binding.showMoreText.visibility = View.GONE
            } else {
                this.binding.showMoreText.visibility = View.VISIBLE
            }

            // The two-line clamp is applied after measuring, so the line count is taken from the
            // unclamped text.
            this.binding.tvContent.maxLines = 2
        }
        binding.showMoreText.setOnClickListener {
            this.binding.tvContent.maxLines = 100
            this.binding.showMoreText.visibility = View.GONE

            EventTracker.trackGameIntro(dataBean.gameId, dataBean.gameName)
        }

        // Plain string tags are listed first, followed by the names of gameTagList entries.
        // Duplicates between the two sources are kept.
        val tagList = arrayListOf<String>()
        if (dataBean.tagList != null) {
            tagList.addAll(dataBean.tagList)
        }
        if (dataBean.gameTagList != null) {
            for (innerData in dataBean.gameTagList) {
                tagList.add(innerData.name)
            }
        }
        if (tagList.size > 0) {
            setupTagList(tagList)
        } else {
            this.binding.typeTagList.visibility = View.GONE
        }

        // A missing or empty VIP list hides the whole moreLayout section, not just the list.
        if (dataBean.vipList != null && dataBean.vipList.size > 0) {
            setupVipPriceList(dataBean.vipList)
        } else {
            this.binding.moreLayout.visibility = View.GONE
        }
        if (dataBean.versionInfList != null && dataBean.versionInfList.size > 0) {
            setupVersionInfoList(dataBean.versionInfList)
        } else {
            this.binding.versionLayout.visibility = View.GONE
        }
        // Fires on every bindData call, whichever sections ended up visible.
        EventTracker.trackGameProfile(dataBean.gameId.toString(), dataBean.gameName, dataBean.gameProfile)
    }

    private fun updateDescExpandButton(dataBean: GameInfoResult.DataBean) {
        // The line count is estimated as the single-line width of the text divided by the
        // available width. Example: 1500 px of text on a 1080 px screen, minus 204 px for 68 dp at
        // density 3, gives 1500 / 876 ≈ 1.71, so the button stays hidden.
        val lineCount =  binding.expandableText.paint.measureText(dataBean.desc) / (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 68))
        if (lineCount <= 2.0f) {
            this.binding.infoLayout.visibility = View.GONE
        } else {
            this.binding.infoLayout.visibility = View.VISIBLE
        }
        // The clamp is set after measuring. measureText uses only the paint and the string, so
        // maxLines has no effect on the estimate.
        binding.expandableText.maxLines = 2
    }

    private fun setupTagList(list: ArrayList<String>) {
        if (binding.typeTagList.adapter == null) {
            val adapter = GameTypeTagAdapter(list)
            // Tags are laid out in a single horizontal row.
            binding.typeTagList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.typeTagList.adapter = adapter
            // Spacing of 17 dp and 7 dp, converted to pixels, is passed to
            // MarginStartSpanDecoration.
            binding.typeTagList.addItemDecoration(MarginStartSpanDecoration(DensityUtils.dp2px(context, 17), DensityUtils.dp2px(context, 7)))
        }
    }
}
