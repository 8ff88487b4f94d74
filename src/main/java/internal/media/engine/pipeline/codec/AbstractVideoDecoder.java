/*
 * Decodes video with MediaCodec onto a surface that subclasses supply through bindVideoView and
 * getOutputSurface. Named Receivers registered in the constructor handle control messages. The
 * orientation and codec-id handlers rewrite the shared config bundle and then call reset(). Output
 * is rendered only while running, rotated and drawable all hold. rotated is written both by the
 * orientation handler and by setupCodec's result. The first buffer rendered while the surface is
 * valid sends a single first-frame notice, which step() rearms.
 */
package internal.media.engine.pipeline.codec;

import client.core.media.codec.decoder.MediaCodecDecoder;
import android.graphics.Point;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.widget.PlayerFragment;

import java.nio.ByteBuffer;

import qsch.for_.sq.sq.PlayerBackend;
import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.CodecCameraHelper;
import app.media.stream.module.Module;
import app.media.stream.module.Receiver;
import app.common.util.Logs;
import cloud.dortavo.session.media.StreamSessionListener;

/**
 * Base class of MediaCodec-based video decoders that render to a surface.
 */
public abstract class AbstractVideoDecoder extends MediaCodecDecoder {
    /**
     * Set in isCodecAvailable from the output surface, it gates the first-frame notice; step()
     * clears it.
     */
    public boolean surfaceValid;
    public boolean drawable;

    public boolean rotated;
    /**
     * Makes notifyFirstFrame fire at most once until step() clears it.
     */
    public boolean keyframeSent;

    /**
     * Both stay -1 until step() loads them from config.
     */
    public int frameOrientation = -1;
    /**
     * Packs the rotation in its low byte and flags in the byte above; an incoming value equal to
     * it is ignored as a repeat.
     */
    public int orientation = -1;
    /**
     * Counts startDecoding calls since the last successful setupCodec.
     */
    public int restartCount = 0;

    public AbstractVideoDecoder(String name, Module parent) {
        // Module type 2; AudioDecoder passes 1.
        super(name, 2, parent);
        registerCallbacks();
    }

    private void registerCallbacks() {
        listeners.put("setPlayCallback", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof StreamSessionListener) {
                    renderListener = (StreamSessionListener) obj;
                } else {
                    // Any value other than a StreamSessionListener, including null, clears the listener.
                    renderListener = null;
                }
            }
        });

        listeners.put("changeOrientation", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof Point) {
                    Point point = (Point) obj;
                    // point.x carries the orientation value and point.y the packed rotation/flags
                    // value.
                    int ori = point.x;
                    int flags = point.y;
                    // Skipped when flags is zero or negative, unchanged, or arrives before config
                    // exists.
                    if (flags > 0 && orientation != flags
                            && config != null) {
                        // orientation change is applied only once config is set.
                        orientation = flags;

                        // A zero ori makes rotated false, which stops shouldRenderOutput until
                        // setupCodec sets rotated again.
                        rotated = ori > 0 && !PlayerFragment.activityAutoRotate();

                        int angle = getRotation();
                        Logs.info(name, CodecCameraHelper.describeOrientation(ori, angle, getFlags()) + ", mDrawable = " + rotated);

                        config.putInt("orientation", angle);
                        // swap width/height
                        final int width = config.getInt("width");
                        final int height = config.getInt("height");
                        // Angle 2 forces width >= height and angle 1 height >= width: 1280x720
                        // with angle 1 becomes 720x1280. Other angles keep the size.
                        if (angle == 2) {
                            config.putInt("width", Math.max(width, height));
                            config.putInt("height", Math.min(width, height));
                        } else if (angle == 1) {
                            config.putInt("width", Math.min(width, height));
                            config.putInt("height", Math.max(width, height));
                        }
                        // The new config only takes effect through reset().
                        reset();
                    }
                }
            }
        });

        listeners.put("bindVideoView", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof View) {
                    bindVideoView((View) obj);
                } else {
                    // Any non-View value, including null, unbinds by passing null.
                    bindVideoView(null);
                }
            }

        });
        listeners.put("changeCodecId", new Receiver() {
            @Override
            public void receive(Object obj) {
                // Non-Integer values and calls before config exists are ignored.
                if (config != null && obj instanceof Integer) {
                    final int curr = config.getInt("codec");
                    final int next = (int) obj;
                    // re-create codec if codec changed
                    if (curr != next) {
                        config.putInt("codec", next);
                        // The mime follows the new codec id so the recreated decoder matches it.
                        config.putString("mime", CodecBase.mapCodecIdToMime(next));
                        reset();
                    }
                }
            }
        });
        listeners.put("buffering", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (renderListener != null) {
                    // Clears rendered and notifies false, as startDecoding does.
                    rendered = false;
                    renderListener.onMuteChanged(false);
                }
            }
        });
        listeners.put("setDrawable", new Receiver() {
            @Override
            public void receive(Object obj) {
                // Unboxing cast: a non-Boolean throws ClassCastException and null throws
                // NullPointerException.
                drawable = (boolean) obj;
                Logs.info(name, "setDrawable = " + drawable);
            }
        });
    }

    @Override
    public void startDecoding() {
        // Incremented before the attempt, so the log shows the attempt number.
        ++restartCount;
        Logs.info(name, "[handleResetCodec] enter. times=" + restartCount);
        resetting = true;
        if (renderListener != null) {
            rendered = false;
            renderListener.onMuteChanged(false);
        }
        // Current decoding state is released before the old codec is freed and a new one is made
        // for the current mime.
        handleRelease();

        Logs.info(name, "re-create MediaCodec");
        CodecBase.releaseCodec(name, codec);
        codec = CodecBase.createDecoder(getMime());
        // Success resets the counter; failure calls resetCodec(true) and the counter keeps growing
        // across attempts.
        if (setupCodec()) {
            restartCount = 0;
        } else {
            resetCodec(true);
        }
        resetting = false;
        Logs.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean isCodecAvailable(Bundle bundle) {
        final Surface surface = getOutputSurface();
        // With a null or invalid surface, startWithSurface gets null instead of the surface.
        this.surfaceValid = surface != null && surface.isValid();
        if (this.surfaceValid) {
            AcsStatistic.statsStreamingBegin("showKeyframe");
        }
        if (surface == null) {
            Logs.info(name, "Surface=" + surface);
        } else {
            Logs.info(name, "Surface=" + surface + ", isValid()=" + this.surfaceValid);
        }
        Logs.info(name, bundle.toString());
        return startWithSurface(this.surfaceValid ? surface : null, bundle);
    }

    public abstract void bindVideoView(View view);

    public abstract Surface getOutputSurface();

    @Override
    public void logInputError(String error, StreamSample sample) {
        Logs.warn(name, error + sample);
        // request I frame
        if (!waitingKeyFrame) {
            waitingKeyFrame = true;
            PlayerBackend.getInstance().requestIframe();
        }
    }

    @Override
    public void renderOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        super.renderOutputBuffer(buffer, bufferInfo);
        // Fires once per step(), only after super has rendered and only with a valid surface.
        if (this.surfaceValid && !this.keyframeSent) {
            this.keyframeSent = true;
            PlayerBackend.getInstance().notifyFirstFrame();
        }
    }

    @Override
    public boolean shouldRenderOutput() {
        return running && rotated && drawable;
    }

    @Override
    public void setPaused(boolean flag) {
        super.setPaused(flag);
        // On resume, rendered is cleared, and in sync mode message 104 is also sent.
        if (!flag) {
            rendered = false;
            if (syncMode) {
                sendWhat(104);
            }
        }
    }

    @Override
    public void step() {
        super.step();
        // The orientation handler stores only the angle in config, so reloading drops the flags
        // byte: 0x0201 was stored as 1. Needs config set.
        drawable = true;
        keyframeSent = false;
        this.surfaceValid = false;
        orientation = config.getInt("orientation");
        frameOrientation = config.getInt("frameOrientation");
    }

    @Override
    public boolean setupCodec() {
        // rotated records whether setup succeeded.
        return rotated = super.setupCodec();
    }

    // The rotation is kept in the low byte of orientation, the flags in the byte above it.
    public int getRotation() {
        // Example: 0x0102 gives rotation 2 and flags 1.
        return this.orientation & 0xff;
    }

    public int getFlags() {
        return (this.orientation >> 8) & 0xff;
    }
}
