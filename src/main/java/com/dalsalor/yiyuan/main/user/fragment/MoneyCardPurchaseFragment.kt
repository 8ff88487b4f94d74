/*
 * Shows the card-purchase page: a horizontal list of card options, a line with the monthly card
 * count, a vertical advert list, and open-now and buy buttons. newInstance copies the card list,
 * activity and count into fields before any view exists; onCreateView inflates the binding and
 * initViews builds both adapters on the fields' lists and wires clicks. Advert data can arrive
 * before or after the view exists, so onAdvertDataLoaded checks what is initialized. Button,
 * advert and popup-confirm events are forwarded to the listener set by the host, and an open popup
 * is dismissed in onPause.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter
import core.lib.app.feature.dialog.payment.MoneyCardPurchasePopup
import qsch.qtech.sq.analytics.EventTracker

/**
 * 省钱卡购买页面主页
 */
class MoneyCardPurchaseFragment() : BTBaseFragment() {

    lateinit var mBinding: MoneyCardPurchaseFragmentBinding
    lateinit var mMoneyCardPurchaseAdapter: MoneyCardPurchaseAdapter
    /**
     * The card adapter and the purchase popup both get this list, so it must be filled before
     * initViews runs.
     */
    private val moneyCardList = arrayListOf<MoneyCardPurchaseBean>()
    private lateinit var mAdvertAdapter: AdvertAdapter
    /**
     * Cleared and refilled in place so the list object given to AdvertAdapter stays the same.
     */
    private val mAdvertData = arrayListOf<AdvertBean>()
    private var purchasePopup: MoneyCardPurchasePopup? = null
    private var purchaseListener: MoneyCardPurchaseListener? = null
    private var cardCount = 0
    /**
     * Assigned only in newInstance; the open-now click reads it, so a fragment built any other way
     * throws there.
     */
    private lateinit var mActivity: Activity

    companion object {
        fun newInstance(
            dataList: ArrayList<MoneyCardPurchaseBean>,
            cardCount: Int,
            activity: Activity
        ): MoneyCardPurchaseFragment = MoneyCardPurchaseFragment().apply {
            // addAll copies the elements into this fragment's own list, so later adds or removes
            // on dataList do not show here.
            this.moneyCardList.addAll(dataList)
            this.mActivity = activity
            this.cardCount = cardCount
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onAdvertDataLoaded(data: AdvertDataBean) {
        // The advert block is made visible only for a non-empty list with a bound view; an empty
        // list leaves its visibility unchanged.
        if (data.advertList.size > 0 && ::mBinding.isInitialized) mBinding.layoutAdvert.visibility = View.VISIBLE
        mAdvertData.apply {
            clear()
            addAll(data.advertList)
        }
        // Before initViews there is no adapter, so only the backing list is updated and the
        // adapter picks it up when created.
        if (::mAdvertAdapter.isInitialized) mAdvertAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        // 省钱卡模块
        mBinding.rvPurchasePrice.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mMoneyCardPurchaseAdapter = MoneyCardPurchaseAdapter(moneyCardList)
            adapter = mMoneyCardPurchaseAdapter
        }
        mMoneyCardPurchaseAdapter.addMarginDecoration(mBinding.rvPurchasePrice)
        mMoneyCardPurchaseAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.Listener {
            override fun onCardClick(bean: MoneyCardPurchaseBean) {
                EventTracker.trackCardClick(bean.cardName, false)
            }
        })

        // 每月可兑换补签卡数量
        mBinding.tvCardCount.text = "每月可兑换补签卡${cardCount}张"

        // 正式省钱卡广告模块
        mBinding.rvAdList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mAdvertAdapter = AdvertAdapter(mAdvertData)
            adapter = mAdvertAdapter
        }
        mAdvertAdapter.addMarginDecoration(mBinding.rvAdList)
        // The position indexes mAdvertData, the same list the adapter displays.
        mAdvertAdapter.setOnItemClickListener { _, _, position ->
            purchaseListener?.onAdvertClick(mAdvertData[position])
        }

        // 立即开通按钮
        mBinding.tvOpenNow.setOnClickListener {
            EventTracker.trackEvent(
                "newcard_notcarded_Pay_click_count",
                "新省钱卡-未持卡-立即开通-点击量"
            )

            // 开始购买省钱卡流程
            val selected = mMoneyCardPurchaseAdapter.getSelectedPosition()
            // A fresh popup is built on every tap, opened at the card currently selected in the
            // list, with the price list hidden.
            purchasePopup = MoneyCardPurchasePopup()
            purchasePopup?.showAtIndex(
                mActivity, mBinding.root, moneyCardList,
                selected, showPriceList = false
            )
            purchasePopup?.setPopupOnClickListener(object : MoneyCardPurchasePopup.PurchaseListener {
                override fun onConfirm(position: Int, bean: MoneyCardPurchaseBean) {
                    // Forwards the card position and bean confirmed in the popup; nothing happens
                    // if no listener is set.
                    purchaseListener?.onPopupPurchase(position, bean)
                }
            })
        }

        // 补签卡购买按钮
        mBinding.tvBuyCard.setOnClickListener {
            purchaseListener?.onPurchaseButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViews, which reads every view from it.
        mBinding = MoneyCardPurchaseFragmentBinding.inflate(inflater, container, false)
        initViews()

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes any open purchase popup when the page pauses and drops the reference; the next
        // tap builds a new one.
        purchasePopup?.popupWindow?.dismiss()
        purchasePopup = null
    }

    /** 对外暴露方法 ↓ **/
    fun setPurchaseOnClickListener(listener: MoneyCardPurchaseListener) {
        // Until this is called every forwarded event is skipped through the null-safe calls,
        // though click tracking still fires.
        this.purchaseListener = listener
    }
    /** 对外暴露方法 ↑ **/

    interface MoneyCardPurchaseListener {
        fun onPurchaseButton()
        fun onAdvertClick(bean: AdvertBean)
        fun onPopupPurchase(position: Int, bean: MoneyCardPurchaseBean)
    }
}
