/*
 * Drives an endlessly looping banner strip. With more than one banner it reports Int.MAX_VALUE
 * items and maps each adapter position back onto banners by modulo. Both banners and clickCallback
 * are lateinit and must be assigned before the adapter is queried or bound. A debounced tap works
 * out the real index and sends the banner name, a code from linkType and the jump URL to
 * EventTracker. It then passes the real index to clickCallback.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerItemViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.EventTracker

class BannerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var banners:MutableList<BannerInfoBean>
    lateinit var clickCallback: (index: Int) -> Unit

    override fun getItemCount(): Int {
        // Zero or one banner is shown as is, without looping.
        return if (banners.size <= 1) banners.size else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BannerItemViewHolder).binding){

            setBannerUrl(banners[getRealPosition(position)].bannerIcon)
            root.setOnClickListener(BannerClickListener(root, adapter = this@BannerAdapter, position = position))
        }
    }

    class BannerClickListener(private val view: View, private val delayMillis:Long = 800, private val adapter: BannerAdapter, private val position: Int): View.OnClickListener{
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val currentClickTime = System.currentTimeMillis()

            // Taps within delayMillis of the last accepted tap on this view are dropped, unless
            // the view is Checkable.
            if (currentClickTime - view.lastClickTime > delayMillis || view is Checkable) {
                view.lastClickTime = currentClickTime
                val index = adapter.getRealPosition(position)
                val data = adapter.getData()[index]
                // Link types 1, 2, 3 and 17 map to fixed string codes; any other type sends an
                // empty code.
                val type = when(data.linkType){
                    1 -> "2"
                    2 -> "3"
                    3 -> "1"
                    17-> "4"
                    else -> ""
                }
                EventTracker.trackBannerClick(data.bannerName, type, data.jumpurl)

                adapter.clickCallback(index)
            }
        }

    }

    fun getRealPosition(position: Int): Int{
        // For 3 banners, position 7 gives 7 % 3 = 1.
        return position % banners.size
    }

    fun getData(): MutableList<BannerInfoBean> {
        return banners
    }

}
