package com.dalsalor.yiyuan.main.game.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given extras, else the owner's default creation extras, else empty extras.
 */
class OwnerViewModelExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  /**
   * The owner is resolved only when no producer was given; an owner without a default factory
   * gives empty extras.
   */
  override fun invoke() = extrasProducer?.invoke()?:
  (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
