/*
 * Shows one version-info row from its bean. The text uses the app colour and opens a web page when
 * tapped only if the bean has a url; otherwise it is grey and tapping does nothing.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.webgame.R
import qsch.qtech.qtech.user.StringUtils2

class GameVersionInfoViewHolder(
    var mBinding: LayoutVersionInfoItemBinding,
) : RecyclerView.ViewHolder(mBinding.root) {



    fun bind(context: Context, bean: VersionInfoBean) {
        // The binding takes the whole bean, so the layout fills its own fields from it. The colour
        // and click handling below depend only on url.
        mBinding.setBean(bean)

        // 有链接时使用主题色
        if (StringUtils2.isNotEmpty(bean.url)) {
            mBinding.infoText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.appColor
                )
            )
        } else {
            mBinding.infoText.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.welvezo.youxiaofugdtyz01.R.color.color_FF666666
                )
            )
        }

        // 点击回调
        mBinding.infoText.setOnClickListener {
            // The url is checked again at tap time against the bean captured at bind, so an empty
            // url opens nothing.
            if (StringUtils2.isNotEmpty(bean.url)) {
                WebActivity.jump(context, bean.url)
            }
        }
    }
}
