// Stand-in for the runtime's V8 binder: the public no-argument methods of a Java object that are marked @Keep become
// functions of a V8 object (their results as numbers, strings, booleans or V8 objects).
package app.applet.engine.core.canvas.bridge.v8

import androidx.annotation.Keep
import com.eclipsesource.v8.JavaCallback
import com.eclipsesource.v8.V8Object
import java.lang.reflect.Modifier

object ObjectBinder {
    @JvmStatic
    fun bindCanvas(target: V8Object, source: Any) {
        source.javaClass.methods
            .filter { Modifier.isPublic(it.modifiers) && it.isAnnotationPresent(Keep::class.java) }
            .forEach { method ->
                target.registerJavaMethod(JavaCallback { _, params ->
                    val args = (0 until params.length()).map { params.get(it) }.toTypedArray()
                    method.invoke(source, *args.take(method.parameterCount).toTypedArray())
                }, method.name)
            }
    }
}
