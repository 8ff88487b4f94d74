/*
 * Shows a centred, wrap-content tip dialog filled from the bean's title, content, cancel and goto
 * texts, and routes button taps by type. For type 1, goto opens the shortcut permission settings
 * page and sets a flag; when the fragment next resumes with that flag set, it calls the listener's
 * createShortcut and closes. For type 2, goto opens a guide page in a web activity, and for type 3
 * it only closes. Types 1 and 2 also report view and click events through GIOUtils with the
 * current game id and name.
 */
package com.norteria.webgame.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.norteria.webgame.R
import com.norteria.webgame.WebNormalActivity
import com.norteria.webgame.bean.ShortCutTipsDialogBean
import com.norteria.webgame.databinding.DialogShortcutTipsBinding
import com.norteria.webgame.domin.ShortcutListener
import com.norteria.webgame.helper.ShortcutSettingPager
import com.norteria.webgame.util.GIOUtils
import com.norteria.webgame.util.WebApiConstants
import com.norteria.webgame.util.WebConstants

/**
 * A dialog the system re-creates has lost its texts, listener and type, so it closes.
 */
class ShortcutTipsDialog(
    var bean: ShortCutTipsDialogBean = ShortCutTipsDialogBean(null, null, null, null),
    var listener: ShortcutListener = ShortcutListener {},
    var type: Int = 0
) : DialogFragment() {
    // Only the type 1 goto tap sets this; onResume uses it to tell a return from the settings page
    // apart from an ordinary resume.
    private var jumpShortCutPermissionPager = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.shortcut_tips_styles)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each new view starts with the flag cleared, so one left over from an earlier view cannot
        // trigger createShortcut.
        jumpShortCutPermissionPager = false
        val mShortCutBinding = DialogShortcutTipsBinding.inflate(inflater)
        dialog?.window?.setGravity(Gravity.CENTER)
        val attributes: WindowManager.LayoutParams? = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
        dialog?.setCanceledOnTouchOutside(false)
        initView(mShortCutBinding)
        return mShortCutBinding.root
    }

    private fun initView(mShortCutBinding: DialogShortcutTipsBinding) {
        mShortCutBinding.tvShortCutTitle.text = bean.title
        var content: String? = bean.content
        // Content may hold a literal backslash followed by n; each such pair becomes a real line
        // break, so "a\nb" written that way shows as two lines.
        if (!TextUtils.isEmpty(content) && content?.contains("\\n") == true) {
            content = content.replace("\\n", "\n")
        }
        mShortCutBinding.tvShortCutContent.text = content
        mShortCutBinding.tvCancel.text = bean.cancel
        mShortCutBinding.tvGoto.text = bean.tvGoto
        // A button whose text is null or empty is hidden, so a bean with only a cancel text shows
        // a single button.
        mShortCutBinding.tvGoto.visibility = if (!TextUtils.isEmpty(bean.tvGoto)) View.VISIBLE else View.GONE
        mShortCutBinding.tvCancel.visibility = if (!TextUtils.isEmpty(bean.cancel)) View.VISIBLE else View.GONE

        mShortCutBinding.tvCancel.setOnClickListener{
            if (type == 1) {
                GIOUtils.getInstance().h5game_unopen_cancel_click(WebConstants.gameId, WebConstants.gameName)
            } else if (type == 2) {
                GIOUtils.getInstance().h5game_desktop_failcancel_click(WebConstants.gameId, WebConstants.gameName)
            }
            dismiss()
        }
        mShortCutBinding.tvGoto.setOnClickListener {
            if (type == 1) {
                ShortcutSettingPager.getInstance().jumper(context)
                // The dialog is not dismissed here; it stays open until onResume sees this flag
                // after the user returns.
                jumpShortCutPermissionPager = true
                GIOUtils.getInstance().h5game_unopen_setup_click(WebConstants.gameId, WebConstants.gameName)
            } else if (type == 2) {
                // Without a context nothing happens, not even dismiss, and the dialog stays open.
                context?.let { ctx ->
                    WebNormalActivity.jump(ctx, WebApiConstants.getShortCutGuideApi())
                    GIOUtils.getInstance().h5game_desktop_addfail_click(WebConstants.gameId, WebConstants.gameName)
                    dismiss()
                }
            } else if (type == 3) {
                dismiss()
            }
        }
        if (type == 1) {
            GIOUtils.getInstance().h5game_unopen_popup_view(WebConstants.gameId, WebConstants.gameName)
        } else if (type == 2) {
            GIOUtils.getInstance().h5game_desktop_failpopup_view(WebConstants.gameId, WebConstants.gameName)
        }
    }

    override fun onResume() {
        super.onResume()
        // This needs both the flag and type 1; the flag is reset before dismiss so a later resume
        // cannot call createShortcut again.
        if (jumpShortCutPermissionPager) {
            if (type == 1) {
                listener.createShortcut()
                jumpShortCutPermissionPager = false
                dismiss()
            }
        }
    }
}
