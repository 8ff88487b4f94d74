package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.common.base.binding.ImageBindings
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import core.lib.app.feature.home.card.CardReportCallback

/**
 * 首页新游福利卡片的专题页：每页一个专题，点击进入专题页并上报卡片点击
 */
class NewGameExpressAdapter(
    private val context: Context,
    private val subjectList: List<RecommendResultBean.CardSubjectListBean>,
    private val cardId: Int,
    private val cardName: String?,
    private val clickCallback: CardReportCallback?,
    private val card: RecommendResultBean
) : PagerAdapter() {

    override fun getCount(): Int = subjectList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val subject = subjectList[position]
        val binding = ItemHomeExpressBinding.inflate(LayoutInflater.from(context), container, false)
        binding.titleText.text = subject.title
        ImageBindings.loadImageWithContext(binding.coverImage, subject.pic)
        binding.root.setOnClickListener {
            clickCallback?.reportCardClick(card.type, cardId, cardName, position.toString(), card.jumpurl, 2, "", "")
            val trackData = TrackData.newListTrackBuilder().build()
                .withName(subject.title)
                .withId(subject.id.toString())
                .withIndex(position)
            GameTopicActivity.start(context, subject.id.toString(), trackData)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
