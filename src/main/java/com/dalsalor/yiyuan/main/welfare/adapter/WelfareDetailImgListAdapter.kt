package com.dalsalor.yiyuan.main.welfare.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvezo.youxiaofugdtyz01.R

/**
 * The screenshots the user sent with a welfare application; a tap goes to the item click listener.
 */
class WelfareDetailImgListAdapter(urls: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_welfare_detail_img, urls.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_img))
    }
}
