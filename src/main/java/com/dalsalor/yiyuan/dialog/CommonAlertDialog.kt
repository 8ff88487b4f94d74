/*
 * Shows a full-screen alert DialogFragment with a title, content and button text passed to the
 * constructor, and it cannot be cancelled by back press or outside touch. onCreateView inflates a
 * view binding, and onViewCreated fills it. There, each of the two clickable views runs its
 * optional callback and then dismisses. showWhenResume holds the show until the activity is
 * resumed.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBinding

/**
 * @Note: 弹窗视图
 */
class CommonAlertDialog(
    private val content: String? = null,
    private val title: String? = null,
    private val buttonText: String? = null,
    private val cancelCallback: (() -> Unit)? = null,
    private val confirmCallback: (() -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: DialogCommonAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is rebuilt through the no-argument constructor, so its text and
        // callbacks are all null; it is dismissed instead of being shown empty.
        if (savedInstanceState != null) {
            this.dismiss()
        }

        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows in the full-screen window.
            setBackgroundDrawable(ColorDrawable())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        binding.setContent(content)
        binding.setMessageText(buttonText)
        binding.setTitleText(title)

        //确定
        binding.messageView.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        //取消
        binding.titleView.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }

    /**
     * 显示弹窗
     */
    fun showWhenResume(activity: FragmentActivity) {
        // launchWhenResumed suspends until the activity reaches RESUMED, so the fragment
        // transaction is not committed while the activity is stopped.
        activity.lifecycleScope.launchWhenResumed {
            show(activity.supportFragmentManager, null)
        }
    }
}
