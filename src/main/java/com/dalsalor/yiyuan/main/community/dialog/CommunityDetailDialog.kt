/*
 * Bottom sheet that hosts a community article's detail fragment at 80% of the window's height.
 * newInstance packs the article ID and optional tracking data into arguments. onViewCreated then
 * sizes the sheet, locks it expanded, wires the close button and adds the child fragment once.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.databinding.DialogCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommunityDetailDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back press and outside taps no longer dismiss the sheet.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCommunityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Height is 80% of the decor view's height, e.g. 2000 px gives 1600. If the decor has not
        // been laid out yet, its height is not usable, so the same sizing waits for the next
        // layout pass.
        dialog?.window?.decorView?.let { decorView ->
            if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) {
                view.layoutParams.also {
                    it.height = (decorView.height * 0.8).toInt()
                    view.layoutParams = it
                }
            } else {
                decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        decorView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the sizing run once instead of on
                        // every later layout change.
                        decorView.removeOnLayoutChangeListener(this)
                        view.layoutParams.also {
                            it.height = (decorView.height * 0.8).toInt()
                            view.layoutParams = it
                        }
                    }
                })
            }
        }

        (view.parent as View).background = ColorDrawable()

        // Expanded, with collapsing skipped and dragging turned off, the sheet stays fully open
        // until the close button dismisses it.
        val behavior = BottomSheetBehavior.from((view.parent as View)).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The child is added only when the container is empty, so a re-created dialog whose
        // fragment manager restored the child does not stack a second copy. Without an article ID,
        // nothing is added.
        arguments?.getString(KEY_ARTICLE_ID)?.takeIf {
            childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null
        }?.let {
            // commitNowAllowingStateLoss adds the fragment synchronously and still runs if called
            // after state was saved.
            arguments?.getParcelable<TrackData>(KEY_TRACK_DATA).let { data ->
                childFragmentManager.beginTransaction().add(
                    binding.fragmentContainer.id,
                    CommunityDetailFragment.newInstance(it, false, data),
                    null
                ).commitNowAllowingStateLoss()
            }
       }
    }

    private lateinit var _binding: DialogCommunityDetailBinding

    private val binding: DialogCommunityDetailBinding
        get() = _binding

    companion object {
        const val KEY_ARTICLE_ID = "key_article_Id"

        const val KEY_TRACK_DATA = "key_track_data"

        fun newInstance(articleId: String, trackData: TrackData?): BottomSheetDialogFragment = CommunityDetailDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_ARTICLE_ID, articleId)
                putParcelable(KEY_TRACK_DATA, trackData)
            }
        }
    }
}
