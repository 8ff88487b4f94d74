package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BTBaseActivity;
import com.dalsalor.yiyuan.main.download.adapter.DownloadAdapter;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;

/**
 * 下载管理：列出下载任务，随下载进度刷新；长按一个任务可删除它。
 */
public class DownloadActivity extends BTBaseActivity {

    private DownloadAdapter adapter;
    private View emptyView;
    private DownloadBroadcastReceiver receiver;

    public static void jump(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        findViewById(R.id.downloadBack).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.downloadEmpty);
        RecyclerView recyclerView = findViewById(R.id.downloadList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadAdapter(this, (item, position) -> confirmDelete(position));
        recyclerView.setAdapter(adapter);

        DownloadVM viewModel = new ViewModelProvider(this).get(DownloadVM.class);
        viewModel.getData().observe(this, tasks -> showTasks((List<DownloadEntity>) tasks));
        viewModel.check(this);

        receiver = new DownloadBroadcastReceiver(this) {
            @Override
            public void onReceiveDownloader(DownloadEntity task) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReceiveDeleteTask(int pfgameid, String url) {
                showTasks(DownloadTaskManager.getInstance(DownloadActivity.this).tasks);
            }
        };
        receiver.registerReceiver();
    }

    private void showTasks(List<DownloadEntity> tasks) {
        adapter.setDownloadEntities(tasks);
        emptyView.setVisibility(tasks == null || tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirmDelete(int position) {
        List<DownloadEntity> entities = adapter.getDownloadEntities();
        if (position < 0 || position >= entities.size()) {
            return;
        }
        DownloadEntity entity = entities.get(position);
        new AlertDialog.Builder(this)
                .setMessage("删除下载任务“" + entity.getGameName() + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    DownloadTaskManager manager = DownloadTaskManager.getInstance(this);
                    manager.removeTaskByKey(entity.getKey());
                    showTasks(manager.tasks);
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            receiver.unregisterReceiver();
        }
        super.onDestroy();
    }
}
