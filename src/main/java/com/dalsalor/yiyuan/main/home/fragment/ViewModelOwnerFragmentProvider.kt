/*
 * Returns the stored fragment on every call, for use as an owner producer.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
