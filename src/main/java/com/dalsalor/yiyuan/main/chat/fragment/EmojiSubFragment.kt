/*
 * Shows one page of emoji in a seven-column grid and reports a tapped emoji to
 * emojiSelectListener. The emoji come from the emoji_list parcelable list in the arguments.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.EmojiBean
import com.dalsalor.yiyuan.databinding.NimEmojiSubFragmentBinding
import com.dalsalor.yiyuan.main.chat.adapter.EmojiAdapter
import app.core.common.chat.room.listener.EmojiClickListener

class EmojiSubFragment : BTBaseFragment() {

    lateinit var mBinding: NimEmojiSubFragmentBinding
    var emojiSelectListener: EmojiClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = NimEmojiSubFragmentBinding.inflate(inflater, container, false)
        mBinding.emojiList.layoutManager = GridLayoutManager(requireContext(), 7)
        // requireArguments throws when no arguments are set; a missing list leaves the grid
        // without an adapter.
        requireArguments().getParcelableArrayList<EmojiBean>("emoji_list")?.let { emojiList ->
            val adapter = EmojiAdapter(emojiList)
            mBinding.emojiList.adapter = adapter
            // The listener is read at tap time, so it can be set after the view exists; taps are
            // ignored while it is null.
            adapter.setOnItemClickListener { _, _, position ->
                emojiSelectListener?.onEmojiSelected((emojiList[position]))
            }
        }
        return mBinding.root
    }
}
