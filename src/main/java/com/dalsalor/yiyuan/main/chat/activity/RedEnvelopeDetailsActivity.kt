/*
 * Shows the details of one red envelope: a header describing its sender and award, and a paged
 * list of who received it. The ids tid, hbId and pollingId come from the launch intent or from
 * saved state, and without hbId and pollingId the screen shows a toast and finishes. The view
 * model's data LiveData drives the screen: the first page fills the header and resets the list,
 * each non-empty page appends results and advances pageNum, and the adapter's load-more callback
 * requests the next page. As the collapsing app bar scrolls, the screen fades between header and
 * title content and switches the status bar text colour at the fully expanded and fully collapsed
 * ends. Taps on the score and voucher areas log a click event before opening record screens.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBinding
import com.dalsalor.yiyuan.main.chat.adapter.RedEnvelopeDetailsAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.RedEnvelopeDetailsViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.google.android.material.appbar.AppBarLayout
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.StatusBarUtils
import core.common.ui.util.ext.loadRound
import app.core.common.chat.room.redenvelope.RedEnvelopeFooterProvider
import kotlin.math.abs
import kotlin.math.min

class RedEnvelopeDetailsActivity : BaseActivity() {

    /**
     * Set in onCreate after super.onCreate, and added to view1's height when computing
     * maxScrollOffset.
     */
    private var statusBarHeight: Int = 0
    private var tid: String = ""
    private var hbId: String = ""
    private var pollingId: String = ""
    /**
     * Next page to request; refreshData resets it to 1, and it is incremented only after a page
     * returns results.
     */
    private var pageNum = 1
    /**
     * -1 means no response has arrived yet; the first response replaces it, so the show event is
     * tracked once per activity instance.
     */
    private var receiveStatus = -1
    /**
     * Stays 0 until view1 has been laid out; the offset listener treats 0 as not ready and shows
     * the header fully.
     */
    private var maxScrollOffset = 0
    /**
     * Tracks the current status bar text state, so setLightStatusBar runs only when the bar
     * reaches an end, not on every offset.
     */
    private var isExpanded = true
    private lateinit var mAdapter: RedEnvelopeDetailsAdapter
    /**
     * The adapter holds this same list, so the list updates by clearing or appending here and then
     * calling notifyDataSetChanged.
     */
    private val mList = ArrayList<RedEnvelopeResultInfo>()
    private lateinit var mLinearManager: LinearLayoutManager
    private var roomName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setLightStatusBar(this, false)
        // The lazy binding is inflated on this first access, and the content is set before
        // super.onCreate runs.
        setContentView(binding.root)
        // The ids are read before super.onCreate; on failure super.onCreate still runs, because
        // Android requires it, and then finish closes the screen.
        if (!initData(savedInstanceState)) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        statusBarHeight = BTApp.getStatusBarHeight(this)
        // view2 acts as a spacer the height of the status bar.
        binding.view2.layoutParams.height = statusBarHeight
    }

    override fun initData() {
        // Without hbId or pollingId the screen is closing, so nothing is fetched.
        if (hbId.isEmpty() || pollingId.isEmpty()) return
        // The observer is registered before the first request, so it receives every page,
        // including the first.
        viewModel.data.observe(this) { data ->
            binding.loading.visibility = View.GONE
            if (data == null) {
                return@observe
            }
            // Page 1 comes from refreshData, so the header is rebuilt and earlier rows are dropped
            // before the new ones are added.
            if (pageNum == 1) {
                initHeadData(data)
                mList.clear()
            }
            if (receiveStatus == -1) {
                EventTracker.trackRedEnvelopeDetailsShow(
                    tid,
                    data.roomName,
                    hbId, pollingId, data.receiveStatus.toString()
                )
                roomName = data.roomName
                receiveStatus = data.receiveStatus
            }
            val dataPage = data.dataPage
            // A non-empty page is appended, and the load-more module is told whether more pages
            // remain.
            if (dataPage != null && dataPage.result.isNotEmpty()) {
                mList.addAll(dataPage.result)
                pageNum++
                this.mAdapter.notifyDataSetChanged()
                if (!dataPage.isLast) {
                    this.mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    this.mAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                // A missing or empty page stops loading; only on page 1 does an empty view with a
                // message replace the list.
                this.mAdapter.notifyDataSetChanged()
                this.mAdapter.loadMoreModule.loadMoreEnd()
                if (pageNum == 1) {
                    this.mAdapter.setEmptyView(
                        EmptyView(this).apply {
                            setMessage(
                                BTApp.getInstances().getString(R.string.string_empty_receive_red_envelope))
                        }
                    )
                }
            }
        }
        refreshData()
    }

    /**
     * Saved state takes priority after recreation. A missing value becomes an empty string, and
     * only an empty hbId or pollingId fails the check, so tid may be empty.
     */
    private fun initData(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) {
            tid = intent.getStringExtra(KEY_TID) ?: ""
            hbId = intent.getStringExtra(KEY_HBID) ?: ""
            pollingId = intent.getStringExtra(KEY_POLLINGID) ?: ""
        } else {
            tid = savedInstanceState.getString(KEY_TID) ?: ""
            hbId = savedInstanceState.getString(KEY_HBID) ?: ""
            pollingId = savedInstanceState.getString(KEY_POLLINGID) ?: ""
        }
        if (hbId.isEmpty() || pollingId.isEmpty()) {
            showToast("数据异常！")
            return false
        }
        return true
    }

    /**
     * Shows the loading view until the first response, and builds the adapter on mList with a
     * custom load-more footer.
     */
    override fun initViewProperty() {
        binding.loading.visibility = View.VISIBLE
        mLinearManager = LinearLayoutManager(this)
        mAdapter = RedEnvelopeDetailsAdapter(mList)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreView = RedEnvelopeFooterProvider()
        // Keeps the footer visible even while the empty view is shown.
        mAdapter.setFooterWithEmptyEnable(true)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getMoreList()
        }
        binding.recyclerview.apply {
            layoutManager = mLinearManager
            adapter = mAdapter
        }

        // Posted so view1 has a measured height; for example, a 96px view1 and a 24px status bar
        // give 120, which tl2 also takes as its height.
        binding.view1.post {
            maxScrollOffset = binding.view1.height + statusBarHeight
            binding.tl2.updateLayoutParams { height = maxScrollOffset }
        }

        initListener()
    }

    private fun initListener() {
        binding.ivHead.setOnClickListener {
            finish()
        }
        binding.scoreInclude.scoreButton.setOnClickListener {
            EventTracker.trackRedEnvelopeDetailsClick(
                tid,
                roomName,
                hbId, pollingId, "1"
            )
            WebActivity.jump(
                this,
                "https://h5.example/mission/source/record",
                createDownloadTrack("我的积分")
            )
        }
        binding.voucherInclude.voucherButton.setOnClickListener {
            EventTracker.trackRedEnvelopeDetailsClick(
                tid,
                roomName,
                hbId, pollingId, "2"
            )
            MyVoucherActivity.jump(this)
        }

        binding.coinInclude.primaryText.setOnClickListener {
            WebActivity.jump(this, "https://h5.example/personal/coin/record")
        }

        // For example, with maxScrollOffset 120 an offset of -60 gives progress 0.5, and both
        // alphas are 0.5. An offset of -200 is clamped to 120, which gives progress 1, dark status
        // bar text and isExpanded false.
        binding.appbarHeader.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (maxScrollOffset <= 0) {
                setTitleAlpha(0f, 1f)
                return@OnOffsetChangedListener
            }

            // Clamping keeps the progress within 0 to 1 when the bar scrolls past the measured
            // header height.
            val oldOffset = min(abs(verticalOffset), maxScrollOffset)
            val scrollProgress = oldOffset.toFloat() / maxScrollOffset
            when {
                scrollProgress <= 0f -> {
                    if (!isExpanded) {
                        setStatusBarDarkText(false)
                        isExpanded = true
                    }
                }

                scrollProgress >= 1f -> {
                    if (isExpanded) {
                        setStatusBarDarkText(true)
                        isExpanded = false
                    }
                }
            }
            setTitleAlpha(scrollProgress, 1 - scrollProgress)
        })
    }

    /**
     * Both values go into data binding variables; the listener always passes a pair that sums to
     * 1.
     */
    private fun setTitleAlpha(contentAlpha: Float, headerAlpha: Float) {
        binding.setContentAlpha(contentAlpha)
        binding.setHeaderAlpha(headerAlpha)
    }

    override fun setStatusBarWite(): Boolean = false

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the ids so initData(savedInstanceState) can restore them after recreation.
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TID, tid)
        outState.putString(KEY_HBID, hbId)
        outState.putString(KEY_POLLINGID, pollingId)
    }

    private fun setStatusBarDarkText(dark: Boolean) {
        StatusBarUtils.setLightStatusBar(this, dark)
    }

    private fun refreshData() {
        // Restarts paging from the first page; the observer then clears mList when that page
        // arrives.
        pageNum = 1
        viewModel.fetchRedEnvelopeRecord(tid, hbId, pollingId, pageNum)
    }

    private fun getMoreList() {
        // Reuses pageNum, which has already been advanced past the last page that returned
        // results.
        viewModel.fetchRedEnvelopeRecord(tid, hbId, pollingId, pageNum)
    }

    // 完整文字放不下时，只显示前半部分，后缀改由单独的视图显示
    private fun ellipsizeSource(
        sourceCom: String,
        textView: TextView,
        sourceStart: String
    ) {
        // The text is measured with tvReceiveInfo's paint; the only caller passes that same view
        // as textView.
        val textWidth = binding.tvReceiveInfo.paint.measureText(sourceCom)
        // Runs inside a post, so measuredWidth reflects the laid-out view. When the full text is
        // wider, the view falls back to sourceStart and tvSourceEnd is shown.
        if (textView.measuredWidth < textWidth) {
            binding.tvSourceEnd.visibility = View.VISIBLE
            textView.text = sourceStart
        }
    }

    /**
     * Fills the header from the first page: avatar, sender line, envelope name, the award block
     * that matches awardType, and the receive summary.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadData(data: RedEnvelopeDetailsBean) {
        binding.ivImgLogo.loadRound(data.headImg)
        // sourceCom is the prefix plus the nickname, and sourceEnd adds the suffix; the full text
        // is shown first and trimmed only after layout.
        val sourceCom =
            BTApp.getInstances().getString(R.string.string_from) + data.nickname
        val sourceEnd =
            (sourceCom) + BTApp.getInstances().getString(R.string.string_red_envelope_suffix)
        binding.tvReceiveInfo.text = sourceEnd
        binding.tvReceiveInfo.post {
            ellipsizeSource(
                sourceEnd,
                binding.tvReceiveInfo,
                sourceCom
            )
        }
        binding.tvSource.text = data.hbName
        // An award block is shown only when receiveStatus is 1; any other status, or an unknown
        // awardType, hides the whole content area.
        if (data.awardType == 0 && data.receiveStatus == 1) {
            binding.scoreInclude.root.visibility = View.VISIBLE
            binding.voucherInclude.root.visibility = View.GONE
            binding.scoreInclude.scoreText.text =
                data.num.ifEmpty { "0" }
        } else if (data.awardType == 1 && data.receiveStatus == 1) {
            binding.scoreInclude.root.visibility = View.GONE
            binding.voucherInclude.root.visibility = View.VISIBLE
            // Type 1 reads like the full-amount string followed by "100-10" for arriveMoney 100
            // and minusMoney 10. Type 2 shows the amount with the no-limit suffix, and any other
            // type leaves the text as it was.
            if (data.type == 1) {
                binding.voucherInclude.voucherText.text =
                    (getString(R.string.string_full)
                            + data.arriveMoney
                            + "-" + data.minusMoney)
            } else if (data.type == 2) {
                binding.voucherInclude.voucherText.text =
                    data.minusMoney.toString() + getString(R.string.string_yuan_no_limits_voucher)
            }
        } else if (data.awardType == 2 && data.receiveStatus == 1) {
            binding.coinInclude.root.visibility = View.VISIBLE
            binding.scoreInclude.root.visibility = View.GONE
            binding.voucherInclude.root.visibility = View.GONE
            binding.coinInclude.secondaryText.text =
                data.num.ifEmpty { "0" }
        } else {
            binding.llContent.visibility = View.GONE
        }

        // 领取记录1/9，剩余积分300/20000
        val receiveInfo =
            data.hbReceiveNumber.toString() + "/" + data.hbNumber
        // awardType 0 and every value other than 1 also show remaining over total integral;
        // awardType 1 shows only the receive count.
        binding.tvName.text = when (data.awardType) {
            0 -> getString(
                R.string.string_receive_info_hb,
                receiveInfo,
                data.surplusIntegral.toString() + "/" + data.integral
            )
            1 -> getString(R.string.string_receive_info_vou, receiveInfo)
            else -> getString(
                R.string.string_receive_info_coin,
                receiveInfo,
                data.surplusIntegral.toString() + "/" + data.integral
            )
        }
    }

    private val viewModel: RedEnvelopeDetailsViewModel by viewModels()

    /**
     * Inflated on first access, which happens in onCreate before super.onCreate.
     */
    private val binding: ActivityRedEnvelopeDetailsBinding by lazy {
        ActivityRedEnvelopeDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Uses this class's simple name as the first source and the given label as the second.
     */
    private fun createDownloadTrack(secondSource: String): TrackData {
        return TrackData.createTrackData(
            RedEnvelopeDetailsActivity::class.java.simpleName,
            secondSource,
        )
    }

    companion object {
        const val KEY_TID = "key_tid"
        const val KEY_HBID = "key_hbid"
        const val KEY_POLLINGID = "key_pollingId"

        /**
         * Launches the screen with the three ids as extras, under the keys that initData reads.
         */
        fun start(context: Context, tid: String, hbid: String, pollingId: String) {
            Intent(context, RedEnvelopeDetailsActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra(KEY_TID, tid)
                putExtra(KEY_HBID, hbid)
                putExtra(KEY_POLLINGID, pollingId)
                context.startActivity(this)
            }
        }
    }
}
