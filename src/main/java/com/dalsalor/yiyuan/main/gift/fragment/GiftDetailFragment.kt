/*
 * Shows one gift's details and lets the user copy its code, claim it, or open their gift history.
 * newInstance puts the gift id into the arguments, and onCreateView inflates the binding, wires
 * the click handlers, then starts observing the view model and asks it to load the detail. The
 * detail observer fills the binding, and later clicks read the latest detail from the same
 * LiveData. A successful claim either shows the code in a copy dialog and reloads the detail, or
 * opens the recharge dialog. The game id and name come from the host activity's intent rather than
 * from the arguments.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import sdk.core.common.module.download.handler.LaunchGameHandler
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * @see com.dalsalor.yiyuan.dialog.GiftCopyDialog
 */
class GiftDetailFragment : BTBaseFragment(), View.OnClickListener {

    companion object {

        /**
         * The id is stored under "gift_id", the key giftId reads, so a fragment built without this
         * method has no arguments and fails on first use of giftId.
         */
        fun newInstance(giftId: Int): GiftDetailFragment {
            val bundle = Bundle()
            bundle.putInt("gift_id", giftId)
            val fragment = GiftDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to -1 when the activity intent has no game id, so showRechargeDialog then looks
     * up a task for -1.
     */
    private val gameId by lazy { requireActivity().intent.getIntExtra("game_id", -1) }

    private val gameName by lazy { requireActivity().intent.getStringExtra("game_name") ?: "" }

    private val giftId: Int by lazy { requireArguments().getInt("gift_id") }

    private val viewModel by viewModels<GiftViewModel>()

    private lateinit var binding: FragmentGiftDetailBinding

    /**
     * Code -1 and any other non-zero code only show a toast. Code 0 with a null detail returns
     * without binding or tracking anything.
     */
    private fun detailObserver() = Observer<GiftDetailBean> { t ->
        when (t.code) {
            -1 -> {
                showToast_("系统错误")
            }
            0 -> {
                if (t.giftDetailVo == null) {
                    return@Observer
                }
                binding.setGiftDetail(t.giftDetailVo)
                EventTracker.giftDetailShown(t.giftDetailVo.gamename, t.giftDetailVo.gameId, giftId)
            }
            else -> {
                showToast_(t.message)
            }
        }
    }

    /**
     * On success the event is posted before either dialog opens. Only type 0 reloads the detail,
     * so the screen can show the claimed state; other types go straight to the recharge dialog.
     */
    private fun giftObserver() = Observer<GetGiftBean> { bean ->
        when (bean.code) {
            -1 -> {
                showToast_("系统错误")
            }
            0 -> {
                EventBus.getDefault().post("", "RECEIVER_GIFT")
                if (bean.getGiftVo.type == 0) {
                    GiftCopyDialog(requireContext(), bean.getGiftVo.code) {
                        EventTracker.giftCodeCopied(gameName, gameId, bean.getGiftVo.id)
                    }.show()
                    viewModel.loadGiftDetail(giftId)
                } else {
                    showRechargeDialog()
                }

            }
            else -> {
                showToast_(bean.message)
            }
        }
    }

    private var rechargeDialog: RechargeGiftDialog? = null

    private fun initData() {
        viewModel.giftDetail().observe(viewLifecycleOwner, detailObserver())
        viewModel.getGiftResult().observe(viewLifecycleOwner, giftObserver())
        viewModel.loadGiftDetail(giftId)
    }

    private fun initView() {
        binding.titleLayout.setBackListener {
            // With an empty back stack this fragment is the activity's root screen, so the
            // activity is closed instead of popping nothing.
            if(parentFragmentManager.backStackEntryCount == 0) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
        binding.actionButton.setOnClickListener(this)
        binding.historyText.setOnClickListener(this)
        binding.receiveButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_copy -> {
                // Does nothing until a detail has been loaded. A buttonStatus of 0 copies the
                // code; any other value opens the game page.
                val detailBean = viewModel.giftDetail().value
                if (detailBean != null) {
                    if (detailBean.giftDetailVo.buttonStatus == 0) {
                        try {
                            // Any exception while copying, including a null context failing the
                            // cast, is caught and printed, and no toast appears.
                            val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData = ClipData.newPlainText("Label", detailBean.giftDetailVo.giftCode)
                            cm.setPrimaryClip(mClipData)
                            ToastUtils2.showToastWithContext(context, "已复制")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        GameInfoActivity.jump(context, detailBean.giftDetailVo.gameId, trackData)
                    }
                }
            }
            R.id.get -> {
                // ensureLogin returning false stops the claim before the detail is read.
                if (!SessionUtils.ensureLogin(requireContext())) {
                    return
                }

                val detailBean = viewModel.giftDetail().value
                detailBean?.giftDetailVo?.let {
                    if (it.type == 0) {
                        // Only type 0 claims through the view model, and its result arrives in
                        // giftObserver. Other types open the recharge dialog without a request.
                        viewModel.receiveGift(it.gamename, it.gameId, true, giftId, true)
                    } else {
                        showRechargeDialog()
                    }
                }
            }
            R.id.history -> {
                val value = viewModel.giftDetail().value
                value?.giftDetailVo?.let {
                    EventTracker.giftHistoryClicked(it.gamename, it.gameId, giftId)
                }
                // The history screen opens even when no detail has loaded, and only the tracking
                // event is skipped.
                MyGiftListActivity.jump(requireActivity())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be inflated first, because initView and initData both read the lateinit
        // binding.
        binding = FragmentGiftDetailBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    /**
     * Builds a new TrackData on every read.
     */
    private val trackData: TrackData
        get() = TrackData.newListTrackBuilder().build()

    private fun showRechargeDialog() {
        // With no download task for gameId, only the hint toast is shown. A new dialog replaces
        // the stored reference on each call.
        DownloadTaskManager.getInstance(requireContext()).findByGameId(gameId)?.let {
            rechargeDialog = RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.Listener {
                override fun cancel() {
                    rechargeDialog?.dismiss()
                }

                override fun onConfirm() {
                    // The game is launched, and the dialog dismissed, only when the task's status
                    // equals 3. Otherwise the dialog stays open and the hint is shown.
                    if (it.status == 3) {
                        LaunchGameHandler(requireContext()).process(it)
                        rechargeDialog?.dismiss()
                    } else {
                        showToast_(getString(R.string.string_open_game_hint))
                    }
                }
            })
            rechargeDialog?.show()
        } ?: showToast_(getString(R.string.string_open_game_hint))
    }



}
