package app.core.logic.web

/**
 * checked comes from the superclass, so equals, hashCode and copy ignore it.
 */
data class H5GameInfo(var gameId: Int = 0,
                      var gameName:String = "",
                      var gameIcon:String = ""): CheckableState()
