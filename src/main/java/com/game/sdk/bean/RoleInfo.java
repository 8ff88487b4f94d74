/*
 * Mutable holder for one game role: its name, id, VIP level, level, server id and server name. All
 * values are strings, including level and VIP, and toString renders them for logs.
 */
package com.game.sdk.bean;

public class RoleInfo {
    public static final String TAG = "-----RoleInfo-----";
    /**
     * 角色名字
     */
    public String roleName;


    /**
     * 角色id
     */
    public String roleID;
    /**
     * 角色vip等级
     */
    public String roleVIP;

    /**
     * 角色等级
     */
    public String roleLevel;


    /**
     * 区服id
     */
    public String serverID;
    /**
     * 区服名
     */
    public String serverName;

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }


    @Override
    public String toString() {
        // Puts one labelled field on each line, in the order name, VIP, level, server id, server
        // name, role id. A null field appends as the text null.
        final StringBuffer sb = new StringBuffer("RoleInfo{");
        sb.append("角色名字='").append(roleName).append('\n');
        sb.append(", 角色VIP='").append(roleVIP).append('\n');
        sb.append(", 角色等级='").append(roleLevel).append('\n');
        sb.append(", 区服id='").append(serverID).append('\n');
        sb.append(", 区服名='").append(serverName).append('\n');
        sb.append(", 角色id='").append(roleID).append('\n');
        sb.append('}');
        return sb.toString();
    }
}
