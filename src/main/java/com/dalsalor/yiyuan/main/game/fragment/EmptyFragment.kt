/*
 * Fragment that inflates an empty-state layout and keeps a DetailTipsBean handed in through
 * bindTips, readable from outside but settable only by that method.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.DetailTipsBean
import com.dalsalor.yiyuan.databinding.FragmentEmptyBinding

class EmptyFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): EmptyFragment {
            return EmptyFragment()
        }
    }

    /**
     * Assigned in onCreateView, so it is null until the view is created.
     */
    private var binding: FragmentEmptyBinding? = null
    var tipsBean: DetailTipsBean? = null
        private set

    /**
     * Only stores the bean, so it can be called before or after the view exists.
     */
    fun bindTips(bean: DetailTipsBean) {
        tipsBean = bean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
