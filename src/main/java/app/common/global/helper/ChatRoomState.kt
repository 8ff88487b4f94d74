package app.common.global.helper

/**
 * State of the chat room page that is open now, shared by the room screens.
 */
object ChatRoomState {
    // 标题栏高度
    @JvmStatic
    var topHeight: Int = 0

    // 房间背景图是否已加载
    @JvmStatic
    var hasBackground: Boolean = false

    // 房间类型，1 为游戏房间
    @JvmStatic
    var roomType: Int = 0

    // 聊天室页面是否打开
    @JvmStatic
    var chatRoomOpened: Boolean = false
}
