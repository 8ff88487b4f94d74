package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given extras, or else the parent activity's default creation extras.
 */
class ActivityViewModelExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  /**
   * The activity's default extras are used only when no extras producer was given.
   */
  override fun invoke() = extrasProducer?.invoke()?:fragment.requireActivity().defaultViewModelCreationExtras
}
