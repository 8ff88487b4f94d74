/*
 * Shows the outcome of an account logoff. newInstance packs a status flag and an optional title
 * and content into the arguments. onCreateView reads them back into a fragment-scoped
 * LogoutViewModel that the data-binding layout observes, and onResume renames the host activity.
 * When status is true, SessionUtils.logout also ends the session while the view is being created.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.SessionUtils

class LogoutResultFragment : BTBaseFragment() {
    private var binding: FragmentLogoutResultBinding? = null
    /**
     * Lazy cast to the host activity; if the fragment is placed in any other activity, the first
     * use in onResume throws ClassCastException.
     */
    private val parent by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel: LogoutViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogoutResultBinding.inflate(layoutInflater)
        // getBoolean returns false when the key is absent, so this block is skipped only when
        // arguments is null; in that case the view model keeps its default status true and its
        // default texts.
        arguments?.getBoolean("status")?.let {
            if (it){
                SessionUtils.logout(requireContext())
            }
            val title = arguments?.getString("title")
            val content = arguments?.getString("content")
            // A missing title or content leaves the view model's empty-string default in place.
            title?.let { text ->
                viewModel.title.set(text)
            }
            content?.let { text ->
                viewModel.content.set(text)
            }
            viewModel.status.set(it)
            viewModel.logoutSuccessText.set(if (it) getString(R.string.string_logout_success) else getString(R.string.string_logout_fail))
        }
        binding!!.apply {
            this.viewModel = this@LogoutResultFragment.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        parent.setTitle(getString(R.string.string_logout_result))
    }

    companion object {
        fun newInstance(status: Boolean, resultBean: LogoutResultBean?): BTBaseFragment {
            val bundle = Bundle()
            bundle.putBoolean("status", status)
            resultBean?.let {
                bundle.putString("title", it.title)
                bundle.putString("content", it.content)
            }
            val fragment = LogoutResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
