/*
 * Adapter adding selection to MVVMBaseQuickAdapter. Item clicks pass through selectItem before the
 * base click handling. In single mode, one selectedPosition is kept, with -1 meaning none. In
 * multi mode, selectedPositions holds every chosen index. onBindViewHolder sets
 * itemView.isSelected from the active mode and reports it to selectListener. setNewInstance resets
 * the single selection to defaultPosition and clears the multi list. Stored positions are plain
 * indexes and are not shifted when items move.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qsch.qtech.qtech.user.ListUtils

abstract class BaseMVVMSelectedAdapter<T, VH : BaseViewHolder>(data: ArrayList<T>) :
    MVVMBaseQuickAdapter<T, VH>(data) {

    private var selectedPosition = 0
    var defaultPosition: Int = 0
    var selectListener: SelectListener<T>? = null
    var selectable = true
    var multiSelect = false
    var allowCancel = false
    open var onAllSelectListener: OnAllSelectListener<*>? = null
    private val selectedPositions: ArrayList<Int> = ArrayList()
    val disabledPositions: ArrayList<Int> = ArrayList()

    open fun getSelectedPositions(): ArrayList<Int> {
        return selectedPositions
    }

    open val isAllSelected: Boolean
        get() {
            // Example: 3 items with 3 selected gives true. An empty list or no selection gives
            // false.
            return getSelectedItems().size != 0 && itemCount != 0 && getSelectedItems().size == itemCount
        }

    override fun setNewInstance(list: MutableList<T>?) {
        selectedPosition = defaultPosition
        selectedPositions.clear()
        super.setNewInstance(list)
    }

    interface SelectListener<T> {
        fun onBindSelected(holder: BaseViewHolder?, item: T, selected: Boolean)
        fun onItemSelected(view: View?, item: T, position: Int)
        fun onItemUnselected(view: View?, item: T, position: Int)
        fun onItemClicked(view: View?, item: T, position: Int)
    }

    interface OnAllSelectListener<T> {
        fun onAllSelectChanged(selectAll: Boolean, selectCount: Int)
    }

    override fun setOnItemClick(v: View, position: Int) {
        this.selectItem(v, position)
        super.setOnItemClick(v, position)
    }

    open fun setSelectClickListener(onItemSelectListener: SelectListener<T>) {
        selectListener = onItemSelectListener
    }

    open fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    open fun selectItem(view: View?, position: Int) {
        // Disabled positions and a non-selectable adapter ignore clicks entirely, and no listener
        // is called.
        if (!selectable || disabledPositions.contains(position)) {
            return
        }
        if (multiSelect) {
            if (selectedPositions.contains(position)) {
                // remove takes the Int value here, so it deletes the stored position rather than
                // the element at that index.
                selectedPositions.remove(position)
                selectListener?.onItemUnselected(view, getItem(position), position)
            } else {
                selectedPositions.add(position)
                selectListener?.onItemSelected(view, getItem(position), position)
            }
            // The all-select listener hears about every multi-mode toggle, including when the
            // count goes down.
            onAllSelectListener?.onAllSelectChanged(isAllSelected, getSelectedPositions().size)
        } else {
            // Example: selection 2, click 5 redraws item 2 and selects 5. With allowCancel,
            // clicking 5 again sets -1, leaving nothing selected.
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition =
                if (allowCancel && selectedPosition == position) -1 else position

            // Single mode reports every click through onItemClicked, even when the click cancels
            // the selection.
            selectListener?.onItemClicked(view, getItem(position), position)
        }
        notifyItemChanged(position)
    }

    open fun getSelectedItems(): java.util.ArrayList<T> {
        val selectPosition = getSelectedPositions()
        val items = java.util.ArrayList<T>()
        val data = data
        if (!ListUtils.isEmpty(selectPosition)) {
            // Items come back in the order they were selected, not in list order.
            for (i in 0 until selectPosition.size) {
                items.add(data[selectPosition[i]])
            }
        }
        return items
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // When selection is off, isSelected is left as it was and onBindSelected is not called.
        if (selectable) {
            val r: Boolean = if (multiSelect) {
                selectedPositions.contains(position)
            } else {
                selectedPosition == position
            }
            holder.itemView.isSelected = r
            val item = getItem(position)
            selectListener?.onBindSelected(holder, item, r)
        }
        super.onBindViewHolder(holder, position)
    }


}
