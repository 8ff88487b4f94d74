/*
 * Shows the last screen of the game-account binding flow, whose only action, the finish button,
 * closes the hosting activity.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentBindGameAccountFinishBinding

/**
 *    desc   : 绑定游戏成功fragment
 */
class BindGameAccountFinishFragment : BTBaseFragment() {

    lateinit var mBinding: FragmentBindGameAccountFinishBinding

    companion object {

        /**
         * Takes no arguments, so the screen depends on no state passed from the previous step.
         */
        fun newInstance(): Fragment {
            return BindGameAccountFinishFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentBindGameAccountFinishBinding.inflate(inflater, container, false)
        // Finishing the activity ends the whole flow rather than popping back to the account list.
        mBinding.btnFinish.setOnClickListener { requireActivity().finish() }
        return mBinding.root
    }
}
