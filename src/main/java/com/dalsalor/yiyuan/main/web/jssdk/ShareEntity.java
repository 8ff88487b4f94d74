package com.dalsalor.yiyuan.main.web.jssdk;

/**
 * What the web page asks to share: link, title, text, icon and the share channel type.
 */
public class ShareEntity {
    public String url;
    public String title;
    public String content;
    public String icon;
    public int type;

    public ShareEntity(String url, String title, String content, String icon, int type) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.type = type;
    }
}
