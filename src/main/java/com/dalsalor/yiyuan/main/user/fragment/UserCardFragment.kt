/*
 * Displays a list of card records in a four-column vertical grid. The caller must assign records
 * before the view is created; when it is null, the RecyclerView gets no layout manager or adapter
 * and stays empty.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.card.RecordVosBean
import com.dalsalor.yiyuan.databinding.FMoneyItemBinding
import com.dalsalor.yiyuan.main.user.adapter.UserCardItemAdapter

class UserCardFragment : BTBaseFragment() {

    /**
     * Read only in onCreateView, so assigning it afterwards does not change a view that is already
     * built.
     */
    var records : List<RecordVosBean>? = null

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View{
        val mBinding = FMoneyItemBinding.inflate(inflater, container, false)
        records?.let {
            mBinding.recyclerView.layoutManager = GridLayoutManager(context,4, LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerView.adapter = UserCardItemAdapter(requireActivity(), it)
        }
        return mBinding.root
    }
}
