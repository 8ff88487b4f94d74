/*
 * Relays key and touch events from a bound view to a listener set by the setUICallback event, and
 * reports them as unhandled when no listener is set. The bindCameraView event attaches this object
 * as the view's key and touch listener, and any non-View payload detaches it. accepts always
 * returns false.
 */
package qsch.for_.sq.stech.camera;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.media.stream.module.BaseModule;
import app.media.stream.module.Receiver;
import cloud.dortavo.session.media.ViewInputListener;

public final class CameraViewInput extends BaseModule
   implements View.OnTouchListener, View.OnKeyListener {

   public View cameraView;
   public ViewInputListener uiCallback;

   public CameraViewInput() {
      super("CameraViewInput", 2, null);
      registerListeners();
   }

   public final void registerListeners() {
      listeners.put("setUICallback", new Receiver() {
         @Override public void receive(Object data) {
            // Any payload that is not an ViewInputListener, null included, clears the callback.
            if (data instanceof ViewInputListener) {
               ViewInputListener callback = (ViewInputListener) data;
               uiCallback = callback;
            } else {
               uiCallback = null;
            }
         }
      });
      listeners.put("bindCameraView", new Receiver() {
         @Override public void receive(Object data) {
            if (data instanceof View) {
               bindView((View) data);
            } else {
               bindView(null);
            }
         }
      });
   }

   /**
    * Binding another view does not clear the listeners on the previously bound one; only a null
    * call clears the current view.
    */
   public final void bindView(View view) {
      if (view != null) {
         (cameraView = view).setOnKeyListener(this);
         view.setOnTouchListener(this);
      } else if (cameraView != null) {
         cameraView.setOnKeyListener(null);
         cameraView.setOnTouchListener(null);
         cameraView = null;
      }
   }

   @Override public boolean accepts(Object data) {
      return false;
   }

   /**
    * The callback is read into a local once, so a concurrent clear cannot null it between the
    * check and the call.
    */
   @Override public boolean onTouch(View view, MotionEvent e) {
      final ViewInputListener callback = uiCallback;
      if (callback != null) {
         return callback.onTouch(view, e);
      } else {
         return false;
      }
   }

   /**
    * keyCode is not forwarded, since the listener reads it from the event itself.
    */
   @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
      final ViewInputListener callback = uiCallback;
      if (callback != null) {
         return callback.onKey(view, event);
      } else {
         return false;
      }
   }
}
