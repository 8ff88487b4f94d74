// Stand-in for the runtime's 2D canvas paint: a Paint that keeps the fill and the stroke style apart (a colour or a
// shader each), as a 2D context's fillStyle and strokeStyle.
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader

class MyPaint : Paint(ANTI_ALIAS_FLAG) {
    var fillColor: Int = Color.BLACK
        private set
    var fillShader: Shader? = null
        private set
    var strokeColor: Int = Color.BLACK
        private set
    var strokeShader: Shader? = null
        private set

    fun setFillStyle(color: Int) {
        fillColor = color
        fillShader = null
    }

    fun setFillStyle(shader: Shader) {
        fillShader = shader
    }

    fun setStrokeStyle(color: Int) {
        strokeColor = color
        strokeShader = null
    }

    fun setStrokeStyle(shader: Shader) {
        strokeShader = shader
    }
}
