package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * The gift codes sent for a welfare application. The codes are also put into codeList, which the
 * page copies all at once. With autoSend 1 a tap on a code copies that code.
 */
class GiftCodeAdapter(
    private val codes: List<String>,
    codeList: ArrayList<String>,
    private val autoSend: Int
) : RecyclerView.Adapter<GiftCodeAdapter.Holder>() {

    init {
        codeList.clear()
        codeList.addAll(codes)
    }

    override fun getItemCount(): Int = codes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = DensityUtils.dp2px(parent.context, 6)
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, padding, 0, padding)
            setTextIsSelectable(autoSend != 1)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val code = codes[position]
        val text = holder.itemView as TextView
        text.text = code
        text.setOnClickListener(if (autoSend == 1) android.view.View.OnClickListener {
            val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", code))
            ToastUtils2.showToastWithContext(it.context, "复制成功")
        } else null)
    }

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)
}
