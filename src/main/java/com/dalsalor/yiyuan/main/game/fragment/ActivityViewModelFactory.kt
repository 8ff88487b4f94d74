package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModelProvider.Factory of the fragment's parent activity.
 */
class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  /**
   * Throws if the fragment is detached, because requireActivity needs an attached activity.
   */
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
