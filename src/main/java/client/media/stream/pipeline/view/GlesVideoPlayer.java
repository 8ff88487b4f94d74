/*
 * A decoder base that draws decoded output through an EglRender. step creates the renderer and
 * then calls the subclass's registerCallbacks. getOutputSurface gets the codec's output surface
 * from the renderer, handleFormatChanged sets its output type and frame sizes, and
 * renderOutputBuffer draws each buffer with the current texRotation. Surface updates arrive as
 * messages 105 and 106, and orientation changes arrive through the "changeOrientation" listener;
 * both recompute texRotation. eglRender is null until step runs: drawFrame, updateSurface and
 * message 106 check for that, while the other renderer calls assume step has already run.
 */
package client.media.stream.pipeline.view;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.gles.EglRender;
import com.cylara.acsdk.media.MediaHelper;

import java.nio.ByteBuffer;

import app.common.util.Logs;
import app.media.stream.module.CodecCameraHelper;
import app.media.stream.module.MemoryPool;
import app.media.stream.module.Module;
import app.media.stream.module.Receiver;
import internal.media.engine.pipeline.codec.AbstractVideoDecoder;
import qsch.for_.sq.sq.PlayerBackend;

public abstract class GlesVideoPlayer extends AbstractVideoDecoder {

    public EglRender eglRender;
    /**
     * Passed with every buffer to eglRender.tsch; only logTexRotation assigns it.
     */
    public int texRotation;

    /**
     * Last size given to updateSurface. logTexRotation uses it for the landscape test, and message
     * 106 reuses it when detaching the surface.
     */
    public int surfaceWidth, surfaceHeight;

    public GlesVideoPlayer(String name, Module type) {
        super(name, type);
        // The method is final, so it is safe to call from the constructor; orientation messages
        // are handled from construction on.
        registerOrientationCallback();
    }

    public void drawFrame() {
        if (eglRender != null) {
            eglRender.qtech();
        }
    }

    /**
     * Recomputes texRotation from frame orientation, display rotation, flags and surface aspect,
     * and logs each input with its MediaHelper label.
     */
    public void logTexRotation() {
        MediaInfo info = new MediaInfo();
        info.frameOrientation = frameOrientation;
        info.orientation = getRotation();
        int rotation = getFlags();
        // A surface wider than it is tall counts as 2, otherwise 1: 1920x1080 gives 2, while a
        // square surface or the 0x0 size before any update gives 1.
        int rotOrientation = (surfaceWidth > surfaceHeight) ? 2 : 1;
        texRotation = MediaHelper.nativeGetTexRotation(info, rotation, rotOrientation);
        Logs.info(name, "nativeGetTexRotation(" +
                info.frameOrientation + ":" + MediaHelper.sqtech(info.frameOrientation) + ", " +
                info.orientation + ":" + MediaHelper.sqtech(info.orientation) + ", " +
                rotation + ":" + MediaHelper.qtech(rotation) + ", " +
                rotOrientation + ":" + MediaHelper.sqtech(rotOrientation) + ") = " +
                texRotation + ":" + MediaHelper.sq(texRotation));
    }

    public void updateSurface(Surface surface, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;

        // Runs even when the renderer is missing or the surface is invalid, because the new size
        // alone can flip the landscape test.
        logTexRotation();

        // A null surface throws here when the renderer exists; message 105 catches that and
        // resets.
        if (eglRender != null && surface.isValid()) {
            eglRender.sqch(surface, surfaceWidth, surfaceHeight);
        }
    }

    public final void registerOrientationCallback()
    {
        // Point.x is the frame orientation and is always stored. Point.y is the display
        // orientation: only a positive value that differs from the current one clears rotated,
        // resets a configured decoder and recomputes texRotation.
        listeners.put("changeOrientation", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof Point) {
                    Point p = (Point) obj;
                    frameOrientation = p.x;
                    if (p.y > 0 && orientation != p.y) {
                        orientation = p.y;
                        rotated = false;
                        Logs.info(name, CodecCameraHelper.describeOrientation(frameOrientation, getRotation(), getFlags()) +
                                ", mDrawable = " + rotated);

                        // Resets only once a config exists.
                        if (config != null)
                            reset();

                        logTexRotation();
                    }
                }
            }
        });
    }

    @Override
    public void handleFormatChanged(MediaFormat format) {
        super.handleFormatChanged(format);

        // Without GLESYuv the type is forced to 109, and that is the value eglRender.stech
        // receives.
        if (!config.getBoolean("GLESYuv"))
            outputSample.type = 109;

        eglRender.stech(outputSample.type);
        // The sizes for eglRender.ech come from a separate FrameSample adapted to the codec's
        // reported color format.
        FrameSample frameSample = new FrameSample();
        frameSample.copyFrom(outputSample);
        int colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        frameSample.nativeTexAdaptColorFormat(colorFormat);
        eglRender.ech(frameSample.width, frameSample.height, frameSample.planeWidth, frameSample.planeHeight);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For 105, obj holds the new surface, with its width in arg1 and height in arg2; 106
        // detaches the surface. A failure in either resets the module. Both are reported handled,
        // and all other messages go to the parent.
        switch (msg.what) {
            case 105:
                try {
                    updateSurface((Surface) msg.obj, msg.arg1, msg.arg2);
                } catch (Exception e) {
                    Logs.error(name, e.toString());
                    e.printStackTrace();
                    reset();
                }
                return true;
            case 106:
                // The view's surface is gone: the renderer lets go of it until 105 brings a new one.
                try {
                    if (eglRender != null) {
                        eglRender.sqch(null, surfaceWidth, surfaceHeight);
                    }
                } catch (Exception e) {
                    Logs.error(name, e.toString());
                    e.printStackTrace();
                    reset();
                }
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    public void renderOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // A buffer takes one pending perf record if there is one. Stages 6 and 7 are reported
        // before drawing and stage 8 after it, then the record goes back to MemoryPool. Without a
        // record the buffer is only drawn.
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            PlayerBackend.getInstance().reportPerf(perf, 6);
            PlayerBackend.getInstance().reportPerf(perf, 7);

            if (shouldRenderOutput())
                eglRender.tsch(buffer, texRotation);

            PlayerBackend.getInstance().reportPerfEnd(type, perf, 8);

            MemoryPool.releasePerf(perf);

            // request a key frame only once
            if (surfaceValid && !keyframeSent) {
                // Fires only on a buffer that came with a perf record while surfaceValid is set.
                keyframeSent = true;
                PlayerBackend.getInstance().notifyFirstFrame();
            }
        } else if (shouldRenderOutput()) {
            eglRender.tsch(buffer, texRotation);
        }
    }

    @Override
    public void releaseResources() {
        eglRender.sq();
        super.releaseResources();
    }

    @Override
    public void step() {
        super.step();

        // A new renderer on each step, created after the parent's step and before
        // registerCallbacks so that subclass callbacks can use it.
        eglRender = new EglRender();

        registerCallbacks();
    }

    @Override
    public Surface getOutputSurface() {
        // The bundle's width and height are reordered to the display orientation before the
        // surface is requested.
        applyOrientationToBundle(config, getRotation());

        // Passes true exactly when GLESYuv is off, the same case in which handleFormatChanged
        // forces type 109.
        return eglRender.ste(!config.getBoolean("GLESYuv"));
    }

    public abstract void registerCallbacks();

    /**
     * Stores the orientation and orders the sizes: 2 puts the longer side in width, 1 puts it in
     * height, so 720x1280 with 2 becomes 1280x720. A null bundle or an orientation of 0 or less
     * leaves the bundle untouched. Other positive values store only the orientation. Missing sizes
     * read as 0.
     */
    public static void applyOrientationToBundle(Bundle format, int orientation) {
        if (orientation > 0 && format != null) {
            format.putInt("orientation", orientation);

            int w = format.getInt(MediaFormat.KEY_WIDTH);
            int h = format.getInt(MediaFormat.KEY_HEIGHT);
            if (orientation == 2) {
                format.putInt(MediaFormat.KEY_WIDTH, Math.max(w, h));
                format.putInt(MediaFormat.KEY_HEIGHT, Math.min(w, h));
            } else if (orientation == 1) {
                format.putInt(MediaFormat.KEY_WIDTH, Math.min(w, h));
                format.putInt(MediaFormat.KEY_HEIGHT, Math.max(w, h));
            }
        }
    }

}
