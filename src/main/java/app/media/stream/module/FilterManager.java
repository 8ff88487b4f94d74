/*
 * Builds and runs two chains of media modules: the primary chain, picked by flag 1, and the
 * secondary chain, picked by any other flag. Integer feature codes are stored in preferences.
 * createFilters turns a code into a set of linked modules, or hands it to a registered receiver.
 * dispatch delivers named actions to chain modules, either all of them or only those of a given
 * class, and the lifecycle methods (configure, start, stop, cancel, clear) walk a whole chain from
 * head to tail. A chain is normally filled by createFilters, then bound and configured, then
 * started, and later paused or stopped.
 */
package app.media.stream.module;

import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zennorio.monitor.perf.PlatformHelper;
import cloud.dortavo.session.media.StreamSessionListener;
import cloud.dortavo.session.media.CameraCaptureListener;
import cloud.dortavo.session.media.ViewInputListener;
import qsch.for_.sq.stech.camera.MicrophoneRecorder;
import qsch.for_.sq.stech.camera.CameraRecorder;
import qsch.for_.sq.stech.camera.CameraViewInput;
import qsch.for_.sq.stech.camera.PullMicrophoneRecorder;
import internal.media.engine.pipeline.codec.AbstractVideoDecoder;
import internal.media.engine.pipeline.codec.AudioDecoder;
import internal.media.engine.pipeline.codec.JniDecoder;
import internal.media.engine.pipeline.codec.JniEncoder;
import internal.media.engine.pipeline.codec.VideoEncoder;
import client.media.stream.pipeline.publish.RtmpPublishFilter;
import client.media.stream.pipeline.view.AmlogicAudioPlayer;
import client.media.stream.pipeline.view.AmlogicVideoPlayer;
import client.media.stream.pipeline.view.AudioTrackPlayer;
import client.media.stream.pipeline.view.GLSurfaceViewPlayer;
import client.media.stream.pipeline.view.GLTextureViewPlayer;
import client.media.stream.pipeline.view.SurfaceViewInput;
import client.media.stream.pipeline.view.SurfaceViewPlayer;
import client.media.stream.pipeline.view.TextureViewInput;
import client.media.stream.pipeline.view.TextureViewPlayer;
import internal.media.engine.pipeline.sender.SenderFilter;
import internal.media.engine.pipeline.sender.RtsaSenderFilter;
import app.common.util.Logs;

/**
 * Chain order is head first: addCallback prepends, so createFilters adds each sink before the
 * stage that feeds it, and the last module added becomes the head. For feature 201 the secondary
 * chain reads CameraRecorder -> SenderFilter -> CameraViewInput.
 */
public final class FilterManager {

    /**
     * Static and shared by every instance. Maps feature codes with no built-in case to a receiver
     * that fills the chains; a missing key gives null, and createFilters then does nothing.
     */
    public static final Map<Integer, Receiver<FilterManager>> receivers = new ConcurrentHashMap<>();


    /**
     * Head is index 0, because addCallback always inserts at the front.
     */
    public final LinkedList<Module> primaryCallbacks = new LinkedList<>();

    public final LinkedList<Module> secondaryCallbacks = new LinkedList<>();

    /**
     * The default 201 builds CameraRecorder -> SenderFilter -> CameraViewInput in the secondary
     * chain.
     */
    public static int getCameraRecordFeature() {
        return PlatformHelper.getPreferences()
                .getInt("cameraRecordFeature", 201);
    }

    /**
     * Only the stored value changes; chains already built are left as they are until createFilters
     * runs again.
     */
    public static void setCameraRecordFeature(int code) {
        Logs.info("FilterManager", "cameraRecordFeature=" + code);
        PlatformHelper.getPreferences().edit()
                .putInt("cameraRecordFeature", code).commit();
    }

    public static void setAudioPlayFeature(int code) {
        Logs.info("FilterManager", "audioPlayFeature=" + code);
        PlatformHelper.getPreferences().edit()
                .putInt("audioPlayFeature", code).commit();
    }

    /**
     * The default 100 gives the primary chain AudioDecoder -> AudioTrackPlayer.
     */
    public static int getAudioPlayFeature() {
        return PlatformHelper.getPreferences()
                .getInt("audioPlayFeature", 100);
    }

    /**
     * The default 200 gives MicrophoneRecorder -> SenderFilter.
     */
    public static int getAudioRecordFeature() {
        return PlatformHelper.getPreferences()
                .getInt("audioRecordFeature", 200);
    }

    /**
     * The default 101 gives SurfaceViewPlayer -> SurfaceViewInput.
     */
    public static int getVideoPlayFeature() {
        return PlatformHelper.getPreferences()
                .getInt("videoPlayFeature", 101);
    }

    public static void setAudioRecordFeature(int code) {
        Logs.info("FilterManager", "audioRecordFeature=" + code);
        PlatformHelper.getPreferences().edit()
                .putInt("audioRecordFeature", code).commit();
    }

    /** Stored like the feature codes; off unless set. */
    public static boolean isAlphaEnabled() {
        return PlatformHelper.getPreferences().getBoolean("alphaEnabled", false);
    }

    public static boolean isLegacyMode() {
        return false;
    }

    /**
     * Acts only for flag 2, and reaches only AbstractVideoDecoder instances (including subclasses)
     * in the secondary chain; clearPlayCallback uses this path with a null listener.
     */
    public void setPlayCallback(int flag, StreamSessionListener of) {
        if (flag == 2) {
            dispatch(flag, AbstractVideoDecoder.class,
                    "setPlayCallback", of);
        }
    }

    /**
     * Synchronized on this, like dispatch and the lifecycle loops, so a module cannot be inserted
     * while another thread is iterating the same list.
     */
    public synchronized void addCallback(int flag, Module fi) {
        if (flag == 1) {
            this.primaryCallbacks.addFirst(fi);
        } else {
            this.secondaryCallbacks.addFirst(fi);
        }
    }

    /**
     * The boolean goes to setPaused on each module exactly as given.
     */
    public synchronized void setCallbacksEnabled(int flag, boolean enable) {
        for (Module cb : this.getCallbacks(flag)) {
            cb.setPaused(enable);
        }
    }

    public void onKey(View v, KeyEvent event) {
        dispatch(2, CameraRecorder.class, "onKey", event);
    }

    /**
     * Wraps the view and the event in a ViewTouch so the recorders receive both as one input
     * object.
     */
    public void onTouch(View v, MotionEvent event) {
        dispatch(2, CameraRecorder.class, "onTouch", new ViewTouch(v, event));
    }

    /**
     * A null class broadcasts to every module; otherwise isInstance also matches subclasses. For
     * feature 201, dispatch(2, CameraRecorder.class, "reqIframe", x) reaches only the head and
     * skips SenderFilter and CameraViewInput.
     */
    public synchronized void dispatch(int flag, Class<?> cls, String action,
                                      Object inputs) {

        Iterator<Module> iter = this.getCallbacks(flag).iterator();

        if (cls == null) {
            while (iter.hasNext()) {
                iter.next().dispatchEvent(action, inputs);
            }
        } else {
            while (iter.hasNext()) {
                Module o = iter.next();
                if (cls.isInstance(o)) {
                    o.dispatchEvent(action, inputs);
                }
            }
        }
    }

    /**
     * Not synchronized. peek returns null on an empty chain, which gives false; only the head's
     * accepts is called here.
     */
    public boolean dispatchToHead(int flag, Object inputs) {

        final Module callback = getCallbacks(flag).peek();

        if (callback != null) {
            return callback.accepts(inputs);
        }
        return false;
    }


    /**
     * Adds modules without clearing first, so a second call with the same code appends a second
     * set ahead of the first. Each sink is built before the stage wrapping it: for 100,
     * AudioTrackPlayer is added first and the decoder built on it becomes head.
     */
    public void createFilters(int feature) {

        if (feature == 100) {

            AudioTrackPlayer audioTrackPlayer = new AudioTrackPlayer();
            addCallback(1, audioTrackPlayer);

            addCallback(1, new AudioDecoder(audioTrackPlayer));

        } else if (feature == 101) {

            final SurfaceViewInput surfaceViewRender = new SurfaceViewInput();
            addCallback(2, surfaceViewRender);

            addCallback(2, new SurfaceViewPlayer(surfaceViewRender));

        } else if (feature == 102) {
            TextureViewInput textureViewRender = new TextureViewInput();
            addCallback(2, textureViewRender);

            addCallback(2, new TextureViewPlayer(textureViewRender));

        } else if (feature == 103) {

            // Single-module chain: the player is both head and tail.
            AmlogicAudioPlayer audioPlayer = new AmlogicAudioPlayer();
            addCallback(1, audioPlayer);

        } else if (feature == 104) {
            // The AmlogicVideoPlayer is not built on this TextureViewInput; the two only share the
            // secondary chain, with the player at the head.
            addCallback(2, new TextureViewInput());

            AmlogicVideoPlayer audioPlayer = new AmlogicVideoPlayer();
            addCallback(2, audioPlayer);

        } else if (feature == 105) {
            AudioTrackPlayer audioTrackPlayer = new AudioTrackPlayer();
            addCallback(1, audioTrackPlayer);

            addCallback(1, new JniDecoder(1, audioTrackPlayer));

        } else if (feature == 106) {
            SurfaceViewInput surfaceViewRender = new SurfaceViewInput();
            addCallback(2, surfaceViewRender);

            addCallback(2, new GLSurfaceViewPlayer(surfaceViewRender));
        } else if (feature == 107) {
            TextureViewInput textureViewRender = new TextureViewInput();
            addCallback(2, textureViewRender);

            addCallback(2, new GLTextureViewPlayer(textureViewRender));
        } else if (feature == 108) {
            // No decoder is added, so data from dispatchToHead goes straight to the player.
            addCallback(1, new AudioTrackPlayer());

        } else if (feature == 200) {

            SenderFilter ps = new SenderFilter();
            addCallback(1, ps);

            MicrophoneRecorder filter = new MicrophoneRecorder(ps);
            addCallback(1, filter);

        } else if (feature == 201) {

            // Added first, so it ends up at the tail; no other module is constructed with it here.
            addCallback(2, new CameraViewInput());

            SenderFilter es = new SenderFilter();
            addCallback(2, es);

            CameraRecorder filter = new CameraRecorder(es);
            addCallback(2, filter);

        } else if (feature == 203) {

            SenderFilter ps = new SenderFilter();
            addCallback(1, ps);

            PullMicrophoneRecorder recorder = new PullMicrophoneRecorder(ps);
            addCallback(1, recorder);

        } else if (feature == 204) {

            addCallback(2, new CameraViewInput());

            // Same shape as 201, with RtsaSenderFilter as the middle stage.
            RtsaSenderFilter es = new RtsaSenderFilter();
            addCallback(2, es);

            CameraRecorder filter = new CameraRecorder(es);
            addCallback(2, filter);


        } else if (feature == 205) {

            // Three stages in the primary chain, read from the head: PullMicrophoneRecorder ->
            // JniEncoder -> SenderFilter.
            SenderFilter ps = new SenderFilter();
            addCallback(1, ps);

            JniEncoder encoder = new JniEncoder(1, ps);
            addCallback(1, encoder);

            final PullMicrophoneRecorder recorder = new PullMicrophoneRecorder(encoder);
            addCallback(1, recorder);

        } else if (feature == 300) {

            SenderFilter ps = new SenderFilter();
            addCallback(2, ps);

            VideoEncoder sink = new VideoEncoder(ps);
            addCallback(2, sink);


        } else if (feature == 301) {

            // The publisher is the tail; VideoEncoder, built on it next, becomes head.
            RtmpPublishFilter rtmpPublishFilter = new RtmpPublishFilter(2, null);
            addCallback(2, rtmpPublishFilter);

            VideoEncoder sink = new VideoEncoder(rtmpPublishFilter);
            addCallback(2, sink);

        } else if (feature == 900) {

            // Uses both chains: the publisher and the MicrophoneRecorder go into the primary
            // chain, while the CameraRecorder goes into the secondary chain yet is constructed
            // with that MicrophoneRecorder, so the secondary chain holds only the recorder.
            final RtmpPublishFilter rtmpPublishFilter = new RtmpPublishFilter(1, null);
            addCallback(1, rtmpPublishFilter);

            final MicrophoneRecorder saver = new MicrophoneRecorder(rtmpPublishFilter);
            addCallback(1, saver);

            final CameraRecorder recorder = new CameraRecorder(saver);
            addCallback(2, recorder);

        } else if (feature == 901) {

            AudioTrackPlayer audio = new AudioTrackPlayer();
            addCallback(1, audio);

            AudioDecoder audioDecoder = new AudioDecoder(audio);
            addCallback(1, audioDecoder);

            // Video side of 901: the chain reads SurfaceViewPlayer -> FakeFilter(2), while audio
            // uses the normal decoder and player.
            final FakeFilter fake = new FakeFilter(2);

            addCallback(2, fake);

            SurfaceViewPlayer surfaceViewSink = new SurfaceViewPlayer(fake);
            addCallback(2, surfaceViewSink);

        } else if (feature == 902) {

            // Here both chains end in a FakeFilter: AudioDecoder -> FakeFilter(1) and
            // SurfaceViewPlayer -> FakeFilter(2).
            final FakeFilter audioFake = new FakeFilter(1);

            addCallback(1, audioFake);

            AudioDecoder audioDecoder = new AudioDecoder(audioFake);
            addCallback(1, audioDecoder);

            FakeFilter fake = new FakeFilter(2);

            addCallback(2, fake);

            SurfaceViewPlayer surfaceViewSink = new SurfaceViewPlayer(fake);
            addCallback(2, surfaceViewSink);

        } else {
            // any other feature is built by a registered receiver, if there is one
            try {
                // Any exception from the receiver is swallowed, and modules it had already added
                // stay in the chains.
                final Receiver<FilterManager> receiver = receivers.get(feature);
                if (receiver != null) {
                    receiver.receive(this);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Packs both ints into a Point (x = degree, y = intention) and broadcasts it to every
     * secondary module.
     */
    public void changeOrientation(int degree, int intention) {
        dispatch(2, null, "changeOrientation", new Point(degree, intention));
    }

    public void clearPlayCallback(int flag) {
        setPlayCallback(flag, null);
    }

    /**
     * Flag 1 reaches MicrophoneRecorder instances and flag 2 reaches CameraRecorder instances;
     * other flags do nothing.
     */
    public void setRecordCallback(int flag, CameraCaptureListener callback) {
        if (flag == 1) {
            this.dispatch(flag, MicrophoneRecorder.class, "setRecordCallback", callback);
        } else if (flag == 2) {
            this.dispatch(flag, CameraRecorder.class, "setRecordCallback", callback);
        }
    }

    /**
     * Broadcast with no class filter; each secondary module gets the view under this action name.
     */
    public void bindVideoView(View v) {
        this.dispatch(2, null, "bindVideoView", v);
    }

    public void bindCameraView(View v) {
        this.dispatch(2, null, "bindCameraView", v);
    }

    /**
     * One dispatch per view-input class, so whichever of the three the secondary chain holds
     * receives the listener; other flags do nothing.
     */
    public void setUICallback(int flag, ViewInputListener callback) {
        if (flag == 2) {
            this.dispatch(flag, SurfaceViewInput.class, "setUICallback", callback);

            this.dispatch(flag, TextureViewInput.class, "setUICallback", callback);

            this.dispatch(flag, CameraViewInput.class, "setUICallback", callback);
        }
    }

    public void clearRecordCallback(int flag) {
        this.setRecordCallback(flag, null);
    }

    public void clearUICallback(int flag) {
        setUICallback(flag, null);
    }

    /**
     * Logs the chain layout, then hands the same bundle to each module from head to tail.
     */
    public synchronized void dispatchInfo(int flag, Bundle bundle) {
        Logs.info("FilterManager", describeChain(flag) + "\t" + bundle);
        for (Module cb : this.getCallbacks(flag)) {
            cb.configure(bundle);
        }
    }

    /**
     * Every module in the chain must be a BaseModule. Otherwise the cast fails with
     * ClassCastException once the loop reaches that module.
     */
    public String describeChain(int flag) {
        // Each module adds "->" and its name: modules named a and b give "->a->b", and an empty
        // chain gives "".
        final StringBuilder builder = new StringBuilder();
        for (BaseModule cb : (LinkedList<BaseModule>) (LinkedList) this.getCallbacks(flag)) {
            builder.append("->");
            builder.append(cb.name);
        }
        return builder.toString();
    }

    /**
     * Calls stop, not cancel, on each module from head to tail; notifyStopped uses cancel instead.
     */
    public synchronized void notifyPaused(int flag) {
        for (Module cb : this.getCallbacks(flag)) {
            cb.stop();
        }
    }

    public synchronized void notifyStopped(int flag) {
        for (Module cb : this.getCallbacks(flag)) {
            cb.cancel();
        }
    }

    /**
     * Starts the head first and the tail last.
     */
    public synchronized void startFilters(int flag) {
        for (Module cb : this.getCallbacks(flag)) {
            cb.start();
        }
    }

    /**
     * Removes modules without calling stop or cancel on them.
     */
    public synchronized void clearCallbacks(int flag) {
        this.getCallbacks(flag).clear();
    }

    // flag 1 selects the primary chain, any other value the secondary one
    public final LinkedList<Module> getCallbacks(int flag) {
        return flag == 1 ? this.primaryCallbacks : this.secondaryCallbacks;
    }

    /**
     * Reaches only the CameraRecorder modules of the secondary chain; a new Object is sent as the
     * input.
     */
    public void requestIframe() {
        this.dispatch(2, CameraRecorder.class,
                "reqIframe", new Object());
    }

    /**
     * Sends null input to the audio decoders for flag 1 or the video decoders for flag 2; any
     * other flag does nothing.
     */
    public void setBuffering(int flag) {
        if (flag == 1) {
            this.dispatch(flag, AudioDecoder.class,
                    "buffering", null);
        } else if (flag == 2) {
            this.dispatch(flag, AbstractVideoDecoder.class,
                    "buffering", null);
        }
    }

    /**
     * The int is boxed to an Integer for dispatch.
     */
    public void changeCodecId(int flag, int codecId) {
        if (flag == 1) {
            this.dispatch(flag, AudioDecoder.class,
                    "changeCodecId", codecId);
        } else if (flag == 2) {
            this.dispatch(flag, AbstractVideoDecoder.class,
                    "changeCodecId", codecId);
        }
    }

}
