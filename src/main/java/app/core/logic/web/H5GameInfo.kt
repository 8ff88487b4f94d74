/*
 * Game entry for a checkable list: id, name, icon, gift flag and type.
 */
package app.core.logic.web

data class H5GameInfo(var gameId: Int = 0,
                      var gameName:String = "",
                      var gameIcon:String = ""): CheckableState() {
    /** 是否有礼包，接口原样传入的标记 */
    var hasGift: String = ""

    /** 游戏类型，交给小程序的 MiniGameInfo.gameType */
    var gameType: Int = 0
}
