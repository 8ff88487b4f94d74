package com.cylara.acsdk.widget;

import com.sq.sdk.zennorio.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.acsdk.core.StreamSample;

import app.media.stream.rtmp.RtmpPlayer;
import app.media.stream.module.FilterManager;
import app.common.util.Logs;

/**
 * RTMP 拉流的 Layout
 */
public class RtmpPlayerLayout extends RelativeLayout implements Handler.Callback {
    public View rootView;
    public TextView titleView;
    public SurfaceView videoView;

    public boolean isPlayerActive;
    public String playUrl;
    public boolean playing;
    public Handler handler;

    public RtmpPlayerLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RtmpPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The puller can post this more than once before it is handled. The playing flag makes
            // onPlaying run only once per start.
            case MSG_ON_PLAYING:
                if (!playing) {
                    playing = true;
                    onPlaying();
                }
                break;
            case MSG_ON_CLOSED:
                playing = false;
                onClosed();
                break;
        }
        return true;
    }

    public void onPlaying() {
        Logs.info("RtmpPlayerLayout", "onPlaying");
    }

    public void onClosed() {
        Logs.info("RtmpPlayerLayout", "onClosed");
    }

    /**
     * Stops any running pull and rebuilds the filters first. Playback starts here only if the
     * surface is already valid; otherwise surfaceCreated starts it.
     */
    public void play(String url, boolean videoOnly) {
        Logs.info("RtmpPlayerLayout", url + " videoOnly=" + videoOnly);
        playUrl = url;
        setTitle(url);
        deinitPlayer();
        player.clearCallbacks(1);
        player.clearCallbacks(2);
        player.createFilters(videoOnly ? 902 : 901);
        if (videoView.getHolder().getSurface() != null && videoView.getHolder().getSurface().isValid()) {
            startPlayer();
        }
    }

    public void stop() {
        deinitPlayer();
    }

    public final void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_rtmpplayer, this);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);

        videoView = (SurfaceView) rootView.findViewById(R.id.videoView);
        videoView.getHolder().addCallback(surfaceCallback);

        // Messages are handled on the thread that built the view, so puller callbacks reach
        // onPlaying and onClosed there.
        handler = new Handler(this);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }



    public final void startPlayer() {

        Logs.info("RtmpPlayerLayout", "-playerInit- isPlaying=" + isPlayerActive + ", "  + this.toString());
        // Both play and surfaceCreated call this; isPlayerActive stops a second start. An empty
        // URL waits for play.
        if (isPlayerActive || TextUtils.isEmpty(this.playUrl)) {
            return;
        }

        isPlayerActive = true;
        playing = false;
        // Messages the previous session left queued would mark this one playing or closed.
        handler.removeMessages(MSG_ON_PLAYING);
        handler.removeMessages(MSG_ON_CLOSED);

        player.bindVideoView(videoView);

        // Track 1 is given fixed audio info (48000 Hz, 2 channels) and track 2 fixed video info
        // (1280x720). Neither is read from the stream.
        Bundle oaudio = new Bundle();
        oaudio.putInt("sampleRate", 48000);
        oaudio.putInt("channels", 2);
        oaudio.putInt("codec", 61);
        player.dispatchInfo(1, oaudio);

        Bundle ovideo = new Bundle();
        ovideo.putInt("width", 1280);
        ovideo.putInt("height", 720);
        ovideo.putInt("codec", 31);
        player.dispatchInfo(2, ovideo);

        Bundle oexinfo = new Bundle();
        oexinfo.putString("rtmp_pull_url", playUrl);
        streamListener.configure(oexinfo);
        streamListener.start();
    }

    public final void deinitPlayer() {
        Logs.info("RtmpPlayerLayout", "-playerDeinit- isPlaying=" + isPlayerActive + ", "  + this.toString());
        // The puller stops before the view is unbound, so no samples arrive without a surface.
        // Both tracks are paused before the puller is released.
        if (isPlayerActive) {
            playing = false;
            isPlayerActive = false;
            streamListener.stop();
            player.bindVideoView(null);
            player.notifyPaused(1);
            player.notifyPaused(2);
            streamListener.cancel();
        }
    }

    public final RtmpPlayer streamListener = new RtmpPlayer() {
        @Override
        public void onSample(StreamSample sample) {
            if (!playing) {
                // The first sample on the video track (2) with subtype 1 marks playback as
                // started.
                if (sample.trackId == 2 && sample.subtype == 1) {
                    handler.sendEmptyMessage(MSG_ON_PLAYING);
                }
            }

            player.dispatchToHead(sample.trackId, sample);
        }

        @Override
        public void onError(String reason) {
            handler.sendEmptyMessage(100);
        }

        @Override
        public void onClosed() {
            handler.sendEmptyMessage(MSG_ON_CLOSED);
        }
    };


    public final FilterManager player = new FilterManager();
    private static final int MSG_ON_PLAYING = 102;
    private static final int MSG_ON_CLOSED = 101;

    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logs.info("RtmpPlayerLayout", "[surfaceCreated]" + holder);
            startPlayer();
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logs.info("RtmpPlayerLayout", "[surfaceDestroyed]" + holder);
            // Losing the surface stops the pull. The URL is kept so a new surface can start it
            // again.
            deinitPlayer();
        }
    };
}
