package app.core.common.feature.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import sdk.core.common.module.download.handler.DownloadHandler;

/**
 * 埋点数据处理：把点击来源的埋点数据写进下载任务，之后的下载事件都带上它上报
 */
public class TrackDataHandler extends DownloadHandler {

    public final TrackData trackData;

    public TrackDataHandler(Context context, TrackData trackData) {
        super(context);
        this.trackData = trackData;
    }

    /**
     * Without track data the task keeps the track it had.
     */
    @Override
    public boolean process(DownloadEntity downloadEntity) {
        if (trackData == null || downloadEntity == null) {
            return false;
        }
        downloadEntity.setGioTrack(trackData.toJson().toString());
        return true;
    }
}
