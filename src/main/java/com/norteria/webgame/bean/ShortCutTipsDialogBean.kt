package com.norteria.webgame.bean

/**
 * Texts of the shortcut tips dialog; an empty button text hides that button.
 */
data class ShortCutTipsDialogBean(
    var title: String?,
    var content: String?,
    var cancel: String?,
    var tvGoto: String?
)
