/*
 * Exposes two WebGL extension sets, vertex array objects and instanced drawing, as Kotlin objects
 * whose methods log a debug line and then call same-named native functions. The native library
 * loads in init, which runs on first access to WebGLNative. Because the extensions are handed out
 * as interface-typed values, callers depend on the interfaces rather than on the native functions.
 */
package com.syvonix.lib.applet.page.components.canvas.webgl

import android.util.Log

object WebGLNative {

    /**
     * Tag used for every debug line written by the extension objects.
     */
    const val TAG = "WebGLNative"

    //  ------------------------------------------------------------------------------------------------
    // JNI
    private external fun bindVertexArrayOES(va: Int)

    private external fun createVertexArrayOES(): Int

    private external fun deleteVertexArrayOES(va: Int)

    private external fun isVertexArrayOESv(va: Int): Boolean
    // end OESVertexArrayObject
    //  ------------------------------------------------------------------------------------------------

    private external fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int)

    private external fun drawElementsInstancedANGLE(
        mode: Int,
        count: Int,
        type: Int,
        offset: Int,
        primcount: Int
    )

    private external fun vertexAttribDivisorANGLE(index: Int, divisor: Int)
    // end ANGLEInstancedArrays
    //  ------------------------------------------------------------------------------------------------

    init {
        // Resolves to libwebgl.so on Android. It runs during object initialization, before either
        // extension object can call into native code.
        System.loadLibrary("webgl")
    }

    interface OESVertexArrayObject {
        fun bindVertexArrayOES(va: Int)

        fun createVertexArrayOES(): Int

        fun deleteVertexArrayOES(va: Int)

        fun isVertexArrayOESv(va: Int): Boolean
    }

    /**
     * Each method logs its name at debug level, then forwards its arguments unchanged to the
     * native function.
     */
    val extOESVertexArrayObject = object : OESVertexArrayObject {

        override fun bindVertexArrayOES(va: Int) {
            Log.d(TAG, "bindVertexArrayOES")
            // A qualified call is required here, because an unqualified one would resolve to this
            // override and recurse without end.
            this@WebGLNative.bindVertexArrayOES(va)
        }

        override fun createVertexArrayOES(): Int {
            Log.d(TAG, "createVertexArrayOES")
            return this@WebGLNative.createVertexArrayOES()
        }

        override fun deleteVertexArrayOES(va: Int) {
            Log.d(TAG, "deleteVertexArrayOES")
            this@WebGLNative.deleteVertexArrayOES(va)
        }

        override fun isVertexArrayOESv(va: Int): Boolean {
            Log.d(TAG, "isVertexArrayOESv")
            return this@WebGLNative.isVertexArrayOESv(va)
        }

    }

    interface ANGLEInstancedArrays {

        /** 执行多份相同几何图形的绘制
         * @param mode Specifies what kind of primitive to render.
         * Symbolic constants POINTS, LINES, LINE_STRIP, LINE_LOOP, TRIANGLES, TRIANGLE_STRIP and TRIANGLE_FAN are accepted.
         * @param first Specifies the starting index in the enabled arrays.
         * @param count Specifies the number of elements to be rendered.
         * @param primcount Specifies the number of instances of the set of elements to execute.
         */
        fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int)

        fun drawElementsInstancedANGLE(
            mode: Int,
            count: Int,
            type: Int,
            offset: Int,
            primcount: Int
        )

        fun vertexAttribDivisorANGLE(index: Int, divisor: Int)

    }

    /**
     * Same log-then-forward pattern as extOESVertexArrayObject, applied to the instancing
     * functions.
     */
    val extANGLEInstancedArrays = object : ANGLEInstancedArrays {
        override fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int) {
            Log.d(TAG, "drawArraysInstancedANGLE")
            this@WebGLNative.drawArraysInstancedANGLE(mode, first, count, primcount)
        }

        override fun drawElementsInstancedANGLE(
            mode: Int,
            count: Int,
            type: Int,
            offset: Int,
            primcount: Int
        ) {
            Log.d(TAG, "drawElementsInstancedANGLE")
            this@WebGLNative.drawElementsInstancedANGLE(mode, count, type, offset, primcount)
        }

        override fun vertexAttribDivisorANGLE(index: Int, divisor: Int) {
            Log.d(TAG, "vertexAttribDivisorANGLE")
            this@WebGLNative.vertexAttribDivisorANGLE(index, divisor)
        }

    }
}
