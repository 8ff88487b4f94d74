/*
 * Static helpers pass a back press down a fragment tree. A pager's current page, or each fragment
 * of a manager from the last in its list to the first, gets the first chance to consume it. When
 * none does, a manager with back-stack entries pops one. The pager and child variants only locate
 * a fragment or manager, then defer to isFragmentBackHandled and isManagerBackHandled.
 */
package app.common.base.ui.backpress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class FragmentBackHandler {
    companion object Helper {
        /**
         * 判断 ViewPager 中当前的 fragment 是否处理了按下返回键事件
         */
        fun isPagerBackHandled(pager: ViewPager?): Boolean {
            if (pager == null) {
                return false
            }

            val adapter = pager.adapter ?: return false
            val currentItem = pager.currentItem

            // Only the two fragment adapter types are recognized; any other adapter gives null and
            // so false.
            val fragment: Fragment? = when (adapter) {
                is FragmentPagerAdapter -> adapter.getItem(currentItem)
                is FragmentStatePagerAdapter -> adapter.getItem(currentItem)
                else -> null
            }

            return isFragmentBackHandled(fragment)
        }

        /**
         * 判断 Fragment 中的每个子 fragment 是否处理了按下返回键事件
         */
        fun isChildFragmentBackHandled(fragment: Fragment): Boolean {
            return isManagerBackHandled(fragment.childFragmentManager)
        }

        fun isManagerBackHandled(fragmentManager: FragmentManager): Boolean {
            val fragments = fragmentManager.fragments
            if (fragments.isNotEmpty()) {
                // Walking from the end asks the fragment added last first; the first one that
                // returns true stops the walk.
                for (i in fragments.indices.reversed()) {
                    if (isFragmentBackHandled(fragments[i])) {
                        return true
                    }
                }
            }

            // If no fragment consumed the press, one back-stack entry is popped asynchronously and
            // the press counts as handled; with an empty stack, false lets the caller fall
            // through.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                return true
            }

            return false
        }

        /**
         * fragment 可见且实现了 BackPressHandler 时，交由它处理返回键事件
         */
        fun isFragmentBackHandled(fragment: Fragment?): Boolean {
            // All four checks must pass and && short-circuits, so onBackPressed is called only on
            // a visible fragment whose userVisibleHint is true; a hidden handler is never asked.
            return fragment != null && fragment.isVisible && fragment.userVisibleHint
                    && fragment is BackPressHandler
                    && fragment.onBackPressed()
        }
    }
}
