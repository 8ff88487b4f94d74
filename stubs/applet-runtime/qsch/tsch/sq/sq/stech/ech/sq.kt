// Stand-in for the renamed Stetho-style ObjectMapper of the runtime's devtools layer: qtech = convertValue,
// from an object whose fields carry the JsonProperty mark (ech.sqtech.sq) to a JSONObject.
package qsch.tsch.sq.sq.stech.ech

import org.json.JSONArray
import org.json.JSONObject
import qsch.tsch.sq.sq.stech.ech.sqtech.sq as JsonProperty

class sq {

    fun <T> qtech(value: Any?, type: Class<T>): T {
        require(type == JSONObject::class.java) { "converts to JSONObject only, not $type" }
        return type.cast(toJson(value) as? JSONObject ?: JSONObject())
    }

    private fun toJson(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is JSONObject, is JSONArray, is String, is Number, is Boolean -> value
        is Enum<*> -> value.name
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJson(v)) } }
        is Iterable<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
        else -> JSONObject().apply {
            var c: Class<*>? = value.javaClass
            while (c != null && c != Any::class.java) {
                for (f in c.declaredFields) {
                    if (!f.isAnnotationPresent(JsonProperty::class.java)) continue
                    f.isAccessible = true
                    val v = f.get(value)
                    if (v != null) put(f.name, toJson(v))
                }
                c = c.superclass
            }
        }
    }
}
