package com.dalsalor.yiyuan.main.welfare.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.client.core.ui.mvp.view.GameWelfareView;
import app.core.common.callback.SimpleActionCallback;
import qsch.qtech.qtech.for_.else_.welfare.GameWelfarePresenter;

/**
 * 一个游戏的福利（返利）活动列表；点一项打开它的详情 WelfareDetailActivity。
 */
public class WelfareListActivity extends BaseActivity implements GameWelfareView {

    /**
     * Set by h5Jump: back then hands control to it (once) instead of finishing.
     */
    public static SimpleActionCallback h5Callback;

    private int gameId;
    private String gameName;
    private final List<Object> welfareList = new ArrayList<>();
    private WelfareAdapter adapter;
    private TextView emptyView;
    private GameWelfarePresenter presenter;

    public static void jump(Context context, int gameId, String gameName) {
        h5Callback = null;
        start(context, gameId, gameName);
    }

    public static void h5Jump(Activity activity, int gameId, String gameName, SimpleActionCallback callback) {
        h5Callback = callback;
        start(activity, gameId, gameName);
    }

    private static void start(Context context, int gameId, String gameName) {
        Intent intent = new Intent(context, WelfareListActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViewProperty() {
        setContentView(R.layout.activity_welfare_list);
        gameId = getIntent().getIntExtra("gameId", 0);
        gameName = getIntent().getStringExtra("gameName");
        findViewById(R.id.welfareListBack).setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.welfareListTitle);
        title.setText(gameName == null ? "福利" : gameName + " 福利");
        emptyView = findViewById(R.id.welfareListEmpty);
        RecyclerView recyclerView = findViewById(R.id.welfareListRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WelfareAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new GameWelfarePresenter();
        presenter.setView(this);
        presenter.loadGameWelfare(gameId);
    }

    @Override
    public void showGameWelfare(List<Object> list) {
        welfareList.clear();
        if (list != null) {
            welfareList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(welfareList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        emptyView.setVisibility(welfareList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (h5Callback != null) {
            h5Callback.onActionDone();
            h5Callback = null;
        } else {
            super.onBackPressed();
        }
    }

    /** A field of one welfare item as the server sends it (a JSON object). */
    private static Object field(Object item, String name) {
        return item instanceof Map ? ((Map<?, ?>) item).get(name) : null;
    }

    private static int intField(Object item, String name) {
        Object value = field(item, name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String textField(Object item, String name) {
        Object value = field(item, name);
        return value == null ? "" : value.toString();
    }

    private class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView content;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.welfareItemTitle);
                content = itemView.findViewById(R.id.welfareItemContent);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Object item = welfareList.get(position);
            holder.title.setText(textField(item, "title"));
            holder.content.setText(textField(item, "content"));
            holder.itemView.setOnClickListener(v -> {
                int welfareId = intField(item, "welfareId");
                WelfareDetailActivity.jump(WelfareListActivity.this,
                        welfareId != 0 ? welfareId : intField(item, "id"), gameName, gameId);
            });
        }

        @Override
        public int getItemCount() {
            return welfareList.size();
        }
    }
}
