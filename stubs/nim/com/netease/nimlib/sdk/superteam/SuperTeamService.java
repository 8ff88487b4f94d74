// Stand-in for the NetEase NIM SDK (v1 API, not served): super teams kept in memory.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.List;

public interface SuperTeamService {
    InvocationFuture<List<SuperTeam>> queryTeamList();

    InvocationFuture<SuperTeam> queryTeam(String teamId);

    SuperTeam queryTeamBlock(String teamId);

    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);

    SuperTeamMember queryTeamMemberBlock(String teamId, String account);

    List<SuperTeamMember> queryMutedTeamMembers(String teamId);

    InvocationFuture<Void> muteTeamMembers(String teamId, List<String> accounts, boolean mute);

    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
