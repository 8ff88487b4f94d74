/*
 * Callback that receives one card click report, with module, key, text, jump and game fields, and
 * exposes a type value.
 */
package core.lib.app.feature.home.card

interface CardReportCallback {
    val type: Int

    fun reportCardClick(
        moduleType: Int,
        keyId: Int,
        title: String?,
        text: String?,
        jumpUrl: String?,
        sourceType: Int,
        gameId: String?,
        gameName: String?
    )
}
