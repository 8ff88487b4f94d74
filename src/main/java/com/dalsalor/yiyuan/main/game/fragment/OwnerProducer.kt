package com.dalsalor.yiyuan.main.game.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStoreOwner produced by the given producer.
 */
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner  {
  /**
   * The producer runs again on every call; nothing is cached here.
   */
  override fun invoke() = ownerProducer()
}
