package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityRewardRankingBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingAdapter
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingFooterAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.RewardRankingVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity

/**
 * The paged list of users who rewarded a post; a row opens that user's profile.
 */
class RewardRankingActivity : BaseActivity() {

    companion object {
        private const val KEY_ARTICLE_ID = "key_article_id"

        fun start(activity: Activity, articleId: String) {
            activity.startActivity(
                Intent(activity, RewardRankingActivity::class.java).putExtra(KEY_ARTICLE_ID, articleId)
            )
        }
    }

    private val binding by lazy { ActivityRewardRankingBinding.inflate(layoutInflater) }
    private val viewModel: RewardRankingVM by viewModels()
    private val adapter = RewardRankingAdapter { PersonalCenterActivity.launch(this, it.openid) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initViewProperty() {
        binding.back.setOnClickListener { finish() }
        binding.rvRewardRanking.layoutManager = LinearLayoutManager(this)
        binding.rvRewardRanking.adapter = adapter.withLoadStateFooter(RewardRankingFooterAdapter())
    }

    override fun initData() {
        val articleId = intent.getStringExtra(KEY_ARTICLE_ID) ?: return
        viewModel.getRewardRanking(articleId).observe(this) { adapter.submitData(lifecycle, it) }
    }
}
