package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the fragment's parent activity.
 */
class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
  /**
   * requireActivity throws if the fragment is not attached to an activity.
   */
  override fun invoke() = fragment.requireActivity().viewModelStore
}
