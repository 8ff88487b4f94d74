/*
 * Attaches a load-state footer to a paging adapter and returns the combined adapter. By default
 * the footer is a loading footer bound to that same adapter.
 */
package qsch.qtech.qtech.case_.ui

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.custom.paging.PagingLoadingFooterAdapter

fun PagingDataAdapter<*, *>.addFooter(footer: LoadStateAdapter<*> = PagingLoadingFooterAdapter(this)): ConcatAdapter = withLoadStateFooter(footer)
