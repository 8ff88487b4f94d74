package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel owner.
 */
class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
  /**
   * ViewModels are scoped to this fragment, not to its parent activity.
   */
  override fun invoke() = fragment
}
