/*
 * Base for ViewBinding-backed dialog fragments. onAttach keeps the context and onCreateView
 * inflates the subclass's binding into mBinding. onActivityCreated then makes the window
 * transparent and centred, and sizes it full-screen or to its content as setWinMatchParent
 * chooses. Subclasses supply createBinding and may override setWinMatchParent.
 */
package com.game.sdk.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The sub-account dialogs' base. A dialog the system re-creates has lost the data its caller handed
 * it, so it closes.
 */
abstract class BaseDialogFragment<T: ViewBinding>: DialogFragment() {

    open var mBinding: T? = null

    /**
     * Set in onAttach; reading it before then throws.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private fun initWidow() {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigning the attributes back makes the window apply the new size.
        window?.attributes = window?.attributes?.apply {
            width = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            height = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes?.gravity = Gravity.CENTER
    }

    abstract fun createBinding(inflater: LayoutInflater): T

    open fun setWinMatchParent() : Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWidow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the dialog's whole life, and subclasses reach their views
        // through mBinding.
        mBinding = createBinding(inflater)
        return mBinding?.root
    }
}
