/*
 * Shows a member's sign-in records in a four-column grid and a vertical list of adverts, and
 * passes clicks and server results to a host through its Listener. The host creates it with
 * newInstance, sets the listener, and may push adverts at any time through updateAdverts.
 * onCreateView inflates the binding, wires both lists to lists held in fields, then subscribes to
 * three LiveData results from the view model. Claim clicks go to the view model, while sign-in and
 * advert clicks go straight to the listener.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardSignInAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardSignInViewModel
import app.core.logic.web.ApiResponse2
import qsch.qtech.sq.analytics.EventTracker

class MoneyCardSignInFragment : BTBaseFragment() {

    companion object {
        /**
         * The adapter later wraps signInList, so the grid shows the records list taken from
         * memberInfoBean here.
         */
        fun newInstance(memberInfoBean: MoneyCardMemberInfoBean): MoneyCardSignInFragment {
            return MoneyCardSignInFragment().apply {
                memberInfo = memberInfoBean
                this.signInList = memberInfoBean.recordVos
            }
        }
    }

    /**
     * Each instance keeps the member info it was made with. A page the system recreates has none,
     * and shows no sign-in records.
     */
    private var memberInfo: MoneyCardMemberInfoBean? = null

    private lateinit var binding: MoneyCardSignInFragmentBinding

    private val viewModel by viewModels<MoneyCardSignInViewModel>()

    /**
     * Null until setOnSignInClickListener is called; every use is a safe call, so events before
     * that are dropped.
     */
    private var signInListener: Listener? = null

    private lateinit var signInAdapter: MoneyCardSignInAdapter
    private var signInList = arrayListOf<MoneyCardSignInBean>()

    /**
     * One list object for the fragment's life: updateAdverts refills it in place and the adapter
     * reads the same object, so it can be filled before the view exists.
     */
    private val advertList: ArrayList<AdvertBean> = ArrayList()
    private lateinit var advertAdapter: AdvertAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before initViews and observeViewModel, which both use it.
        binding = MoneyCardSignInFragmentBinding.inflate(inflater, container, false)
        initViews()
        observeViewModel()
        return binding.root
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initViews() {
        // Reads the amount from the first record only; with no member info or an empty record list
        // it shows 0.
        binding.tvReceiveTip.text = "每日可领取${memberInfo?.recordVos?.firstOrNull()?.ptbNum ?: 0}平台币"
        binding.rvSignIn.setHasFixedSize(true)
        binding.rvSignIn.layoutManager = GridLayoutManager(requireContext(), 4)
        signInAdapter = MoneyCardSignInAdapter(signInList)
        binding.rvSignIn.adapter = signInAdapter
        signInAdapter.addMarginDecoration(binding.rvSignIn)
        signInAdapter.setOnClickStatusBtnListener(object :
            MoneyCardSignInAdapter.OnClickStatusBtnListener {
            override fun onClickStatusBtn(bean: MoneyCardSignInBean) {
                //埋点 ---> 平台币的领取（新省钱卡）
                EventTracker.trackEvent(
                    "newcard_receive_click_count",
                    "新省钱卡-平台币领取-点击量"
                )
                // The result comes back through signInReceive and is handled by
                // createRewardObserver.
                viewModel.receiveAward(null)
            }
        })

        //初始化广告合作
        binding.rvAdList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        advertAdapter = AdvertAdapter(advertList)
        binding.rvAdList.adapter = advertAdapter
        advertAdapter.addMarginDecoration(binding.rvAdList)
        // Shows adverts pushed through updateAdverts before the view existed; e.g. two adverts
        // pushed early give size 2, so the section becomes visible.
        if (advertList.size > 0) {
            binding.adLayout.visibility = View.VISIBLE
        }
        advertAdapter.setOnItemClickListener { _, _, position ->
            signInListener?.onAdvertClick(advertList[position])
        }

        binding.btnSignIn.setOnClickListener {
            signInListener?.onSignInClick()
        }
    }

    fun observeViewModel() {
        viewModel.apply {
            // Each result LiveData gets its own observer, tied to the view lifecycle so observers
            // are removed with the view.
            signInReceive.observe(viewLifecycleOwner, createRewardObserver())
            signInSupplement.observe(viewLifecycleOwner, createSignInResultObserver())
            signInExchange.observe(viewLifecycleOwner, createSignInObserver())
        }
    }

    /**
     * Code 0 maps to status 1 and any other code to 2; both are tracked and the server message is
     * always shown, but only status 1 reaches the listener.
     */
    private fun createSignInResultObserver(): Observer<ApiResponse2> = Observer {
        val status = if (it.code == 0) {
            1
        } else {
            2
        }
        notifySignInStatus(status)
        EventTracker.trackCoinReceiveStatus(status)
        showToast_(it.message)
    }

    /**
     * Same mapping as the supplement observer but tracked as a sign-in status; e.g. code 0 gives 1
     * and calls onSignInSuccess, code 5 gives 2 and only shows the message.
     */
    private fun createSignInObserver(): Observer<ApiResponse2> = Observer {
        val status = if (it.code == 0) {
            1
        } else {
            2
        }
        notifySignInStatus(status)
        EventTracker.trackSignInStatus(status)
        showToast_(it.message)
    }

    /**
     * On code 0 a fixed text replaces the server message and the host is told; any other code only
     * shows the server message.
     */
    private fun createRewardObserver(): Observer<ApiResponse2> = Observer {
        if (it.code == 0) {
            showToast_("领取成功")
            signInListener?.onRewardSuccess()
        } else {
            showToast_(it.message)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdverts(data: AdvertDataBean) {
        // Both initialization checks let this run before onCreateView: then only the list is
        // filled and initViews shows the section. An empty list never hides a section already
        // shown.
        if (data.advertList.size > 0 && ::binding.isInitialized) {
            binding.adLayout.visibility = View.VISIBLE
        }
        advertList.clear()
        advertList.addAll(data.advertList)
        if (::advertAdapter.isInitialized) {
            advertAdapter.notifyDataSetChanged()
        }
    }

    fun setOnSignInClickListener(listener: Listener) {
        this.signInListener = listener
    }

    /**
     * Only 1 calls the listener; status 2 is ignored here.
     */
    private fun notifySignInStatus(status: Int) {
        if (status == 1) {
            signInListener?.onSignInSuccess()
        }
    }

    interface Listener {
        fun onRewardSuccess()
        fun onSignInSuccess()
        fun onSignInClick()
        fun onAdvertClick(advertBean: AdvertBean)
    }

}
