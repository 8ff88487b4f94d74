// Stand-in for androidx.paging:paging-runtime 3.x (not served): PagingDataAdapter, presenting PagingData through paging-common's PagingDataPresenter.
package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> dispatchRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> replaceHead(
                    event.oldPlaceholdersBefore,
                    event.newPlaceholdersBefore + event.inserted.size
                )
                is PagingDataEvent.DropPrepend -> replaceHead(
                    event.oldPlaceholdersBefore + event.dropCount,
                    event.newPlaceholdersBefore
                )
                is PagingDataEvent.Append -> replaceTail(
                    event.startIndex,
                    event.oldPlaceholdersAfter,
                    event.inserted.size + event.newPlaceholdersAfter
                )
                is PagingDataEvent.DropAppend -> replaceTail(
                    event.startIndex,
                    event.dropCount + event.oldPlaceholdersAfter,
                    event.newPlaceholdersAfter
                )
            }
        }
    }

    /** The rows before the loaded items went from oldSize to newSize; they end where the old items start. */
    private fun replaceHead(oldSize: Int, newSize: Int) {
        val common = min(oldSize, newSize)
        if (newSize > oldSize) {
            notifyItemRangeInserted(0, newSize - oldSize)
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(0, oldSize - newSize)
        }
        if (common > 0) {
            notifyItemRangeChanged(newSize - common, common)
        }
    }

    /** The rows from start went from oldSize to newSize. */
    private fun replaceTail(start: Int, oldSize: Int, newSize: Int) {
        val common = min(oldSize, newSize)
        if (common > 0) {
            notifyItemRangeChanged(start, common)
        }
        if (newSize > oldSize) {
            notifyItemRangeInserted(start + oldSize, newSize - oldSize)
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(start + newSize, oldSize - newSize)
        }
    }

    private fun dispatchRefresh(previous: PlaceholderPaddedList<T>, next: PlaceholderPaddedList<T>) {
        when {
            previous.size == 0 -> if (next.size > 0) notifyItemRangeInserted(0, next.size)
            next.size == 0 -> notifyItemRangeRemoved(0, previous.size)
            else -> DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = previous.size
                override fun getNewListSize() = next.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = previous.item(oldItemPosition)
                    val new = next.item(newItemPosition)
                    return if (old == null || new == null) old === new else diffCallback.areItemsTheSame(old, new)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = previous.item(oldItemPosition)
                    val new = next.item(newItemPosition)
                    return if (old == null || new == null) old === new else diffCallback.areContentsTheSame(old, new)
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val old = previous.item(oldItemPosition) ?: return null
                    val new = next.item(newItemPosition) ?: return null
                    return diffCallback.getChangePayload(old, new)
                }
            }).dispatchUpdatesTo(this)
        }
    }

    /** The item at a position of the padded list, null for a placeholder. */
    private fun PlaceholderPaddedList<T>.item(position: Int): T? {
        val index = position - placeholdersBefore
        return if (index in 0 until dataCount) getItem(index) else null
    }

    /** Collects the PagingData while the lifecycle lives; a new call replaces the previous one. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch {
            presenter.collectFrom(pagingData)
        }
    }

    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    /** True while getItem runs: a row is being bound, the list may be in its layout pass. */
    private var inGetItem = false

    /** Reads the item and tells the pager which position was shown (loads more near the ends). */
    protected fun getItem(position: Int): T? {
        inGetItem = true
        try {
            return presenter[position]
        } finally {
            inGetItem = false
        }
    }

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.removeLoadStateListener(listener)

    fun addOnPagesUpdatedListener(listener: () -> Unit) = presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) = presenter.removeOnPagesUpdatedListener(listener)

    /**
     * This adapter followed by a footer that shows the append load state. A state that changes while a row
     * is bound (the load getItem starts) reaches the footer after the layout pass, posted to the main thread.
     */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        var append = footer.loadState
        addLoadStateListener { loadStates ->
            append = loadStates.append
            if (inGetItem) Handler(Looper.getMainLooper()).post { footer.loadState = append } else footer.loadState = append
        }
        return ConcatAdapter(this, footer)
    }
}
