/*
 * A non-cancelable DialogFragment with a positive and a negative button. Each button dismisses the
 * dialog first and then runs its optional callback. showWhenResume waits until the host activity
 * is resumed before adding the fragment, so the fragment transaction is not attempted while the
 * activity is in the background.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.databinding.DialogReqPermissionBinding
import com.welvezo.youxiaofugdtyz01.R

class ReqPermissionDialog(
    private val info: Info? = null,
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
): DialogFragment() {

    /**
     * The view is inflated once and returned from onCreateView as the fragment's content.
     */
    private val binding: DialogReqPermissionBinding by lazy {
        DialogReqPermissionBinding.inflate(layoutInflater)
    }

    fun showWhenResume(activity: FragmentActivity) {
        // launchWhenResumed suspends until the lifecycle reaches RESUMED. If the activity is
        // destroyed before then, the coroutine is cancelled and nothing is shown.
        activity.lifecycleScope.launchWhenResumed {
            show(activity.supportFragmentManager, null)
        }
    }

    class Info {
        val text: String get() = throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.customDialog_1)
        // This blocks both the back key and outside taps, so the two buttons are the only way to
        // close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        info?.run {
            binding.titleText.text = text
        }
        binding.positiveButton.setOnClickListener(::onPositiveClick)
        binding.negativeButton.setOnClickListener(::onNegativeClick)
    }

    private fun onPositiveClick(view: View) {
        // Dismissal is requested before the callback, so a callback that opens another screen does
        // not find this dialog still in front of it.
        dismiss()
        onPositive?.invoke()
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        onNegative?.invoke()
    }

}
