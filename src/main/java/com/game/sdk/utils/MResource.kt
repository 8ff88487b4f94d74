package com.game.sdk.utils

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Looks the game SDK's resources up by name at run time.
 */
object MResource {

    @JvmStatic
    fun getIdentifier(context: Context, type: String, name: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    @JvmStatic
    fun getLayoutID(context: Context, name: String): Int = getIdentifier(context, Constants.Resouce.LAYOUT, name)

    @JvmStatic
    fun getColorInt(context: Context, name: String): Int =
        ContextCompat.getColor(context, getIdentifier(context, Constants.Resouce.COLOR, name))
}
