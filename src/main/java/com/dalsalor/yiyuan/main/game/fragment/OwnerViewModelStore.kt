package com.dalsalor.yiyuan.main.game.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
class OwnerViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore  {
  /**
   * Reading the Lazy value resolves the owner on first use.
   */
  override fun invoke() = ownerDelegate.value.viewModelStore
}
