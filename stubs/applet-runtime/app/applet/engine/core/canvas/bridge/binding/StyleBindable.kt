// Stand-in for the runtime's style binding: an object whose style keys the script may set; bind gives the script an
// object with "style" (its current values) and setStyle(key, value) that writes into the style store.
package app.applet.engine.core.canvas.bridge.binding

import app.applet.engine.core.canvas.bridge.FormatStore
import com.eclipsesource.v8.JavaVoidCallback
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object

interface StyleBindable {
    fun getCareForFieldKeys(): Array<String>
    fun getStyle(): FormatStore

    fun bind(v8: V8): V8Object {
        val result = V8Object(v8)
        val style = V8Object(v8)
        getCareForFieldKeys().forEach { key -> getStyle()[key]?.let { style.add(key, it) } }
        result.add("style", style)
        style.close()
        result.registerJavaMethod(JavaVoidCallback { _, params ->
            if (params.length() >= 2) getStyle()[params.getString(0)] = params.get(1).toString()
        }, "setStyle")
        return result
    }
}
