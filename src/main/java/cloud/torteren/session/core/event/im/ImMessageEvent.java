package cloud.torteren.session.core.event.im;

/**
 * EventBus event: a chat message arrived in the live room.
 */
public class ImMessageEvent {
    public final String senderId;
    public final String message;

    public ImMessageEvent(String senderId, String message) {
        this.senderId = senderId;
        this.message = message;
    }
}
