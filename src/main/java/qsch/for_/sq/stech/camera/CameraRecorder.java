/*
 * Drives a camera into a video encoder: it opens an Android camera, sizes its preview from the
 * bundle and the perf settings, and feeds each preview frame, rotated and converted, into a
 * MediaCodec input buffer. resetState must run before startCodec: it picks the camera and sizes,
 * builds the media info, prepares the codec and configures the camera, and startCodec then starts
 * the preview. Preview frames arrive in onPreviewFrame and are passed on through the base codec
 * module until fillInputBuffer copies, converts and queues them. Touch, key, pause and
 * view-binding requests come in as named listener events, are turned into handler messages and are
 * handled in handleMessage.
 */
package qsch.for_.sq.stech.camera;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.opengl.GLES11Ext;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.libyuv.LibYUV;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import zennorio.monitor.perf.PerfSettings;
import zennorio.monitor.perf.PerfSettingsHolder;
import cloud.dortavo.session.media.CameraCaptureListener;
import app.acs.core.yuv.YuvConverter;
import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.CodecCameraHelper;
import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.Module;
import app.media.stream.module.Receiver;
import engine.stream.media.module.RecordSession;
import app.media.stream.module.ViewTouch;
import sdk.core.media.module.codec.CodecModule;
import app.common.util.AppContext;
import app.common.util.Logs;

@TargetApi(21)
public final class CameraRecorder extends CodecModule
   implements Camera.PreviewCallback, Camera.ErrorCallback, Camera.AutoFocusCallback {

   public int cameraId;
   public int colorFormat;
   public int previewWidth;
   public int previewHeight;
   public int videoWidth;
   public int videoHeight;

   public Camera camera;
   /**
    * Rotation passed to the YUV converter and the record session: 270 for the front camera, 90
    * otherwise, set in resetState.
    */
   public int yuvRotation;
   public int previewFormat;
   /**
    * Finger spacing from the previous pinch event, so each move can be compared against it to
    * decide the zoom direction.
    */
   public float pinchDistance;
   public SurfaceView previewView;
   public Surface surface;
   public SurfaceTexture surfaceTexture;
   public boolean continuousFocus;
   public final YuvConverter yuvConverter = new YuvConverter();
   /**
    * Staging buffer, allocated only when a preview frame is larger than a video frame; null means
    * frames are copied straight into the codec's input buffer.
    */
   public ByteBuffer yuvBuffer;

   public CameraCaptureListener recordCallback;
   public final RecordSession recordSession = new RecordSession();

   /**
    * When set, stopCodec also releases the encoder input surface.
    */
   public boolean releaseSurface;

   public CameraRecorder(Module parent) {
      super("CameraRecorder", 2, parent);
      registerEventHandlers();

      colorFormat = selectColorFormat("video/avc");
   }

   /**
    * The order matters: applyBundle sets cameraId and the video size that fillMediaInfo reads, and
    * the codec is prepared before the camera is opened. Any exception is logged and reported as
    * false.
    */
   @Override public boolean resetState() {
      try {
         applyBundle(config);

         MediaInfo mediaInfo = new MediaInfo();
         mediaInfo.load(type, config);
         fillMediaInfo(mediaInfo);
         mediaInfo.save(type, config);

         config.putInt("colorFormat", colorFormat);

         if (!prepareCodec(config)) return false;

         // May create surfaceTexture as a side effect when no preview view is bound, which decides
         // the branch taken below.
         final Object previewTarget = createPreviewSurface();

         // chooseFormat throws when neither YV12 nor NV21 is offered, which ends up in the catch
         // below.
         previewFormat = chooseFormat(camera = Camera.open(cameraId));

         final int sourceFormat = YuvConverter.toLibYuvFormat(previewFormat);
         final int targetFormat = YuvConverter.codecFormatToLibYuv(colorFormat);

         yuvConverter.setSource(sourceFormat, previewWidth, previewHeight);
         yuvConverter.setTarget(targetFormat, videoWidth, videoHeight);

         yuvRotation = isFrontCamera(cameraId) ? 270 : 90;

         Logs.infoFormat(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d) yuvRotation: %d",
            LibYUV.getFormatName(sourceFormat), previewWidth, previewHeight, LibYUV.getFormatName(targetFormat),
            videoWidth, videoHeight, yuvRotation);

         final Camera.Parameters parameters = camera.getParameters();
         parameters.setPreviewFormat(previewFormat);
         parameters.setPreviewSize(previewWidth, previewHeight);
         // The Camera API takes fps times 1000, so 15 fps becomes a fixed range of 15000 to 15000.
         parameters.setPreviewFpsRange(mediaInfo.fps * 1000, mediaInfo.fps * 1000);

         if (surfaceTexture != null) {
            // A single callback buffer is queued; onPreviewFrame hands it back after every frame
            // so that callbacks keep coming.
            camera.addCallbackBuffer(new byte[LibYUV.getFrameSize(previewWidth, previewHeight)]);
            camera.setPreviewCallbackWithBuffer(this);

            camera.setPreviewTexture(surfaceTexture);
         } else {
            if (previewView != null) {
               camera.addCallbackBuffer(new byte[LibYUV.getFrameSize(previewWidth, previewHeight)]);
               camera.setPreviewCallbackWithBuffer(this);
            }

            if (previewTarget instanceof SurfaceHolder) {
               camera.setPreviewDisplay(((SurfaceHolder) previewTarget));
            } else if (previewTarget instanceof SurfaceTexture) {
               camera.setPreviewTexture(((SurfaceTexture) previewTarget));
            }
         }

         // The focus mode is only set for the back camera; an empty result from pickFocusMode
         // leaves the default mode unchanged.
         if (!isFrontCamera(cameraId)) {
            String supportedFocusMode =
               CodecCameraHelper.pickFocusMode(camera, continuousFocus);

            if (!supportedFocusMode.isEmpty()) {
               parameters.setFocusMode(supportedFocusMode);
            }
         }

         // Applied only after the preview target is set, so that the focus mode chosen above is
         // part of the same call.
         camera.setParameters(parameters);

         camera.setErrorCallback(this);

         int degrees = CodecCameraHelper.getDisplayOrientation(
            AppContext.getContext(), cameraId);
         camera.setDisplayOrientation(degrees);

         PlayerBackend.getInstance().openCamera(cameraId, mediaInfo);

         return super.resetState();
      } catch (Exception e) {
         Logs.info(name, e.toString());
         e.printStackTrace();
         return false;
      }
   }

   @Override public void startCodec() {
      // Repeat calls while running are ignored, so the preview is not started twice.
      if (running) return;

      super.startCodec();

      CodecBase.startCameraPreview(name, camera);

      recordSession.setSourceFormat(previewWidth, previewHeight,
         YuvConverter.toLibYuvFormat(previewFormat), yuvRotation);

      // The field is read once, so a callback swapped out concurrently cannot become null between
      // the check and the call.
      final CameraCaptureListener callback = recordCallback;
      if (callback != null) {
         callback.onCameraReady(cameraId, new WeakReference<Camera>(camera));
      }

      final PerfSettings.CameraPerf settings = PerfSettingsHolder.get().getCameraPerf();
      if (settings.frameRate > 0) {
         nalFilter.dump("dump.264", settings.frameRate);
      }
   }

   @Override public void configure(Bundle config) {
      super.configure(config);
      AcsConfigEx.nativeSetRecordType(type, name);
   }

   @Override public void stopCodec() {
      super.stopCodec();

      // onStop is reported only when a camera was actually open; nulling the field also makes
      // setPreviewing a no-op afterwards.
      if (camera != null) {
         CodecBase.stopCameraPreview(name, camera);
         CodecBase.releaseCamera(name, camera);

         camera = null;

         final CameraCaptureListener callback = recordCallback;
         if (callback != null) {
            callback.onStop(cameraId);
         }
      }

      if (releaseSurface) {
         CodecBase.releaseSurface(name, surface);
      }

      if (surfaceTexture != null) {
         surfaceTexture.release();
         surfaceTexture = null;
      }

      recordSession.stop();

      // Dropped here; the next applyBundle allocates it again if it is still needed.
      yuvBuffer = null;
   }

   /**
    * Example: a width of 720 and a height of 1280 with no perf overrides give a 1280x720 preview
    * request, which findPreviewSize then snaps to a supported size. The video becomes 1280x720, or
    * 720x1280 when landscape is set; it is taken from the requested sizes, not from the snapped
    * ones.
    */
   public final void applyBundle(Bundle config) {
      final int preferCameraId = config.getInt("cameraId");
      cameraId = CodecCameraHelper.findAvailableCamera(preferCameraId);
      Logs.info(name, "preferCameraId(" + preferCameraId + ") = " + cameraId);
      // The resolved id is written back so that later readers of the bundle see the camera
      // actually chosen.
      config.putInt("cameraId", cameraId);

      int pw = config.getInt("width");
      int ph = config.getInt("height");

      final PerfSettings.CameraPerf settings = PerfSettingsHolder.get().getCameraPerf();
      if (isFrontCamera(cameraId)) {
         if (settings.previewSize.x > 0 && settings.previewSize.y > 0) {
            pw = settings.previewSize.x;
            ph = settings.previewSize.y;
            Logs.info(name, "frontPreviewSize=" + pw + "," + ph);
         }
      } else if (settings.captureSize.x > 0 && settings.captureSize.y > 0) {
         pw = settings.captureSize.x;
         ph = settings.captureSize.y;
         Logs.info(name, "backPreviewSize=" + pw + "," + ph);
      }

      continuousFocus = settings.autoFocus;

      // The preview is always requested with the longer side as its width, whatever the
      // orientation given.
      previewWidth = Math.max(pw, ph);
      previewHeight = Math.min(pw, ph);

      int[] previewSize = CodecCameraHelper.findPreviewSize(cameraId,
         previewWidth, previewHeight);
      Logs.infoFormat(name, "preferPreviewSize(%dx%d) = %dx%d",
         previewWidth, previewHeight, previewSize[0], previewSize[1]);
      previewWidth = previewSize[0];
      previewHeight = previewSize[1];

      videoWidth = settings.landscape ? Math.min(pw, ph) : Math.max(pw, ph);
      videoHeight = settings.landscape ? Math.max(pw, ph) : Math.min(pw, ph);

      final int previewFrameSize = LibYUV.getFrameSize(previewWidth, previewHeight);
      final int videoFrameSize = LibYUV.getFrameSize(videoWidth, videoHeight);

      yuvBuffer = previewFrameSize > videoFrameSize ? ByteBuffer.allocateDirect(previewFrameSize) : null;

      Logs.info(name, "previewFrameSize=" + previewFrameSize + ", videoFrameSize=" + videoFrameSize + ", yuvBuffer=" + yuvBuffer);
   }

   /**
    * Binding a new SurfaceView first unbinds the old one through the recursive null call, so at
    * most one holder carries surfaceCallback. The same view again does nothing, and any view that
    * is not a SurfaceView, null included, just unbinds.
    */
   public final void setPreviewView(View view) {
      if (view instanceof SurfaceView) {
         if (view != previewView) {
            setPreviewView(null);
            (previewView = (SurfaceView) view).getHolder().addCallback(surfaceCallback);
            sendWhat(103);
         }
      } else if (previewView != null) {
         previewView.getHolder().removeCallback(surfaceCallback);
         previewView = null;
      }
   }

   /**
    * Handled messages still fall through to the base handler; message 103, which this switch does
    * not handle, is left to it.
    */
   @Override public boolean handleMessage(Message msg) {
      switch (msg.what) {
         case 104: // bindCameraView
            setPreviewView((View) msg.obj);
            break;

         case 105: // reqIframe
            requestSync();
            break;

         case 106: // setPaused
            setPreviewing(msg.arg1 != 0);
            break;

         case 107: // onKey
            handleKey((KeyEvent) msg.obj);
            break;

         case 108: // onTouch
            handleTouch((ViewTouch) msg.obj);
            break;
      }

      return super.handleMessage(msg);
   }

   /**
    * True stops the preview and the codec; false schedules message 103 after 100 ms. It does
    * nothing when no camera is open.
    */
   public final void setPreviewing(boolean paused) {
      if (camera == null) return;

      if (paused) {
         CodecBase.stopCameraPreview(name, camera);
         CodecBase.stopCodec(name, codec);
      } else {
         sendDelayedWhat(103, 100L);
      }
   }

   @Override public void onInputBuffer(MediaCodec codec, int bufferIndex) {
      // Indices are only recorded here; frames are written later, when a preview frame arrives.
      freeInputIndices.add(bufferIndex);
   }

   /**
    * The raw frame is copied into the staging buffer if there is one, otherwise into the codec
    * buffer, and the record session sees it before it is converted and rotated into the codec
    * buffer. The queued length is the codec buffer's limit after conversion, and the presentation
    * time is Clock.now() multiplied by 1000, which queueInputBuffer reads as microseconds.
    */
   @Override public void fillInputBuffer(int bufferIndex,
      ByteBuffer inputBuffer, byte[] input, int length) {
      final ByteBuffer codecBuffer = inputBuffer;
      final ByteBuffer buffer = yuvBuffer != null ? yuvBuffer : codecBuffer;
      ((Buffer) buffer).clear();
      ((Buffer) buffer.put(input, 0, length)).flip();

      recordSession.feed(buffer);

      yuvConverter.convert(buffer, codecBuffer, yuvRotation);

      frameReady.signal();
      codec.queueInputBuffer(bufferIndex, 0, codecBuffer.limit(),
         Clock.now() * 1000L, 0);
   }

   /**
    * True only when the id equals the CAMERA_FACING_FRONT constant.
    */
   public static boolean isFrontCamera(int cameraId) {
      return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
   }

   public final Object createPreviewSurface() {
      // Surface input is not handled by this path, so that color format is rejected outright.
      if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
         throw new RuntimeException("Unsupported operation");
      } else if (previewView != null) {
         Logs.info(name, "[createPreviewSurface] = previewView");
         return previewView.getHolder();
      } else {
         surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
         Logs.info(name, "[createPreviewSurface] = surfaceTexture");
         return surfaceTexture;
      }
   }

   /**
    * Each handler except setRecordCallback posts a message whose what matches a case in
    * handleMessage; onKey and onTouch drop payloads of the wrong type. setRecordCallback stores
    * the listener directly and ignores any other payload, so the previous callback is kept.
    */
   public final void registerEventHandlers() {
      listeners.put("reqIframe", new Receiver() {
         @Override public void receive(Object data) {
            sendWhat(105);
         }
      });

      listeners.put("bindCameraView", new Receiver() {
         @Override public void receive(Object data) {
            send(Message.obtain(null, 104, data));
         }
      });

      listeners.put("onKey", new Receiver() {
         @Override public void receive(Object data) {
            if (data instanceof KeyEvent) {
               send(Message.obtain(null, 107, data));
            }
         }
      });

      listeners.put("onTouch", new Receiver() {
         @Override public void receive(Object data) {
            if (data instanceof ViewTouch) {
               send(Message.obtain(null, 108, data));
            }
         }
      });

      listeners.put("setRecordCallback", new Receiver() {
         @Override public void receive(Object data) {
            if (data instanceof CameraCaptureListener) {
               recordCallback = (CameraCaptureListener) data;
            }
         }
      });
   }

   /**
    * Returns whichever of YV12 or NV21 appears first in the camera's supported list.
    */
   public static int chooseFormat(Camera camera) {
      final Camera.Parameters parameters = camera.getParameters();
      for (int format : parameters.getSupportedPreviewFormats()) {
         if (format == ImageFormat.YV12 || format == ImageFormat.NV21) {
            return format;
         }
      }

      throw new RuntimeException("Preview format not found");
   }

   /**
    * Positive perf settings override the loaded values. When fps is still unset it becomes 15,
    * then the nearest rate the camera supports; bitrate falls back to 1200 and the I-frame
    * interval to 3. The size always comes from the computed video size.
    */
   public final void fillMediaInfo(MediaInfo mediaInfo) {
      final PerfSettings.CameraPerf settings = PerfSettingsHolder.get().getCameraPerf();

      int fps = settings.fps;
      if (fps > 0) mediaInfo.fps = fps;
      if (mediaInfo.fps <= 0) mediaInfo.fps = 15;

      mediaInfo.fps = CodecCameraHelper.findNearestFps(cameraId, mediaInfo.fps);

      int bitrate = settings.bitrate;
      if (bitrate > 0) mediaInfo.bitrate = bitrate;
      if (mediaInfo.bitrate <= 0) mediaInfo.bitrate = 1200;

      if (mediaInfo.iframeInterval <= 0) mediaInfo.iframeInterval = 3;

      mediaInfo.width = videoWidth;
      mediaInfo.height = videoHeight;
      mediaInfo.codec = 31;
   }

   /**
    * After a tap-focus cycle, the mode goes back to continuous video or macro, whatever the
    * outcome.
    */
   @Override public void onAutoFocus(boolean success, Camera camera) {
      final Camera.Parameters parameters = camera.getParameters();
      parameters.setFocusMode(continuousFocus ?
         Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_MACRO);
      camera.setParameters(parameters);
      Logs.info(name, "onAutoFocus=" + success + ", currentFocusMode=" + parameters.getFocusMode());
   }

   @Override public void onError(int error, Camera camera) {
      Logs.error(name, "[Camera.onError] error=" + error);
   }

   /**
    * The finally block returns the buffer to the camera even when queuing throws; otherwise the
    * single queued buffer would be lost and the preview callbacks would stop.
    */
   @Override public void onPreviewFrame(byte[] data, Camera camera) {
      try {
         if (!stopped) {
            if (syncMode) {
               queueInputData(data, data.length);
            } else {
               feedPendingInput(data, data.length);
            }
         }

      } catch (Exception e) {
         Logs.error(name, e.toString());
         e.printStackTrace();
      } finally {
         camera.addCallbackBuffer(data);
      }
   }

   /**
    * Stops the camera, swaps in a newly created encoder for the current MIME type, then posts
    * messages 100 and 102.
    */
   @Override public void onConfigure() {
      stopCodec();

      Logs.info(name, "re-create MediaCodec");
      CodecBase.releaseCodec(name, codec);
      codec = CodecBase.createEncoder(getMime());

      sendWhat(100);
      sendWhat(102);
   }

   /**
    * One pointer triggers a tap-to-focus at the touch point; two or more pointers drive a pinch
    * zoom. Example: a spacing that grows from 200 to 240 zooms in one step, and equal spacing
    * leaves the zoom as it is. The front camera is ignored, but the touch is still recycled in the
    * finally block.
    */
   public final void handleTouch(ViewTouch vt) {
      try {
         if (isFrontCamera(cameraId)) return;

         if (vt.event.getPointerCount() == 1) {
            camera.cancelAutoFocus();
            final Camera.Parameters params = camera.getParameters();
            final Camera mCamera = camera;
            CodecCameraHelper.applyTouchFocus(vt.view, vt.event, params);
            mCamera.setParameters(params);
            camera.autoFocus(this);
         } else {
            // The mask strips the pointer index, so that secondary pointer events match
            // ACTION_POINTER_DOWN.
            switch (vt.event.getAction() & 0xff) {
               case MotionEvent.ACTION_POINTER_DOWN:
                  pinchDistance = CodecCameraHelper.pointerSpacing(vt.event);
                  break;

               case MotionEvent.ACTION_MOVE:
                  final float INC = CodecCameraHelper.pointerSpacing(vt.event);

                  if (INC > pinchDistance) {
                     CodecCameraHelper.adjustZoom(camera, true);
                  } else if (INC < pinchDistance) {
                     CodecCameraHelper.adjustZoom(camera, false);
                  }

                  pinchDistance = INC;
                  break;

               default:
                  break;
            }
         }
      } catch (Exception e) {
         Logs.error(name, e.toString());
         e.printStackTrace();
      } finally {
         vt.recycle();
      }
   }

   @Override public void release() {
      super.release();
      setPreviewView(null);
   }

   /**
    * A repeated state is ignored; otherwise the change is posted as message 106 with arg1 set to 1
    * for paused.
    */
   @Override public void setPaused(boolean paused) {
      if (this.paused == paused) return;
      super.setPaused(paused);
      send(Message.obtain(null, 106, paused ? 1 : 0, 0));
   }

   /**
    * Key code 1000 zooms in and 1001 zooms out; any other code is ignored.
    */
   public final void handleKey(KeyEvent event) {
      final int keyCode = event.getKeyCode();
      if (keyCode == 1000) {
         CodecCameraHelper.adjustZoom(camera, true);
      } else if (keyCode == 1001) {
         CodecCameraHelper.adjustZoom(camera, false);
      }
   }

   /**
    * Creating or destroying the surface posts message 103; size changes are ignored.
    */
   public final SurfaceHolder.Callback surfaceCallback =
      new SurfaceHolder.Callback() {
         @Override
         public void surfaceCreated(SurfaceHolder holder) {
            sendWhat(103);
         }

         @Override public void surfaceChanged(SurfaceHolder hoder, int f, int w, int h) {
         }

         @Override
         public void surfaceDestroyed(SurfaceHolder holder) {
            sendWhat(103);
         }
      };
}
