/*
 * Shows a community notice as a full-screen DialogFragment, carrying the notice in its arguments
 * Bundle as a Parcelable so the framework's no-argument recreation still finds it. onViewCreated
 * reads the notice back and fetches the data binding attached to the inflated root. It then fills
 * the title and content and caps the text area's height before the first draw. The three callbacks
 * are held in fields set through the setters. Each button dismisses and then calls its own
 * callback, and dismissCallback runs on every dismissal.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import qsch.qtech.qtech.user.DensityUtils
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.DialogCommunityNoticeBinding
import kotlin.math.min

/**
 * 社区公告
 */
class CommunityNoticeDialog() : DialogFragment() {

    private var confirmCallback: (() -> Unit)? = null
    private var actionCallback: ((activity: Activity) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Caps svText at 220dp once its natural height is known. For example, 300dp of text becomes
     * 220dp (the rest scrolls), while 150dp stays 150dp.
     */
    private class ContentHeightLimiter(
        private val view: View,
        private val dialog: CommunityNoticeDialog,
        private val binding: DialogCommunityNoticeBinding
    ) : Runnable {
        override fun run() {
            val maxHeight = DensityUtils.dp2px(dialog.requireContext(), 220)
            val height = binding.svText.height
            val contentView = binding.svText
            contentView.updateLayoutParams {
                this.height = min(height, maxHeight)
            }
        }
    }

    /**
     * Stores the notice under KEY_DATA, where onViewCreated reads it back.
     */
    constructor(data: EnterChartBean.DataList.CommunityNotice) : this() {
        arguments = Bundle().apply {
            putParcelable(KEY_DATA, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogCommunityNoticeBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    /**
     * Fires for every dismissal, including after either button, so a caller that set both
     * dismissCallback and a button callback gets two calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments Bundle, a missing notice under KEY_DATA or a missing binding each
        // ends setup here, leaving the dialog unfilled and without click listeners.
        val arguments = arguments ?: return

        val data: EnterChartBean.DataList.CommunityNotice = arguments.getParcelable(KEY_DATA) ?: return

        // onCreateView did not keep the binding, so it is looked up from the root view it
        // inflated; this is non-null only when the layout is a data-binding layout.
        val binding: DialogCommunityNoticeBinding? = DataBindingUtil.getBinding(view)

        binding ?: return

        dialog?.window?.run {
            val p = attributes
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.flags = p.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            attributes = p
            // Status bar color 0 is fully transparent, matching the transparent window background
            // behind the full-screen layout.
            setStatusBarColor(0)
            setBackgroundDrawable(ColorDrawable())
        }

        binding.title = data.title
        binding.content = data.content
        // Bound at once, so svText holds the notice when ContentHeightLimiter reads its height.
        binding.executePendingBindings()
        binding.svText.movementMethod = ScrollingMovementMethod()

        // Runs ContentHeightLimiter once, just before the first draw, when layout has already
        // measured svText with its bound text.
        OneShotPreDrawListener.add(binding.root, ContentHeightLimiter(binding.root, this, binding))

        binding.actionButton.setOnClickListener {
            dismiss()
            actionCallback?.invoke(requireActivity())
        }

        binding.closeButton.setOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        this.confirmCallback = callback
    }

    fun setActionCallback(callback: ((activity: Activity) -> Unit)?) {
        this.actionCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    companion object {
        private const val KEY_DATA = "key_data"
    }

}
