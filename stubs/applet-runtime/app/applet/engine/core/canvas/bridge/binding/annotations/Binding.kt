// Stand-in for the runtime's binding mark: a field the script reaches (binding = its values are bound, not copied).
package app.applet.engine.core.canvas.bridge.binding.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Binding(val binding: Boolean = false)
