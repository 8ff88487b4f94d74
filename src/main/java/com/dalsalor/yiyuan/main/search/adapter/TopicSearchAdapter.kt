/*
 * Shows topic search results in a RecyclerView, where a bean with isOver set is drawn as a footer
 * and every other bean as a topic row. In a topic row, the first occurrence of the current keyword
 * is tinted in both the title and the content. Binding a row sets the like and collect icons from
 * the bean's string flags. It also installs a click handler that forwards item, collect, like and
 * comment taps to the listener, and taps do nothing while no listener is set. About 300 ms after
 * binding, a main-thread coroutine reads the content's line count and stores the resulting
 * show-more state back on the bean.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.handler.click.ClickHandler
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ItemSearchFooterViewBinding
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopicSearchAdapter(private val context: Context, val dataList: MutableList<TopicSearchBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnTopicActionListener? = null

    /**
     * An empty keyword makes highlightKeyword return null, so rows show plain title and content
     * text.
     */
    private var keyWord: String = ""

    /**
     * Only stores the value and does not refresh the list, so rows already on screen keep their
     * old highlighting until they are bound again.
     */
    fun setKeyWord(str: String) {
        keyWord = str
    }

    fun setTopicActionListener(listener: OnTopicActionListener) {
        this.listener = listener
    }

    /**
     * Returns 1 for the footer and 0 for a topic row; onCreateViewHolder relies on exactly these
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isOver) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any viewType other than 0 is inflated as a footer.
        return if (viewType == 0) {
            val binding = ItemTopicSearchViewBinding.inflate(LayoutInflater.from(context), parent, false)
            NormalViewHolder(context, binding)
        } else {
            val footerBinding = ItemSearchFooterViewBinding.inflate(LayoutInflater.from(context), parent, false)
            FooterViewHolder(footerBinding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalViewHolder) {
            holder.setData(dataList[position], keyWord)
            // A new handler is attached on every bind. It looks beans up with the position
            // captured at bind time, while collect and like report holder.adapterPosition to the
            // listener.
            holder.binding.setClickListener(object : ClickHandler {
                override fun onClick(type: Int) {
                    // 0: item, 1: collect, 2: like, 3: comment
                    when(type) {
                        0 -> listener?.onItemClick(dataList[position])
                        1 -> {
                            // Passes the state to switch to: "0" when the bean is collected ("1"),
                            // otherwise "1". The count TextView and icon go along so the listener
                            // can update them directly.
                            if (dataList[position].collectStatus == "1") {
                                listener?.onCollectClick(holder.adapterPosition, holder.binding.itemTopicCollectCount, holder.binding.itemIvCollect, "0")
                            } else {
                                listener?.onCollectClick(holder.adapterPosition, holder.binding.itemTopicCollectCount, holder.binding.itemIvCollect, "1")
                            }

                        }
                        2 -> {
                            if (dataList[position].praiseSelf == "1") {
                                // Like passes no target state, so the listener works out the new
                                // state itself.
                                listener?.onLikeClick(holder.adapterPosition, holder.binding.itemTopicLikeCount, holder.binding.itemIvAgree)
                            } else {
                                listener?.onLikeClick(holder.adapterPosition, holder.binding.itemTopicLikeCount, holder.binding.itemIvAgree)
                            }

                        }
                        3 -> listener?.onCommentClick(dataList[position].commentId)
                    }
                }
            })
        }
    }

    class NormalViewHolder(context: Context, val binding: ItemTopicSearchViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cancelled on every rebind, so a recycled holder's earlier delayed measurement cannot
         * overwrite the new bean's showMore.
         */
        private var measureJob: Job? = null


        /**
         * Returns null for empty content, an empty keyword, or no match, and the caller then keeps
         * the plain text. Pattern.quote makes the keyword match literally, the match is
         * case-sensitive, and only the first occurrence is tinted. For example, content "hello
         * world" with keyword "wor" gets the span 6 to 9.
         */
        fun highlightKeyword(content: String?, keyword: String?): SpannableStringBuilder? {
            if (TextUtils.isEmpty(content)) {
                return null
            }
            if (TextUtils.isEmpty(keyword)) {
                return null
            }
            //                使用SpannableString对象 设置关键字高亮
            //                这里表示你输入的字段部分变颜色 需要提取出来比较
            val ss = SpannableStringBuilder(content!!)
            val p = Pattern.compile(Pattern.quote(keyword!!))
            val m = p.matcher(content)
            if (m.find()) {
                val start = m.start()
                if (start >= 0) {
                    val end = start + keyword.length
                    val span = ForegroundColorSpan(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                    ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    return ss
                }
            }

            return null
        }

        fun setData(bean: TopicSearchBean, keyword : String) {
            binding.isSelected = false
            // The count section shows only when the title is non-empty, and the rank section only
            // when the content is non-empty.
            binding.setShowCount(!TextUtils.isEmpty(bean.title))
            binding.setShowRank(!TextUtils.isEmpty(bean.content))
            binding.tagText.text = bean.title
            binding.contentText.text = bean.content
            // The plain text set above stays in place unless the highlight returns a styled copy.
            var ss = highlightKeyword(bean.title, keyword)
            if (ss != null) {
                binding.tagText.text = ss
            }

            ss = highlightKeyword(bean.content, keyword)
            if (ss != null) {
                binding.contentText.text = ss
            }

            binding.setSearchTopic(bean)
            // The cached showMore is applied right away so the row keeps its earlier state until
            // it is measured again.
            binding.isSelected = bean.showMore
            // wait until the content is laid out so its line count is known
            measureJob?.cancel()
            measureJob = GlobalScope.launch(Dispatchers.Main) {
                // The 300 ms wait gives the content time to lay out, so lineCount is meaningful.
                // Three or more lines mark the row as selected; one or two lines clear it.
                delay(300)
                binding.isSelected = binding.contentText.lineCount > 2
                bean.showMore = binding.isSelected
            }
            // Only the exact string "1" shows the checked icon; any other value, including null,
            // shows the unchecked one.
            if (bean.praiseSelf == "1") {
                binding.itemIvAgree.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.ic_topic_like_checked)
            } else {
                binding.itemIvAgree.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.ic_topic_like)
            }
            if (bean.collectStatus == "1") {
                binding.itemIvCollect.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.ic_topic_collect_checked)
            } else {
                binding.itemIvCollect.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.ic_topic_collect)
            }
        }

    }

    class FooterViewHolder(binding: ItemSearchFooterViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Collect and like callbacks receive the row's count TextView and icon, so the implementer can
     * update them in place without rebinding the row.
     */
    interface OnTopicActionListener {
        fun onItemClick(bean: TopicSearchBean)
        fun onCollectClick(position: Int, textView: TextView, imageView: ImageView, collect: String)
        fun onCommentClick(commentId: Int)
        fun onLikeClick(position: Int, textView: TextView, imageView: ImageView)
    }

}
