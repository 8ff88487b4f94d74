/*
 * Shows a full-width popup at the bottom of the screen where the user picks a card purchase option
 * and a payment method, then passes the choice to a listener. Both show entry points store the
 * display flags first, then call createPopup, bindListeners and populate in that order.
 * createPopup builds the adapters and binding that the later two steps use. The purchase and
 * payment lists are fields handed to the adapters by reference and filled afterwards. The activity
 * window is dimmed while the popup is open and restored when it is dismissed.
 */
package core.lib.app.feature.dialog.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPayTypeObj
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBinding
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPayTypeAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.DateUtils
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * 省钱卡购买弹窗
 * 职责：创建并展示购买弹窗 UI、处理交互回调
 */
class MoneyCardPurchasePopup {

    /**
     * Public lateinit, assigned in createPopup, so reading it before a show call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow
    private lateinit var binding: PopSignInPaymentBinding
    /**
     * Only assigned when showPrices is true, so every use of it is guarded by that flag.
     */
    private lateinit var priceAdapter: MoneyCardPurchaseAdapter
    private lateinit var payTypeAdapter: MoneyCardPayTypeAdapter

    /**
     * Passed to the price adapter when it is built; populate adds items later and then notifies
     * the adapter.
     */
    private val purchaseList = arrayListOf<MoneyCardPurchaseBean>()
    private val payTypeList = arrayListOf<MoneyCardPayTypeObj>()

    private var showPrices = false
    private var showExpireText = true
    /**
     * Defaults to 0 and must be a valid index into the list given to populate, or the expiry
     * lookup throws IndexOutOfBoundsException.
     */
    private var selectedIndex = 0

    interface PurchaseListener {
        /**
         * 点击确认
         * @param payType  支付方式
         * @param bean     选中的购买项
         */
        fun onConfirm(payType: Int, bean: MoneyCardPurchaseBean)
    }

    var mListener: PurchaseListener? = null

    //region ---------- 显示入口 ----------

    fun show(
        activity: Activity,
        anchor: View,
        list: ArrayList<MoneyCardPurchaseBean>,
        showPriceList: Boolean,
        showExpire: Boolean
    ) {
        // Unlike showAtIndex, this keeps whatever selectedIndex already holds, which is 0 on a
        // fresh instance.
        showPrices = showPriceList
        showExpireText = showExpire
        createPopup(activity, anchor)
        bindListeners()
        populate(list)
    }

    fun showAtIndex(
        activity: Activity,
        anchor: View,
        list: ArrayList<MoneyCardPurchaseBean>,
        index: Int,
        showPriceList: Boolean = false,
        showExpire: Boolean = true
    ) {
        showPrices = showPriceList
        showExpireText = showExpire
        selectedIndex = index
        createPopup(activity, anchor)
        bindListeners()
        populate(list)
    }

    //endregion

    //region ---------- 内部实现 ----------

    private fun createPopup(activity: Activity, anchor: View) {
        // 加载布局
        binding = PopSignInPaymentBinding.inflate(LayoutInflater.from(BTApp.getContext()))

        // 初始化价格列表
        if (showPrices) {
            binding.rvPaymentPrice.setHasFixedSize(true)
            binding.rvPaymentPrice.layoutManager =
                LinearLayoutManager(BTApp.getContext(), LinearLayoutManager.HORIZONTAL, false)
            // Setting the selected index here, before the items exist, lets the highlight match
            // the expiry text that populate computes from the same index.
            priceAdapter = MoneyCardPurchaseAdapter(purchaseList).apply {
                addMarginDecoration(binding.rvPaymentPrice)
                setSelectedIndex(this@MoneyCardPurchasePopup.selectedIndex)
            }
            binding.rvPaymentPrice.adapter = priceAdapter
        } else {
            binding.rvPaymentPrice.visibility = View.GONE
        }

        // 初始化过期时间文本
        binding.tvExpireTime.visibility = if (showExpireText) View.VISIBLE else View.GONE

        // 初始化支付方式列表
        binding.rvPayType.setHasFixedSize(false)
        binding.rvPayType.layoutManager =
            LinearLayoutManager(BTApp.getContext(), LinearLayoutManager.VERTICAL, false)
        payTypeAdapter = MoneyCardPayTypeAdapter(payTypeList)
        binding.rvPayType.adapter = payTypeAdapter

        // ------ PopupWindow ------
        popupWindow = PopupWindow(
            binding.root,
            DensityUtils.getScreenWidth(activity),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // The popup has a background drawable set and is outside-touchable, so a tap outside
            // it dismisses it.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.Animation
        }

        // 调整背景透明度
        adjustWindowAlpha(activity, 0.5f)

        // 恢复透明度
        popupWindow.setOnDismissListener { restoreWindowAlpha(activity) }
        // Shown at the bottom of the anchor's window with zero offsets, so the screen-wide width
        // fills the bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun populate(list: ArrayList<MoneyCardPurchaseBean>) {
        // 准备支付方式数据
        payTypeList.add(MoneyCardPayTypeObj(R.drawable.alipay_icon, "支付宝"))
        // The order of these adds sets the payment type index that onConfirmClick reports: 0 is
        // Alipay and 1 is WeChat.
        payTypeList.add(MoneyCardPayTypeObj(R.drawable.wechat_pay_icon, "微信"))
        payTypeAdapter.notifyDataSetChanged()

        // 准备购买列表数据
        purchaseList.addAll(list)
        // nextExpireTime is multiplied by 1000 before formatting, treated as seconds; for example
        // 1,700,000,000 becomes 1,700,000,000,000 ms.
        val expirePredictTime = list[selectedIndex].nextExpireTime * 1000L
        val expireTimeStr = DateUtils.formatTime(expirePredictTime, DateUtils.dateFormat)

        binding.tvExpireTime.text = "预计省钱卡有效期至：$expireTimeStr"
        // The price adapter is notified only when it was created.
        if (showPrices) priceAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        if (showPrices) {
            // Picking a card only tracks the event and refreshes the expiry text; the selection
            // itself stays in the adapter and is read back on confirm.
            priceAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.Listener {
                override fun onCardClick(bean: MoneyCardPurchaseBean) {
                    EventTracker.trackMoneyCardSelect(bean.cardName, true)
                    val expirePredictTime = bean.nextExpireTime * 1000L
                    val expireTimeStr = DateUtils.formatTime(expirePredictTime, DateUtils.dateFormat)
                    binding.tvExpireTime.text = "预计省钱卡有效期至：$expireTimeStr"
                }
            })
        }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        val payType = payTypeAdapter.selectedPosition
        // When the price list is shown, the adapter's current selection wins; otherwise the preset
        // selectedIndex chooses the item.
        val bean = if (showPrices) priceAdapter.getItem(priceAdapter.getSelectedPosition()) else purchaseList[selectedIndex]
        mListener?.onConfirm(payType, bean)
        // Dismissing runs the dismiss listener from createPopup, which sets the window alpha back
        // to 1.
        popupWindow.dismiss()
    }

    //endregion

    //region ---------- 工具方法 ----------

    private fun adjustWindowAlpha(activity: Activity, alpha: Float) {
        // An alpha of 0.5 dims the activity behind the popup, and 1 restores it.
        AppUtils.setWindowAlpha(activity, alpha)
    }

    private fun restoreWindowAlpha(activity: Activity) = adjustWindowAlpha(activity, 1f)

    //endregion

    //region ---------- 外部设置 ----------

    fun setPopupOnClickListener(listener: PurchaseListener) {
        // Same effect as assigning mListener directly; the listener is called once per confirm
        // click, just before the popup closes.
        this.mListener = listener
    }

    //endregion
}
