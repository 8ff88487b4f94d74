/*
 * Value object for a failed download, with a static helper that builds it and posts it.
 * postDownloadError appends a platform-source label chosen by FlagProvider to the message. It then
 * posts the event on the default EventBus under a fixed tag, so only subscribers to that tag
 * receive it.
 */
package app.core.common.module.event;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.qtech.else_.FlagProvider;

public class DownloadErrorEvent {

    public int gameId;
    public String gameName;
    public String message;
    public String url;

    public static void postDownloadError(int gameId, String gameName, String message, String url) {

        StringBuffer sb = new StringBuffer();
        sb.append(";平台来源：");
        // With the flag off the label is "搜服", otherwise "游小福". For example, message "X" with the
        // flag off is posted as "X;平台来源：搜服".
        if(FlagProvider.isFlagOff()) {
            sb.append("搜服");
        }else {
            sb.append("游小福");
        }

        EventBus.getDefault().post(new DownloadErrorEvent(gameId, gameName,message+sb,url), "shagnbaoxiazaiyichang");
    }

    public DownloadErrorEvent(int gameId, String gameName, String message,  String url) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.message = message;
        this.url = url;
    }

    public String getGameName() {
        return gameName;
    }

    public String getMessage() {
        return message;
    }

    public int getGameId() {
        return gameId;
    }

    public String getUrl() {
        return url;
    }
}
