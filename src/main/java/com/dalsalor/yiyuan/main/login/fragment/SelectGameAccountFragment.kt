/*
 * Lists the game accounts carried in a LoginData argument and lets the user bind one of them or
 * create a new one through BindGameViewModel. A row tap or the new-account button calls
 * bindAccount. The resulting loginBean is saved and triggers loadMemberInfo. The userBean result
 * then either finishes the activity or, for type 1, swaps in BindGameAccountFinishFragment.
 * onCreateView attaches both observers before any click can call bindAccount.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.login.LoginData.UserAccountData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentSelectGameAccountBinding
import com.dalsalor.yiyuan.main.login.adapter.UserAccountAdapter
import com.dalsalor.yiyuan.main.login.viewmodel.BindGameViewModel
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 *    desc   : 选择游戏账号Fragment
 */
class SelectGameAccountFragment : BTBaseFragment() {
    lateinit var mViewModel: BindGameViewModel
    lateinit var data: ArrayList<UserAccountData>
    lateinit var adapter: UserAccountAdapter
    lateinit var mBinding: FragmentSelectGameAccountBinding
    lateinit var loginData: LoginData

    companion object {
        fun newInstance(loginData: LoginData): SelectGameAccountFragment {
            val fragment = SelectGameAccountFragment()
            val bundle = Bundle()
            // The key must match the one read in initAccountList, or that read finds nothing.
            bundle.putSerializable("userAccountList", loginData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewModel = ViewModelProvider(this).get(BindGameViewModel::class.java)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        mViewModel.loginBean.observe(viewLifecycleOwner, loginObserver())
        mViewModel.userBean.observe(viewLifecycleOwner, userDataObserver())
        mBinding = FragmentSelectGameAccountBinding.inflate(inflater, container, false)
        mBinding.btnNewAccount.setOnClickListener {
            // No row is chosen here, so the position is -1 and the mode is 2, unlike the row tap,
            // which passes mode 1.
            mViewModel.bindAccount(loginData, -1, 2)
        }
        initAccountList()
        return mBinding.root
    }

    fun initAccountList() {
        // A fresh list is built on every view creation, so recreating the view does not duplicate
        // rows.
        data = ArrayList()
        if (arguments != null) {
            // loginData is assigned only here, so the fragment must be created through newInstance
            // for the click handlers to have it.
            val userAccountsData = arguments?.getSerializable("userAccountList") as LoginData
            loginData = userAccountsData
            data.addAll(userAccountsData.userListData)
        }
        adapter = UserAccountAdapter(data)
        mBinding.rvAccount.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvAccount.adapter = adapter
        // Rows keep the order of userListData, so the position indexes that list directly; for
        // example, tapping the third row sends 2.
        adapter.setOnItemClickListener { _, _, position ->
            mViewModel.bindAccount(loginData, position, 1)
        }
    }

    fun loginObserver() = Observer<LoginBean> {
        if (it.code == 0) {
            // The login data is saved before member info is requested, so that request runs with
            // the new session stored.
            SessionUtils.saveLoginData(requireActivity(), it.data)
            mViewModel.loadMemberInfo(it.data.type)
            // For type 1 the flow moves to the finish screen once member info arrives. All types
            // are handled by userDataObserver.
            if (it.data.type == 1) {
                EventTracker.trackBindSuccess()
            }
        } else {
            showErrorMsg(it.message)
        }
    }

    fun userDataObserver() = Observer<BaseDataModel<UserData>> {
        if (it.isSuccess) {
            showToast_("登录成功")
            SessionUtils.onLoginSuccess(requireActivity(), it.data)
            // This type comes from the member-info response, not the login response: type 1 shows
            // the finish screen, and any other type ends the activity at once.
            if (it.data.type != 1) {
                EventTracker.trackLoginSuccess()
                requireActivity().finish()
            } else {
                val bindGameAccountFinishFragment = BindGameAccountFinishFragment.newInstance()
                // Replacing the container in the parent manager swaps the whole list screen for
                // the finish screen.
                parentFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                    .replace(R.id.main_fragment, bindGameAccountFinishFragment)
                    .commit()
            }
        } else {
            showErrorMsg(it.message)
        }
    }
}
