/*
 * Shows an editable list of vote options followed by one trailing row that adds a new option, and
 * edits the caller's mutable list in place. Each option row writes its typed text straight into
 * its VoteOptionBean through a per-row watcher. The delete and add controls change the shared list
 * and then rebind every row with notifyDataSetChanged. The minimum and maximum counts are checked
 * only at bind time, to enable or disable those controls, and both callbacks run before the list
 * changes, so they see the old size.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBinding
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBinding

class VoteAdapter(private val options: MutableList<VoteOptionBean>,
    private val minOptions: Int,
    private val maxOptions: Int,
    private val onAddCallback: (() -> Unit),
    private val onDeleteCallback: (() -> Unit)) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HOLDER_TYPE_ADD = 2
        const val HOLDER_TYPE_OPTION = 1
    }

    // Every position past the options is the trailing "add" item.
    override fun getItemViewType(position: Int): Int {
        return if (position in options.indices) HOLDER_TYPE_OPTION else HOLDER_TYPE_ADD
    }

    override fun getItemCount(): Int {
        // One extra row for the add item: with 3 options, positions 0 to 2 are options and
        // position 3 is the add row.
        return options.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionHolder -> {
                val item = options[position]
                holder.binding.run {
                    // Deleting is offered only while the list is above the minimum; with a minimum
                    // of 2 and 2 options, the icon is disabled.
                    if (options.size > minOptions) {
                        holder.binding.imageView.isEnabled = true
                        holder.binding.imageView.setOnClickListener {
                            onDeleteCallback.invoke()
                            // The position captured here comes from this bind; the full rebind
                            // that follows gives every remaining row its new position.
                            options.removeAt(position)
                            notifyDataSetChanged()
                        }
                    } else {
                        holder.binding.imageView.isEnabled = false
                    }

                    // The hint carries the 1-based row number, so position 0 shows number 1.
                    editText.hint = "选项${position + 1}"

                    // The watcher is kept in the tag so a recycled view can drop the previous one.
                    val oldWatcher = editText.tag as? TextWatcher
                    // Removing the previous watcher before setText keeps this item's text from
                    // being written into the bean this recycled view was bound to earlier; the new
                    // watcher, added first, only writes the same text back into its own bean.
                    editText.removeTextChangedListener(oldWatcher)
                    val watcher = OptionTextWatcher(item)
                    editText.addTextChangedListener(watcher)
                    editText.tag = watcher
                    editText.setText(item.data)
                }
            }
            is AddOptionHolder -> {
                holder.binding.run {
                    // The add row is disabled once the list reaches the maximum; below it, a click
                    // appends an empty VoteOptionBean.
                    if (options.size >= maxOptions) {
                        root.isEnabled = false
                    } else {
                        root.isEnabled = true
                        root.setOnClickListener {
                            onAddCallback.invoke()
                            options.add(VoteOptionBean())
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == HOLDER_TYPE_OPTION) {
            OptionHolder(ItemVoteOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AddOptionHolder(ItemVoteAddOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class OptionHolder(val binding: ItemVoteOptionBinding): RecyclerView.ViewHolder(binding.root)
    class AddOptionHolder(val binding: ItemVoteAddOptionBinding): RecyclerView.ViewHolder(binding.root)

    private class OptionTextWatcher(private val voteOptionBean: VoteOptionBean):
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            voteOptionBean.data = s.toString()
        }

    }
}
