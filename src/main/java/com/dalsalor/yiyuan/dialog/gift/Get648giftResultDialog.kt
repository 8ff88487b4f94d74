package com.dalsalor.yiyuan.dialog.gift

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import qsch.qtech.sq.analytics.ClipboardHelper
import qsch.qtech.sq.analytics.ToastKit

/**
 * Result of claiming a game's 648 gift: shows the gift code to copy and, when the game's download
 * has just started, a tip to use the code once it is installed.
 */
class Get648giftResultDialog(
    private val canDownload: Boolean,
    private val giftCode: String,
    private val gameInfo: GameInfoResult.DataBean?,
    activity: Activity
) : BaseFullScreenDialog<DialogResult648GiftBinding>(activity) {

    override fun createBinding(): DialogResult648GiftBinding {
        return DialogResult648GiftBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.setCodeShown(giftCode.isNotEmpty())
        binding.setTipShown(canDownload)
        binding.codeText.text = "礼包码：$giftCode"
        binding.contentText.text = "${gameInfo?.gameName ?: ""}648礼包领取成功"
        binding.tipText.text = "游戏正在下载中，安装后进入游戏即可使用礼包码"
        binding.okText.setOnClickListener {
            if (giftCode.isNotEmpty()) {
                ClipboardHelper.copyToClipboard(context, giftCode)
                ToastKit.showToastAsync("已成功复制到剪切板")
            }
            dismiss()
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
