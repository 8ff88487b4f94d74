/*
 * Runs the platform-coin recharge screen: the user picks an amount from a grid or types one,
 * chooses WeChat or Alipay, and submits an order. Both amount inputs write the shared ptb field,
 * and changePayText turns it into the price on the pay button. Submitting calls
 * RechargeViewModel.recharge; its observed result stores the order id and hands the order to
 * PayUtil.startPay. Alipay results come back through goZFBPay and the handler. WeChat results
 * arrive either through the wx_pay_state event, or through an order-status query that onResume
 * starts while wx_pay_orderid is non-empty.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.databinding.ActYyrechargeBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.PtbRechargeTipDialog
import com.dalsalor.yiyuan.dialog.UnAuthDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.user.adapter.RCAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.QueryViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.RechargeViewModel
import com.dalsalor.yiyuan.utils.PayUtil
import com.welvezo.youxiaofugdtyz01.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.norteria.yiyuan.wxapi.WXPay
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class YYRechargeActivity : BaseActivity() {

    companion object {
        const val ALI_PAY_RESULT = 1001
        const val PAY_RESULT = 1002
        const val ALI_PAY_SUCCESS = "9000" //支付成功 ，状态码
        const val ALI_PAY_CANCEL = "6001" //支付取消 ，状态码

        /**
         * Does nothing when SessionUtils.ensureLogin returns false, so the screen only opens for a
         * logged-in session.
         */
        fun launch(activity: Activity?){
            if(!SessionUtils.ensureLogin(activity)){
                return
            }
            val jumpIntent = Intent(activity, YYRechargeActivity::class.java)
            activity?.startActivity(jumpIntent)
        }
    }

    /**
     * Non-empty only while a payment order is pending; onResume uses it to decide whether to query
     * the order status, and the query observer resets it.
     */
    var wx_pay_orderid = ""

    var binding: ActYyrechargeBinding? = null
    var adapter: RCAdapter? = null

    var mViewModel: RechargeViewModel? = null
    var queryvm: QueryViewModel? = null

    var mApi: IWXAPI? = null

    /**
     * 1 selects WeChat and 2 selects Alipay; the default of 2 means Alipay is highlighted when the
     * screen first shows.
     */
    var payType: Int = 2
    /**
     * Amount in platform coins; the price is ptb / 10 yuan, so 10 coins cost 1.0 yuan.
     */
    var ptb: Int = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYyrechargeBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)
        binding!!.tvAccount.text = "充值账号：" + SessionUtils.getUserData()?.username
        binding!!.tvBalance.text = getString(
            R.string.string_my_balance,
            SessionUtils.getUserData()?.ttbAmount.toString()
        )
        binding!!.tvGivePtb.text = getString(
            R.string.string_my_giveptb,
            SessionUtils.getUserData()?.givePtb.toString()
        )

        binding!!.rvList.layoutManager = GridLayoutManager(
            this,
            3,
            GridLayoutManager.VERTICAL,
            false
        )

        // Grid callback: a price of 6 sets ptb to 60, and the button then shows 支付6.0元. Clearing
        // the text field first fires the watcher's empty branch, which zeroes ptb before this
        // callback assigns the grid amount.
        adapter = RCAdapter(this) { price: Int ->
            binding?.etPtb?.setText("")
            ptb = price * 10
            binding?.etPtb?.clearFocus()
            hideSoftKeyboard(this)
            changePayText()
            EventTracker.trackPtbChanged(ptb)
        }

        binding!!.rvList.adapter = adapter


        selectPayType()

        mApi = WXAPIFactory.createWXAPI(this, null)

        binding!!.llWechatPay?.setOnClickListener {
            EventTracker.trackPayTypeSelected(1)
            payType = 1
            selectPayType()
        }

        binding!!.llAlipayPay?.setOnClickListener {
            EventTracker.trackPayTypeSelected(2)
            payType = 2
            selectPayType()
        }

        binding!!.etPtb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field resets the background and the amount; a grid pick sets its own
                // amount after clearing the text.
                if (TextUtils.isEmpty(text.toString())) {
                    binding?.etPtb?.setBackgroundResource(R.drawable.bg_round_2_gray511)
                    ptb = 0
                    changePayText()
                } else {
                    // Typing an amount deselects any grid cell, so only one of the two inputs is
                    // active at a time.
                    adapter?.setSelectedIndex(-1)
                    binding?.etPtb?.setBackgroundResource(R.drawable.bg_round_2_gray521)
                    ptb =
                        Integer.parseInt(binding?.etPtb?.text.toString().trim())
                    changePayText()
                    EventTracker.trackPtbChanged(ptb)
                }
            }

            override fun afterTextChanged(text: Editable?) {}
        })

        binding!!.tvRecharge.setOnClickListener {
            // 10 coins (1.0 yuan) is the minimum order; smaller amounts only show a toast.
            if (ptb >= 10) {
                EventTracker.trackRechargeSubmit(ptb, payType)
                // The view model receives the reverse code of the screen's own payType: WeChat is
                // sent as 2 and Alipay as 1.
                if (payType == 1) { //带微信
                    // The WeChat limit is 60000 coins, which is the 6000 yuan named in the toast.
                    if (ptb > 60000) {
                        showToast_("微信充值单笔限额6000哦")
                    } else {
                        if (SessionUtils.isWeChatInstalled(this)) { //微信已安装
                            mViewModel?.recharge(ptb, 2, this)
                        } else {
                            showToast("未安装微信！")
                        }
                    }
                } else if (payType == 2) { //支付宝
                    if (SessionUtils.isAlipayInstalled(this)) { //支付宝已安装
                        mViewModel?.recharge(ptb, 1, this)
                    } else {
                        showToast("未安装支付宝！")
                    }
                }
            } else {
                showToast_("平台币需10个起充")
            }
        }

        // The click listener above reads mViewModel through a safe call, so it is only ready once
        // this assignment runs at the end of onCreate.
        mViewModel =
            ViewModelProvider(this).get(RechargeViewModel::class.java)
        queryvm = ViewModelProvider(this).get(QueryViewModel::class.java)
        // Handles the order-status query that onResume starts. Code 0 counts as success: it
        // broadcasts a user-info refresh and a recharge-change event tagged with the pay channel,
        // then closes the screen. Any other code shows the server message, if there is one.
        queryvm!!.data.observe(this) { data: ApiResponse2 ->
            if (data.code == 0) {
                showToast("充值成功")
                EventBus.getDefault().post("change_userinfo", "change_userinfo")
                if (payType == 1) {
                    EventBus.getDefault().post("wx", "ttb_recharge_change")
                } else {
                    EventBus.getDefault().post("zfb", "ttb_recharge_change")
                }
                finish()
            } else {
                data.message?.let {
                    StringUtils2.showMessage(it)
                }
            }

            // Cleared whatever the outcome, so the next onResume does not query the same order
            // again.
            wx_pay_orderid = ""
        }

        mViewModel!!.data.observe(this){
           it?.let {
                it.payType
                // A response without order data stops here, so no order id is stored and no
                // payment starts.
                val payData = it.data.data ?: return@let

                // Stored before the payment screen opens, so that returning to this activity
                // triggers a status query for this order.
                wx_pay_orderid = payData.orderId

                PayUtil.instance.startPay(it, PAY_RESULT, this)
            }
        }

        binding?.tvRechargedList?.setOnClickListener {
            RechargedListActivity.start(this)
        }

        binding?.ivPtbTip?.setOnClickListener {
            val dialog = PtbRechargeTipDialog(this)
            dialog.show()
        }

        binding?.let {
            showUnsupportGameLink(it.tvDes)
        }

    }

    /**
     * Handler() with no looper argument binds to the thread that creates the activity, so
     * goZFBPay's background result is handled on that thread.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ALI_PAY_RESULT -> {
                    val alipayResult = PayResult(msg.obj as Map<String, String>)
                    // Status 9000 closes the screen after a success, 6001 reports a cancel, and
                    // every other status counts as failure; the three cases send the tracking
                    // values 1, 4 and 2.
                    when (alipayResult.resultStatus) {
                        ALI_PAY_SUCCESS -> {
                            EventBus.getDefault().post("change_userinfo", "change_userinfo")
                            EventBus.getDefault().post("zfb", "ttb_recharge_change")
                            showToast("支付宝充值成功")
                            finish()
                            EventTracker.trackRechargeResult(1)
                        }
                        ALI_PAY_CANCEL -> {
                            showToast("充值取消")
                            EventTracker.trackRechargeResult(4)
                        }
                        else -> {
                            showToast("充值失败")
                            EventTracker.trackRechargeResult(2)
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    @SuppressLint("SetTextI18n")
    fun changePayText() {
        // Zero or a negative value shows 支付0元 without formatting; otherwise ptb 125 becomes 12.5
        // and shows 支付12.5元.
        if (ptb <= 0) {
            binding?.tvRecharge?.text = "支付0元"
        } else {
            val rateStr = getRate1(ptb.toDouble() / 10)
            binding?.tvRecharge?.text = "支付" + rateStr + "元"
        }
    }

    /**
     * Resets both options to the unselected look first, then highlights the one matching payType.
     * Any value other than 1 or 2 leaves both options unselected. The WeChat tip is visible only
     * while WeChat is chosen.
     */
    fun selectPayType() {
        binding?.ivWechatCheck?.visibility = View.GONE
        binding?.ivAlipayCheck?.visibility = View.GONE

        binding?.viewWechatBg?.setBackgroundResource(R.drawable.bg_round_2_gray51)
        binding?.viewAlipayBg?.setBackgroundResource(R.drawable.bg_round_2_gray51)

        binding?.tvWechatTip?.visibility = View.GONE

        when (payType) {
            1 -> {
                //微信
                binding?.tvWechatTip?.visibility = View.VISIBLE
                binding?.ivWechatCheck?.visibility = View.VISIBLE
                binding?.viewWechatBg?.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
            2 -> {
                //支付宝
                binding?.ivAlipayCheck?.visibility = View.VISIBLE
                binding?.viewAlipayBg?.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        EventTracker.trackEvent("moneyrecharge_pageview_count","平台币充值浏览量")

        // The query only runs when an order is pending. It waits 800 ms on the main dispatcher; if
        // the activity is destroyed during the wait, lifecycleScope cancels the query.
        if (!TextUtils.isEmpty(wx_pay_orderid)) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(800)
                queryvm?.queryOrderStatus(wx_pay_orderid)
            }
        }
    }

    /**
     * The pattern 0.0 always prints exactly one decimal place, for example 3.0 and 12.5. ptb / 10
     * never has more than one decimal place, so no rounding happens here.
     */
    fun getRate1(d: Any?): String? {
        val df = DecimalFormat()
        df.applyPattern("0.0")
        return df.format(d)
    }

    /**
     * Receives the WeChat result posted under the wx_pay_state tag. Unlike the query path, it does
     * not clear wx_pay_orderid, so an onResume that runs before finish completes can still query
     * the same order.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wx_pay_state")
    private fun wx_pay_state(result: WXPay) {
        if (result.succ) {
            EventBus.getDefault().post("change_userinfo", "change_userinfo")
            showToast("微信充值成功")
            finish()
            EventTracker.trackRechargeResult(1)
        } else {
            showToast("微信充值失败")
            EventTracker.trackRechargeResult(2)
        }
    }

    // 在后台发起支付宝支付，结果交给handler处理
    fun goZFBPay(requestMessage: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher. Its result map
        // is then handed to the handler instead of touching the UI from the background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val alipay = PayTask(this@YYRechargeActivity)
            val result = alipay.payV2(requestMessage, true)
            val msg = Message()
            msg.what = ALI_PAY_RESULT
            msg.obj = result
            handler.sendMessage(msg)
        }
    }

    override fun initViewProperty() {}

    override fun initData() {}

    /**
     * A null message is ignored. A message containing 账号未实名 opens the real-name dialog instead of
     * a toast. Confirming that dialog opens VerifyIDActivity in mode 2 if the session is already
     * authenticated, or mode 1 if not.
     */
    override fun showErrorMsg(msg: String?) {
        if (msg == null) return
        if (msg.contains("账号未实名")) {
            val unAuthDialog = UnAuthDialog(this, object : OKDialog.OkListener {
                override fun onConfirm() {
                    val isAuthenticated = SessionUtils.isAuthenticated()
                    VerifyIDActivity.jump(this@YYRechargeActivity, if (isAuthenticated) 2 else 1)
                }

                override fun onCancel() {}
            })
            unAuthDialog.show()
        } else{
            ToastUtils2.showToastWithContext(this, msg)
        }
    }

    //隐藏键盘
    fun hideSoftKeyboard(activity: Activity?) {
        // 拿到InputMethodManager
        val inputMethodManager =
            activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the amount field's window token, which is where the keyboard opens when the user
        // types an amount.
        inputMethodManager.hideSoftInputFromWindow(
            binding?.etPtb?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    @SuppressLint("SetTextI18n")
    fun showUnsupportGameLink(view: TextView) {

        val string = getString(R.string.string_no_support_game_des)
        // The clickable suffix is appended after the description text, so both spans run from
        // string.length to the end and cover only that ten-character suffix.
        val ssb = SpannableStringBuilder(string + "平台币可用游戏名单>")

        val what = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UnSupportGameDialog.show(this@YYRechargeActivity, 1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour but removes the underline that ClickableSpan draws by
                // default.
                ds.isUnderlineText = false
            }
        }
        ssb.setSpan(what, string.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val styleSpan =
            ForegroundColorSpan(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
        ssb.setSpan(styleSpan, string.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan, and
        // the game-list dialog would never open.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = ssb
    }

}
