package client.media.stream.pipeline.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;

import com.cylara.acsdk.gles.EglRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qsch.qtech.qtech.case_.cloud.CloudManager;

/**
 * The GLES player hands the view's surface to its renderer (105) and takes it back when the view's
 * surface is destroyed (106).
 */
@RunWith(RobolectricTestRunner.class)
public class GLTextureViewPlayerTest {

    @Test
    public void aDestroyedSurfaceLeavesTheRenderer() {
        CloudManager.getInstance().initSdk(RuntimeEnvironment.getApplication());
        GLTextureViewPlayer player = new GLTextureViewPlayer(null);
        player.eglRender = new EglRender();
        Surface surface = new Surface(new SurfaceTexture(0));

        player.handleMessage(Message.obtain(null, 105, 1280, 720, surface));
        assertSame(surface, player.eglRender.output);

        player.handleMessage(Message.obtain(null, 106));
        assertNull(player.eglRender.output);
    }
}
