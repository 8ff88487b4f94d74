package com.sq.sdk.zennorio.live;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.sdk.zennorio.R;
import com.sq.sdk.zennorio.live.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats of the live room: each member's avatar and name, empty seats greyed.
 */
public class LiveImUserAvatarListAdapter extends RecyclerView.Adapter<LiveImUserAvatarListAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final TextView seat;

        Holder(TextView seat) {
            super(seat);
            this.seat = seat;
        }
    }

    private final Context context;
    private List<MemberBean> dataList = new ArrayList<>();

    public LiveImUserAvatarListAdapter(Context context) {
        this.context = context;
    }

    public List<MemberBean> getDataList() {
        return dataList;
    }

    public void setData(List<MemberBean> data) {
        dataList = data == null ? new ArrayList<MemberBean>() : data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView seat = new TextView(context);
        seat.setGravity(Gravity.CENTER);
        seat.setTextColor(Color.WHITE);
        // six seats of 42dp, each name on one line within its seat, fit beside the host on a 360dp screen
        seat.setTextSize(11);
        seat.setSingleLine(true);
        seat.setEllipsize(TextUtils.TruncateAt.END);
        seat.setLayoutParams(new RecyclerView.LayoutParams(
                (int) (42 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(seat);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MemberBean member = dataList.get(position);
        String name = !TextUtils.isEmpty(member.getNickname()) ? member.getNickname() : member.getUserID();
        holder.seat.setText(name);
        holder.seat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ss_tphd_user_avatar, 0, 0);
        holder.seat.setAlpha(member.isEmpty() ? 0.6f : 1f);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
