// Stand-in for the runtime's colour helper: one 0..255 component of a colour given as a JSON array [r, g, b, a].
@file:JvmName("ColorComponents")

package core.ext.json.json.ext.color

import org.json.JSONArray

fun JSONArray.getColorComponent(index: Int): Int = optDouble(index, 255.0).toInt().coerceIn(0, 255)
