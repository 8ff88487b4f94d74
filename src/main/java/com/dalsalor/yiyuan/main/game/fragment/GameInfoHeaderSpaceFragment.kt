/*
 * Makes an empty header view whose height tracks a value from the activity-scoped
 * GameInfoHeaderVM, so it reserves as much vertical space as that shared model reports.
 * onCreateView inflates the layout, then onViewCreated starts observing heightData tied to
 * viewLifecycleOwner, so updates stop when the view is destroyed and start again for a new view.
 * The other overrides only forward lifecycle and visibility changes to VdsAgent.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoHeaderVM
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.welvezo.youxiaofugdtyz01.R

@Instrumented
class GameInfoHeaderSpaceFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_game_info_header_space, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activityViewModels returns the instance shared by the whole activity, so a height
        // published anywhere in that activity reaches this fragment.
        activityViewModels<GameInfoHeaderVM>().value
            .heightData()
            .observe(viewLifecycleOwner) {
                requireView().run {
                    val layoutParams = this.layoutParams
                    layoutParams.height = it
                    // Assigning the params back is what requests a new layout; only changing the
                    // height field on the existing object would not be applied on screen.
                    this.layoutParams = layoutParams
                }
            }
    }

    /**
     * This and the three overrides below call super first and then report the same event to
     * VdsAgent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
