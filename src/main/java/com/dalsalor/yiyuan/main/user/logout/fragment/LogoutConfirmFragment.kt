/*
 * Runs the confirmation step of account deletion. The user enters an SMS code or a password,
 * confirms in a dialog, and the fragment asks LogoutViewModel to delete the account, then moves to
 * LogoutResultFragment through the hosting LogoutMainActivity. SessionUtils.isPhoneBound() chooses
 * SMS or password mode, which sets the field's hint, its input type and the message shown when the
 * field is empty. onCreateView builds the countdown timer before any send can happen, and
 * onDestroyView tears down the binding, dialog and timer, so callbacks reach views only through
 * null-safe calls.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBinding
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.SessionUtils

/**
 * 注销账号-确认信息页面
 */
class LogoutConfirmFragment : BTBaseFragment() {

    private var countDownTimer: CountDownTimer? = null
    var binding: FragmentLogoutConfirmBinding? = null
    private var confirmDialog: LogoutConfirmDialog? = null
    /**
     * Lazy, so requireActivity runs only on first use after attach; hosting this fragment in any
     * other activity makes the cast throw.
     */
    val mainActivity by lazy { requireActivity() as LogoutMainActivity }
    val viewModel: LogoutViewModel by viewModels()

    companion object {
        
        fun newInstance(): BTBaseFragment {
            return LogoutConfirmFragment()
        }
    }

    private fun navigateToResult(success: Boolean, bean: LogoutResultBean? = null) {
        mainActivity.toNext(LogoutResultFragment.newInstance(success, bean), "LogoutResultFragment")
    }

    private fun startCountDown() {
        // Ticks once a second for 60 seconds; the button label shows whole seconds left, e.g.
        // 42,500 ms gives "42". At the end the button is enabled again and its label restored.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding?.sendCodeView?.isEnabled = true
                viewModel.codeButtonText.set(getString(R.string.string_get_sms))
            }

            override fun onTick(millisUntilFinished: Long) {
                viewModel.codeButtonText.set((millisUntilFinished / 1000).toString())
            }
        }
    }

    private fun sendCode() {
        // The button is disabled and the timer started before the request, whatever its outcome;
        // only onFinish enables it again, so a failed send still waits out the full minute.
        binding?.sendCodeView?.isEnabled = false
        countDownTimer?.start()
        
        lifecycleScope.launch {
            val res = viewModel.sendSmsCode()
            // A null response counts as a system error, code 0 as success, and any other code
            // shows the server's message.
            res?.let {
                if (it.code == 0) {
                    showToast_(getString(R.string.string_send_success))
                } else {
                    showErrorMsg(it.message)
                }
            } ?: showErrorMsg(getString(R.string.string_system_error))
        }
    }

    private fun showConfirmDialog() {
        confirmDialog = LogoutConfirmDialog(requireContext()).apply {
            setConfirmListener {
                // The dialog is closed before the request starts, so it cannot be confirmed twice
                // while deletion is running.
                confirmDialog?.dismiss()
                lifecycleScope.launch {
                    // The field's text is sent as either the SMS code or the password, depending
                    // on mode.
                    viewModel.logoffAccount(this@LogoutConfirmFragment.binding?.codeEdit?.text.toString())?.run {
                        when (code) {
                            0 -> {
                                navigateToResult(true)
                                // Runs after navigating to the success page, so the session is
                                // cleared only for code 0.
                                SessionUtils.logout(mainActivity)
                            }
                            2 -> {
                                // Code 2 opens the failure result page and passes the response
                                // data to it.
                                navigateToResult(false, data)
                            }
                            else -> showErrorMsg(message)
                        }
                    } ?: showErrorMsg(getString(R.string.string_system_error))
                }
            }
        }.also {
            it.show()
        }
    }

    private fun initView() {
        binding?.apply {
            confirmView.bindInputs(codeEdit)
            confirmView.setOnClickListener {
                if (TextUtils.isEmpty(codeEdit.text.toString())) {
                    if (SessionUtils.isPhoneBound()) {
                        showErrorMsg(getString(R.string.string_write_sms))
                    } else {
                        showErrorMsg(getString(R.string.string_write_password))
                    }
                } else {
                    showConfirmDialog()
                }
            }
            sendCodeView.setOnClickListener { sendCode() }
            codeEdit.apply {
                hint = if (SessionUtils.isPhoneBound()) {
                    getString(R.string.string_write_sms)
                } else {
                    getString(R.string.string_write_password)
                }
                inputType = if (SessionUtils.isPhoneBound()) {
                    InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title comes back when this page is shown again from the
        // back stack.
        mainActivity.setTitle(getString(R.string.string_account_security))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before initView wires the send button, because sendCode only starts a timer
        // that already exists.
        startCountDown()
        return FragmentLogoutConfirmBinding.inflate(layoutInflater).apply {
            binding = this
            viewModel = this@LogoutConfirmFragment.viewModel
            this@LogoutConfirmFragment.viewModel.updateAccountHint()
            initView()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these lets pending coroutine and timer callbacks skip views that no longer
        // exist, and cancelling stops further ticks.
        binding = null
        confirmDialog?.dismiss()
        confirmDialog = null
        countDownTimer?.cancel()
    }
}
