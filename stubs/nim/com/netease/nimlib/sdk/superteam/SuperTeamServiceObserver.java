// Stand-in for the NetEase NIM SDK (v1 API, not served): observers told of changed and left super teams.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.Observer;
import java.util.List;

public interface SuperTeamServiceObserver {
    void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register);

    void observeTeamRemove(Observer<SuperTeam> observer, boolean register);
}
