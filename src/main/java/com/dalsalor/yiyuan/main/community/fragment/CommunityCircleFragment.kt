package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBinding

/**
 * The circle page of the community home (third tab). Its layout fragment_community_circle is an
 * empty container for now.
 */
class CommunityCircleFragment : Fragment() {

    companion object {
        fun newInstance() = CommunityCircleFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCommunityCircleBinding.inflate(inflater, container, false).root
    }
}
