/*
 * Lists the recipients of a red envelope, with load-more support from LoadMoreModule. Each row
 * shows the recipient's avatar, name, slash-formatted time and source room, plus a best-share
 * marker. The icon and amount shown depend on awardType. Types 0 and 2 show the plain num, and
 * other types show a voucher text whose form depends on type.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DateUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.case_.ui.loadImage

/**
 * 红包
 * **/
class RedEnvelopeDetailsAdapter constructor(data: ArrayList<RedEnvelopeResultInfo>) :
    MVVMBaseQuickAdapter<RedEnvelopeResultInfo , MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding>>(data), LoadMoreModule {
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemRedEnvelopeDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * SetTextI18n is suppressed because texts are built by joining string resources with data.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding>, resultInfo: RedEnvelopeResultInfo) {
        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned.
        holder.mBinding.highest.visibility = if(resultInfo.bestStatus == 1) View.VISIBLE else{
            View.INVISIBLE
        }
        holder.mBinding.ivHead.loadImage(resultInfo.headImg)
        // 0 and 1 have their own icons, and any other value, including 2, uses the coin icon.
        holder.mBinding.icon.setImageResource(when (resultInfo.awardType) {
            0 -> R.drawable.icon_score_red_envelope
            1 -> R.drawable.icon_voucher_red_envelope
            else -> R.drawable.icon_score_red_envelope_coin
        })
        holder.mBinding.name.text = resultInfo.nickname
        holder.mBinding.time.text = DateUtils.formatSlashDateTime(resultInfo.createTime)
        holder.mBinding.initiate.text = ColorUtil2.getStringRes(R.string.string_from) + resultInfo.roomName
        if (resultInfo.awardType == 2 || resultInfo.awardType == 0) {
            holder.mBinding.money.text = resultInfo.num
        } else{
            // Type 1 joins both amounts: arriveMoney "100" and minusMoney "10" give the full
            // string resource followed by 100-10. Any other type shows minusMoney followed by the
            // no-limit voucher string.
            if (resultInfo.type == 1) {
                holder.mBinding.money.text = BTApp.instances.getString(R.string.string_full) + resultInfo.arriveMoney + "-" + resultInfo.minusMoney
            } else{
                holder.mBinding.money.text = resultInfo.minusMoney + BTApp.instances.getString(R.string.string_yuan_no_limits_voucher)
            }
        }
    }

}
