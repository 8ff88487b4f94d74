package com.sq.sdk.zennorio.live;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.sdk.zennorio.live.bean.LiveImMsgBean;

import java.util.List;

/**
 * Rows of the live room chat: "sender: text", or the message's icon before the text.
 */
public class LiveImMsgListAdapter extends RecyclerView.Adapter<LiveImMsgListAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Context context;
    private final List<LiveImMsgBean> data;
    private int itemBackgroundRes;

    public LiveImMsgListAdapter(Context context, List<LiveImMsgBean> data) {
        this.context = context;
        this.data = data;
    }

    public void addData(LiveImMsgBean bean) {
        data.add(bean);
    }

    /** Background of every row (0 = none); rows are redrawn. */
    public void setItemBackgroundRes(int resId) {
        itemBackgroundRes = resId;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LiveImMsgBean bean = data.get(position);
        String sender = bean.getSenderUid();
        holder.text.setText(sender == null || sender.isEmpty() ? bean.getMessage() : sender + ": " + bean.getMessage());
        holder.text.setCompoundDrawablesWithIntrinsicBounds(bean.getMsgImageResId(), 0, 0, 0);
        if (itemBackgroundRes != 0) {
            holder.text.setBackgroundResource(itemBackgroundRes);
        } else {
            holder.text.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
