package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.adapter.CircleItemAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import common.core.app.chat.helper.circle.GameTypeManager

/**
 * The circle page of the community home (third tab): the circles the user joined, then the
 * recommended circles; a tap on a circle opens it.
 */
class CommunityCircleFragment : Fragment() {

    companion object {
        fun newInstance() = CommunityCircleFragment()
    }

    private val viewModel: ArticleVM by viewModels()
    private val joined = ArrayList<CommunityCircleInfo>()
    private val recommended = ArrayList<CommunityCircleInfo>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommunityCircleBinding.inflate(inflater, container, false)
        binding.rvMyCircle.adapter = CircleItemAdapter(joined, { open(joined[it], NimEnterSourceType.HOME_COMMUNITY_FOLLOW) }, true)
        binding.rvRecommendCircle.adapter = CircleItemAdapter(recommended, { open(recommended[it], NimEnterSourceType.HOME_COMMUNITY_RECOMMEND) })
        viewModel.interestCircleResult.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                joined.clear()
                joined.addAll(it.dataList)
                binding.tvMyCircle.isVisible = joined.isNotEmpty()
                binding.rvMyCircle.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.recommendCircleResult.observe(viewLifecycleOwner) {
            if (it.code == 0 && it.hasDataPageInit()) {
                recommended.clear()
                recommended.addAll(it.dataPage.result)
                binding.tvRecommendCircle.isVisible = recommended.isNotEmpty()
                binding.rvRecommendCircle.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.loadInterestCircles()
        viewModel.loadRecommendCircles(emptyList(), 1)
        return binding.root
    }

    private fun open(info: CommunityCircleInfo, source: NimEnterSourceType) {
        GameTypeManager.openGamersCircle(requireActivity(), JumpEnterBean.create(info.circleTid, -1, 1, source, null))
    }
}
