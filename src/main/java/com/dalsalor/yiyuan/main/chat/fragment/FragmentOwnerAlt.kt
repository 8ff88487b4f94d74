package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment

/**
 * 简单的Fragment所有者代理类
 * 作用：封装Fragment引用
 */
@PublishedApi
internal class FragmentOwnerAlt(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call and keeps a strong reference.
     */
    override fun invoke(): Fragment = fragment
}
