/*
 * Binds each card record to one row and styles it by the record's status. Rows are recycled, so
 * every bind first puts all views back to a grey default with no click handler and no animation,
 * and only then applies the look for the status. A status-1 row posts a claim event on the default
 * EventBus when tapped. A status-3 row only shows a toast.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.card.RecordVosBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ItemMoneyBinding
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * The activity supplies the inflater and the toast context. Rows read items by position.
 */
class UserCardItemAdapter(
    private val activity: Activity,
    private val items: List<RecordVosBean>
) :
    RecyclerView.Adapter<CommonVH<ItemMoneyBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemMoneyBinding> {
        return CommonVH(
            ItemMoneyBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: CommonVH<ItemMoneyBinding>, position: Int) {
        val recordVosBean = items[position]

        holder.binding.apply {
            dateText.text = recordVosBean.receivedDate
            coinText.text = "平台币x" + recordVosBean.ptbNum
            // This reset runs on every bind. Without it, a holder last bound to a status-1 record
            // would keep its shine, claim tag, app colour and click handler when rebound to any
            // other status.
            statusImage.visibility = View.GONE
            shineView.visibility = View.GONE
            claimTag.visibility = View.GONE
            root.setOnClickListener(null)
            dateText.setBackgroundColor(Color.parseColor("#E5E5E5"))
            cardLayout.setBackgroundResource(R.drawable.bg_round_2_gray5212)
            coinText.setTextColor(Color.parseColor("#8A8A8F"))
            dateText.setTextColor(Color.parseColor("#333333"))
            // This undoes any animation the status-1 highlight left on shineView in an earlier
            // bind.
            shineView.clearAnimation()
            // Any status other than 0 to 3 keeps the reset defaults: a grey card, no status image
            // and no click handler.
            when (recordVosBean.status) {
                0 -> {
                    statusImage.setBackgroundResource(R.drawable.item_qd_nk)
                    statusImage.visibility = View.VISIBLE
                }

                1 -> {
                    TabLayout.highlight(shineView)
                    dateText.setTextColor(Color.parseColor("#ffffff"))
                    cardLayout.setBackgroundResource(R.drawable.bg_round_2_gray5211)
                    dateText.setBackgroundColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                    coinText.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                    shineView.visibility = View.VISIBLE
                    claimTag.visibility = View.VISIBLE
                    root.setOnClickListener {
                        // The check reads the bean when the row is tapped, not when it was bound.
                        // If the record's status is changed in place without a rebind, the tap
                        // does nothing.
                        if (recordVosBean.status == 1) {
                            EventTracker.trackCardClaim("")
                            // The adapter does not change the record. Whatever subscribes to this
                            // tag on the default bus handles the claim.
                            EventBus.getDefault().post(0, "GETCARDJDL")
                        }
                    }
                }

                2 -> {
                    statusImage.setBackgroundResource(R.drawable.item_qd_ok)
                    statusImage.visibility = View.VISIBLE
                }

                // Status 3 shows the shine but not the claim tag. Tapping it only shows a toast.
                3 -> {
                    shineView.visibility = View.VISIBLE
                    root.setOnClickListener {
                        ToastUtils2.showToastWithContext(activity, "请在对应的日期领取哦")
                    }
                }
            }

        }


    }

}
