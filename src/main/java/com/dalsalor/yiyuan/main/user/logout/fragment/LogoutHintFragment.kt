/*
 * Shows the hint step of account cancellation, where the agreement toggle must be on before Next
 * opens LogoutConfirmFragment through the host LogoutMainActivity. The view binding exists only
 * between onCreateView and onDestroyView, and the click handlers read it inside that window.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutHintBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofugdtyz01.R
import app.base.core.net.UrlConfig

class LogoutHintFragment : BTBaseFragment() {
    private var binding: FragmentLogoutHintBinding? = null
    /**
     * Resolved on first use and then cached; the cast throws ClassCastException if the host is any
     * activity other than LogoutMainActivity.
     */
    private val activityLazy by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel by viewModels<LogoutViewModel>()

    private val mainActivity: LogoutMainActivity
        get() = activityLazy

    companion object {

        fun create(): BTBaseFragment {
            return LogoutHintFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLogoutHintBinding.inflate(layoutInflater).also {
            // The selected state of ivAgree is the only record of consent, so two taps leave it
            // unselected again.
            it.ivAgree.setOnClickListener { _ ->
                it.ivAgree.isSelected = !it.ivAgree.isSelected
            }
            it.btnNext.setOnClickListener { _ ->
                // The agreement has to be accepted before going on
                if (!binding!!.ivAgree.isSelected) {
                    showToast_(getString(R.string.string_agree_deal_first))
                    return@setOnClickListener
                }

                mainActivity.toNext(LogoutConfirmFragment.newInstance(), "LogoutConfirmFragment")
            }
            it.tvAgreement.setOnClickListener { _ ->
                WebActivity.jump(requireContext(), UrlConfig.accountCancelUrl)
            }
            it.btnReturn.setOnClickListener { _ ->
                activity?.let {
                    (it as LogoutMainActivity).clickReturn()
                }
            }
            // Assigned before any click can fire, so the binding!! read in the Next handler finds
            // it set while the view exists.
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no destroyed views are kept; the next onCreateView makes a new binding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again whenever this step becomes visible.
        mainActivity.setTitle(getString(R.string.string_logout_hint))
    }
}
