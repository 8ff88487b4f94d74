// Stand-in for the box SDK (YYReleaseSDK, not published): the game role a call is about.
package com.dralato.release.boxlibrary.sdk.model;

public class GameInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
}
