/*
 * First step of account cancellation: the Apply button opens LogoutHintFragment through the host
 * LogoutMainActivity, and each resume sets the activity title. The binding is held only from
 * onCreateView to onDestroyView.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.welvezo.youxiaofugdtyz01.R

class LogoutRequestFragment : BTBaseFragment() {
    private var binding: FragmentLogoutApplyBinding? = null
    /**
     * The cast runs on first use, which is the first Apply click or onResume, so a host of another
     * type fails only then with ClassCastException.
     */
    private val activityLazy by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel by viewModels<LogoutViewModel>()

    private val mainActivity: LogoutMainActivity
        get() = activityLazy

    companion object {

        fun create(): BTBaseFragment {
            return LogoutRequestFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentLogoutApplyBinding.inflate(layoutInflater).also {
            it.btnApply.setOnClickListener { _ ->
                mainActivity.toNext(LogoutHintFragment.create(), "LogoutHintFragment")
            }
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep destroyed views alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        mainActivity.setTitle(getString(R.string.string_request_logout))
    }
}
