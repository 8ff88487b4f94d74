/*
 * Bottom sheet that lists MoreDialogType options through CommunityMoreAdapter and forwards a
 * tapped option to the caller. The options and callback arrive through the constructor rather than
 * through arguments, so they exist only on the instance the caller built.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.databinding.DialogCommunityMoreLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityMoreAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * List of "more" options. closeOnSelect decides whether the sheet dismisses itself after
 * onOptionClick runs. A sheet the system re-creates has lost its options and callback, so it closes.
 */
class CommunityMoreDialog(
    private val datas: List<MoreDialogType> = emptyList(),
    private val closeOnSelect: Boolean = false,
    private val onOptionClick: ((MoreDialogType) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated from the fragment's own inflater without a parent, and the binding
        // is kept for onViewCreated.
        dataBinding = DialogCommunityMoreLayoutBinding.inflate(layoutInflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        // With the default empty list, the sheet opens with no rows.
        mAdapter = CommunityMoreAdapter(datas)
        dataBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter.onItemClick = {
            // The callback runs before any dismissal.
            onOptionClick?.invoke(it)
            if (closeOnSelect && !isDetached) {
                dismiss()
            }
        }
    }

    private fun setupBottomSheet(rootView: View) {
        // Sets the sheet frame's color to transparent so only the layout's own background shows.
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)?.setBackgroundColor(
            ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.transparent)
        )
        // Opens fully expanded and skips the collapsed state, so a downward drag hides the sheet
        // rather than stopping it half-open.
        val behavior = BottomSheetBehavior.from(rootView.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }


    private lateinit var dataBinding: DialogCommunityMoreLayoutBinding
    /**
     * Built in onViewCreated, where its onItemClick is replaced with the forwarding handler.
     */
    private lateinit var mAdapter: CommunityMoreAdapter
}
