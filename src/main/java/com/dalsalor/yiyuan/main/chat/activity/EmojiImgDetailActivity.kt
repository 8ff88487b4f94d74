package com.dalsalor.yiyuan.main.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 聊天中表情图片的详情：大图显示该表情，并可把它添加到自己的收藏表情。
 */
class EmojiImgDetailActivity : BaseActivity() {
    private val binding by lazy {
        ActEmojiDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: CollectionEmojiVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        Glide.with(this).load(url).placeholder(R.drawable.ic_loading_placeholder).into(binding.ivEmoji)
        binding.tvAddEmoji.text = getString(R.string.string_network_emoji_add_tv)
        binding.tvAddEmoji.setOnClickListener {
            if (url.isNotEmpty()) viewModel.addEmoji(url)
        }
    }

    override fun initData() {
        viewModel.addResult.observe(this) {
            ToastUtils2.showToastWithContext(this, it.message)
            if (it.isSuccess) {
                // The panels reload their collected emojis on this tag.
                EventBus.getDefault().post("", "refresh_collect_emoji_list")
            }
        }
    }

    companion object {
        private const val KEY_URL = "emoji_url"
        private const val KEY_EMOJI_ID = "emoji_id"
        private const val KEY_FROM_ACCOUNT = "from_account"

        fun start(context: Context, fromAccount: String?, data: CollectEmojiBean) {
            val intent = Intent(context, EmojiImgDetailActivity::class.java)
            intent.putExtra(KEY_URL, data.url)
            intent.putExtra(KEY_EMOJI_ID, data.emojiId)
            intent.putExtra(KEY_FROM_ACCOUNT, fromAccount)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
