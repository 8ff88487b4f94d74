/*
 * Returns the same fragment it was built with, as a zero-argument producer.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
