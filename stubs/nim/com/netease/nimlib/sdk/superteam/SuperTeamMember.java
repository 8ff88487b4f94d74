// Stand-in for the NetEase NIM SDK (v1 API, not served): a super team member; its extension is JSON text.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public interface SuperTeamMember {
    String getTid();

    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    boolean isInTeam();

    String getExtension();

    boolean isMute();

    long getJoinTime();

    String getInvitorAccid();
}
