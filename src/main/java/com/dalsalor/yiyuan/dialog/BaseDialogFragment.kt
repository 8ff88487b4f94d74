/*
 * A DialogFragment base class. It inflates the subclass's binding in onCreateView, then, once the
 * activity is created, styles the window and calls initView. The window gets a transparent
 * background. Its width and height are either both MATCH_PARENT or both WRAP_CONTENT, depending on
 * setWinMatchParent, and its gravity comes from getWindowGravity.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 *desc   : 弹窗基类
 */
abstract class BaseDialogFragment<T : ViewBinding>: DialogFragment() {

    /**
     * This stays null until onCreateView runs and is never cleared in this class.
     */
    open var mBinding: T? = null

    open fun getWindowGravity(): Int = Gravity.CENTER

    open fun setWinMatchParent(): Boolean = true

    /**
     * Does nothing when the dialog or its window is null. That is why it runs from
     * onActivityCreated, after the window exists.
     */
    fun initWidow(){
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = it.attributes
            layoutParams?.width = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            val params = it.attributes
            params?.gravity = getWindowGravity()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWidow()
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = createBinding(inflater)
        return mBinding?.root
    }

    abstract fun initView()

}
