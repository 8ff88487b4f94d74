package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;

/**
 * Base of the list adapters whose rows carry a download button. Every entity passes through
 * addEntity, where the subclass maps the server state to a download state; updateEntity then takes
 * the state of a task already in the download list.
 */
public abstract class ADownloadAdapter<VH extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<VH> {

    /**
     * Where the clicked button sits; DEFAULT is a button outside any list row.
     */
    public enum Position {
        DEFAULT,
        ITEM
    }

    public Context context;

    public List<E> entities = new ArrayList<>();

    public ADownloadAdapter(Context context, List<E> entities) {
        this.context = context;
        setEntities(entities);
    }

    public List<E> getEntities() {
        return entities;
    }

    /**
     * Replaces the rows; each one goes through addEntity first.
     */
    public void setEntities(List<E> list) {
        entities = new ArrayList<>();
        if (list != null) {
            for (E entity : list) {
                addEntity(entity);
                entities.add(entity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the download state of one row from its server data.
     */
    public abstract void addEntity(E entity);

    /**
     * Reports a download started from this list.
     */
    public abstract void growinIo(DownloadEntity downloadEntity, int moduleId, String moduleTabName);

    /**
     * Copies status, progress and path of the matching task in the download list onto the row.
     */
    public void updateEntity(E entity) {
        if (!(entity instanceof DownloadEntity)) {
            return;
        }
        DownloadEntity row = (DownloadEntity) entity;
        DownloadTaskManager manager = DownloadTaskManager.peekInstance();
        if (manager == null || row.getUrl() == null) {
            return;
        }
        DownloadEntity task = manager.findByUrl(row.getUrl());
        if (task != null) {
            row.setStatus(task.getStatus());
            row.setProgress(task.getProgress());
            row.setPath(task.getPath());
        }
    }

    /**
     * Rows placed before the entities (headers); added to a position before notifyItemChanged.
     */
    public int getViewType(int position) {
        return 0;
    }
}
