/*
 * Bottom-anchored game picker that lists the games passed in and filters them as the user types. A
 * click reaches clickCallBack only for a game whose canHook is 1, then the dialog closes. The
 * adapter and applyFilter share filteredGames, which is refilled in place. A keyboard-height
 * listener shows or hides the cancel button, and dismiss shuts the listener down.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.databinding.DialogCloudOnHookGameListBinding
import com.dalsalor.yiyuan.dialog.BaseDialogFragment
import com.dalsalor.yiyuan.dialog.game.adapter.CloudOnHookGameListAdapter
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import qsch.qtech.qtech.user.StringUtils2
import lib.core.common.util.keyboard.KeyboardHeightHelper
import qsch.qtech.qtech.user.KeyboardUtils
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.pinyin.PinyinUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * A dialog the system re-creates has lost its games and callback, so it closes.
 */
class CloudOnHookGameListDialog(
    private val gameList: List<ZennoRioResult> = emptyList(),
    private val clickCallBack: (ZennoRioResult) -> Unit = {}
) : BaseDialogFragment<DialogCloudOnHookGameListBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Watches keyboard height from initLoader onward; dismiss closes it before the dialog goes
    // away.
    private var dataLoader: KeyboardHeightHelper? = null

    private val edgeSpacing: Int = DimenUtils.dp2px(12)
    private val itemSpacing: Int = DimenUtils.dp2px(16)

    // The adapter holds this same list, so applyFilter clears and refills it rather than replacing
    // it.
    private val filteredGames = ArrayList(gameList)

    override fun dismiss() {
        dataLoader?.close()
        super.dismiss()
    }

    override fun createBinding(inflater: LayoutInflater): DialogCloudOnHookGameListBinding {
        return DialogCloudOnHookGameListBinding.inflate(inflater)
    }

    override fun initView() {
        // 根视图/背景区域：点击关闭弹窗
        mBinding?.root?.setOnClickListener { dismiss() }
        // This empty listener consumes taps on the content so they never reach the root, whose
        // listener dismisses.
        mBinding?.layoutContent?.setOnClickListener { }
        mBinding?.run {
            rv.initLayoutManager()
            val adapter = CloudOnHookGameListAdapter(filteredGames) {
                // Games whose canHook is not 1 are ignored and the dialog stays open.
                if (it.canHook != 1) {
                    return@CloudOnHookGameListAdapter
                }
                clickCallBack.invoke(it)
                dismiss()
            }
            // 公用的间隔分割线
            rv.addGridSpacing { index, itemCount, rect ->
                if (itemCount == 0) {
                    return@addGridSpacing
                }
                when (index) {
                    0 -> {
                        rect.set(0, edgeSpacing, 0, 0)
                    }

                    itemCount - 1 -> {
                        rect.set(0, itemSpacing, 0, edgeSpacing)
                    }

                    else -> {
                        rect.set(0, itemSpacing, 0, 0)
                    }
                }
            }
            rv.adapter = adapter
            tvCancel.setOnClickListener {
                dismiss()
                EventTracker.reportCancelClick()
            }
            ivClear.setOnClickListener {
                search.setText("")
            }
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The filter runs on every text change, including the clear button's
                    // setText("").
                    applyFilter(text, adapter)
                }

                override fun afterTextChanged(text: Editable?) {
                }

            })
            // Tapping the mask hides the keyboard and brings back the cancel button.
            viewMask.setOnClickListener {
                tvCancel.isVisible = true
                KeyboardUtils.hideSoftInput(root)
                EventTracker.reportMaskClick()
            }
        }
        initLoader()
        EventTracker.reportShow()
    }

    private fun initLoader() {
        dataLoader = KeyboardHeightHelper(requireActivity())
        dataLoader?.apply {
            this.setOnKeyboardHeightListener { scrollY, oldScrollY ->
                if (scrollY > 50) {
                    mBinding?.tvCancel?.isVisible = false
                } else {
                    mBinding?.tvCancel?.isVisible = true
                }
            }
        }

        dataLoader?.start()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter(param: CharSequence?, adapter: CloudOnHookGameListAdapter) {
        // A null or empty query restores the full list and hides the clear icon.
        if (param == null || StringUtils2.isEmpty(param.toString())) {
            filteredGames.clear()
            filteredGames.addAll(gameList)
            adapter.notifyDataSetChanged()
            setEmptyVisible(filteredGames.isEmpty())
            mBinding?.ivClear?.isInvisible = true
            return
        }

        filteredGames.clear()
        for (item in gameList) {
            val gameName = item.gameName
            // A game matches if its name contains the query as case-sensitive text, or if the
            // pinyin of the whole name equals the query ignoring case. A query that is only the
            // start of the pinyin does not match.
            val titleIdx = gameName.indexOf(param.toString())
            var selected = titleIdx > -1
            if (!selected) {
                selected = PinyinUtils.toPinyin(gameName).equals(param.toString(), ignoreCase = true)
            }

            if (selected) {
                filteredGames.add(item)
            }
        }
        // The clear icon shows for any non-empty query, even when nothing matched and the empty
        // layout is visible.
        mBinding?.ivClear?.isVisible = true

        setEmptyVisible(filteredGames.isEmpty())
        adapter.notifyDataSetChanged()
    }

    private fun setEmptyVisible(empty: Boolean) {
        mBinding?.layoutEmpty?.isVisible = empty
    }

    override fun getWindowGravity() = Gravity.BOTTOM
}
