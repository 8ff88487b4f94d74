/*
 * Builds pinned home-screen shortcuts for web games. addShortCut turns the icon URL into a bitmap
 * on the activity's lifecycle scope. createShortCut then builds a ShortcutInfoCompat through
 * getShortcutInfoCompat and, inside the ShortcutPermission listener, asks the launcher to pin it
 * and reports the outcome to JsApi. getShortcutId builds the same shortcut without pinning and
 * suspends until it can return the id, or "" when it cannot. Both paths pass the URL through
 * dealJumpUrl first, so the id they produce for a given URL matches.
 */
package com.norteria.webgame.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope

import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.domin.ShortcutListener
import com.norteria.webgame.util.BitmapUtils
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.WebConstants

import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object ShortCutHelper {

    /**
     * Query key that dealJumpUrl appends and also looks for first, so a URL carries it at most
     * once from this helper.
     */
    const val TARGET_URL_PARAM = "quickJumpKey"

    fun addShortCut(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int,
        jsApi: JsApi?,
        giftStatus: Int
    ) {
        // With no name or icon URL, no shortcut is made and jsApi is never called.
        gameName ?: return
        icon ?: return
        // Any other kind of context is ignored without feedback, because the work needs the
        // activity's lifecycleScope.
        if (context is AppCompatActivity) {
            context.lifecycleScope.launch(Dispatchers.Main) {
                val bitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                withContext(Dispatchers.Main) {
                    // If the icon cannot be turned into a bitmap, the flow ends here with no
                    // shortcut and no jsApi call.
                    bitmap?.let {
                        createShortCut(
                            context,
                            dealJumpUrl(url),
                            gameId,
                            gameName,
                            icon,
                            bitmap,
                            token,
                            orientation,
                            jsApi,
                            giftStatus
                        )
                    }
                }
            }
        }
    }

    private fun createShortCut(
        context: AppCompatActivity,
        url: String,
        gameId: Int,
        gameName: String,
        icon: String,
        bitmap: Bitmap,
        token: String,
        orientation: Int,
        jsApi: JsApi?,
        giftStatus: Int
    ) {
        val shortcut =
            getShortcutInfoCompat(
                context,
                url,
                gameId,
                gameName,
                icon,
                bitmap,
                token,
                orientation
            )
        // Pinning runs only inside the listener, so whether and when it happens is decided by
        // ShortcutPermission for this shortcut id and giftStatus.
        ShortcutPermission.getInstance().checkShortcutPermission(
            context,
            shortcut.id,
            giftStatus,
            ShortcutListener {
                // requestPinShortcut returns false when the launcher does not accept the request.
                // In that case promptShortcut receives the shortcut id; on success it receives
                // null instead.
                if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
                    jsApi?.promptShortcut(context, url, null)
                } else {
                    jsApi?.promptShortcut(context, url, shortcut.id)
                }
            })
    }

    // Appends the quick-jump marker unless the URL already carries it.
    private fun dealJumpUrl(url: String): String {
        // Parsed query parameters of the URL, used only for the key check below.
        val hashMap = WebConstants.getParamFromUrl(url)
        return if (!hashMap.containsKey(TARGET_URL_PARAM)) {
            // Example: "game/play" becomes "game/play?&quickJumpKey=1", and "game/play?a=2"
            // becomes "game/play?a=2&quickJumpKey=1".
            url + if (url.contains("?")) {
                "&$TARGET_URL_PARAM=1"
            } else {
                "?&$TARGET_URL_PARAM=1"
            }
        } else {
            url
        }
    }

    private fun getShortcutInfoCompat(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String,
        icon: String,
        bitmap: Bitmap,
        token: String,
        orientation: Int
    ): ShortcutInfoCompat {
        val intent = Intent().apply {
            setClass(
                context,
                if (orientation == 1) LandWebGameActivity::class.java else WebGameActivity::class.java
            )
            action = Intent.ACTION_CREATE_SHORTCUT
            addCategory(Intent.CATEGORY_LAUNCHER)
            // The game's launch data travels as extras in the intent that the shortcut fires.
            putExtra("url", url)
            putExtra("token", token)
            putExtra("h5GameGameId", gameId)
            putExtra("h5gameName", gameName)
            putExtra("h5gameIcon", icon)
            putExtra(
                "orientation",
                orientation
            )
        }
        // The URL doubles as the shortcut id, so equal URLs give equal ids.
        return ShortcutInfoCompat.Builder(context, url)
            .setShortLabel(gameName)
            .setIntent(intent)
            .setIcon(
                IconCompat.createWithBitmap(bitmap)
            )
            .build()
    }

    /**
     * Resumes with the shortcut id, or with "" when the context, name, icon or bitmap rules out
     * building a shortcut.
     */
    suspend fun getShortcutId(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int
    ): String =
        suspendCancellableCoroutine { cic ->
            if (context is AppCompatActivity) {
                context.lifecycleScope.launch(Dispatchers.Main) {
                    // The !! below rely on this check having excluded null values.
                    if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(icon)) {
                        cic.resume("")
                        return@launch
                    }
                    val bitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                    if (bitmap == null) {
                        cic.resume("")

                    } else {
                        val shortcut =
                            getShortcutInfoCompat(
                                context,
                                dealJumpUrl(url),
                                gameId,
                                gameName!!,
                                icon!!,
                                bitmap,
                                token,
                                orientation
                            )
                        // This equals the url with the quick-jump marker, since the builder uses it
                        // as the id.
                        cic.resume(shortcut.id)
                    }
                }
            } else {
                // No coroutine is launched for this case, so the caller resumes at once with "".
                cic.resume("")
            }
        }
}
