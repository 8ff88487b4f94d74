/*
 * Callbacks from a camera capture source, each tagged with an int id: start, stop, camera ready
 * (passed as a weak reference), frame samples and disconnect.
 */
package cloud.dortavo.session.media;

import android.hardware.Camera;

import com.cylara.acsdk.core.FrameSample;

import java.lang.ref.WeakReference;

public interface CameraCaptureListener {
    void onStart(int id);

    void onStop(int id);

    void onCameraReady(int id, WeakReference<Camera> cameraRef);

    void onFrameSample(int id, FrameSample note);

    void onDisconnect(int id);
}
