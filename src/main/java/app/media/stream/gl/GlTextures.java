/*
 * Generates or deletes one GL texture name through a one-element array; calls need a current GL
 * context on the calling thread.
 */
package app.media.stream.gl;

import android.opengl.GLES20;

public final class GlTextures {

    /**
     * Delete a texture.
     */
    public static void deleteTexture(int texture) {
        int[] textures = {texture};
        GLES20.glDeleteTextures(1, textures, 0);
    }

    /**
     * Create a texture.
     */
    public static int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        return textures[0];
    }
}
